/*
 * Forwards each seek bar change to the activity's updateVolume and keeps the latest value in
 * progress.
 */
package com.lorrerex.ncolor;

import android.widget.SeekBar;

class SettingsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final SettingsActivity activity;
    /**
     * Starts at 0 and afterwards holds the last value reported by onProgressChanged.
     */
    int progress;

    SettingsSeekBarListener(SettingsActivity activity) {
        this.activity = activity;
        this.progress = 0;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
        // fromUser is ignored, so changes set from code also change the volume.
        progress = progressValue;
        activity.updateVolume(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
