/*
 * Stand-in for the DBFlow 3 ORM (com.raizlabs.android.dbflow), written for the Zallato shop app.
 * This is not the library's code: it implements only what the app's models, generated-style
 * *_Adapter/*_Table files and callers use, on top of android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language.property;

/** Something that can appear in a SELECT list or ORDER BY: a column or a function. */
public interface IProperty {

    /** The SQL text of this property, e.g. "`uid`" or "COUNT(*)". */
    String getQuery();

    /** The key used for this column in ContentValues: the backquoted column name. */
    String getCursorKey();
}
