/*
 * Stand-in for the DBFlow 3 ORM (com.raizlabs.android.dbflow), written for the Zallato shop app.
 * This is not the library's code: it implements only what the app's models, generated-style
 * *_Adapter/*_Table files and callers use, on top of android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Condition;

/** A column of a model's table. */
public abstract class BaseProperty implements IProperty {

    private final String columnName;

    /** table: the model class whose table holds the column (the stand-in needs only the name). */
    protected BaseProperty(Class<?> table, String columnName) {
        this.columnName = columnName;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    @Override
    public String getCursorKey() {
        return getQuery();
    }

    /** column = value (value null renders "= NULL", which matches no row). */
    protected Condition isEqualTo(Object value) {
        return Condition.of(getQuery(), "=", value);
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
