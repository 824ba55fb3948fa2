/*
 * Stand-in for the DBFlow 3 ORM (com.raizlabs.android.dbflow), written for the Zallato shop app.
 * This is not the library's code: it implements only what the app's models, generated-style
 * *_Adapter/*_Table files and callers use, on top of android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * One "column op value" test. Numbers and booleans (as 1/0) are written into the SQL as literals,
 * null as the literal NULL, and anything else is bound as a "?" string argument, so argument
 * arrays never contain null.
 */
public final class Condition {

    private final String column;
    private final String operator;
    private final Object value;

    private Condition(String column, String operator, Object value) {
        this.column = column;
        this.operator = operator;
        this.value = value;
    }

    /** column: SQL text of the column (already quoted); operator: e.g. "=". */
    public static Condition of(String column, String operator, Object value) {
        return new Condition(column, operator, value);
    }

    /** Appends the SQL of this condition to sql and any bound argument to args. */
    public void appendTo(StringBuilder sql, List<String> args) {
        sql.append(column).append(' ').append(operator).append(' ');
        if (value == null) {
            sql.append("NULL");
        } else if (value instanceof Boolean) {
            sql.append(((Boolean) value) ? 1 : 0);
        } else if (value instanceof Integer || value instanceof Long
                || value instanceof Short || value instanceof Byte) {
            sql.append(((Number) value).longValue());
        } else if (value instanceof Number && !Double.isNaN(((Number) value).doubleValue())
                && !Double.isInfinite(((Number) value).doubleValue())) {
            sql.append(((Number) value).doubleValue());
        } else {
            // Such values are bound as "?" arguments here, whereas DBFlow 3 writes them into the
            // SQL text as escaped literals.
            sql.append('?');
            args.add(String.valueOf(value));
        }
    }
}
