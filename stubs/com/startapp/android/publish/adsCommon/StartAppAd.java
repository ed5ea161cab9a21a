// Stand-in for the StartApp SDK (not served here): a rewarded video is always received and
// plays to its end; the splash is a plain full-screen view of the logo and the app's name
// that closes after three seconds. It shows no automatic ads.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd {

    public enum AdMode { REWARDED_VIDEO }

    private VideoListener videoListener;

    public StartAppAd(Context context) {
    }

    public static void disableAutoInterstitial() {
    }

    public static void disableSplash() {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
        final Dialog splash = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView logo = new ImageView(activity);
        logo.setImageResource(config.logo);
        layout.addView(logo);
        TextView name = new TextView(activity);
        name.setText(config.appName);
        layout.addView(name);
        splash.setContentView(layout);
        splash.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                splash.dismiss();
            }
        }, 3000);
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void loadAd(AdMode mode, AdEventListener listener) {
        listener.onReceiveAd(new Ad());
    }

    public boolean showAd() {
        if (videoListener != null) {
            videoListener.onVideoCompleted();
        }
        return true;
    }
}
