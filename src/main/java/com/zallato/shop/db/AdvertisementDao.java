package com.zallato.shop.db;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.zallato.shop.model.ScreenAdv;
import com.zallato.shop.model.ScreenAdv_Table;
import com.zallato.shop.model.SearchHistory;
import com.zallato.shop.model.SearchHistory_Table;
import com.zallato.shop.model.SearchShopHistory;
import com.zallato.shop.model.SearchShopHistory_Table;
import com.zallato.shop.model.User;

import java.util.List;

/**
 * 本地数据库读写：开屏广告、商品搜索历史、商家搜索历史、登录用户
 */
public class AdvertisementDao {

    /**
     * The stored screen advertisement of the user uid ("0" when not logged in), or null.
     */
    public static ScreenAdv findByUid(String uid) {
        // querySingle gives null when no row matches; uid is the primary key, so at most one row
        // exists.
        return new Select().from(ScreenAdv.class).where(ScreenAdv_Table.uid.eq(uid)).querySingle();
    }

    /**
     * Product search keywords, newest first.
     */
    public static List<SearchHistory> getSearchHistory() {
        // The empty where() adds no condition; false sorts searchTime descending.
        return new Select().from(SearchHistory.class).where()
                .orderBy(SearchHistory_Table.searchTime, false).queryList();
    }

    public static void saveSearchHistory(SearchHistory history) {
        // insert() adds a new row each time rather than updating one with the same text.
        history.insert();
    }

    /**
     * Shop search keywords, newest first.
     */
    public static List<SearchShopHistory> getSearchShopHistory() {
        return new Select().from(SearchShopHistory.class).where()
                .orderBy(SearchShopHistory_Table.searchTime, false).queryList();
    }

    public static void saveSearchShopHistory(SearchShopHistory history) {
        history.insert();
    }

    /**
     * Stores the user (insert or update by uid) marked as the logged-in user.
     */
    public static void save(User user) {
        // Set before save() so the stored row carries the flag.
        user.setCurrLoginUser(true);
        user.save();
    }
}
