/*
 * Runs a once-a-day scratch card: tapping the cover hides it, shows a randomly chosen prize and
 * adds that prize to the coin total. The day is marked on the first tap, so any later tap on
 * another visit the same day only shows a toast.
 */
package com.lanrilin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrilin.spinearn.earnhome.cashmoney.R;

import java.util.Random;

public class Scratch_Card extends BaseActivity {

    static final int[] PRIZES = {5, 10, 20, 50, 100};
    TextView prize_text;
    View scratch_cover;
    Random random = new Random();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOfferContent(R.layout.scratch_card);
        prize_text = findViewById(R.id.prize_text);
        scratch_cover = findViewById(R.id.scratch_cover);
        scratch_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scratch();
            }
        });
    }

    private void scratch() {
        if (CheckSameDay("scratch_card")) {
            Toast.makeText(this, "Please Try Tomorrow", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each of the five prizes is equally likely; for example, nextInt returning 3 picks 50.
        int prize = PRIZES[random.nextInt(PRIZES.length)];
        // Once gone, the cover no longer receives taps, so this screen cannot scratch twice;
        // reopening it is stopped by the date check.
        scratch_cover.setVisibility(View.GONE);
        prize_text.setText(prize + " coins");
        reward(prize);
    }
}
