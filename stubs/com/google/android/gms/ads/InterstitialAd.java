// Stand-in for the ad service's full-screen ad, which is not served here. With no ad server to
// load from, loading leaves it loaded; showing shows nothing and closes at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The ad unit id is ignored here; the library needs it set before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Marks the ad loaded at once with no request sent, unlike the library, which loads
        // asynchronously and reports through onAdLoaded.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        // Nothing is displayed. onAdClosed runs synchronously inside show, while the library opens
        // a full-screen ad and calls it only when the viewer closes it.
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
