package com.lorrerex.ncolor;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Holds the Play Games sign-in client for the game and settings screens, and the app's preferences
 * that every screen shares.
 */
class BaseGameActivity extends Activity {
    SharedPreferences prefs;
    GoogleApiClient apiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        apiClient = new GoogleApiClient(prefs);
    }

    GoogleApiClient getApiClient() {
        return apiClient;
    }

    boolean isSignedIn() {
        return apiClient.isConnected();
    }

    void signIn() {
        apiClient.connect();
        if (isSignedIn()) {
            onSignInSucceeded();
        }
    }

    void signOut() {
        apiClient.disconnect();
    }

    void onSignInSucceeded() {

    }
}
