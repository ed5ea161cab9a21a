// Stand-in for Google Mobile Ads (not served here): a full-screen ad, shown as the same plain
// "Ad" view as the Facebook stand-in.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final com.facebook.ads.InterstitialAd view;

    public InterstitialAd(Context context) {
        view = new com.facebook.ads.InterstitialAd(context, null);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        view.loadAd();
    }

    public boolean isLoaded() {
        return view.isAdLoaded();
    }

    public void show() {
        view.show();
    }
}
