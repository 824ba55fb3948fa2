/*
 * Stand-in for the qiyukf SDK's background HTTP task base. Written from the project's call
 * sites; NOT the vendor's code.
 */
package com.qiyukf.unicorn.http;

import android.content.Context;
import android.os.AsyncTask;

/**
 * An AsyncTask whose subclasses implement the no-argument doInBackground() (run on a worker
 * thread) and onPostExecute(Object) (run on the main thread). Start it with execute().
 */
public abstract class HttpTask extends AsyncTask<Void, Void, Object> {
    protected final Context context;
    protected final String name;

    /** name labels the task (the project passes "Unicorn_HTTP"). */
    public HttpTask(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    protected abstract Object doInBackground();

    @Override
    protected final Object doInBackground(Void... unused) {
        return doInBackground();
    }
}
