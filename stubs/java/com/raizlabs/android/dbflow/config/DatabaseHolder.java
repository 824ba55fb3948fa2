/*
 * Stand-in for the DBFlow 3 ORM (com.raizlabs.android.dbflow), written for the Zallato shop app.
 * This is not the library's code: it implements only what the app's models, generated-style
 * *_Adapter/*_Table files and callers use, on top of android.database.sqlite.
 */
package com.raizlabs.android.dbflow.config;

/**
 * Passed to every *_Adapter constructor. The app's adapters ignore it; this stand-in keeps no
 * state in it and creates a single instance inside {@link FlowManager}.
 */
public class DatabaseHolder {
    DatabaseHolder() {
    }
}
