/*
 * Loads and shows full-screen interstitial ads from both the Facebook and Google ad libraries for
 * one activity, and renders Facebook native ads into a caller's layout. Each load method creates a
 * fresh interstitial and stores it in a field. The show method reads only those fields, so a load
 * method has to run first or nothing is shown. After an ad is shown, a replacement of the same
 * kind starts loading for the next call. Ad unit ids come from string resources.
 */
package com.lanrilin;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lanrilin.spinearn.earnhome.cashmoney.R;

public class AdsClass {

    /**
     * Used as the layout height for banner-style native ads; LinearLayout.LayoutParams takes it in
     * pixels.
     */
    private static final int BANNER_HEIGHT = 100;
    private final Activity activity;
    /**
     * Fully qualified because the simple name InterstitialAd is already taken by the Google
     * import.
     */
    private com.facebook.ads.InterstitialAd facebookInterstitial;
    private InterstitialAd googleInterstitial;

    public AdsClass(Activity activity) {
        this.activity = activity;
    }

    public void loadFacebookFullScreenAd() {
        // Replaces any earlier instance in the field, so each call leaves only the newest one to
        // be shown.
        facebookInterstitial = new com.facebook.ads.InterstitialAd(activity,
                activity.getString(R.string.facebook_interstitial_id));
        facebookInterstitial.loadAd();
    }

    public void loadGoogleFullScreenAd() {
        googleInterstitial = new InterstitialAd(activity);
        googleInterstitial.setAdUnitId(activity.getString(R.string.google_interstitial_adid));
        googleInterstitial.loadAd(new AdRequest.Builder().build());
    }

    // the Facebook ad when it is ready, else Google's; the one shown is loaded again
    public void show_facebook_ad() {
        if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.show();
            loadFacebookFullScreenAd();
        } else if (googleInterstitial != null && googleInterstitial.isLoaded()) {
            googleInterstitial.show();
            loadGoogleFullScreenAd();
        }
    }

    public void loadFacebookNativeAds(final Activity context, final LinearLayout layout, final int height) {
        final NativeAd nativeAd = new NativeAd(context, context.getString(R.string.facebook_native_id));
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Clears whatever the layout held first, so loading twice into the same layout
                // leaves one ad view, not two.
                layout.removeAllViews();
                layout.addView(NativeAdView.render(context, nativeAd),
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
        });
        // The layout changes only inside onAdLoaded, so until a load succeeds it keeps its earlier
        // views.
        nativeAd.loadAd();
    }

    public void loadFacebookBannerNativeAds(Activity context, LinearLayout layout) {
        loadFacebookNativeAds(context, layout, BANNER_HEIGHT);
    }
}
