// Stand-in for the AdMob SDK (no ad server here): a request carries nothing to a server.
package com.google.android.gms.ads;

public final class AdRequest {
    /** Error code given when the ad unit id is missing. */
    static final int ERROR_CODE_INVALID_REQUEST = 1;

    /** True when an ad with this unit id fills: any non-empty id does. */
    static boolean fills(String adUnitId) {
        return adUnitId != null && !adUnitId.isEmpty();
    }

    public static final class Builder {
        /**
         * Ignores the id, whereas the SDK sends test ads to that device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
