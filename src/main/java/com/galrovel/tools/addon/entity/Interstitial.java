/*
 * Mutable interstitial record whose fields other than state have no setters; state starts at INIT
 * and only setState changes it. Equality rests on the numeric id alone.
 */
package com.galrovel.tools.addon.entity;

public class Interstitial {
    private int id;

    private String placementId;

    private String networkType;

    private InterstitialState state = InterstitialState.INIT;

    public int getId() {
        return id;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getNetworkType() {
        return networkType;
    }

    public InterstitialState getState() {
        return state;
    }

    public void setState(InterstitialState state) {
        this.state = state;
    }

    @Override
    public boolean equals(Object o) {
        // Two objects with the same id are equal even when placement, network or state differ.
        Interstitial in = (Interstitial) o;
        return id == in.getId();
    }

    @Override
    public String toString() {
        // Builds a multi-line dashed block; state.toString() throws if setState(null) was called
        // earlier.
        return "-------------------\n id: " + id + "\n placementId: " + placementId + "\n networkType: " + networkType + "\n state: "
                + state.toString() + "\n";
    }
}
