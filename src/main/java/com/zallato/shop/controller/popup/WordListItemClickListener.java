/*
 * Turns a keyword list tap into a selection. The click is first reported to VdsAgent, then the
 * tapped row's adapter position is passed unchanged to WordListPopWin.selectKeyWord.
 */
package com.zallato.shop.controller.popup;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class WordListItemClickListener implements AdapterView.OnItemClickListener {
    final WordListPopWin$$ViewBinder binder;
    final WordListPopWin win;

    WordListItemClickListener(WordListPopWin$$ViewBinder binder, WordListPopWin win) {
        this.binder = binder;
        this.win = win;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        VdsAgent.onItemClick(this, adapterView, view, position, l);
        win.selectKeyWord(position);
    }
}
