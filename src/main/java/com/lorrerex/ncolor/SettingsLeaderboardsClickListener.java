/*
 * Opens the leaderboard for R.string.ranking with request code 1 when signed in; otherwise it
 * shows the leaderboards_not_available message and does not try to sign in.
 */
package com.lorrerex.ncolor;

import android.view.View;

import com.google.android.gms.games.Games;

class SettingsLeaderboardsClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsLeaderboardsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isSignedIn()) {
            activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(activity.getApiClient(), activity.getString(R.string.ranking)), 1);
        } else {
            activity.showMessage(activity.getString(R.string.leaderboards_not_available));
        }
    }
}
