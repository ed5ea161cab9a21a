/*
 * Gives coins when one of five buttons is tapped, worth 5, 10, 15, 20 or 25. Two checks guard each
 * claim: a shared 120-minute cooldown stored under "watch_ad_all", and a per-button CheckSameDay
 * check keyed by the button's name. onClick calls CheckTime first. If the cooldown is running, it
 * opens a dialog with a countdown that startTimer builds from the remaining milliseconds CheckTime
 * left in time. Otherwise it sets total_coins and calls rotate_animation, which flips the button,
 * resets the cooldown stamp and adds total_coins to "reward_coins". onDestroy stops any running
 * countdown.
 */
package com.lanrilin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrilin.spinearn.earnhome.cashmoney.R;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class Watch_Ad extends BaseActivity implements View.OnClickListener {

    ImageView ten_coin, five_coin, twenty_five_coin, fifteen_coin, twenty_coin, back;
    /**
     * Holds the value of the last tapped button; rotate_animation reads it, so each case must set
     * it before calling.
     */
    int total_coins = 0;
    Dialog dialog;
    ImageView dialog_image;
    LinearLayout dialog_btn;
    TextView dialog_title;
    TextView dialog_wait_message;
    TextView reward_text;
    /**
     * Written by CheckTime only when a stamp exists; display_dialog passes it to startTimer as the
     * countdown length.
     */
    long time;
    /**
     * Once set to true it is never reset while this activity lives.
     */
    Boolean Display_Timer = false;
    CountDownTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.watch_ad);


        // Both branches fill ad_container with a native ad. Only the first branch shows a
        // full-screen ad right away.
        if (MainActivity.adsClass != null) {
            MainActivity.adsClass.show_facebook_ad();
            LinearLayout ad_container = findViewById(R.id.ad_container);
            MainActivity.adsClass.loadFacebookNativeAds(Watch_Ad.this, ad_container, 400);
        } else {
            MainActivity.adsClass = new AdsClass(Watch_Ad.this);
            MainActivity.adsClass.loadFacebookFullScreenAd();
            MainActivity.adsClass.loadGoogleFullScreenAd();
            LinearLayout ad_container = findViewById(R.id.ad_container);
            MainActivity.adsClass.loadFacebookNativeAds(Watch_Ad.this, ad_container, 400);


        }
        back = findViewById(R.id.back);
        ten_coin = findViewById(R.id.ten_coin);
        five_coin = findViewById(R.id.five_coin);
        twenty_five_coin = findViewById(R.id.twenty_five_coin);
        fifteen_coin = findViewById(R.id.fifteen_coin);
        twenty_coin = findViewById(R.id.twenty_coin);
        ten_coin.setOnClickListener(this);
        five_coin.setOnClickListener(this);
        twenty_five_coin.setOnClickListener(this);
        fifteen_coin.setOnClickListener(this);
        twenty_coin.setOnClickListener(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Buttons for which CheckDay returns true start with their pressed image. The keys are the
        // same ones rotate_animation receives, including "twentyfive_coin" without an underscore.
        if (CheckDay("five_coin")) {
            five_coin.setImageResource(R.drawable.ic_button_five_press);
        }
        if (CheckDay("ten_coin")) {
            ten_coin.setImageResource(R.drawable.ic_button_ten_press);
        }
        if (CheckDay("fifteen_coin")) {

            fifteen_coin.setImageResource(R.drawable.ic_button_fifteen_pres);
        }
        if (CheckDay("twenty_coin")) {
            twenty_coin.setImageResource(R.drawable.ic_button_twenty_press);
        }
        if (CheckDay("twentyfive_coin")) {
            twenty_five_coin.setImageResource(R.drawable.ic_button_twentyfive_press);
        }


    }

    @Override
    public void onClick(View v) {


        // The shared cooldown is checked before the tapped button is looked at, so one claim
        // blocks all five buttons for 120 minutes.
        if (CheckTime("watch_ad_all")) {
            Display_Timer = true;
            display_dialog();

        } else {
            switch (v.getId()) {
                case R.id.fifteen_coin:
                    // Each case pairs an amount with that button's pressed image and key; the key
                    // must match the one used in onCreate.
                    total_coins = 15;
                    rotate_animation(fifteen_coin, R.drawable.ic_button_fifteen_pres, "fifteen_coin");


                    break;

                case R.id.five_coin:
                    total_coins = 5;
                    rotate_animation(five_coin, R.drawable.ic_button_five_press, "five_coin");


                    break;

                case R.id.ten_coin:
                    total_coins = 10;
                    rotate_animation(ten_coin, R.drawable.ic_button_ten_press, "ten_coin");


                    break;

                case R.id.twenty_coin:
                    total_coins = 20;
                    rotate_animation(twenty_coin, R.drawable.ic_button_twenty_press, "twenty_coin");


                    break;

                case R.id.twenty_five_coin:
                    total_coins = 25;
                    rotate_animation(twenty_five_coin, R.drawable.ic_button_twentyfive_press, "twentyfive_coin");


                    break;


            }
        }

    }


    /**
     * Builds a full-screen dialog that the back key cannot dismiss. Here it is only opened after
     * Display_Timer is set, so it always shows the "Sorry" countdown form. Its button closes the
     * dialog and then the screen.
     */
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
        //-----------------------Timer Section------------------------------------

        if (Display_Timer) {
            dialog_title.setText("Sorry");
            dialog_wait_message.setVisibility(View.VISIBLE);
            dialog_wait_message.setText("Please try after");
            dialog_image.setImageResource(R.drawable.ic_sorry_emoji);
            // Counts down from the remaining cooldown with one tick per second.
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
     * onTick writes to reward_text, so the dialog's views must be looked up before this is called.
     * Example: 5,025,000 ms gives 5025 s, so 1 hour, 83 − 60 = 23 minutes and 45 seconds, shown as
     * "1:23:45". Fields are not zero-padded, so 65 s shows "0:1:5".
     */
    public void startTimer(long timeinmilesec, long timeinterval) {


        timer = new CountDownTimer(timeinmilesec, timeinterval) {

            public void onTick(long millisUntilFinished) {


                long seconds = millisUntilFinished / 1000;

                int hours = (int) (seconds / 3600);
                // Total whole minutes minus the minutes already counted in the hours.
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

    /**
     * A stored value of 0 means nothing has been claimed yet, so the screen is not locked and time
     * is left unchanged. Otherwise the remaining time is 7,200,000 ms minus the time elapsed.
     * Example: a claim 30 minutes ago gives 7,200,000 − 1,800,000 = 5,400,000, so the screen is
     * locked and time is 5,400,000.
     */
    private boolean CheckTime(String key) {
        Long DailyTime = preference.getLong(key, 0L);
        Boolean isLocked = false;
        if (DailyTime > 0L) {
            Long timePassed = getCurrentTime() - DailyTime;
            Long MillisToLock = TimeUnit.MINUTES.toMillis(120l);
            Long finalTime = MillisToLock - timePassed;
            time = finalTime;
            // A remainder of exactly 0 still counts as locked; any negative value unlocks.
            isLocked = finalTime >= 0;


        }
        return isLocked;

    }


    /**
     * When CheckSameDay(key) is true, only a toast is shown and nothing is credited. Otherwise oa1
     * shrinks scaleX from 1 to 0. When it ends, the image is swapped and oa2 grows it back, so the
     * change happens while the view is edge-on.
     */
    private void rotate_animation(final ImageView view, final int resource, String key) {
        if (CheckSameDay(key)) {
            Toast.makeText(this, "Please Try Tomorrow", Toast.LENGTH_SHORT).show();
        } else {


            final ObjectAnimator oa1 = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f);
            final ObjectAnimator oa2 = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
            oa1.setInterpolator(new DecelerateInterpolator());
            oa2.setInterpolator(new AccelerateDecelerateInterpolator());
            oa1.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setImageResource(resource);
                    oa2.start();
                }
            });
            oa1.start();
            // The cooldown stamp and coins are written right after the first half of the flip
            // starts, not after it ends. Coins are read, added to and written back: for example 40
            // stored plus 15 gives 55.
            preference.putLong("watch_ad_all", getCurrentTime());
            int coins = preference.getInt("reward_coins", 0) + total_coins;
            preference.putInt("reward_coins", coins);
            Toast.makeText(this, "You are rewaeded with " + total_coins + " coins", Toast.LENGTH_SHORT).show();

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer stays null unless a countdown dialog was opened.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Wall-clock milliseconds, so changing the device clock moves the cooldown.
     */
    private long getCurrentTime() {
        Date date = new Date();
        return date.getTime();

    }
}
