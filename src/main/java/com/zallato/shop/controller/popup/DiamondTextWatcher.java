/*
 * Drives the seek bar from the typed amount while seekProgress is 0, the mode
 * TransIntegralDisableTouchListener sets on a touch-down.
 */
package com.zallato.shop.controller.popup;

import android.text.Editable;
import android.text.TextWatcher;

import com.zallato.shop.util.NumberUtils;

class DiamondTextWatcher implements TextWatcher {
    final TransIntegralPopWin win;

    DiamondTextWatcher(TransIntegralPopWin win) {
        this.win = win;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (win.seekProgress == 0) {
            int num = NumberUtils.parseIntSafe(win.etDiamondMoney.getText().toString());
            if (num > win.maxAmount) {
                // Clamps the text to maxAmount; this setText re-enters the watcher, which then
                // takes the else branch with num equal to maxAmount and sets progress 100 again.
                win.etDiamondMoney.setText("" + win.maxAmount);
                win.seekBar.setProgress(100);
            } else {
                // Example: typing 75 with maxAmount 300 sets progress 25.
                win.seekBar.setProgress((int) ((float) num / (float) win.maxAmount * 100));
            }
        }
    }
}
