/*
 * Stand-in for the DBFlow 3 ORM (com.raizlabs.android.dbflow), written for the Zallato shop app.
 * This is not the library's code: it implements only what the app's models, generated-style
 * *_Adapter/*_Table files and callers use, on top of android.database.sqlite.
 */
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.SQLiteStatementWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Table mapping of one model class; the app's *_Adapter classes fill in the abstract methods, and
 * the write operations below are built from them:
 * <ul>
 * <li>insert: compile getInsertStatementQuery(), bindToInsertStatement(stmt, model, 0),
 * executeInsert(); the new rowid goes back through updateAutoIncrement when the adapter names an
 * auto-increment column;</li>
 * <li>update: UPDATE table SET (bindToContentValues) WHERE getPrimaryConditionClause(model);</li>
 * <li>save: update when exists(model), insert otherwise.</li>
 * </ul>
 */
public abstract class ModelAdapter<T> {

    protected ModelAdapter() {
    }

    public abstract Class<T> getModelClass();

    /** Backquoted table name, e.g. "`User`". */
    public abstract String getTableName();

    public abstract IProperty[] getAllColumnProperties();

    public abstract BaseProperty getProperty(String columnName);

    public abstract T newInstance();

    public abstract String getCreationQuery();

    public abstract String getInsertStatementQuery();

    public abstract String getCompiledStatementQuery();

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToContentValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToStatement(DatabaseStatement statement, T model);

    public abstract void loadFromCursor(Cursor cursor, T model);

    public abstract boolean exists(T model);

    public abstract ConditionGroup getPrimaryConditionClause(T model);

    /** Overridden by adapters with an AUTOINCREMENT key; no-op otherwise. */
    public void updateAutoIncrement(T model, Number id) {
    }

    /** Overridden by adapters with an AUTOINCREMENT key; null otherwise. */
    public Number getAutoIncrementingId(T model) {
        return null;
    }

    /** Overridden by adapters with an AUTOINCREMENT key; null otherwise. */
    public String getAutoIncrementingColumnName() {
        return null;
    }

    /** Inserts the model; returns the new rowid. A primary-key clash throws SQLiteConstraintException. */
    public long insert(T model) {
        SQLiteDatabase db = FlowManager.getDatabaseFor(this);
        DatabaseStatement statement = new SQLiteStatementWrapper(db.compileStatement(getInsertStatementQuery()));
        try {
            bindToInsertStatement(statement, model, 0);
            long rowId = statement.executeInsert();
            if (rowId != -1 && getAutoIncrementingColumnName() != null) {
                updateAutoIncrement(model, rowId);
            }
            return rowId;
        } finally {
            statement.close();
        }
    }

    /** Rewrites the row matching the primary key; false when no row matched. */
    public boolean update(T model) {
        SQLiteDatabase db = FlowManager.getDatabaseFor(this);
        ContentValues values = new ContentValues();
        bindToContentValues(values, model);
        List<String> args = new ArrayList<>();
        String where = getPrimaryConditionClause(model).getQuery(args);
        int rows = db.update(getTableName(), values, where.isEmpty() ? null : where,
                args.toArray(new String[0]));
        return rows > 0;
    }

    /** update() if exists(), else insert(). */
    public boolean save(T model) {
        if (exists(model)) {
            return update(model);
        }
        return insert(model) != -1;
    }
}
