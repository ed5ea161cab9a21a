/*
 * Gives 50 coins for watching a rewarded video, with a 120-minute cooldown stored under
 * "watchvideo_date". Tapping the watch button calls showVideoAds, which first tries a StartApp
 * rewarded video and falls back to the Google rewarded ad loaded at startup. Both completion
 * paths, StartApp's onVideoCompleted and Google's onRewarded, save the time and call
 * display_dialog, which adds the coins. If the cooldown is running when the screen opens, onCreate
 * shows the same dialog as a countdown instead and no coins are added.
 */
package com.lanrilin;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrilin.spinearn.earnhome.cashmoney.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class Watch_Video extends BaseActivity implements RewardedVideoAdListener {

    ImageView back;
    ImageView watch_video_get;
    Preferenc preferenc;
    int daily_limit = 0;
    Dialog dialog;
    ImageView dialog_image;
    LinearLayout dialog_btn;
    TextView dialog_title;
    TextView dialog_wait_message;
    TextView reward_text;
    StartAppAd startAppAd;
    RewardedVideoAd mRewardedVideoAd;
    long time;
    Boolean Display_Timer = false;
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_video_one);

        preferenc = new Preferenc(this);
        startAppAd = new StartAppAd(this);
        // The Google ad is created, given this activity as its listener and loaded early, so it
        // may be ready as the fallback if StartApp fails.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();


        if (MainActivity.adsClass != null) {
            MainActivity.adsClass.show_facebook_ad();
            LinearLayout linearLayout = findViewById(R.id.ad_container_small);
            MainActivity.adsClass.loadFacebookBannerNativeAds(Watch_Video.this, linearLayout);
            LinearLayout ad_container = findViewById(R.id.ad_container);
            MainActivity.adsClass.loadFacebookNativeAds(Watch_Video.this, ad_container, 400);
        } else {
            MainActivity.adsClass = new AdsClass(Watch_Video.this);
            MainActivity.adsClass.loadFacebookFullScreenAd();
            MainActivity.adsClass.loadGoogleFullScreenAd();
            LinearLayout linearLayout = findViewById(R.id.ad_container_small);
            MainActivity.adsClass.loadFacebookBannerNativeAds(Watch_Video.this, linearLayout);
            LinearLayout ad_container = findViewById(R.id.ad_container);
            MainActivity.adsClass.loadFacebookNativeAds(Watch_Video.this, ad_container, 400);


        }
        // The stamp is saved before the dialog opens, so CheckTime on a later visit sees the lock.
        startAppAd.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {
                preference.putLong("watchvideo_date", getCurrentTime());
                display_dialog();
            }
        });

        // Checked only once, on open. The dialog cannot be dismissed with back, and its button
        // leaves the screen.
        if (CheckTime("watchvideo_date")) {
            Display_Timer = true;
            display_dialog();
        }
        back = findViewById(R.id.back);
        watch_video_get = findViewById(R.id.watch_video_get);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        watch_video_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVideoAds();

            }
        });


    }


    /**
     * Same countdown format as the dialog text. Example: 59,000 ms shows "0:0:59"; 3,600,000 ms
     * shows "1:0:0".
     */
    public void startTimer(long timeinmilesec, long timeinterval) {


        timer = new CountDownTimer(timeinmilesec, timeinterval) {

            public void onTick(long millisUntilFinished) {


                long seconds = millisUntilFinished / 1000;

                int hours = (int) (seconds / 3600);
                int minutes = (int) ((seconds / 60) - 60 * hours);


                long REMAINING_SECOND = (seconds) % 60;
                reward_text.setText(hours + ":" + minutes + ":" + REMAINING_SECOND);

            }

            @Override
            public void onFinish() {

                reward_text.setText("00:00:00");
                this.cancel();

            }

        }.start();


    }


    private void display_dialog() {
        dialog = new Dialog(this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.congretulation_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);

        dialog_image = dialog.findViewById(R.id.dialog_image);
        reward_text = dialog.findViewById(R.id.reward_text);
        dialog_title = dialog.findViewById(R.id.dialog_title);
        dialog_wait_message = dialog.findViewById(R.id.dialog_wait_message);


        dialog_btn = dialog.findViewById(R.id.dialog_btn);
        // In countdown form this text is replaced once the timer starts ticking.
        reward_text.setText("You have earned 50 Coins");
        // coins are only granted when the dialog is not the cooldown notice
        if (!Display_Timer) {
            // The amount is a fixed 50, whatever the RewardItem holds. Example: 120 stored becomes
            // 170.
            int coins = preference.getInt("reward_coins", 0) + 50;
            preference.putInt("reward_coins", coins);
        }
        //-----------------------Timer Section------------------------------------

        if (Display_Timer) {
            dialog_title.setText("Sorry");
            dialog_wait_message.setVisibility(View.VISIBLE);
            dialog_wait_message.setText("Please try after");
            dialog_image.setImageResource(R.drawable.ic_sorry_emoji);
            startTimer(time, 1000);
        }
        dialog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onBackPressed();
            }
        });

        dialog.show();

    }

    /**
     * Example: a video watched 119 minutes ago leaves 60,000 ms, so the screen is locked and the
     * countdown starts at "0:1:0". A stored 0 never locks.
     */
    private boolean CheckTime(String key) {
        Long DailyTime = preference.getLong(key, 0L);
        Boolean isLocked = false;
        if (DailyTime > 0L) {
            Long timePassed = getCurrentTime() - DailyTime;
            Long MillisToLock = TimeUnit.MINUTES.toMillis(120l);
            Long finalTime = MillisToLock - timePassed;
            time = finalTime;
            isLocked = finalTime >= 0;


        }
        return isLocked;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        // Releases the Google rewarded ad that was tied to this activity in onCreate.
        mRewardedVideoAd.destroy(this);
    }

    private long getCurrentTime() {
        Date date = new Date();
        return date.getTime();

    }

    /**
     * The ad unit id comes from a string resource. This runs at startup and after each close, so a
     * fresh ad can be ready.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(getResources().getString(R.string.google_reward_adid),
                new AdRequest.Builder().build());
    }

    /**
     * Each tap loads a new StartApp rewarded video and shows it once it arrives. If the load
     * fails, the Google ad is shown only if it has already loaded; otherwise nothing plays on this
     * tap.
     */
    public void showVideoAds() {
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {


            @Override
            public void onReceiveAd(Ad ad) {
                startAppAd.showAd();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                if (mRewardedVideoAd == null) {
                    loadRewardedVideoAd();
                } else {
                    if (mRewardedVideoAd.isLoaded()) {
                        mRewardedVideoAd.show();
                    }
                }
                // Logged after the fallback attempt, under the tag "MainActivity".
                Log.e("MainActivity", "Failed to load rewarded video with reason: " + ad.getErrorMessage());
            }

        });
    }


    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

        // A shown Google ad is used up, so another one is requested for the next fallback.
        loadRewardedVideoAd();

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Does the same as the StartApp completion path: save the stamp, then open the reward
        // dialog.
        preference.putLong("watchvideo_date", getCurrentTime());
        display_dialog();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
