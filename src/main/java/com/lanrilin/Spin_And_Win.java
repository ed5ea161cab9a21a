/*
 * Runs a once-a-day prize wheel. A tap marks the day, picks a segment at random, and animates the
 * wheel so that segment stops under the pointer. The segment's prize is paid when the animation
 * ends.
 */
package com.lanrilin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import com.lanrilin.spinearn.earnhome.cashmoney.R;

import java.util.Random;

public class Spin_And_Win extends BaseActivity {

    // the wheel's segments, clockwise from the pointer at its top
    static final int[] PRIZES = {10, 20, 30, 40, 50, 60, 80, 100};
    ImageView wheel;
    Random random = new Random();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOfferContent(R.layout.spin_and_win);
        wheel = findViewById(R.id.wheel);
        findViewById(R.id.spin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spin();
            }
        });
    }

    private void spin() {
        if (CheckSameDay("spin_win")) {
            Toast.makeText(this, "Please Try Tomorrow", Toast.LENGTH_SHORT).show();
            return;
        }
        // The prize is decided here, before the wheel moves; the animation only displays the
        // choice.
        final int segment = random.nextInt(PRIZES.length);
        // With eight prizes each segment spans 45 degrees.
        float sector = 360f / PRIZES.length;
        // Six full turns, then back by the chosen segment's centre angle; for segment 2 (30 coins)
        // that is 2160 - 2.5 * 45 = 2047.5 degrees, leaving the 112.5-degree centre at the top.
        // Each spin starts again from 0.
        ObjectAnimator turn = ObjectAnimator.ofFloat(wheel, "rotation", 0f,
                360f * 6 - (segment + 0.5f) * sector);
        turn.setDuration(4000);
        turn.setInterpolator(new DecelerateInterpolator());
        turn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs only when the animator finishes, so coins and the dialog arrive after the
                // four-second spin.
                reward(PRIZES[segment]);
            }
        });
        turn.start();
    }
}
