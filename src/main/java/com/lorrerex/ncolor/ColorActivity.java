/*
 * Runs the color-matching game. A big tile (superiorView) shows one color from bgColors, a strip
 * below (inferiorView) shows every color in shuffled order, and a slider sweeps across the strip
 * until a tap or the end of the sweep. Play hides the panel, and waitForNextRound picks one of 17
 * entry animations whose listener in roundListeners takes the round on. animateSlider then runs
 * the sweep, and its end listener judges nextColorIndex. Score, record and slow-start flags, and
 * the pending leaderboard request are fields shared with those listeners; best score and games
 * played persist in prefs.
 */
package com.lorrerex.ncolor;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Random;

public class ColorActivity extends BaseGameActivity {
    final Random random = new Random();

    View container;
    TextView scoreText;
    View superiorView;
    LinearLayout inferiorView;
    View sliderView;
    View panel;
    TextView currentScoreText;
    TextView bestScoreText;

    int[] bgColors;
    int[] bgDrawablesBis;
    int backgroundColor;
    /**
     * The strip's tiles, left to right, as indices of bgColors.
     */
    int[] colorOrder;
    /**
     * Index into bgColors of the big tile's color; the tile in the strip whose colorOrder entry
     * equals it is the one a tap must pick.
     */
    int currentColorIndex;
    /**
     * Position in colorOrder of the tile tapped; -1 while none is.
     */
    int nextColorIndex = -1;
    /**
     * Offset the big tile sits raised above its laid-out place; animation 15 and fadeOutTiles move
     * it to and from this value.
     */
    float topHeight;
    /**
     * Half the tile size; playAnimation multiplies it by 0, 1 or 2 to put the scale pivot at a
     * tile's near edge, middle or far edge.
     */
    float pivotX;
    float pivotY;
    /**
     * Null until the first sweep, so onStop checks before cancelling.
     */
    ObjectAnimator sliderAnimator;
    Animator.AnimatorListener[] roundListeners;

    int currentScore;
    int bestScore;
    int gamesPlayed;
    boolean newRecord;
    boolean slowStartPending;
    boolean pendingRankingSignIn;
    boolean isPaused;
    boolean isSuspended;

