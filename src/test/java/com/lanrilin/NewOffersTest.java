/*
 * Runs each daily offer screen under Robolectric and checks what it pays and how it refuses a
 * second claim. A test acts once, reads the coin balance, then repeats the action, often on a
 * freshly built activity of the same class. This shows that the refusal comes from stored state
 * and not from the screen instance. Random prizes are checked against each screen's public PRIZES
 * array.
 */
package com.lanrilin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanrilin.spinearn.earnhome.cashmoney.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class NewOffersTest extends AppTest {

    // the index of the prize that was paid
    private static int prizeIn(int[] prizes) {
        for (int i = 0; i < prizes.length; i++) {
            if (coins() == prizes[i]) {
                return i;
            }
        }
        throw new AssertionError("not a prize: " + coins());
    }

    @Test
    public void spinPaysOnePrizeADay() {
        Spin_And_Win spin = offer(1, Spin_And_Win.class);
        spin.findViewById(R.id.spin).performClick();
        // Idling the main looper for five seconds lets the spin's delayed work finish, so the
        // payout and the wheel's final rotation can be read.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        int segment = prizeIn(Spin_And_Win.PRIZES), prize = coins();
        assertEquals("You are rewarded with " + prize + " coins", rewardText());
        // the paid segment stops under the pointer at the top
        assertEquals(360 - (segment + 0.5) * 45, spin.findViewById(R.id.wheel).getRotation() % 360, 0.01);
        spin.findViewById(R.id.spin).performClick();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("Please Try Tomorrow", ShadowToast.getTextOfLatestToast());
        assertEquals(prize, coins());
    }

    @Test
    public void scratchCardShowsAndPaysOnePrizeADay() {
        Scratch_Card card = offer(5, Scratch_Card.class);
        card.findViewById(R.id.scratch_cover).performClick();
        prizeIn(Scratch_Card.PRIZES);
        int prize = coins();
        assertEquals(View.GONE, card.findViewById(R.id.scratch_cover).getVisibility());
        assertEquals(prize + " coins", ((TextView) card.findViewById(R.id.prize_text)).getText().toString());

        // A new activity shares the first one's stored state, so this second scratch must leave
        // the cover visible and the balance unchanged.
        Scratch_Card again = Robolectric.buildActivity(Scratch_Card.class).setup().get();
        again.findViewById(R.id.scratch_cover).performClick();
        assertEquals(View.VISIBLE, again.findViewById(R.id.scratch_cover).getVisibility());
        assertEquals(prize, coins());
    }

    /**
     * Checks the first option and presses next once per question, so the survey reaches its end
     * whatever answers it holds.
     */
    private static void answerAll(Survey survey) {
        RadioGroup options = survey.findViewById(R.id.options);
        for (int i = 0; i < survey.questions.size(); i++) {
            ((RadioButton) options.getChildAt(0)).setChecked(true);
            survey.findViewById(R.id.next).performClick();
        }
    }

    @Test
    public void surveyNeedsAnAnswerAndPaysOnceADay() {
        Survey survey = offer(4, Survey.class);
        TextView question = survey.findViewById(R.id.question);
        String first = question.getText().toString();
        survey.findViewById(R.id.next).performClick();
        assertEquals("Please select an option", ShadowToast.getTextOfLatestToast());
        assertEquals(first, question.getText().toString());
        answerAll(survey);
        assertEquals("You are rewarded with 100 coins", rewardText());
        assertEquals(100, coins());

        answerAll(Robolectric.buildActivity(Survey.class).setup().get());
        assertEquals("Sorry", text(dialog(), R.id.dialog_title));
        assertEquals(100, coins());
    }

    @Test
    public void dailyTaskPaysWhenAllFourAreDone() {
        Daily_Task task = offer(3, Daily_Task.class);
        // Three of the four activity keys are not enough to claim. Adding the survey key makes the
        // claim pay 100 coins, and only once.
        task.CheckSameDay("daily_attandance");
        task.CheckSameDay("spin_win");
        task.CheckSameDay("scratch_card");
        task.findViewById(R.id.claim).performClick();
        assertEquals("Complete all daily tasks first", rewardText());
        task.CheckSameDay("survey");
        task.findViewById(R.id.claim).performClick();
        assertEquals(100, coins());
        task.findViewById(R.id.claim).performClick();
        assertEquals("Sorry", text(dialog(), R.id.dialog_title));
        assertEquals(100, coins());
    }

    @Test
    public void extraCoinsPayOnceADay() {
        Get_Extra_Coins extra = offer(7, Get_Extra_Coins.class);
        extra.findViewById(R.id.get_coins).performClick();
        assertEquals(50, coins());
        extra.findViewById(R.id.get_coins).performClick();
        assertEquals("Please Try Tomorrow", rewardText());
        assertEquals(50, coins());
    }

    @Test
    public void inviteCodeStaysAndIsShared() {
        preferenc().putString("user_name", "asha");
        Refer_friend refer = offer(8, Refer_friend.class);
        // The code is read from two separate activities to show that it is stored, not
        // regenerated. It must be the user name's first three letters in upper case followed by
        // three digits.
        String code = ((TextView) refer.findViewById(R.id.refer_code)).getText().toString();
        assertTrue(code, code.matches("ASH[0-9]{3}"));
        Refer_friend again = Robolectric.buildActivity(Refer_friend.class).setup().get();
        assertEquals(code, ((TextView) again.findViewById(R.id.refer_code)).getText().toString());
        again.findViewById(R.id.share).performClick();
        // Sharing starts a chooser, and the send intent travels inside it under EXTRA_INTENT, so
        // the text is read from the wrapped intent.
        Intent chooser = shadowOf(again).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }

    @Test
    public void walletTakesThePriceAndMailsTheRequest() {
        preferenc().putInt("reward_coins", 12000);
        preferenc().putString("user_email", "asha@mail.com");
        MainActivity home = home();
        home.findViewById(R.id.redeem_reward).performClick();
        Redeem_Activity wallet = opened(home, Redeem_Activity.class);
        // With 12000 coins the second reward is refused and nothing is taken. The message implies
        // a price of 25000, since 25000 - 12000 = 13000.
        wallet.findViewById(R.id.reward_two).performClick();
        assertEquals("You need 13000 more coins", rewardText());
        assertEquals(12000, coins());

        // The first reward is affordable at a price of 10000, so 12000 drops to 2000. Both the
        // stored balance and the on-screen balance must show this before the mail intent is
        // checked.
        wallet.findViewById(R.id.reward_one).performClick();
        assertEquals(2000, coins());
        assertEquals("2000", ((TextView) wallet.findViewById(R.id.coin_balance)).getText().toString());
        Intent mail = shadowOf(wallet).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("asha@mail.com"));
    }
}
