/*
 * Non-focusable drop-down list of words. Callers push a list with setWords, which refreshes the
 * adapter, and a tapped row's position goes to the listener, who can map it back through getWords.
 */
package com.zallato.shop.controller.popup;

import android.content.Context;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.zallato.shop.R;
import com.zallato.shop.controller.adapter.WordListAdapter;

import java.util.ArrayList;
import java.util.List;

public class WordListPopWin extends BasePopWin {

    private List<String> words;

    private WordListAdapter adapter;

    @Bind(R.id.lvWord)
    ListView lvWord;

    private OnWordSelectedListener listener;

    public void setListener(OnWordSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.window_word_list;
    }

    public List<String> getWords() {
        return words;
    }

    public WordListPopWin(Context context) {
        super(context, true);
        // super(context, true) installs the touch interceptor. This line overrides the focusable
        // setting from BasePopWin, so the popup doesn't take input focus from the window beneath.
        this.setFocusable(false);
        adapter = new WordListAdapter(context, new ArrayList<String>());
        lvWord.setAdapter(adapter);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void setWords(List<String> words) {
        this.words = words;
        // The adapter starts empty, so nothing shows until setWords is called.
        adapter.setItems(words);
        adapter.notifyDataSetChanged();
    }

    @OnItemClick(R.id.lvWord)
    void selectKeyWord(int position) {
        if (listener != null) listener.onWordSelected(position);
    }

    public interface OnWordSelectedListener {
        void onWordSelected(int position);
    }
}
