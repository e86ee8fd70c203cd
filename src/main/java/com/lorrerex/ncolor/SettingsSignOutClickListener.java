/*
 * Signs out, shows a short toast, and swaps the buttons back so sign-in is visible and sign-out is
 * hidden.
 */
package com.lorrerex.ncolor;

import android.view.View;
import android.widget.Toast;

class SettingsSignOutClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsSignOutClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The toast and button swap run as soon as signOut() returns, whatever its outcome.
        activity.signOut();

        Toast.makeText(activity, "You are loged out", Toast.LENGTH_SHORT).show();

        View signInButton = activity.findViewById(R.id.sign_in_button);
        signInButton.setVisibility(View.VISIBLE);
        View signOutButton = activity.findViewById(R.id.sign_out_button);
        signOutButton.setVisibility(View.GONE);
    }
}
