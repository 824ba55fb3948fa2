package com.zallato.shop.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A keyword the user searched for shops with. It is stored in the `SearchShopHistory` table by
 * SearchShopHistory_Adapter, which reads and writes the fields directly: id (INTEGER PRIMARY KEY
 * AUTOINCREMENT, 0 until inserted), text, and searchTime (epoch milliseconds).
 */
public class SearchShopHistory extends BaseModel {

    /**
     * Package-private so the generated adapter can read and write it directly.
     */
    long id;
    String text;
    long searchTime;

    public SearchShopHistory() {
    }

    /**
     * Pass System.currentTimeMillis() as searchTime; the newest-first order depends on it.
     */
    public SearchShopHistory(String text, long searchTime) {
        this.text = text;
        this.searchTime = searchTime;
    }

    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public long getSearchTime() {
        return searchTime;
    }
}
