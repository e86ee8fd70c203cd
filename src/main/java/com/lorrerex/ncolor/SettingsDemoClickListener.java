/*
 * Closes the settings screen and opens DemoActivity; startActivity still works after finish()
 * because finish() only schedules the activity to close.
 */
package com.lorrerex.ncolor;

import android.content.Intent;
import android.view.View;

class SettingsDemoClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsDemoClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent secondActivityIntent = new Intent(activity, DemoActivity.class);
        activity.finish();
        activity.startActivity(secondActivityIntent);
    }
}
