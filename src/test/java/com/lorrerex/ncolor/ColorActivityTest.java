/*
 * Robolectric tests of the game screen, driven by clicks, touches and a paused animation clock:
 * starting a round, winning, losing, a new record, the leaderboard's sign-in path, leaving
 * mid-round and opening settings. Helpers advance the clock frame by frame and wait for the
 * slider, so each step sees animations end as they would on a device.
 */
package com.lorrerex.ncolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ColorActivityTest {
    private ActivityController<ColorActivity> controller;
    private ColorActivity game;

    @Before
    public void setUp() {
        // setup() runs create, start and resume, so the panel is showing.
        controller = Robolectric.buildActivity(ColorActivity.class).setup();
        game = controller.get();
        // Animation frames come only as the clock is moved on.
        ShadowChoreographer.setPaused(true);
    }

    /** Moves the clock on a frame at a time, as a screen does. */
    private static void idle(long ms) {
        // Steps of 16 ms, so ms rounds up to a multiple of 16: idle(500) runs 32 frames, 512 ms.
        for (long t = 0; t < ms; t += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    /** Waits for the round animation to end and the slider to start. */
    private void awaitSlider() {
        // Gives up after 100 frames, about 1.6 s, and the assertion then fails.
        for (int i = 0; i < 100 && (game.sliderAnimator == null || !game.sliderAnimator.isRunning()); i++) {
            idle(16);
        }
        assertTrue(game.sliderAnimator.isRunning());
    }

    private void play() {
        game.findViewById(R.id.playButton).performClick();
        awaitSlider();
    }

    /** Taps the screen once the slider's centre is over the middle of the k-th tile. */
    private void tapOver(int k) {
        View tile = game.inferiorView.getChildAt(k);
        // Waits until the slider's centre is a quarter of the way into tile k, so the pick falls
        // clearly inside it.
        while (game.sliderView.getX() + game.sliderView.getWidth() / 2f < tile.getLeft() + tile.getWidth() / 4f) {
            idle(16);
        }
        // The touch point is fixed; which tile is picked comes from where the slider is at that
        // moment.
        game.inferiorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    private int tile(boolean matching) {
        // Unbounded: tile(true) always returns because colorOrder holds each color index once;
        // tile(false) needs at least two colors.
        for (int k = 0; ; k++) {
            if ((game.colorOrder[k] == game.currentColorIndex) == matching) {
                return k;
            }
        }
    }

    private void winRound() {
        tapOver(tile(true));
        // Covers the 300 ms fade before waiting for the next sweep.
        idle(400);
        awaitSlider();
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    @Test
    public void playStartsARoundThatEndsWithTouchArmedAndTheSliderMoving() {
        game.findViewById(R.id.playButton).performClick();
        assertEquals(View.GONE, game.panel.getVisibility());
        awaitSlider();
        assertTrue(shadowOf(game.soundPool).wasResourcePlayed(R.raw.sound_pattern));
        idle(500);
        assertTrue(game.sliderView.getTranslationX() > 0);
        game.inferiorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertFalse(game.sliderAnimator.isRunning());
    }

    @Test
    public void aTapOverTheMatchingTileWinsTheRound() {
        play();
        winRound();
        assertEquals(1, game.currentScore);
        assertEquals("1", game.scoreText.getText().toString());
        assertEquals(View.GONE, game.panel.getVisibility());
    }

    @Test
    public void aTapOverAnotherTileOrNoTapEndsTheGame() {
        play();
        winRound();
        tapOver(tile(false));
        assertTrue(shadowOf(game.soundPool).wasResourcePlayed(R.raw.sound_collision));
        assertEquals(View.VISIBLE, game.panel.getVisibility());
        // Losing resets the score but keeps 1 as best and counts one game played.
        assertEquals(0, game.currentScore);
        assertEquals(1, game.prefs.getInt("bestScore", 0));
        assertEquals(1, game.prefs.getInt("gamesPlayed", 0));
        assertEquals(game.getString(R.string.score, 1), text(R.id.tvPuntuacionActual));
        assertEquals(game.getString(R.string.best, 1), text(R.id.tvMejorPuntuacion));

        play();
        // Runs past the 3 s sweep with no tap, which ends the game as well.
        idle(3100);
        assertEquals(View.VISIBLE, game.panel.getVisibility());
        assertEquals(game.getString(R.string.score, 0), text(R.id.tvPuntuacionActual));
        assertEquals(2, game.prefs.getInt("gamesPlayed", 0));
    }

    @Test
    public void aNewRecordFlashesSoundsTheAlarmAndSlowsTheNextSlider() {
        play();
        winRound();
        // After the first win the sweep is normal and no alarm has played; after the second the
        // alarm has played, the slider shows a four-frame animation and the next sweep takes 6 s.
        assertEquals(3000, game.sliderAnimator.getDuration());
        assertFalse(shadowOf(game.soundPool).wasResourcePlayed(R.raw.sound_alarm));
        winRound();
        assertTrue(shadowOf(game.soundPool).wasResourcePlayed(R.raw.sound_alarm));
        assertEquals(4, ((AnimationDrawable) game.sliderView.getBackground()).getNumberOfFrames());
        assertEquals(6000, game.sliderAnimator.getDuration());
    }

    @Test
    public void theLeaderboardOpensSigningInFirstWhenSignedOut() {
        ShadowActivity shadow = shadowOf(game);
        game.findViewById(R.id.leaderboardButton).performClick();
        // Signed out, the click signs in and then opens the leaderboard with request code 3 and
        // the R.string.ranking id; the second click, already signed in, opens it directly.
        assertTrue(game.isSignedIn());
        ShadowActivity.IntentForResult opened = shadow.getNextStartedActivityForResult();
        assertEquals(3, opened.requestCode);
        assertEquals(game.getString(R.string.ranking), opened.intent.getStringExtra("leaderboardId"));

        game.findViewById(R.id.leaderboardButton).performClick();
        assertEquals(3, shadow.getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void leavingMidRoundStopsItAndComingBackKeepsTheScore() {
        play();
        winRound();
        // Pause then stop cancels the sweep; 5 s of clock afterwards neither ends the game nor
        // counts it.
        controller.pause().stop();
        assertFalse(game.sliderAnimator.isRunning());
        idle(5000);
        assertEquals(1, game.currentScore);
        assertEquals(0, game.prefs.getInt("gamesPlayed", 0));

        // Coming back shows the panel, and the next win takes the kept score from 1 to 2.
        controller.restart().start().resume();
        assertEquals(View.VISIBLE, game.panel.getVisibility());
        play();
        winRound();
        assertEquals(2, game.currentScore);
    }

    @Test
    public void theSettingsButtonOpensSettings() {
        game.findViewById(R.id.settingsButton).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }
}
