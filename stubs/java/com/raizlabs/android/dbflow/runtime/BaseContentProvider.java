/*
 * Stand-in for the DBFlow 3 ORM (com.raizlabs.android.dbflow), written for the Zallato shop app.
 * This is not the library's code: it implements only what the app's models, generated-style
 * *_Adapter/*_Table files and callers use, on top of android.database.sqlite.
 */
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Only the nested converter type the *_Table files implement; there is no content provider here.
 */
public final class BaseContentProvider {

    private BaseContentProvider() {
    }

    /** Maps a raw column name to the table's property. */
    public interface PropertyConverter {
        IProperty fromName(String name);
    }
}
