/*
 * Measures and clears the app's on-disk storage: cache, external cache, files, databases, shared
 * preferences and arbitrary paths. Size queries sum file lengths recursively through getFolderSize
 * and render the total with formatSize in binary units. The clearing helpers share clearDirectory,
 * which removes only the direct entries of a folder, while clearAllCache and deletePath walk whole
 * trees. The external cache is touched only when external storage reports MEDIA_MOUNTED.
 */
package com.zallato.shop.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

public class CacheSizeUtil {

    /**
     * 获取缓存大小
     */
    public static String getCacheSize(Context context) {
        // If summing fails, the error is printed and whatever was summed so far is kept. An empty
        // cache comes out as "0.0Byte" because formatSize appends the raw double for anything
        // under 1024.
        long fileSize = 0;
        String cacheSize = "0KB";
        try {
            fileSize += getFolderSize(context.getCacheDir());
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                fileSize += getFolderSize(context.getExternalCacheDir());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cacheSize = formatSize(fileSize);
        return cacheSize;
    }

    /**
     * 清除缓存
     */
    public static void clearCache(Context context) {
        File dir = context.getCacheDir();
        clearDirectory(dir);
    }

    public static void clearDatabases(Context context) {
        // Builds the databases folder from the package name under /data/data rather than asking
        // the context for it.
        File dir = new File("/data/data/" + context.getPackageName() + "/databases");
        clearDirectory(dir);
    }

    public static void clearSharedPrefs(Context context) {
        File dir = new File("/data/data/" + context.getPackageName() + "/shared_prefs");
        clearDirectory(dir);
    }

    public static void deleteDatabase(Context context, String dbName) {
        context.deleteDatabase(dbName);
    }

    public static void clearFiles(Context context) {
        File dir = context.getFilesDir();
        clearDirectory(dir);
    }

    public static void clearExternalCache(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = context.getExternalCacheDir();
            clearDirectory(dir);
        }
    }

    public static void clearAllCache(Context context) {
        File dir = context.getCacheDir();
        // deleteRecursively removes every file in the tree but leaves the directories themselves
        // in place, including this root.
        deleteRecursively(dir);
        //判断sd卡是否存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dirs = context.getExternalCacheDir();
            deleteRecursively(dirs);
        }
    }

    /**
     * Walks the tree depth first. A null argument counts as done, and false is returned only when
     * a child call returned false.
     */
    private static boolean deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory != null) {
            if (fileOrDirectory.isDirectory()) {
                for (String child : fileOrDirectory.list()) {
                    if (!deleteRecursively(new File(fileOrDirectory, child))) {
                        return false;
                    }
                }
                return true;
            } else {
                fileOrDirectory.delete();
                return true;
            }
        }
        return true;
    }

    public static void clearPath(String path) {
        File dir = new File(path);
        clearDirectory(dir);
    }

    /**
     * Empties each standard area in turn, then each extra path; a null varargs array skips the
     * extras.
     */
    public static void clearAll(Context context, String... path) {
        clearCache(context);
        clearExternalCache(context);
        clearDatabases(context);
        clearSharedPrefs(context);
        clearFiles(context);
        if (path != null) {
            for (String anotherDir : path) {
                clearPath(anotherDir);
            }
        }
    }

    private static void clearDirectory(File dir) {
        // Only direct entries are deleted. File.delete removes a subdirectory only when it is
        // already empty, so nested content stays.
        if (dir != null && dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (File file : files) {
                file.delete();
            }
        }
    }

    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // A regular file or an unreadable path gives a null listing. The exception that
            // follows is caught below, so such input yields 0.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }


    /**
     * With delete false the root itself survives: deletePath("/a", false) removes everything below
     * /a but keeps /a. Children are always visited with delete true, so each subdirectory is
     * removed once its contents are gone.
     */
    public static void deletePath(String path, boolean delete) {
        if (TextUtils.isEmpty(path)) return;
        try {
            File file = new File(path);
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deletePath(files[i].getAbsolutePath(), true);
                }
            }
            if (delete) {
                if (!file.isDirectory()) {
                    file.delete();
                } else if (file.listFiles().length == 0) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 格式化单位
     */
    public static String formatSize(double size) {
        // Each step divides by 1024, and the first quotient below 1 picks the unit. For example,
        // 1536 bytes gives kiloByte 1.5, formatted as "1.50KB". Below 1024 the raw double is
        // printed, so 512 becomes "512.0Byte".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString keeps the short decimal form before rounding half up
            // to two places.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * 获取指定文件夹内所有文件大小的和
     *
     * @param file file
     * @return size
     * @throws Exception
     */
    public static String getFormattedSize(File file) throws Exception {
        return formatSize(getFolderSize(file));
    }


}
