package com.lorrerex.ncolor;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

public class RegistrarActivity extends Activity {
    SharedPreferences prefs;
    /**
     * A player who has not played a game yet sees the demo first.
     */
    boolean demoMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        demoMode = prefs.getInt("gamesPlayed", 0) == 0;
        if ("no".equals(prefs.getString("primeraSolicitudRegristroGoogle", null))) {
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
