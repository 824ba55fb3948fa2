/*
 * Stand-in for the DBFlow 3 ORM (com.raizlabs.android.dbflow), written for the Zallato shop app.
 * This is not the library's code: it implements only what the app's models, generated-style
 * *_Adapter/*_Table files and callers use, on top of android.database.sqlite.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Entry point of the stand-in. The app has no @Database class and no generated holder, so:
 * <ul>
 * <li>the Application calls {@link #init(Context)} once (in onCreate);</li>
 * <li>all models live in one SQLite file, {@link #DATABASE_NAME}, opened with SQLiteOpenHelper on
 * the application context;</li>
 * <li>the adapter of model class {@code a.b.Foo} is the class {@code a.b.Foo_Adapter}, built
 * reflectively through its {@code (DatabaseHolder)} constructor and cached;</li>
 * <li>a table is created (its adapter's getCreationQuery(), which is CREATE TABLE IF NOT EXISTS)
 * the first time that adapter touches the database after init.</li>
 * </ul>
 */
public final class FlowManager {

    public static final String DATABASE_NAME = "AppDatabase.db";
    private static final int DATABASE_VERSION = 1;
    private static final String ADAPTER_SUFFIX = "_Adapter";

    private static final DatabaseHolder HOLDER = new DatabaseHolder();
    private static final Map<Class<?>, ModelAdapter<?>> ADAPTERS = new HashMap<>();
    private static final Set<String> CREATED_TABLES = new HashSet<>();

    private static Context context;
    private static SQLiteOpenHelper openHelper;

    private FlowManager() {
    }

    /**
     * Remembers the application context. Calling it again with another application (as each
     * Robolectric test does) closes the previous database and starts afresh.
     */
    public static synchronized void init(Context ctx) {
        if (ctx == null) {
            throw new IllegalArgumentException("FlowManager.init: context is null");
        }
        Context app = ctx.getApplicationContext();
        if (app == null) {
            app = ctx;
        }
        if (app == context) {
            return;
        }
        destroy();
        context = app;
    }

    /** Closes the database and forgets the context, the adapters and which tables exist. */
    public static synchronized void destroy() {
        if (openHelper != null) {
            openHelper.close();
            openHelper = null;
        }
        ADAPTERS.clear();
        CREATED_TABLES.clear();
        context = null;
    }

    public static synchronized Context getContext() {
        if (context == null) {
            throw new IllegalStateException(
                    "DBFlow stand-in not initialised: call FlowManager.init(context) in Application.onCreate()");
        }
        return context;
    }

    /** The one database file, opened on first use. */
    public static synchronized SQLiteDatabase getWritableDatabase() {
        if (openHelper == null) {
            openHelper = new OpenHelper(getContext());
        }
        return openHelper.getWritableDatabase();
    }

    /** The database with the adapter's table guaranteed to exist. */
    public static synchronized SQLiteDatabase getDatabaseFor(ModelAdapter<?> adapter) {
        SQLiteDatabase db = getWritableDatabase();
        String table = adapter.getTableName();
        if (!CREATED_TABLES.contains(table)) {
            db.execSQL(adapter.getCreationQuery());
            CREATED_TABLES.add(table);
        }
        return db;
    }

    /** Finds (and caches) {@code modelClass.getName() + "_Adapter"}. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        if (modelClass == null) {
            throw new IllegalArgumentException("model class is null");
        }
        ModelAdapter<?> adapter = ADAPTERS.get(modelClass);
        if (adapter == null) {
            adapter = createAdapter(modelClass);
            ADAPTERS.put(modelClass, adapter);
        }
        return (ModelAdapter<T>) adapter;
    }

    private static ModelAdapter<?> createAdapter(Class<?> modelClass) {
        String name = modelClass.getName() + ADAPTER_SUFFIX;
        Object instance;
        try {
            Class<?> adapterClass = Class.forName(name, true, modelClass.getClassLoader());
            Constructor<?> ctor = adapterClass.getDeclaredConstructor(DatabaseHolder.class);
            ctor.setAccessible(true);
            instance = ctor.newInstance(HOLDER);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("No DBFlow adapter " + name + " for model "
                    + modelClass.getName() + " (is it a table model?)", e);
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot construct " + name + "(DatabaseHolder)", e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Constructor of " + name + " failed", e.getCause());
        }
        if (!(instance instanceof ModelAdapter)) {
            throw new IllegalArgumentException(name + " does not extend ModelAdapter");
        }
        ModelAdapter<?> adapter = (ModelAdapter<?>) instance;
        if (adapter.getModelClass() != modelClass) {
            throw new IllegalArgumentException(name + " adapts " + adapter.getModelClass()
                    + ", not " + modelClass);
        }
        return adapter;
    }

    /** Tables are created lazily per adapter, so there is nothing to do at open time. */
    private static final class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        /**
         * DBFlow runs its registered migrations here on upgrade, but this stub does nothing.
         * Raising DATABASE_VERSION would change no table, and CREATE TABLE IF NOT EXISTS leaves an
         * existing table's columns as they were.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
