/*
 * Stand-in for the DBFlow 3 ORM (com.raizlabs.android.dbflow), written for the Zallato shop app.
 * This is not the library's code: it implements only what the app's models, generated-style
 * *_Adapter/*_Table files and callers use, on top of android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * SELECT: {@code new Select(Method.count()).from(X.class).where(group).count()}, or
 * {@code new Select().from(X.class).where(...).queryList()}.
 */
public class Select {

    private final IProperty[] properties;

    /** No properties means "*". */
    public Select(IProperty... properties) {
        this.properties = properties == null ? new IProperty[0] : properties.clone();
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }

    /** The SELECT list text. */
    String getColumnsQuery() {
        if (properties.length == 0) {
            return "*";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < properties.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(properties[i].getQuery());
        }
        return sb.toString();
    }
}
