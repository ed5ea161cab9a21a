/*
 * Offers a once-a-day button that shows an interstitial ad and adds 50 coins. The ads come from
 * the AdsClass kept in MainActivity's static field, which is created here and starts both loads if
 * it does not exist yet.
 */
package com.lanrilin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanrilin.spinearn.earnhome.cashmoney.R;

public class Get_Extra_Coins extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOfferContent(R.layout.get_extra_coins);
        findViewById(R.id.get_coins).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks today before anything else, so every further tap today gets the "try
                // tomorrow" dialog.
                if (CheckSameDay("extra_coins")) {
                    showResultDialog(false, "Please Try Tomorrow");
                    return;
                }
                // A freshly created instance has only started its loads, so the show call below
                // shows an ad only if one has already finished loading; otherwise it does nothing.
                if (MainActivity.adsClass == null) {
                    MainActivity.adsClass = new AdsClass(Get_Extra_Coins.this);
                    MainActivity.adsClass.loadFacebookFullScreenAd();
                    MainActivity.adsClass.loadGoogleFullScreenAd();
                }
                MainActivity.adsClass.show_facebook_ad();
                reward(50);
            }
        });
    }
}
