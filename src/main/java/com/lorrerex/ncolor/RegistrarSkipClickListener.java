/*
 * Stores "no" under primeraSolicitudRegristroGoogle with a synchronous commit, then leaves the
 * choice of next screen to the activity's startNextScreen().
 */
package com.lorrerex.ncolor;

import android.content.SharedPreferences;
import android.view.View;

class RegistrarSkipClickListener implements View.OnClickListener {
    final RegistrarActivity activity;

    RegistrarSkipClickListener(RegistrarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Saved before startNextScreen() runs, so the value is already written when it does.
        SharedPreferences.Editor spEditor = activity.prefs.edit();
        spEditor.putString("primeraSolicitudRegristroGoogle", "no");
        spEditor.commit();
        activity.startNextScreen();
    }
}
