/*
 * Single-method listener whose onFinished hook carries no arguments.
 */
package com.galrovel.tools.addon.entity;

public interface BlogDownloadCallback {
    void onFinished();
}
