/*
 * Stand-in for the DBFlow 3 ORM (com.raizlabs.android.dbflow), written for the Zallato shop app.
 * This is not the library's code: it implements only what the app's models, generated-style
 * *_Adapter/*_Table files and callers use, on top of android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/** Delete.tables(X.class, ...): DELETE FROM each table (all rows). */
public final class Delete {

    private Delete() {
    }

    public static void tables(Class<?>... tables) {
        if (tables == null) {
            return;
        }
        for (Class<?> table : tables) {
            table(table);
        }
    }

    private static void table(Class<?> table) {
        ModelAdapter<?> adapter = FlowManager.getModelAdapter(table);
        FlowManager.getDatabaseFor(adapter).delete(adapter.getTableName(), null, null);
    }
}
