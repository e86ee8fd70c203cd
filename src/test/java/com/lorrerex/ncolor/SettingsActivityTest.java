/*
 * Tests the settings screen: the stored volume and the game playing at it, swapping the sign-in
 * and sign-out buttons, leaderboards needing sign-in, and the demo button. Each test gets a fresh
 * SettingsActivity from setUp.
 */
package com.lorrerex.ncolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.SeekBar;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private SettingsActivity settings;

    @Before
    public void setUp() {
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private int visibility(int id) {
        return settings.findViewById(id).getVisibility();
    }

    @Test
    public void theVolumeIsStoredAndTheGamePlaysAtIt() {
        ((SeekBar) settings.findViewById(R.id.volumeBar)).setProgress(40);
        // setProgress from code still reaches the bar's listener, which stores 40.
        assertEquals(40, settings.prefs.getInt("volume", 100));

        ColorActivity game = Robolectric.buildActivity(ColorActivity.class).setup().get();
        game.findViewById(R.id.playButton).performClick();
        // Runs past the 500 ms round delay so the first sound has played; its left volume is
        // 40/100.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(0.4f, shadowOf(game.soundPool).getResourcePlaybacks(R.raw.sound_pattern).get(0).leftVolume, 0.001f);
    }

    @Test
    public void signingInAndOutSwapsTheButtons() {
        assertEquals(View.VISIBLE, visibility(R.id.sign_in_button));
        assertEquals(View.GONE, visibility(R.id.sign_out_button));
        // Signing in swaps the buttons at once.
        settings.findViewById(R.id.sign_in_button).performClick();
        assertTrue(settings.isSignedIn());
        assertEquals(View.GONE, visibility(R.id.sign_in_button));
        assertEquals(View.VISIBLE, visibility(R.id.sign_out_button));

        // A new screen reads the signed-in state from prefs, so it shows sign-out.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, visibility(R.id.sign_out_button));
        settings.findViewById(R.id.sign_out_button).performClick();
        assertFalse(settings.isSignedIn());
        assertEquals(View.VISIBLE, visibility(R.id.sign_in_button));
        assertEquals(View.GONE, visibility(R.id.sign_out_button));
    }

    @Test
    public void leaderboardsOpenOnlyWhenSignedIn() {
        // Signed out, leaderboards only show a toast and start nothing; signed in, they open with
        // request code 1.
        settings.findViewById(R.id.leaderboardsButton).performClick();
        assertEquals(settings.getString(R.string.leaderboards_not_available), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivityForResult());

        settings.signIn();
        settings.findViewById(R.id.leaderboardsButton).performClick();
        assertEquals(1, shadowOf(settings).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void demoOpensTheDemoAndClosesSettings() {
        // Demo finishes settings and starts DemoActivity.
        settings.findViewById(R.id.demoButton).performClick();
        assertTrue(settings.isFinishing());
        assertEquals(DemoActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
