/*
 * Robolectric test of the shared-preferences settings across a fresh install, sign-in values and
 * sign-out. It checks that the guest defaults parse as numbers, that poll answers round-trip as a
 * map, that clearSettings resets user values, and that clearSettings keeps the push token.
 */
package com.loginmodule.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void guestDefaultsAndSignOut() {
        Context context = RuntimeEnvironment.getApplication();
        // A fresh install is a guest whose stored values parse where the screens parse them.
        assertEquals(0, Integer.parseInt(Settings.getUserId(context)));
        assertEquals(0, Integer.parseInt(Settings.getRegConfirmMax(context)));
        assertTrue(Settings.getPollAnswerIds(context).isEmpty());

        // Gives each cleared field a non-default value, so the reset after clearSettings can be
        // seen.
        Settings.setUserId(context, "42");
        Settings.setCoins(context, "10");
        Settings.setRegIdToken(context, "fcm-token");
        HashMap<String, String> answers = new HashMap<>();
        // Poll id "7" maps to answer id "3". The map is expected to come back with the same pair.
        answers.put("7", "3");
        Settings.setPollAnswerIds(context, answers);
        assertEquals("3", Settings.getPollAnswerIds(context).get("7"));

        Settings.clearSettings(context);
        // The defaults after sign-out differ by field: the user id returns to "0", while coins
        // return to an empty string.
        assertEquals("0", Settings.getUserId(context));
        assertEquals("", Settings.getCoins(context));
        assertTrue(Settings.getPollAnswerIds(context).isEmpty());
        // The device's push token outlives the sign-out.
        assertEquals("fcm-token", Settings.getRegIdToken(context));
    }
}
