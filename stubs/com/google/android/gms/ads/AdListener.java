// Stand-in for the ad service's AdListener, which is not served here.
package com.google.android.gms.ads;

/**
 * Only onAdClosed exists here; the library's class also offers onAdLoaded, onAdOpened and failure
 * callbacks.
 */
public abstract class AdListener {

    /** Called when the viewer closes a shown ad. */
    public void onAdClosed() {
    }
}
