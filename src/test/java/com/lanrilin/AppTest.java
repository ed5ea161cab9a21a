/*
 * Shared helpers for Robolectric tests of the app. They read coins from the same preference file
 * the screens use, start the home screen and tap its offer rows, and check and start whichever
 * screen a tap launched. They also read the most recent dialog.
 */
package com.lanrilin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanrilin.spinearn.earnhome.cashmoney.R;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// What the tests share: the home screen, its offers, the screens they open, the result dialog.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static Preferenc preferenc() {
        // A new wrapper on each call over the app's single preference file, so it sees whatever
        // the screens wrote.
        return new Preferenc(RuntimeEnvironment.getApplication());
    }

    static int coins() {
        return preferenc().getInt("reward_coins", 0);
    }

    static MainActivity home() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs tasks already queued on the main looper so the home screen's setup has finished
        // before a test uses it.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    static void clickOffer(MainActivity home, int position) {
        RecyclerView list = home.findViewById(R.id.list);
        // Scrolling and idling first lay the row out; findViewHolderForAdapterPosition returns
        // null for a row that is not bound.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    // the screen that from has just started, started as the app starts it
    static <T extends Activity> T opened(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test when the started screen is a different class.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Builds the screen from the intent that launched it, so its extras reach the new
        // activity.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T offer(int position, Class<T> screen) {
        MainActivity home = home();
        clickOffer(home, position);
        return opened(home, screen);
    }

    static Dialog dialog() {
        // The latest dialog shown by any activity in the test, so callers must act before another
        // dialog appears.
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static String rewardText() {
        return text(dialog(), R.id.reward_text);
    }
}
