/*
 * Tests the home screen with AppTest's helpers. A registered user goes from login straight to home
 * with a splash dialog. Home shows the name, the balance and nine offers, and reads the balance
 * again on resume. The daily reward and the rating each pay once, and the menu opens the wallet
 * and invite screens. Back asks before exiting, and offline taps open nothing. Robolectric gives
 * each test a fresh application, so every test starts with empty preferences unless it writes some
 * first.
 */
package com.lanrilin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrilin.spinearn.earnhome.cashmoney.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class MainActivityTest extends AppTest {

    @Test
    public void comingBackOpensHomeWithTheSplash() {
        // A flag of 1 marks a registered user, so the login screen finishes at once and forwards
        // to home.
        preferenc().putInt("one_time_login", 1);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(login.isFinishing());
        Intent intent = shadowOf(login).getNextStartedActivity();
        // The forwarded intent carries splash_ad set to true, and the home built from it must show
        // a dialog.
        assertTrue(intent.getBooleanExtra("splash_ad", false));
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        assertTrue(dialog().isShowing());
    }

    @Test
    public void homeShowsProfileCoinsOffersAndDrawer() {
        preferenc().putString("user_name", "Asha");
        // Written before the screen is built, so onCreate reads 70.
        preferenc().putInt("reward_coins", 70);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        TextView total = home.findViewById(R.id.total_coin);
        assertEquals("70", total.getText().toString());
        NavigationView nav = home.findViewById(R.id.nav_view);
        assertEquals("Asha", ((TextView) nav.getHeaderView(0).findViewById(R.id.user_name)).getText().toString());
        RecyclerView list = home.findViewById(R.id.list);
        // Nine offer rows; the last, at position 8, must be the invite offer.
        assertEquals(9, list.getAdapter().getItemCount());
        list.scrollToPosition(8);
        ShadowLooper.idleMainLooper();
        View row = list.findViewHolderForAdapterPosition(8).itemView;
        assertEquals("Invite & Earn", ((TextView) row.findViewById(R.id.item_title)).getText().toString());

        preferenc().putInt("reward_coins", 90);
        // Pausing and resuming makes the screen show the new balance in the same TextView it
        // showed 70 in.
        controller.pause().resume();
        assertEquals("90", total.getText().toString());

        home.findViewById(R.id.open_drawer).performClick();
        // Lets a second of looper time pass so the drawer's open animation can run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.computeScroll(); // the step of the slide that a phone's drawing pass takes
        ShadowLooper.idleMainLooper();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        FrameLayout inflate_view = home.findViewById(R.id.inflate_view);
        // A dummy child, so the home menu item is shown to empty the container.
        inflate_view.addView(new View(home));
        nav.getMenu().performIdentifierAction(R.id.nav_home, 0);
        assertEquals(0, inflate_view.getChildCount());
    }

    @Test
    public void dailyRewardPaysOncePerDay() {
        MainActivity home = home();
        clickOffer(home, 0);
        // The first tap on row 0 pays 30 coins and shows the reward dialog.
        assertEquals("You are rewarded with 30 coins", rewardText());
        assertEquals(30, coins());
        // Closes the dialog so the next tap's dialog becomes the latest one.
        dialog().findViewById(R.id.dialog_btn).performClick();

        clickOffer(home, 0);
        // A second tap the same day gets the "Sorry" title and leaves the balance at 30.
        assertEquals("Sorry", text(dialog(), R.id.dialog_title));
        assertEquals(30, coins());
    }

    @Test
    public void rateAppOpensTheStoreThenPaysOnce() {
        MainActivity home = home();
        home.findViewById(R.id.rate_app).performClick();
        // Pressing the rating dialog's button is what starts the store intent.
        dialog().findViewById(R.id.dialog_btn).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());
        // Nothing is paid right away; the 500 coins arrive only after five seconds of looper time.
        assertEquals(0, coins());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(500, coins());

        home.findViewById(R.id.rate_app).performClick();
        // Once paid, another tap on rate_app only reports that the app was already rated.
        assertEquals("You have already rated the app", rewardText());
    }

    @Test
    public void menuOpensWalletAndInvite() {
        MainActivity home = home();
        NavigationView nav = home.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_wallet, 0);
        opened(home, Redeem_Activity.class);
        nav.getMenu().performIdentifierAction(R.id.nav_invite_earn, 0);
        opened(home, Refer_friend.class);
    }

    @Test
    public void backAsksBeforeExitingAndShowsAnAd() {
        MainActivity home = home();
        home.onBackPressed();
        // The exit dialog's ads_layout holds exactly one ad view.
        assertEquals(1, ((LinearLayout) dialog().findViewById(R.id.ads_layout)).getChildCount());
        dialog().findViewById(R.id.btncancelexit).performClick();
        // Cancel closes the dialog without finishing the home screen.
        assertFalse(home.isFinishing());
        home.onBackPressed();
        dialog().findViewById(R.id.btnexitapp).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void offlineOffersAndMenuOpenNothing() {
        MainActivity home = home();
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes ConnectivityReceiver.isConnected return false.
        shadowOf(manager).setActiveNetworkInfo(null);
        clickOffer(home, 1);
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.redeem_reward).performClick();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_account, 0);
        // None of the three actions (an offer row, the redeem button and the account item) started
        // a screen.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
