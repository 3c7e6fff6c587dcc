// Stand-in for Google's interstitial: an ad is ready once loadAd is called; show() uses it up
// and closes it at once, as a user would.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdRequest loaded;
    private AdListener adListener;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = adRequest;
    }

    public boolean isLoaded() {
        return loaded != null;
    }

    public void show() {
        loaded = null;
        if (adListener != null) adListener.onAdClosed();
    }
}
