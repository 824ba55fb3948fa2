/*
 * Collects a review for one ordered product: a star rating, text and up to five photos. The
 * product id, order detail id, name and image name arrive as intent extras, and the product image
 * is fetched through ImageLoader into photoView. A camera shot or a gallery pick comes back
 * through onActivityResult to cropImage, and the cropped file is re-encoded before
 * CommentUploadTask is started. CommentHandler receives outcomes by message code: it shows or
 * hides the progress dialog, fills photo slots in order, and closes the screen after the success
 * message.
 */
package com.zallato.shop.main.user.Order;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.config.AppConfig;
import com.zallato.shop.MyApplication;
import com.zallato.shop.main.user.Order.net.CommentHelper;
import com.zallato.shop.main.user.Order.net.CommentUploadTask;
import com.zallato.shop.net.BaseHandler;
import com.zallato.shop.net.PicCenter.ImageCache;
import com.zallato.shop.net.PicCenter.ImageLoader;
import com.zallato.shop.util.DensityUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class MyOrderComment extends Activity {

	private ImageButton backButton;
	private TextView titleView;
	ImageView photoView;
	ImageView thumbView;
	RelativeLayout container;
	EditText contentEdit;
	Button submitButton;
	PopupWindow popupWindow;
	LinearLayout addImgLayout;
	RatingBar ratingBar;
	
	/**
	 * Five square slots are added to addImgLayout. Only the first starts visible, and each added
	 * photo reveals the next one.
	 */
	ImageView[] photoViews = new ImageView[5];
	boolean busy = false;
	String imgName = "";
	int maxPhotos = 5;
	/**
	 * Count of photos accepted so far. CommentHandler raises it on each MSG_PHOTO_ADDED and uses
	 * it to pick which slot to fill.
	 */
	int photoCount	=0;
	
	/**
	 * Holds the img_name value from the handler's data map for each added photo, in order: the
	 * n-th photo writes index n - 1, and unused entries stay empty.
	 */
	String[] imgNames={"","","","",""};
	

	String ordDetId; // 订单明细ID
	String productId;// 商品ID
	String productName;

	ProgressDialog progressDialog;
	
	/**
	 * Request codes that route each returned result in onActivityResult.
	 */
	private static final int REQUEST_PICK = 160; // 相册中取
	private static final int REQUEST_CAMERA = 161; // 拍照中获取
	private static final int REQUEST_CROP = 162; // 裁剪

	
	CommentHelper requestHelper = new CommentHelper();
	ArrayList<HashMap<String, Object>> dataList = new ArrayList<HashMap<String, Object>>();
	CommentHandler handler = new CommentHandler(this);
	View.OnClickListener photoClickListener = new PhotoSlotClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("加载中...");
		progressDialog.setCancelable(false);
		
		setContentView(R.layout.main_user_order_comment);

		// A missing or unreadable extra leaves its field as it was: null for the ids and name,
		// empty for imgName.
		try {
			String id = getIntent().getStringExtra("product_id");
			if (id != null)
				productId = id;
			String detid = getIntent().getStringExtra("ord_detid");
			if (detid != null)
				ordDetId = detid;
			String name = getIntent().getStringExtra("name");
			if (name != null)
				productName = name;
			String img = getIntent().getStringExtra("img_name");
			if (img != null)
				imgName = img;

		} catch (Exception e) {
		}
		// The product image is requested only when an img_name extra was given.
		if(!imgName.equals(""))
			new ImageLoader(handler,imgName).start();
		
		backButton = (ImageButton) findViewById(R.id.btn_back);
		titleView = (TextView) findViewById(R.id.topbar_title);
		photoView	= (ImageView)findViewById(R.id.img_name);
		contentEdit = (EditText) findViewById(R.id.ed_text);
		submitButton = (Button) findViewById(R.id.btn_submit);
		addImgLayout = (LinearLayout) findViewById(R.id.addimg_llayout);
		
		// Every slot shares one click listener. Slots 1 to 4 stay GONE until photos are added.
		for (int i = 0; i < photoViews.length; i++) {
			photoViews[i] = createPhotoView(5, 10);
			if(i == 0)
				photoViews[i].setVisibility(View.VISIBLE);
			addImgLayout.addView(photoViews[i]);
			photoViews[i].setOnClickListener(photoClickListener);
		}
		
		ratingBar	= (RatingBar)findViewById(R.id.app_ratingbar);
		ratingBar.setOnRatingBarChangeListener(new CommentRatingListener(this)); 
		contentEdit.setOnClickListener(new CommentTextClickListener(this));
		submitButton.setOnClickListener(new CommentSubmitListener(this));
		
		titleView.setText("发表评论");
		backButton.setOnClickListener(new CommentBackListener(this));
	}

	/**
	 * Launches the system crop action on the picked or captured image, asking for a square 300 by
	 * 300 result written to avatar_tmp.jpg. The REQUEST_CROP branch of onActivityResult reads that
	 * file back.
	 */
	private void cropImage(Uri uri){
		Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		
		// aspectX aspectY 是宽高的比例    
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		
		// outputX outputY 是裁剪图片宽高   
		intent.putExtra("outputX", 300);//每一个图片的大小
		intent.putExtra("outputY", 300);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", true);
		// Drops the last character of storageDir, so storageDir is expected to end with a
		// separator. For example, /data/app/ gives the folder /data/app, and storageDir +
		// "avatar_tmp.jpg" later names the same file.
		String dirPath = AppConfig.storageDir.substring(0, AppConfig.storageDir.length() - 1);
		Log.e("a", dirPath);
		Log.e("a", Environment.getExternalStorageDirectory() + "");
		// mkdir creates only the last folder, so the parent of storageDir must already exist.
		File dir = new File(AppConfig.storageDir);
		if(!dir.exists())
			dir.mkdir();
		
		intent.putExtra(MediaStore.EXTRA_OUTPUT, 
				Uri.fromFile(new File(dirPath,"avatar_tmp.jpg")));
		
		intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
		intent.putExtra("noFaceDetection", false);
		startActivityForResult(intent, MyOrderComment.REQUEST_CROP);
	}

	final void pickImage() {
		Intent intent=new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(intent, REQUEST_PICK);
	}
	
	/**
	 * With external storage mounted, the camera writes to tst1.jpg at the storage root, the same
	 * path the REQUEST_CAMERA branch rebuilds. Otherwise no output path is set.
	 */
	final void takePhoto() {
		//利用系统自带的相机应用:拍照
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		//判断是否有SD卡,如果有则释放至SD卡
		if (isSdCardMounted()) {
			intent.putExtra(MediaStore.EXTRA_OUTPUT, 
					Uri.fromFile(new File(Environment
							.getExternalStorageDirectory(), "tst1.jpg")));   
		}
		startActivityForResult(intent, REQUEST_CAMERA);			
	}

	/**
	 * Only the fully mounted state counts, so a read-only or absent card returns false.
	 */
	public static boolean isSdCardMounted() {
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Shows the camera/album choice as a popup at the top of v's window, 65 pixels down. The
	 * activity window is dimmed to half alpha while it is up, and the dismiss listener is attached
	 * after the popup is shown.
	 */
	private void showPhotoMenu(View v) {
		View menuView = LayoutInflater.from(this).inflate(R.layout.main_user_info_photo, null);

		// buttons
		TextView pickBtn = (TextView) menuView.findViewById(R.id.btn_photo_graph);
		TextView photoBtn = (TextView) menuView.findViewById(R.id.btn_photo_album);

		pickBtn.setOnClickListener(new PhotoGraphListener(this));
		photoBtn.setOnClickListener(new PhotoAlbumListener(this));
		
		// create popup
		popupWindow = new PopupWindow(menuView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.user_white));
		
		// display
		WindowManager.LayoutParams params = this.getWindow().getAttributes(); 
		params.alpha=0.5f; 
		
		this.getWindow().setAttributes(params); 
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true); 
		popupWindow.setFocusable(true); 
		// 显示在顶部
		popupWindow.showAtLocation(v, Gravity.TOP, 0, 65);
		popupWindow.setOnDismissListener(new PhotoPopupDismissListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

		// A cancelled request only shows a toast; super.onActivityResult is called only for
		// results that were not cancelled.
		if(resultCode == RESULT_CANCELED) {
			Toast.makeText(getApplication(), "取消", Toast.LENGTH_LONG).show();
		}else {
			switch (requestCode) {
			// A gallery pick and a camera shot both end in cropImage, so every photo passes
			// through the crop step before upload.
			case REQUEST_PICK:
				Uri pickedUri = intent.getData();
				cropImage(pickedUri);
				break;
			case REQUEST_CAMERA:			
				//判断SD卡是否存在
				if (isSdCardMounted()) {
					//通过临时路径得到Uri
					Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tst1.jpg"));
					cropImage(uri);						
				}else{
					Toast.makeText(getApplication(), "没有SDCard!", Toast.LENGTH_LONG).show();
				}
				break;
			// The cropped temp file is decoded and rewritten as avatar.jpg at JPEG quality 100.
			// The upload is then started for productId, and message 666 shows the progress dialog.
			case REQUEST_CROP:
				if (intent != null) {
					try {
						Bitmap photo = BitmapFactory
								.decodeStream(new FileInputStream(AppConfig.storageDir+ "avatar_tmp.jpg"));
						File myCaptureFile = new File(AppConfig.storageDir
								+ "avatar.jpg");
						BufferedOutputStream bos = new BufferedOutputStream(
								new FileOutputStream(myCaptureFile));
						photo.compress(Bitmap.CompressFormat.JPEG, 100, bos);
						bos.flush();
						bos.close();
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					new CommentUploadTask(handler, productId).start();
					handler.sendEmptyMessage(666);
				}
				break;
			default:
				break;
			}

			super.onActivityResult(requestCode, resultCode, intent);
		 
		}
	}

	/**
	 * Builds one square slot sized so that count slots and count + 1 gaps fit the screen width
	 * less 20 dp. For example, on a 1080-pixel screen where dpToPx(20) is 60 and dpToPx(10) is 30,
	 * with count 5: 1080 - 60 - 6 * 30 = 840, and 840 / 5 gives 168 pixels per side.
	 */
	public ImageView createPhotoView(int count, int padding)
	{
		DisplayMetrics dm = MyApplication.instance.getResources().getDisplayMetrics();
		int w = dm.widthPixels - DensityUtil.dpToPx(20) - (count + 1)*DensityUtil.dpToPx(padding);
		w /= count;	
		LinearLayout.LayoutParams params;
		params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params.setMargins(DensityUtil.dpToPx(padding), 
				0, 0, 0);
		
		params.height = w;
		params.width = w;
		
		ImageView view	 = new ImageView(MyApplication.instance);
		view.setLayoutParams(params);
		view.setBackgroundResource(R.mipmap.util_my_ordero_image_box);
		view.setVisibility(View.GONE);
		
		return view;
	}
	
	/**
	 * Each code is tested in its own if, so a message runs only its matching branch. 666 shows
	 * progress, 100 reports success and closes the screen, 200 and 222 dismiss progress with a
	 * timeout or the tag text from the data map, 101 paints the product image, and 1001 fills a
	 * photo slot.
	 */
	public class CommentHandler extends BaseHandler {
		public static final int MSG_PHOTO_ADDED = 1001;
		public static final int MSG_NOOP = 1066;
		public static final int MSG_LOAD_IMAGE = 101;

		public CommentHandler(Activity act) {
			super(act);
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 666) {
				progressDialog.show();
			}
			if (msg.what == 100) {// 发表成功后的处理
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				Toast.makeText(MyApplication.instance, "发表成功", Toast.LENGTH_SHORT)
						.show();
				finish();
			}
			if (msg.what == MSG_NOOP) {

			}
			if (msg.what == 200) {// 加载失败
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				Toast.makeText(getApplicationContext(), "网络超时", Toast.LENGTH_SHORT).show();
			}
			if (msg.what == 222) {// 加载失败
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				Toast.makeText(getApplicationContext(), this.data.get("tag").toString(), Toast.LENGTH_SHORT).show();
			} 
			
			if (msg.what == MSG_LOAD_IMAGE) {
				// The cached product image, if present, becomes photoView's background; with
				// nothing cached the view is left unchanged.
				Bitmap photo = ImageCache.getBitmap(imgName, 3);
				if (photo != null) {
					BitmapDrawable bd = new BitmapDrawable(photo);
					photoView.setBackgroundDrawable(bd);
				}
			}

			if (msg.what == MSG_PHOTO_ADDED) {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				// photoCount is raised before the switch, so the first added photo is case 1. All
				// slots are disabled first, and only the next empty one is enabled again.
				photoCount++;
				String path = AppConfig.storageDir + "avatar_tmp.jpg";
				// Every case previews the latest temp crop file, decoded with inSampleSize 3 so
				// the bitmap is smaller than the full crop.
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = 3;
				Log.e("xxxxx", "haveImgCount"+photoCount);
				for (int i = 0; i < photoViews.length; i++)
					photoViews[i].setEnabled(false);
				
				// For n from 1 to 4, slot n - 1 shows the photo and imgNames[n - 1] keeps its
				// name, while slot n is revealed and enabled for the next pick. For example,
				// photoCount 2 paints photoViews[1], stores imgNames[1] and opens photoViews[2].
				switch (photoCount) {
				case 1:
					photoViews[1].setVisibility(View.VISIBLE);
					photoViews[1].setEnabled(true);
					
					imgNames[0] = handler.data.get("img_name").toString();
        	        Bitmap photo = BitmapFactory.decodeFile(path, options);
        			if (photo != null) {
        				BitmapDrawable bd = new BitmapDrawable(photo);
        				photoViews[0].setBackgroundDrawable(bd);
        			}
					break;
				case 2:
					photoViews[2].setVisibility(View.VISIBLE);
					photoViews[2].setEnabled(true);
					
					imgNames[1] = handler.data.get("img_name").toString();
        	        Bitmap photo2 = BitmapFactory.decodeFile(path, options);
        			if (photo2 != null) {
        				BitmapDrawable bd = new BitmapDrawable(photo2);
        				photoViews[1].setBackgroundDrawable(bd);
        			}
					break;
				case 3:
					photoViews[3].setVisibility(View.VISIBLE);
					photoViews[3].setEnabled(true);
					
					imgNames[2] = handler.data.get("img_name").toString();
        	        Bitmap photo3 = BitmapFactory.decodeFile(path, options);
        			if (photo3 != null) {
        				BitmapDrawable bd = new BitmapDrawable(photo3);
        				photoViews[2].setBackgroundDrawable(bd);
        			}        			
					break;
				case 4:
					photoViews[4].setVisibility(View.VISIBLE);
					photoViews[4].setEnabled(true);
					
					imgNames[3] = handler.data.get("img_name").toString();
        	        Bitmap photo4 = BitmapFactory.decodeFile(path, options);
        			if (photo4 != null) {
        				BitmapDrawable bd = new BitmapDrawable(photo4);
        				photoViews[3].setBackgroundDrawable(bd);
        			}
					break;
				// The fifth photo fills the last slot and enables none, so every slot stays
				// disabled and no further photo can be started from them.
				case 5:
					imgNames[4] = handler.data.get("img_name").toString();
        	        Bitmap photo5 = BitmapFactory.decodeFile(path, options);
        			if (photo5 != null) {
        				BitmapDrawable bd = new BitmapDrawable(photo5);
        				photoViews[4].setBackgroundDrawable(bd);
        			}
					break;
				// Past five, only the counter, the dismissed dialog and the disabled slots change.
				default:
					break;
				}

			}
		}

	}

}
