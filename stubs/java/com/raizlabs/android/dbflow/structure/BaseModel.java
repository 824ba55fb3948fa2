/*
 * Stand-in for the DBFlow 3 ORM (com.raizlabs.android.dbflow), written for the Zallato shop app.
 * This is not the library's code: it implements only what the app's models, generated-style
 * *_Adapter/*_Table files and callers use, on top of android.database.sqlite.
 */
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Base class of table models. It has no fields (so Gson parsing of subclasses is unaffected);
 * each call finds the subclass's adapter through FlowManager (class name + "_Adapter").
 */
public class BaseModel {

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> adapter() {
        return (ModelAdapter<BaseModel>) (ModelAdapter<?>) FlowManager.getModelAdapter(getClass());
    }

    /** INSERT; returns the new rowid. */
    public long insert() {
        return adapter().insert(this);
    }

    /** UPDATE ... WHERE primary key; false if no row matched. */
    public boolean update() {
        return adapter().update(this);
    }

    /** update() if the row exists, insert() otherwise. */
    public boolean save() {
        return adapter().save(this);
    }
}
