/*
 * Shows the user's invite code, creating and storing it under "refer_code" on the first visit so
 * later visits show the same code. The share button sends the code and a store link as plain text
 * through the system chooser.
 */
package com.lanrilin;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lanrilin.spinearn.earnhome.cashmoney.R;

import java.util.Locale;
import java.util.Random;

public class Refer_friend extends BaseActivity {

    String code;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOfferContent(R.layout.refer_friend);
        code = preference.getString("refer_code");
        if (code.isEmpty()) {
            // up to three letters of the name, then random digits: the six characters LoginActivity takes
            String name = preference.getString("user_name").replaceAll("[^A-Za-z]", "").toUpperCase(Locale.US);
            // Math.min keeps substring in range; a name with fewer than three letters contributes
            // only those, and one with none leaves six digits.
            StringBuilder builder = new StringBuilder(name.substring(0, Math.min(3, name.length())));
            Random random = new Random();
            while (builder.length() < 6) {
                // nextInt(10) gives one digit from 0 to 9, so each append adds exactly one
                // character and the loop ends at exactly six.
                builder.append(random.nextInt(10));
            }
            code = builder.toString();
            preference.putString("refer_code", code);
        }
        ((TextView) findViewById(R.id.refer_code)).setText(code);
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, "Earn coins with me: use my invite code " + code
                        + " when you register. http://play.google.com/store/apps/details?id=" + getPackageName());
                // createChooser shows the app picker every time, even when a default app for
                // sharing text is set.
                startActivity(Intent.createChooser(send, "Invite via"));
            }
        });
    }
}
