/*
 * Starts sign-in and then hides the sign-in button and shows the sign-out button, without checking
 * whether sign-in succeeded.
 */
package com.lorrerex.ncolor;

import android.view.View;

class SettingsSignInClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsSignInClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The buttons are swapped as soon as signIn() returns.
        activity.signIn();
        View signInButton = activity.findViewById(R.id.sign_in_button);
        signInButton.setVisibility(View.GONE);
        View signOutButton = activity.findViewById(R.id.sign_out_button);
        signOutButton.setVisibility(View.VISIBLE);
    }
}
