/*
 * Opening screen with continue and skip buttons, passed over at once when the stored choice is
 * "no"; demoMode decides whether the next screen is the demo or the game.
 */
package com.lorrerex.ncolor;

import android.os.Bundle;

public class RegistrarActivity extends BaseGameActivity {
    /**
     * A player who has not played a game yet sees the demo first.
     */
    boolean demoMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        demoMode = prefs.getInt("gamesPlayed", 0) == 0;
        if ("no".equals(prefs.getString("primeraSolicitudRegristroGoogle", null))) {
            // Returns before setContentView, so this start shows no layout.
            startNextScreen();
            return;
        }
        setContentView(R.layout.activity_registrar);
        findViewById(R.id.continueButton).setOnClickListener(new RegistrarContinueClickListener(this));
        findViewById(R.id.skipButton).setOnClickListener(new RegistrarSkipClickListener(this));
    }

    void startNextScreen() {
        new RegistrarContinueClickListener(this).onClick(null);
    }
}
