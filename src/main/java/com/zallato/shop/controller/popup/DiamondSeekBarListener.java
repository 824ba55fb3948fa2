/*
 * Fills the amount field from the seek bar position, but only while seekProgress is 1, the mode
 * TransIntegralEnableTouchListener sets on a touch-down.
 */
package com.zallato.shop.controller.popup;

import android.widget.SeekBar;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DiamondSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final TransIntegralPopWin win;

    DiamondSeekBarListener(TransIntegralPopWin win) {
        this.win = win;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (win.seekProgress == 1) {
            // Progress is a percentage of maxAmount truncated to an int: progress 50 with
            // maxAmount 300 writes "150".
            win.etDiamondMoney.setText("" + (int) (i * 0.01 * win.maxAmount));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    @Instrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        VdsAgent.onStopTrackingTouch(this, seekBar);
    }
}
