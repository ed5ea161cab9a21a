// Stand-in for Facebook Audience Network (not served here): a full-screen ad, a plain view
// marked "Ad" that a tap or back closes.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class InterstitialAd implements Ad {
    private final Context context;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = NativeAdView.render(context, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        return true;
    }
}
