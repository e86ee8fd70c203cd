// Stand-in for Google Play Games' leaderboards: Google Play services can't be had here. a() gives
// the Intent that opens the leaderboard whose id it is given.
package com.google.android.gms.games.c;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class h {
    public static Intent a(GoogleApiClient client, String leaderboardId) {
        return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
    }
}
