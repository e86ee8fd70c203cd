// Stand-in for Google Play Games' leaderboards: Google Play services can't be had here.
// Leaderboards.getLeaderboardIntent() gives the Intent that opens the leaderboard whose id it is
// given.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
    public static final class Leaderboards {
        public static Intent getLeaderboardIntent(GoogleApiClient apiClient, String leaderboardId) {
            return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
        }
    }
}
