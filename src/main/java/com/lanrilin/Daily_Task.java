/*
 * Lists the four once-a-day offers with whether each is done today, and pays a 100-coin bonus once
 * per day when all are done. Completion is read from the date keys that the offer screens mark
 * through CheckSameDay. The bonus itself is limited by its own "daily_task" key.
 */
package com.lanrilin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrilin.spinearn.earnhome.cashmoney.R;

public class Daily_Task extends BaseActivity {

    // the once-a-day offers, under the keys their screens mark
    static final String[] KEYS = {"daily_attandance", "spin_win", "scratch_card", "survey"};
    /**
     * Index-aligned with KEYS: NAMES[i] is the label for KEYS[i].
     */
    static final int[] NAMES = {R.string.daily_reward, R.string.spin_win, R.string.scratch_card, R.string.survey};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOfferContent(R.layout.daily_task);
        LinearLayout task_list = findViewById(R.id.task_list);
        for (int i = 0; i < KEYS.length; i++) {
            TextView line = new TextView(this);
            line.setTextSize(18);
            // Built once in onCreate, so a task finished later shows as done only when this screen
            // is created again.
            line.setText(getString(NAMES[i]) + (CheckDay(KEYS[i]) ? ": done" : ": not done"));
            task_list.addView(line);
        }
        findViewById(R.id.claim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                claim();
            }
        });
    }

    private void claim() {
        for (String key : KEYS) {
            // CheckDay only reads, so a failed claim marks nothing.
            if (!CheckDay(key)) {
                showResultDialog(false, "Complete all daily tasks first");
                return;
            }
        }
        // Reached only after all four tasks pass, so an early claim does not use up the day's
        // bonus.
        if (CheckSameDay("daily_task")) {
            showResultDialog(false, "You have already redeem today reward");
        } else {
            reward(100);
        }
    }
}
