/*
 * Stand-in for the DBFlow 3 ORM (com.raizlabs.android.dbflow), written for the Zallato shop app.
 * This is not the library's code: it implements only what the app's models, generated-style
 * *_Adapter/*_Table files and callers use, on top of android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** "SELECT ... FROM table"; add conditions with where(..). */
public class From<T> {

    private final Select select;
    private final Class<T> table;

    From(Select select, Class<T> table) {
        if (table == null) {
            throw new IllegalArgumentException("from(null)");
        }
        this.select = select;
        this.table = table;
    }

    Select getSelect() {
        return select;
    }

    public Class<T> getTable() {
        return table;
    }

    /** Uses the group as the WHERE clause (later and(..) calls add to it). */
    public Where<T> where(ConditionGroup group) {
        return new Where<>(this, group == null ? ConditionGroup.clause() : group);
    }

    /** AND of the given conditions; none means no WHERE clause. */
    public Where<T> where(Condition... conditions) {
        ConditionGroup group = ConditionGroup.clause();
        if (conditions != null) {
            for (Condition c : conditions) {
                group.and(c);
            }
        }
        return new Where<>(this, group);
    }
}
