/*
 * Base for the app's screens: it creates a Preferenc store in onCreate and builds helpers on it.
 * Once-a-day limits compare a stored yyyyMMdd string with today's date under a caller's key.
 * reward adds to the shared "reward_coins" total and reports through the same result dialog that
 * refusals use. Other helpers convert bitmaps to and from Base64 PNG text, apply a bundled font
 * across a view tree, and set up an offer screen. Subclasses must call super.onCreate before they
 * touch preference.
 */
package com.lanrilin;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrilin.spinearn.earnhome.cashmoney.R;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BaseActivity extends AppCompatActivity {

    /**
     * Null until onCreate runs, so subclasses may use it only after calling super.onCreate.
     */
    Preferenc preference;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preference = new Preferenc(this);
    }

    private String today() {
        // Locale.US keeps the digits ASCII whatever the device language, so stored and freshly
        // made strings compare equal. The default time zone is used, so the day turns over at
        // local midnight.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    // true when key was already marked today; else marks today and answers false
    public boolean CheckSameDay(String key) {
        if (CheckDay(key)) {
            return true;
        }
        // Overwrites the earlier day's string, so the next call on the same day returns true.
        preference.putString(key, today());
        return false;
    }

    public boolean CheckDay(String key) {
        // A key never written returns Preferenc's default, which never matches a date string, so
        // an unused key counts as not done today.
        return preference.getString(key).equals(today());
    }

    public String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect; decodeBase64 reverses this
        // encoding.
        image.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }

    public Bitmap decodeBase64(String input) {
        byte[] bytes = Base64.decode(input, Base64.DEFAULT);
        // Base64.decode throws IllegalArgumentException on malformed text, and decodeByteArray
        // returns null when the bytes are not an image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public void setMyFont(ViewGroup group) {
        // Created again on every call, including each recursive call for a nested group.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/SEGOEUI.TTF");
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(font);
            } else if (child instanceof ViewGroup) {
                // Recursion reaches TextViews at any depth; subclasses of TextView such as buttons
                // match the first branch, and other views are skipped.
                setMyFont((ViewGroup) child);
            }
        }
    }

    // an offer's screen, in the style of Watch_Ad: full screen, its back image goes back
    void setOfferContent(int layout) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(layout);
        // Every layout passed here must contain a view with id back, or findViewById returns null
        // and this call throws.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    void showResultDialog(boolean rewarded, String text) {
        final Dialog dialog = new Dialog(this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.congretulation_dialog);
        // Stretches the dialog's window over the whole screen instead of its default wrap size.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((ImageView) dialog.findViewById(R.id.dialog_image))
                .setImageResource(rewarded ? R.drawable.ic_happy_emoji : R.drawable.ic_sorry_emoji);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(rewarded ? "Congretulations" : "Sorry");
        ((TextView) dialog.findViewById(R.id.reward_text)).setText(text);
        dialog.findViewById(R.id.dialog_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    void reward(int coins) {
        // Read-add-write on the shared total; for example, 70 stored plus 30 earned stores 100.
        preference.putInt("reward_coins", preference.getInt("reward_coins", 0) + coins);
        showResultDialog(true, "You are rewarded with " + coins + " coins");
    }
}
