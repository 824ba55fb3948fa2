/*
 * Holds app-wide constants: the package's private data paths, a broadcast action name, opaque ARGB
 * colors and folders under external storage, with getStorageDir choosing between external and
 * internal storage and creating the chosen folder. Paths built from Environment are computed once,
 * when the class is initialized.
 */
package com.zallato.shop.config;

import android.os.Environment;

import java.io.File;

/**
 * 存储路径和各种常量
 *
 */
public class StoragePaths {
	
	public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
	// 包名路径
	public static final String APP_DATA_DIR = "data/data/com.zallato.shop/";
	// databases文件夹路径
	public static final String DATABASES_DIR = APP_DATA_DIR + "databases/";
	// sp数据库数据名
	public static final String SP_DB_NAME = "spDB.db";
	// 错误日志文件名
	public static final String ERR_LOG_NAME = "errlog.txt";
	// 关闭主题详情页时通知刷新数据的Receiver对应的action
	public static final String CLOSE_ITEM_RECEIVER_ACTION = "Str_CloseItemInfoReceiver";

	/**
	 * Colors are 0xAARRGGBB ints; each one has alpha FF, so all are fully opaque.
	 */
	public static final int COLOR_SNOW_GRAY = 0xFFFAFAFA;
	public static final int COLOR_LIGHTER_GRAY = 0xFFF0F0F0;
	public static final int COLOR_WHITE = 0xFFFFFFFF;
	public static final int COLOR_DARK_GRAY = 0xFF323232;
	public static final int COLOR_MID_GRAY = 0xFF828282;
	public static final int COLOR_SILVER = 0xFFBFBFBF;
	public static final int COLOR_ASH = 0xFFACACAC;
	public static final int COLOR_GRAY = 0xFF7F7F7F;
	public static final int COLOR_RED = 0xFFFD0202;
	
	public static final int COLOR_ORANGE = 0xFFFF7E00;
	
	
	
	// sd卡根路径
	public static final String ZALLATO_DIR = Environment.getExternalStorageDirectory() + "/ShopData/";	
	// sd卡根路径
	public static final String ZALLATO_ROOT = Environment.getExternalStorageDirectory() + "/ShopData/";
	// 应用自身缓存目录
	public static final String APP_CACHE_DIR = Environment.getDataDirectory() + "/appCache/";
	// 客户端更新apk下载目录
	public static final String APK_DIR = Environment.getExternalStorageDirectory() + "/ShopData/apk";
	/**
	 * The three picture-cache folders share the ShopData root and end with '/', so a file name can
	 * be appended directly; APK_DIR above lacks that trailing slash.
	 */
	public static final String LARGE_PIC_CACHE_DIR = Environment.getExternalStorageDirectory() + "/ShopData/pic_cache/large/";
	public static final String MEDIUM_PIC_CACHE_DIR = Environment.getExternalStorageDirectory() + "/ShopData/pic_cache/medium/";
	public static final String THUMB_PIC_CACHE_DIR = Environment.getExternalStorageDirectory() + "/ShopData/pic_cache/thumb/";
	
	
	/**
	 * Uses getAbsolutePath and is the folder getStorageDir picks when external storage is mounted;
	 * ZALLATO_INTERNAL_DIR below is its fallback.
	 */
	public static final String ZALLATO_ABS_DIR = Environment.getExternalStorageDirectory().
											getAbsolutePath() + "/ShopData/";
	
	public static final String ZALLATO_INTERNAL_DIR = Environment.getDataDirectory().
											getAbsolutePath() + "/data/com.zallato.shop/ShopData/";
	
		
	/**
	 * 获取存储目录文件
	 */
	public static final File getStorageDir() {
        File file;
        // Any state other than MEDIA_MOUNTED, read-only mounts included, selects the internal
        // folder.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
        	file = new File(ZALLATO_ABS_DIR);
        else
        	file = new File(ZALLATO_INTERNAL_DIR);
        // The result of mkdirs is not checked, so the returned File can name a folder that still
        // does not exist.
        if (!file.exists())
        	file.mkdirs();
        return file;        
	}
	
}
