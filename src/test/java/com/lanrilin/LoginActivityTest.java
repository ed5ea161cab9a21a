/*
 * Tests registration on the login screen. Valid input stores the login flag, the name and a
 * 1000-coin starting balance, starts the home screen and finishes the login screen. Each invalid
 * field in turn gets an error on that field, and nothing is stored or started.
 */
package com.lanrilin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.lanrilin.spinearn.earnhome.cashmoney.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void registerStoresProfileAndOpensHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText("Asha");
        ((EditText) login.findViewById(R.id.phone_number)).setText("9876543210");
        ((EditText) login.findViewById(R.id.pass_word)).setText("secret12");
        ((EditText) login.findViewById(R.id.login_email)).setText("asha@Mail.example.com");
        ((EditText) login.findViewById(R.id.referal_code)).setText("ABC123");
        login.findViewById(R.id.register).performClick();

        // Reads the same preference file the login screen wrote to.
        Preferenc preferenc = new Preferenc(login);
        assertEquals(1, preferenc.getInt("one_time_login", 0));
        assertEquals("Asha", preferenc.getString("user_name"));
        assertEquals(1000, preferenc.getInt("reward_coins", 0));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The login screen finishes itself after starting home.
        assertTrue(login.isFinishing());
    }

    @Test
    public void eachInvalidFieldShowsItsError() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each row breaks exactly one field, in the same order as fields, so row step's bad value
        // sits in fields[step]; for example, row 1 has a nine-digit phone number.
        String[][] steps = {
                {"Asa", "9876543210", "secret12", "asha@mail.com"},
                {"Asha", "987654321", "secret12", "asha@mail.com"},
                {"Asha", "9876543210", "secret1", "asha@mail.com"},
                {"Asha", "9876543210", "secret12", "asha@mailcom"}};
        int[] fields = {R.id.user_name, R.id.phone_number, R.id.pass_word, R.id.login_email};
        for (int step = 0; step < steps.length; step++) {
            for (int i = 0; i < fields.length; i++) {
                EditText field = login.findViewById(fields[i]);
                field.setText(steps[step][i]);
                // Clears errors left by the previous step, so the assertion below sees only this
                // click's error.
                field.setError(null);
            }
            login.findViewById(R.id.register).performClick();
            // Only the broken field is checked; errors on the other fields are not asserted.
            assertNotNull(((EditText) login.findViewById(fields[step])).getError());
        }
        // No step registered, so the flag still reads the default 0.
        assertEquals(0, new Preferenc(login).getInt("one_time_login", 0));
        // getNextStartedActivity returns null when no activity was started.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
