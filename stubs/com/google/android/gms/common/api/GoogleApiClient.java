// Stand-in for Google Play Games' sign-in client: Google Play services can't be had here, and
// sign-in is not rebuilt. Signing in always succeeds; the state is kept in the SharedPreferences
// it is given, so every screen and a later start see it.
package com.google.android.gms.common.api;

import android.content.SharedPreferences;

public class GoogleApiClient {
    private final SharedPreferences prefs;

    public GoogleApiClient(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void connect() {
        prefs.edit().putBoolean("signedIn", true).apply();
    }

    public void disconnect() {
        prefs.edit().putBoolean("signedIn", false).apply();
    }

    public boolean isConnected() {
        return prefs.getBoolean("signedIn", false);
    }
}
