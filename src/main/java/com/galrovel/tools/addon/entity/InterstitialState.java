/*
 * Lifecycle states for an interstitial; each constant's label equals its own name, so
 * getInterstitialState matches name().
 */
package com.galrovel.tools.addon.entity;

public enum InterstitialState {

    INIT("INIT"), LOADED("LOADED"), FAILED("FAILED"), OPENED("OPENED"), CLOSED("CLOSED"),SHOWED("SHOWED");

    private final String interstitialState;

    InterstitialState(String interstitialState) {
        this.interstitialState = interstitialState;
    }

    public String getInterstitialState() {
        return interstitialState;
    }
}
