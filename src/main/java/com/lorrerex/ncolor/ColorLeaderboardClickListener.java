/*
 * Opens the Google Play Games leaderboard named by R.string.ranking when signed in; otherwise it
 * raises pendingRankingSignIn and starts sign-in instead of opening anything.
 */
package com.lorrerex.ncolor;

import android.view.View;

import com.google.android.gms.games.Games;

class ColorLeaderboardClickListener implements View.OnClickListener {
    final ColorActivity activity;

    ColorLeaderboardClickListener(ColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isSignedIn()) {
            // The flag is set before signIn() is called, so it is already true while sign-in runs.
            activity.pendingRankingSignIn = true;
            activity.signIn();
        } else {
            activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(activity.getApiClient(), activity.getString(R.string.ranking)), 3);
        }
    }
}
