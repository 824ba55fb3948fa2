package com.zallato.shop.controller.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.zallato.shop.R;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows one image fitted to the screen; a fling shows the previous or next one of the "paths"
 * extra (when given) through a GestureDetector.
 */
public class PicturePreviewActivity extends Activity {

	@SuppressWarnings("unused")
	private Context context;
	private ImageView imageView;
	private ArrayList<String> paths = new ArrayList<String>();
	private int index = 0;
	protected void onLoadStart() {};
	protected void onLoadEnd() {};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_preview);
		
		context = this;
		imageView = (ImageView) findViewById(R.id.zoom_view);		
		
		// 获取图片路径
		String image_url = "", image_path = "";
		image_url = getIntent().getStringExtra("url");
		image_path = getIntent().getStringExtra("smallPath");
		int imageType = getIntent().getIntExtra("indentify", -1);
		DisplayMetrics dm = new DisplayMetrics(); 
		getWindowManager().getDefaultDisplay().getMetrics(dm); 
		int widthPixels= dm.widthPixels;
		int heightPixels=dm.heightPixels;  
		// The "url" extra is shown; with a "paths" list the fling pages through it from "index".
		if (getIntent().getStringArrayListExtra("paths") != null) {
			paths.addAll(getIntent().getStringArrayListExtra("paths"));
			index = getIntent().getIntExtra("index", 0);
		} else if (image_url != null) {
			paths.add(image_url);
		}
		showPicture(widthPixels, heightPixels);
		gestureDetector = new GestureDetector(this, new PicturePreviewGestureListener(this));
	}

	/**
	 * Loads the picture at index and shows it scaled to w by h; a failed load leaves the view as
	 * it was.
	 */
	private void showPicture(final int w, final int h) {
		if (index < 0 || index >= paths.size()) {
			return;
		}
		NetClient.postBitmap(paths.get(index), new HashMap<String, String>(), new NetClient.BitmapCallback() {
			@Override
			public void onBitmap(Bitmap result) {
				imageView.setImageBitmap(scaleBitmap(result, w, h));
			}

			@Override
			public void onBitmapError(ApiResponse response) {
			}
		});
	}

	/** Shows the previous picture of the list; nothing before the first. */
	void showPrevious() {
		if (index > 0) {
			index--;
			showPicture(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
		}
	}

	/** Shows the next picture of the list; nothing after the last. */
	void showNext() {
		if (index < paths.size() - 1) {
			index++;
			showPicture(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	/**
	 * Assumes the drawable is a BitmapDrawable; any other drawable type makes the cast throw.
	 */
	public void recycleBitmap() {
		if (imageView != null && imageView.getDrawable() != null) {
			BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
			Bitmap bitmap;
			if (drawable != null && (bitmap = drawable.getBitmap()) != null && !bitmap.isRecycled()) { 
				bitmap.recycle();
			}
		}
	}

	private GestureDetector gestureDetector;
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * Returns null on any failure; the stream and connection are always closed in finally.
	 */
	public Bitmap downloadBitmap(String url) {
        HttpURLConnection huc = null;
        InputStream io = null;
        try {
        	huc = (HttpURLConnection)new URL(url).openConnection();
    		io = huc.getInputStream();
    		return BitmapFactory.decodeStream(io);
    		
        } catch (Exception e) {
            // Could provide a more explicit error message for IOException or IllegalStateException
        	e.printStackTrace();
        } finally {
			if(io!=null){
				try {
					io.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (huc != null) {
				huc.disconnect();
			}
        }
        return null;
    }
	
	/**
	 * Scales uniformly by the smaller ratio so the whole image fits in w by h without distortion.
	 * Example: 500x1000 into 1080x1920 gives sx 2.16, sy 1.92, so factor 1.92 and result 960x1920.
	 * A zero-sized bitmap would divide by zero.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int w, int h) {
		
		if(bitmap != null) {
			int width = bitmap.getWidth();     
	        int height = bitmap.getHeight();    
	        //计算缩放比例    
	        float sx = (float) w/width;      
	        float sy = (float) h/height;  
	          
	        Matrix matrix = new Matrix();    
	        if(sx < sy) {
	        	matrix.postScale(sx,sx); //长和宽放大缩小的比例    
	        } else {
	        	matrix.postScale(sy,sy); //长和宽放大缩小的比例    
	        }
	        return Bitmap.createBitmap(bitmap,0,0,width,height,matrix,true);
		}
		return bitmap;
	}
	
	/**
	 * 根据图片地址生成外部存储中的保存路径
	 */
	public static String buildCachePath(String imagePathInServer) {		
		String filename = "temp.png";
		if(imagePathInServer != null) {
			if(imagePathInServer.contains("/")) {
				// Keeps only the text after the last slash, e.g. "a/b/c.png" becomes "c.png"; a
				// trailing slash leaves an empty name.
				filename = imagePathInServer.substring(imagePathInServer.lastIndexOf("/")+1, imagePathInServer.length());
			}
			if(filename != null && filename.contains("&")) {
				// Ampersands and percent signs are stripped from the file name; with null input
				// the name stays "temp.png".
				filename = filename.replaceAll("&", "");
			}
			if(filename != null && filename.contains("%")) {
				filename = filename.replaceAll("%", "");
			}
		}
	    return Environment.getExternalStorageDirectory()+"/" + filename; 
	}    

	/**
	 * Does nothing unless external storage is mounted. The argument is used as the full file path,
	 * not a server path.
	 */
	public static void saveBitmap(Bitmap image,String imagePathInServer){

		if(isExternalStorageMounted()) {	
			File cacheImage = new File(imagePathInServer);
			// Creates missing parent directories; a path with no parent would make getParentFile
			// null here.
			if(!(cacheImage.getParentFile().exists())){

				cacheImage.getParentFile().mkdirs();

			}
			File file = new File(imagePathInServer);
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(file);
				// A null image leaves an empty file created by the open stream.
				if(image != null && image.compress(Bitmap.CompressFormat.PNG, 100, fos)){

					fos.flush();

				}

			} catch (FileNotFoundException e) {

				// On failure the partly written file is removed.
				file.delete();

				e.printStackTrace();

			} catch (IOException e) {

				file.delete();

				e.printStackTrace();

			} finally {

				if (fos != null) {

					try {

						fos.close();

					} catch (IOException e) {

						e.printStackTrace();

					}
				}
			}
		}

	}
	public static boolean isExternalStorageMounted() {
		String status = Environment.getExternalStorageState();
		if(status.equals(Environment.MEDIA_MOUNTED))
			return true;
		return false;
	}
	

}
