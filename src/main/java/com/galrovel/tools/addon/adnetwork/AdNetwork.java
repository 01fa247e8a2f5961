/*
 * Lists the network names that config strings are matched against with valueOf; unknown names map
 * to DUMMY.
 */
package com.galrovel.tools.addon.adnetwork;

public enum AdNetwork {
    ADMOB("ADMOB"),
    FACEBOOK("FACEBOOK"),
    STARTAPP("STARTAPP"),
    APPNEXT("APPNEXT"),
    DUMMY("DUMMY");

    private final String label;

    AdNetwork(String label) {
        this.label = label;
    }
}
