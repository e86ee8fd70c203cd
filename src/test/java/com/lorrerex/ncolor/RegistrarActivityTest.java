/*
 * Tests the first screens: the registrar on a first and a later start, where its continue and skip
 * buttons lead, and the demo's play button. Robolectric clears preferences between tests, so each
 * one starts empty.
 */
package com.lorrerex.ncolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegistrarActivityTest {
    /**
     * The same default preferences the activities read, so tests can set and check the keys they
     * store.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aFirstStartShowsTheRegistrar() {
        // With no stored choice, the registrar shows its buttons and stays open.
        RegistrarActivity registrar = Robolectric.buildActivity(RegistrarActivity.class).setup().get();
        assertFalse(registrar.isFinishing());
        assertEquals(View.VISIBLE, registrar.findViewById(R.id.continueButton).getVisibility());
        assertEquals(View.VISIBLE, registrar.findViewById(R.id.skipButton).getVisibility());
    }

    @Test
    public void continueAndSkipOpenTheDemoForANewPlayerAndTheGameAfterAGame() {
        RegistrarActivity registrar = Robolectric.buildActivity(RegistrarActivity.class).setup().get();
        // Continue stores "no", finishes, and opens the demo, as no game has been played.
        registrar.findViewById(R.id.continueButton).performClick();
        assertEquals("no", prefs.getString("primeraSolicitudRegristroGoogle", null));
        assertTrue(registrar.isFinishing());
        assertEquals(DemoActivity.class.getName(), started(registrar));

        // commit writes at once, before the next activity reads; with gamesPlayed 1, skip opens
        // the game instead.
        prefs.edit().remove("primeraSolicitudRegristroGoogle").putInt("gamesPlayed", 1).commit();
        registrar = Robolectric.buildActivity(RegistrarActivity.class).setup().get();
        registrar.findViewById(R.id.skipButton).performClick();
        assertEquals("no", prefs.getString("primeraSolicitudRegristroGoogle", null));
        assertTrue(registrar.isFinishing());
        assertEquals(ColorActivity.class.getName(), started(registrar));
    }

    @Test
    public void aLaterStartGoesStraightOn() {
        // With the choice stored, the registrar finishes inside onCreate without a layout and goes
        // to the demo, since gamesPlayed is 0.
        prefs.edit().putString("primeraSolicitudRegristroGoogle", "no").commit();
        RegistrarActivity registrar = Robolectric.buildActivity(RegistrarActivity.class).setup().get();
        assertTrue(registrar.isFinishing());
        assertNull(registrar.findViewById(R.id.continueButton));
        assertEquals(DemoActivity.class.getName(), started(registrar));
    }

    @Test
    public void theDemosPlayOpensTheGame() {
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        demo.findViewById(R.id.playButton).performClick();
        assertTrue(demo.isFinishing());
        Intent game = shadowOf(demo).getNextStartedActivity();
        assertEquals(ColorActivity.class.getName(), game.getComponent().getClassName());
        // Clear-top and single-top reuse a game screen that is already open.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, game.getFlags());
    }
}
