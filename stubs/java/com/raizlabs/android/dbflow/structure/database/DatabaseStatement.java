/*
 * Stand-in for the DBFlow 3 ORM (com.raizlabs.android.dbflow), written for the Zallato shop app.
 * This is not the library's code: it implements only what the app's models, generated-style
 * *_Adapter/*_Table files and callers use, on top of android.database.sqlite.
 */
package com.raizlabs.android.dbflow.structure.database;

/** A compiled statement the adapters bind values into (1-based indexes, as in SQLite). */
public interface DatabaseStatement {

    void bindLong(int index, long value);

    void bindString(int index, String value);

    void bindNull(int index);

    /** Runs an INSERT; returns the new rowid (throws SQLiteConstraintException on a key clash). */
    long executeInsert();

    void close();
}
