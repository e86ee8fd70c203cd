/*
 * Stores "no" under the key primeraSolicitudRegristroGoogle, then closes the registrar screen and
 * opens DemoActivity when demoMode is set, or ColorActivity otherwise.
 */
package com.lorrerex.ncolor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

class RegistrarContinueClickListener implements View.OnClickListener {
    final RegistrarActivity activity;

    RegistrarContinueClickListener(RegistrarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor spEditor = activity.prefs.edit();
        spEditor.putString("primeraSolicitudRegristroGoogle", "no");
        // commit() writes synchronously, so the value is saved before the activity finishes.
        spEditor.commit();
        Intent nextScreen;
        // Both branches call finish() before startActivity; only the target class differs.
        if (activity.demoMode) {
            activity.finish();
            nextScreen = new Intent(activity, DemoActivity.class);
            activity.startActivity(nextScreen);
        } else {
            activity.finish();
            nextScreen = new Intent(activity, ColorActivity.class);
            activity.startActivity(nextScreen);
        }
    }
}
