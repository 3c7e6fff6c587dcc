// Stand-in for Google's banner: an empty view group that keeps the request it loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdRequest loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {}

    public void setAdUnitId(String adUnitId) {}

    public void loadAd(AdRequest adRequest) {
        loaded = adRequest;
    }

    public void resume() {}

    public void pause() {}

    public void destroy() {}
}
