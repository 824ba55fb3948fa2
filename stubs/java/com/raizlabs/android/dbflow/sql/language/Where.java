/*
 * Stand-in for the DBFlow 3 ORM (com.raizlabs.android.dbflow), written for the Zallato shop app.
 * This is not the library's code: it implements only what the app's models, generated-style
 * *_Adapter/*_Table files and callers use, on top of android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

/** A SELECT with its WHERE clause (and optional ORDER BY / LIMIT); runs it on the app database. */
public class Where<T> {

    private final From<T> from;
    private final ConditionGroup group;
    private final List<String> orderTerms = new ArrayList<>();

    Where(From<T> from, ConditionGroup group) {
        this.from = from;
        this.group = group;
    }

    public Where<T> and(Condition condition) {
        group.and(condition);
        return this;
    }

    /** ORDER BY property ASC/DESC; may be called several times. */
    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderTerms.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    /** SELECT COUNT(*) FROM table [WHERE ...], whatever the projection. */
    public long count() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.getTable());
        SQLiteDatabase db = FlowManager.getDatabaseFor(adapter);
        List<String> args = new ArrayList<>();
        String sql = "SELECT COUNT(*) FROM " + adapter.getTableName() + whereSql(args);
        return DatabaseUtils.longForQuery(db, sql, args.toArray(new String[0]));
    }

    /** All matching rows, each loaded into a new model with the adapter's loadFromCursor. */
    public List<T> queryList() {
        return query(-1);
    }

    /** The first matching row, or null. */
    public T querySingle() {
        List<T> list = query(1);
        return list.isEmpty() ? null : list.get(0);
    }

    private List<T> query(int rowLimit) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.getTable());
        SQLiteDatabase db = FlowManager.getDatabaseFor(adapter);
        List<String> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder("SELECT ")
                .append(from.getSelect().getColumnsQuery())
                .append(" FROM ").append(adapter.getTableName())
                .append(whereSql(args));
        if (!orderTerms.isEmpty()) {
            sql.append(" ORDER BY ").append(String.join(",", orderTerms));
        }
        if (rowLimit >= 0) {
            sql.append(" LIMIT ").append(rowLimit);
        }
        List<T> result = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql.toString(), args.toArray(new String[0]));
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                result.add(model);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    private String whereSql(List<String> args) {
        String condition = group.getQuery(args);
        return condition.isEmpty() ? "" : " WHERE " + condition;
    }
}
