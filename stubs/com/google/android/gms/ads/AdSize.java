// Stand-in for the AdMob SDK (no ad server here): banner sizes, under the SDK's obfuscated name.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize g = new AdSize();
}
