/*
 * Shows the coin balance and three reward buttons. A tap with enough coins deducts the price and
 * opens an email app addressed to the support address, carrying the reward name and the stored
 * profile, then shows a confirmation. Too few coins gives a dialog with the shortfall.
 */
package com.lanrilin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanrilin.spinearn.earnhome.cashmoney.R;

public class Redeem_Activity extends BaseActivity {

    static final int[] REWARDS = {R.id.reward_one, R.id.reward_two, R.id.reward_three};
    /**
     * Index-aligned with REWARDS: PRICES[i] is the cost of the button REWARDS[i].
     */
    static final int[] PRICES = {10000, 25000, 50000};
    TextView coin_balance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOfferContent(R.layout.redeem_activity);
        coin_balance = findViewById(R.id.coin_balance);
        coin_balance.setText(String.valueOf(preference.getInt("reward_coins", 0)));
        for (int i = 0; i < REWARDS.length; i++) {
            final Button reward = findViewById(REWARDS[i]);
            // Copied into a final local so each anonymous listener captures its own button's
            // price.
            final int price = PRICES[i];
            reward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    redeem(reward.getText().toString(), price);
                }
            });
        }
    }

    private void redeem(String reward, int price) {
        int coins = preference.getInt("reward_coins", 0);
        if (coins < price) {
            // For example, 7000 coins against a 10000 price gives "You need 3000 more coins".
            showResultDialog(false, "You need " + (price - coins) + " more coins");
            return;
        }
        // The deduction is stored before the mail screen opens and does not depend on the mail
        // being sent.
        preference.putInt("reward_coins", coins - price);
        coin_balance.setText(String.valueOf(coins - price));
        // ACTION_SENDTO with a mailto URI targets email apps; if none is installed, startActivity
        // throws ActivityNotFoundException.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.support_email)));
        mail.putExtra(Intent.EXTRA_SUBJECT, "Redeem request: " + reward);
        mail.putExtra(Intent.EXTRA_TEXT, "Reward: " + reward
                + "\nName: " + preference.getString("user_name")
                + "\nEmail: " + preference.getString("user_email")
                + "\nMobile: " + preference.getString("mobile_name"));
        startActivity(mail);
        showResultDialog(true, "Your redeem request has been sent");
    }
}