    SoundPool soundPool;
    /**
     * Sound ids returned by load; the stream ids below are what play returns and stop takes.
     */
    int soundPattern;
    int soundCollision;
    int soundAlarm;
    int soundRunaway;
    int patternStreamId;
    int collisionStreamId;
    int alarmStreamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color);
        // Both default to 0 on a first start with nothing stored.
        bestScore = prefs.getInt("bestScore", 0);
        gamesPlayed = prefs.getInt("gamesPlayed", 0);

        Resources res = getResources();
        bgColors = res.getIntArray(R.array.bgColors);
        // Drawables the big tile uses, by the same index as bgColors; an undefined entry gives 0,
        // and recycle() releases the typed array once the ids are copied.
        TypedArray drawables = res.obtainTypedArray(R.array.bgDrawablesBis);
        bgDrawablesBis = new int[drawables.length()];
        for (int i = 0; i < bgDrawablesBis.length; i++) {
            bgDrawablesBis[i] = drawables.getResourceId(i, 0);
        }
        drawables.recycle();
        backgroundColor = getColor(R.color.backgroundColor);
        topHeight = res.getDimension(R.dimen.top_height);
        pivotX = res.getDimension(R.dimen.tile_size) / 2;
        pivotY = pivotX;

        container = findViewById(R.id.container);
        scoreText = findViewById(R.id.scoreText);
        superiorView = findViewById(R.id.superiorView);
        inferiorView = findViewById(R.id.inferiorView);
        sliderView = findViewById(R.id.sliderView);
        panel = findViewById(R.id.panel);
        // One strip child per color, each with width 0 and weight 1 so they share the width
        // equally; colorOrder starts as 0, 1, 2, … until shuffled below.
        colorOrder = new int[bgColors.length];
        for (int k = 0; k < colorOrder.length; k++) {
            colorOrder[k] = k;
            inferiorView.addView(new View(this), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // The slider gets one color's share of the display width, e.g. 1080 px over 6 colors gives
        // 180 px.
        sliderView.getLayoutParams().width = res.getDisplayMetrics().widthPixels / colorOrder.length;
        shuffleColorOrder();
        currentColorIndex = randomColorIndex();
        superiorView.setBackgroundResource(bgDrawablesBis[currentColorIndex]);
        superiorView.setTranslationY(-topHeight);

        // At most four sounds play at once; load runs asynchronously and returns sound ids, not
        // stream ids.
        soundPool = new SoundPool.Builder().setMaxStreams(4).build();
        soundPattern = soundPool.load(this, R.raw.sound_pattern, 1);
        soundCollision = soundPool.load(this, R.raw.sound_collision, 1);
        soundAlarm = soundPool.load(this, R.raw.sound_alarm, 1);
        soundRunaway = soundPool.load(this, R.raw.sound_runaway, 1);

        // One listener for each of the 17 round animations, in playAnimation's order.
        roundListeners = new Animator.AnimatorListener[] {new ColorFlipListener(this),
                new ColorFlipXAnimListener(this), new ColorFlipInAnimListener(this),
                new ColorFlipOutAnimListener(this), new ColorPivotAnimListener(this),
                new ColorPivotAnimListenerTwo(this), new ColorPivotAnimListenerThree(this),
                new ColorPivotAnimListenerFour(this), new ColorPivotAnimListenerFive(this),
                new ColorPivotAnimListenerSix(this), new ColorPivotAnimListenerSeven(this),
                new ColorPivotAnimListenerEight(this), new ColorPivotAnimListenerNine(this),
                new ColorTileInAnimListener(this), new ColorTileOutAnimListener(this),
                new ColorTileSettleAnimListener(this), new ColorResetAnimListener(this)};

        findViewById(R.id.playButton).setOnClickListener(new ColorNextRoundClickListener(this));
        findViewById(R.id.leaderboardButton).setOnClickListener(new ColorLeaderboardClickListener(this));
        findViewById(R.id.settingsButton).setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));
        currentScoreText = findViewById(R.id.tvPuntuacionActual);
        // Shows 0, as currentScore still holds its default.
        setCurrentScoreText(currentScore);
        bestScoreText = findViewById(R.id.tvMejorPuntuacion);
        setBestScoreText(bestScore);
        setupAdsAndButtons();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the three stream ids kept in fields can be stopped here.
        isPaused = true;
        soundPool.stop(patternStreamId);
        soundPool.stop(collisionStreamId);
        soundPool.stop(alarmStreamId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Set before cancelling because cancel() ends the animator and runs its end listener at
        // once; the mid-round test expects the score kept and no game counted.
        isSuspended = true;
        if (sliderAnimator != null) {
            sliderAnimator.cancel();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        isSuspended = false;
        // Shows the start panel again while keeping currentScore, so the next play continues it.
        setupAdsAndButtons();
    }

    @Override
    void onSignInSucceeded() {
        if (pendingRankingSignIn) {
            // Cleared first so a later sign-in does not open the leaderboard a second time.
            pendingRankingSignIn = false;
            // Signed in now, the leaderboard button's listener opens the leaderboard.
            new ColorLeaderboardClickListener(this).onClick(null);
        }
    }

    int playSound(int soundId) {
        // Stored volume 0–100 becomes a fraction, e.g. 40 gives 0.4 on both channels; priority 1,
        // no loop, normal rate; the stream id is returned, 0 if nothing played.
        float volume = prefs.getInt("volume", 100) / 100f;
        return soundPool.play(soundId, volume, volume, 1, 0, 1);
    }

    int playAlertSound(int soundId) {
        soundPool.stop(alarmStreamId);
        return playSound(soundId);
    }

    int randomInt() {
        // An index 0–16, one per round animation that playAnimation handles.
        return random.nextInt(roundListeners.length);
    }

    int randomColorIndex() {
        return random.nextInt(bgColors.length);
    }

    void shuffleColorOrder() {
        // Fisher–Yates: each k from the end swaps with a random place 0..k, giving every order
        // equal chance; e.g. with 3 colors, k=2 swaps with 0–2, then k=1 with 0–1. The strip is
        // repainted to match afterwards.
        for (int k = colorOrder.length - 1; k > 0; k--) {
            int j = random.nextInt(k + 1);
            int swap = colorOrder[k];
            colorOrder[k] = colorOrder[j];
            colorOrder[j] = swap;
        }
        for (int k = 0; k < colorOrder.length; k++) {
            inferiorView.getChildAt(k).setBackgroundColor(bgColors[colorOrder[k]]);
        }
    }

    void waitForNextRound() {
        panel.setVisibility(View.GONE);
        // The panel hides at once; the big tile's animation starts 500 ms later on the main
        // thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> playAnimation(randomInt()), 500);
    }

    /**
     * 0 to 3 flip the tile, 4 to 12 grow it from one of nine points on it, 13 slides it in from
     * the side, 14 shrinks it from twice its size, 15 drops it from above the screen, 16 fades it in.
     */
    void playAnimation(int n) {
        PropertyValuesHolder[] values;
        if (n < 4) {
            // n 0–1 turn about the horizontal axis and 2–3 about the vertical; even n turns to
            // -90, odd to 90, e.g. n=3 turns Y from 0 to 90, leaving the tile edge-on.
            values = new PropertyValuesHolder[] {PropertyValuesHolder.ofFloat(n < 2 ? View.ROTATION_X : View.ROTATION_Y, 0, n % 2 == 0 ? -90 : 90)};
        } else if (n < 13) {
            // (n-4)%3 picks the column and (n-4)/3 the row of a 3×3 pivot grid; e.g. n=9 gives 5,
            // so column 2 (the far edge, 2×pivotX) and row 1 (the middle).
            superiorView.setPivotX(pivotX * ((n - 4) % 3));
            superiorView.setPivotY(pivotY * ((n - 4) / 3));
            values = new PropertyValuesHolder[] {PropertyValuesHolder.ofFloat(View.SCALE_X, 0, 1), PropertyValuesHolder.ofFloat(View.SCALE_Y, 0, 1)};
        } else if (n == 13) {
            // Starts a full container width to the left, off screen.
            values = new PropertyValuesHolder[] {PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -container.getWidth(), 0)};
        } else if (n == 14) {
            values = new PropertyValuesHolder[] {PropertyValuesHolder.ofFloat(View.SCALE_X, 2, 1), PropertyValuesHolder.ofFloat(View.SCALE_Y, 2, 1)};
        } else if (n == 15) {
            values = new PropertyValuesHolder[] {PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -container.getHeight(), -topHeight)};
        } else {
            values = new PropertyValuesHolder[] {PropertyValuesHolder.ofFloat(View.ALPHA, 0, 1)};
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(superiorView, values);
        animator.setDuration(n < 4 ? 250 : 500);
        // roundListeners[n] must belong to animation n, so this numbering and the array's order
        // change together.
        animator.addListener(roundListeners[n]);
        animator.start();
    }

    void animateSlider() {
        // Reset so a sweep ending with no tap counts as unanswered.
        nextColorIndex = -1;
        // Runs from the strip's left edge until the slider's right edge reaches the strip's right
        // edge.
        sliderAnimator = ObjectAnimator.ofFloat(sliderView, View.TRANSLATION_X, 0, inferiorView.getWidth() - sliderView.getWidth());
        sliderAnimator.setInterpolator(new LinearInterpolator());
        // 6 s for one sweep after slowStartPending is set, otherwise 3 s; the flag is cleared so
        // only that sweep is slow.
        sliderAnimator.setDuration(slowStartPending ? 6000 : 3000);
        slowStartPending = false;
        sliderAnimator.addListener(new ColorWrongAnswerAnimListener(this));
        sliderAnimator.start();
    }

    void fadeOutTiles() {
        AnimatorSet fade = new AnimatorSet();
        // Lowers the big tile from -topHeight to 0 and fades it and the strip from their current
        // alpha to 0 over 300 ms, then ColorRoundEndAnimListener runs.
        fade.playTogether(ObjectAnimator.ofFloat(superiorView, View.TRANSLATION_Y, -topHeight, 0),
                ObjectAnimator.ofFloat(superiorView, View.ALPHA, 0),
                ObjectAnimator.ofFloat(inferiorView, View.ALPHA, 0));
        fade.setDuration(300);
        fade.addListener(new ColorRoundEndAnimListener(this));
        fade.start();
    }

    void incrementScore() {
        currentScore += 1;
        scoreText.setText(String.valueOf(currentScore));
        // The score rises one at a time, so it passes bestScore, once in a game, here.
        if (currentScore == bestScore + 1) {
            newRecord = true;
        }
    }

    void updateBestScore() {
        // Keeps the higher score and saves it together with gamesPlayed, which this method leaves
        // unchanged; apply writes in the background.
        bestScore = Math.max(bestScore, currentScore);
        prefs.edit().putInt("bestScore", bestScore).putInt("gamesPlayed", gamesPlayed).apply();
    }

    void setCurrentScoreText(int score) {
        currentScoreText.setText(getString(R.string.score, score));
    }

    void setBestScoreText(int score) {
        bestScoreText.setText(getString(R.string.best, score));
    }

    void setupAdsAndButtons() {
        panel.setVisibility(View.VISIBLE);
    }
}
