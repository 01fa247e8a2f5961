// Stand-in for the Facebook Audience Network SDK (no ad server here): an ad, as passed to listeners.
package com.facebook.ads;

public interface Ad {
}
