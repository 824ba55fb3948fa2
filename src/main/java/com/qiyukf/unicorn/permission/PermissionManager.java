/*
 * Lazily created singleton that filters and issues Android runtime permission requests. Its
 * constructor collects the permission names defined in Manifest.permission. requestPermissions
 * asks only for names that are in that set, not yet granted and not asked for before, and
 * remembers them in pendingPermissions. hasPermission reports a permission as held only if it is
 * granted and in that set.
 */
package com.qiyukf.unicorn.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PermissionManager {
    private static final String TAG = PermissionManager.class.getSimpleName();
    private static PermissionManager instance = null;

    /**
     * Names already passed to ActivityCompat.requestPermissions. Nothing here removes them, so
     * each name is requested at most once per instance.
     */
    private final Set<String> pendingPermissions = new HashSet<>(1);
    private final Set<String> manifestPermissions = new HashSet<>(1);

    /**
     * Weak references to listeners. removeClearedReferences drops the entries whose referent has
     * been collected.
     */
    private final List<WeakReference<Object>> listeners = new ArrayList<>(1);

    private PermissionManager() {
        loadManifestPermissions();
    }

    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    private synchronized void loadManifestPermissions() {
        // Reads the public static fields of Manifest.permission by reflection. For a static field,
        // the argument given to field.get is ignored.
        for (Field field : Manifest.permission.class.getFields()) {
            String permission = null;
            try {
                permission = (String) field.get("");
            } catch (IllegalAccessException e) {
                com.qiyukf.nimlib.g.a_2.b(TAG, "Could not access field", e);
            }
            manifestPermissions.add(permission);
        }
    }

    private synchronized void reset() {
    }

    private synchronized void removeClearedReferences() {
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            WeakReference ref = (WeakReference) iterator.next();
            if (ref.get() == null || ref.get() == null) {
                iterator.remove();
            }
        }
    }

    public final synchronized void requestPermissions(@Nullable Activity activity, @NonNull String[] permissions) {
        if (activity != null) {
            reset();
            // Below API 23, permissions are granted at install time, so nothing is requested.
            if (Build.VERSION.SDK_INT >= 23) {
                List missingPermissions = new ArrayList(4);
                // Example: for {CAMERA, RECORD_AUDIO} with CAMERA already granted, only
                // RECORD_AUDIO is requested. A second identical call requests nothing, because
                // RECORD_AUDIO is now pending.
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    // A permission is kept only if the platform defines it, it is not granted,
                    // and it was not asked for before.
                    if (manifestPermissions.contains(permission) &&
                            ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED &&
                            !pendingPermissions.contains(permission)) {
                        missingPermissions.add(permission);
                    }
                }
                if (!missingPermissions.isEmpty()) {
                    String[] missingPermissionArray = (String[]) missingPermissions.toArray(new String[missingPermissions.size()]);
                    pendingPermissions.addAll(missingPermissions);
                    // Request code 1 identifies this request in the activity's permission result
                    // callback.
                    ActivityCompat.requestPermissions(activity, missingPermissionArray, 1);
                } else {
                    // When nothing needs requesting, the call only prunes cleared listener
                    // references.
                    removeClearedReferences();
                }
            }
        }
    }

    /**
     * A granted permission whose name is not in Manifest.permission, such as an app-defined one,
     * still yields false.
     */
    public final synchronized boolean hasPermission(@Nullable Context context, @NonNull String permission) {
        return (context != null &&
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED &&
                manifestPermissions.contains(permission));
    }

}
