// Stand-in for the StartApp SDK (no ad server here): an ad, as passed to listeners.
package com.startapp.android.publish.adsCommon;

public interface Ad {
}
