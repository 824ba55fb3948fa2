/*
 * Static helpers for the app's file storage: choosing between the external and internal
 * directories from StoragePaths, copying streams, appending or writing text, serializing objects
 * and deleting directory contents. Almost every method catches its own I/O errors and prints them
 * instead of throwing. Callers learn of a failure only through a return value where one exists:
 * false, null or an empty string. Both appendToFile and writeObject take the parent directory from
 * the text before the last '/' and create it before writing.
 */
package com.zallato.shop.util;

import android.os.Environment;

import com.zallato.shop.config.StoragePaths;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * 文件跟目录
 */
public class FileUtils {

    /**
     * sd卡是否可用
     *
     * @return true为可用，否则为不可用
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 取得sd卡路径，如果没有sd卡则返回本机路径
     *
     * @return 绝对路径
     */
    public static String getExternalStoragePath() {
        // Calling equals on the constant keeps a null state from throwing. Any other state,
        // including a read-only mount, falls back to the internal directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // 获取SdCard上文件目录
            return StoragePaths.ZALLATO_ABS_DIR;
        }
        return StoragePaths.ZALLATO_INTERNAL_DIR;
    }

    /**
     * 取得存储路径对应的目录，如果目录不存在就创建
     *
     * @return 文件路径对应的目录
     */
    public static final File getExternalStorageDir() {
        // mkdirs also creates every missing parent level, unlike createDirectory's single-level
        // mkdir.
        File dir = new File(getExternalStoragePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 复制流
     *
     * @param in
     * @param out
     */
    public static void copyStream(InputStream in, OutputStream out) {
        // Copies in 1 KB chunks and then closes both streams, output first, so the caller must not
        // reuse either one. Errors are printed, not thrown.
        try {
            byte[] buff = new byte[1024];
            int length = 0;
            while ((length = in.read(buff)) != -1) {
                out.write(buff, 0, length);
            }
            out.close();
            in.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 复制流到文件
     *
     * @param in
     * @param file
     */
    public static void copyStreamToFile(InputStream in, File file) {
        // Opening the FileOutputStream truncates any existing file, so its old contents are
        // replaced rather than extended.
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] buff = new byte[1024];
            int length = 0;
            while ((length = in.read(buff)) != -1) {
                out.write(buff, 0, length);
            }
            out.close();
            in.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 追加内容到文件中
     *
     * @param filePath
     * @param content
     */
    public static void appendToFile(String filePath, String content) {
        try {
            //必须创建文件夹
            File dir = new File(filePath.substring(0, filePath.lastIndexOf("/")));
            if (!dir.exists()) {
                dir.mkdir();
            }
            // The true flag opens the file in append mode, so content goes after any existing
            // text.
            FileWriter writer = new FileWriter(filePath, true);
            writer.write(content);
            writer.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 循环删除目录下的文件
     *
     * @param dir
     */
    public static void deleteRecursively(File dir) {
        // Removes everything beneath dir, depth first, but never dir itself. listFiles returns
        // null for a plain file or an unreadable directory, which makes the call do nothing.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    // Children go first because File.delete cannot remove a non-empty directory.
                    deleteRecursively(f);
                    try {
                        f.delete();
                    } catch (Exception e) {

                    }
                } else {
                    if (f.exists()) {
                        // For a plain file listFiles gives null, so this recursive call does
                        // nothing and delete alone removes it.
                        deleteRecursively(f);
                        try {
                            f.delete();
                        } catch (Exception e) {

                        }
                    }
                }
            }
        }
    }

    /**
     * 将数据写到文件中
     *
     * @param file
     * @param data
     * @return
     */
    public static boolean writeStringToFile(File file, String data) {
        // Overwrites the file with the string's bytes in the platform default charset. Any
        // Throwable, including a null data, becomes false. closeQuietly copes with fos being null
        // when opening failed.
        boolean result = true;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(data.getBytes());
        } catch (Throwable e) {
            result = false;
            e.printStackTrace();
        } finally {
            StreamUtils.closeQuietly(fos);
        }
        return result;
    }

    /**
     * 读取文件为字符串
     *
     * @param file
     * @return
     */
    public static String readFileToString(File file) {
        // Returns "" both for an empty file and on any error. All bytes are read first and
        // decoded once, so multi-byte characters are never split across chunks.
        String result = "";
        FileInputStream fis = null;
        ByteArrayOutputStream buff = new ByteArrayOutputStream();
        try {
            fis = new FileInputStream(file);
            byte[] b = new byte[512];
            int length = -1;
            while ((length = fis.read(b)) != -1) {
                buff.write(b, 0, length);
            }
            // ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
            result = buff.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            StreamUtils.closeQuietly(fis);
        }
        return result;
    }

    /**
     * 根据路径创建目录，如果目录不存在的话
     *
     * @param dirs
     */
    public static void createDirectory(String dirs) {
        // mkdir creates just one level and returns false without creating anything if the parent
        // is missing.
        File file = new File(dirs);
        if (!file.exists()) {
            file.mkdir();
        }
    }


    /**
     * 保存对象到本地
     *
     * @param path   目录
     * @param object 对象
     */
    public static void writeObject(String path, Object object) {

        FileUtils.createDirectory(path.substring(0, path.lastIndexOf("/")));

        File file = new File(path);
        FileOutputStream fileOutputStream;
        try {
            fileOutputStream = new FileOutputStream(file);

            // The object and everything it references must be Serializable. Otherwise
            // NotSerializableException, an IOException, is thrown and caught below.
            ObjectOutputStream out = new ObjectOutputStream(fileOutputStream);
            out.writeObject(object);
            out.flush();
            out.close();
            System.out.println("write object success!");
        } catch (IOException e) {
            System.out.println("write object failed");
            e.printStackTrace();
        }
    }

    /**
     * 读取对象
     *
     * @param path
     * @return
     */
    public static Object readObject(String path) {

        Object readObject = null;
        File file = new File(path);
        // A missing file gives null, the same result as a read failure or a stored null, so
        // callers cannot tell these cases apart.
        if (!file.exists()) {
            return null;
        }
        FileInputStream fileInputStream;
        try {
            fileInputStream = new FileInputStream(file);
            ObjectInputStream in = new ObjectInputStream(fileInputStream);
            // A ClassNotFoundException arises when the stored class cannot be loaded; it also
            // leaves the result null.
            readObject = in.readObject();
            in.close();
            System.out.println("read object success!");
        } catch (IOException e) {
            System.out.println("read object failed");
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return readObject;
    }
}
