/*
 * Static shortcuts to PermissionManager for storage and audio checks. Both checks return false
 * until the static context is set.
 */
package com.qiyukf.unicorn.permission;

import android.content.Context;

public final class PermissionHelper {
    public static Context context;

    /**
     * Storage counts as granted only when both read and write external storage are granted.
     */
    public static boolean hasStoragePermissions() {
        return context != null && PermissionManager.getInstance().hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE") && PermissionManager.getInstance().hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public static boolean hasRecordAudioPermission() {
        return context != null && PermissionManager.getInstance().hasPermission(context, "android.permission.RECORD_AUDIO");
    }
}
