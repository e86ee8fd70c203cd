/*
 * Settings screen: a volume bar stored as "volume" 0–100, sign-in and sign-out buttons of which
 * one is hidden, and leaderboard and demo buttons, each handled by a listener class given this
 * activity.
 */
package com.lorrerex.ncolor;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

public class SettingsActivity extends BaseGameActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        SeekBar volumeBar = findViewById(R.id.volumeBar);
        // 100 when nothing is stored, the same default playSound uses.
        volumeBar.setProgress(prefs.getInt("volume", 100));
        volumeBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(this));
        findViewById(R.id.sign_in_button).setOnClickListener(new SettingsSignInClickListener(this));
        findViewById(R.id.sign_out_button).setOnClickListener(new SettingsSignOutClickListener(this));
        findViewById(R.id.leaderboardsButton).setOnClickListener(new SettingsLeaderboardsClickListener(this));
        findViewById(R.id.demoButton).setOnClickListener(new SettingsDemoClickListener(this));
        // Hides sign-in when signed in, otherwise sign-out.
        findViewById(isSignedIn() ? R.id.sign_in_button : R.id.sign_out_button).setVisibility(View.GONE);
    }

    void updateVolume(int volume) {
        prefs.edit().putInt("volume", volume).apply();
    }

    void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
