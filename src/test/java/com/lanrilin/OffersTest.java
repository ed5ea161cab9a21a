/*
 * Covers the timed offers and the profile screen under Robolectric: each test acts once, checks
 * the balance, then tries again to meet the lock or refusal. Time locks are reached by idling the
 * main looper or by writing a past timestamp into preferences.
 */
package com.lanrilin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.EditText;

import com.lanrilin.spinearn.earnhome.cashmoney.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class OffersTest extends AppTest {

    @Test
    public void watchVideoPaysThenLocksForTwoHours() {
        Watch_Video video = offer(2, Watch_Video.class);
        video.findViewById(R.id.watch_video_get).performClick();
        assertEquals("You have earned 50 Coins", rewardText());
        assertEquals(50, coins());

        // A second screen opened right after the payout finds the lock. One second of idling lets
        // its countdown tick, so about 1:59 of the two-hour wait remains.
        Robolectric.buildActivity(Watch_Video.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Sorry", text(dialog(), R.id.dialog_title));
        assertTrue(rewardText().startsWith("1:59:"));
        assertEquals(50, coins());
    }

    @Test
    public void watchAdButtonsPayOnceADayAfterTheLock() {
        Watch_Ad ad = offer(6, Watch_Ad.class);
        ad.findViewById(R.id.five_coin).performClick();
        assertEquals(5, coins());
        // Both buttons share one lock, so once the five-coin button pays, the ten-coin button is
        // refused.
        ad.findViewById(R.id.ten_coin).performClick();
        assertEquals("Sorry", text(dialog(), R.id.dialog_title));
        assertEquals(5, coins());

        // Backdating the shared lock to 121 minutes puts it just past two hours. The five-coin
        // button, already used today, now gets the daily refusal, while the ten-coin button pays:
        // 5 + 10 = 15.
        preferenc().putLong("watch_ad_all", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(121));
        ad.findViewById(R.id.five_coin).performClick();
        assertEquals("Please Try Tomorrow", ShadowToast.getTextOfLatestToast());
        ad.findViewById(R.id.ten_coin).performClick();
        assertEquals(15, coins());
    }

    @Test
    public void accountShowsAndSavesTheProfile() {
        preferenc().putString("user_name", "Asha");
        MainActivity home = home();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_account, 0);
        User_Detail account = opened(home, User_Detail.class);
        EditText name = account.findViewById(R.id.name);
        assertEquals("Asha", name.getText().toString());
        account.findViewById(R.id.profile_image).performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(account).getNextStartedActivity().getAction());

        name.setText("Asha Rao");
        EditText email = account.findViewById(R.id.email);
        email.setText("not-an-email");
        // An invalid email blocks the save: the field shows an error and the stored name stays
        // unchanged.
        account.findViewById(R.id.btnsave).performClick();
        assertEquals("Invalid Email Address", email.getError().toString());
        assertEquals("Asha", preferenc().getString("user_name"));

        email.setText("asha@mail.com");
        account.findViewById(R.id.male).performClick();
        account.findViewById(R.id.btnsave).performClick();
        assertEquals("Asha Rao", preferenc().getString("user_name"));
        assertEquals("male", preferenc().getString("gender"));
        // The image is stored as a Base64 string that must decode back, and a valid save closes
        // the screen.
        assertNotNull(account.decodeBase64(preferenc().getString("user_image")));
        assertTrue(account.isFinishing());
    }
}
