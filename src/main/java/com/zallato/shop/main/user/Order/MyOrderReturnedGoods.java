/*
 * Drives the return-request screen for one order item. Product details arrive as intent extras,
 * and the user picks a delivery state (reStatus) and a request type (selectedIndex), sets a
 * quantity, writes a reason and attaches photos. Each photo goes from gallery or camera to the
 * system crop, is re-encoded, and is then sent by ImageUploader, with onActivityResult chaining
 * those steps by request code. Background threads report back through ReturnGoodsHandler, which
 * shares the activity's fields (imageCount, imageNames, progressDialog, response data) and reveals
 * the next image box after each upload.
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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.config.AppConfig;
import com.zallato.shop.MyApplication;
import com.zallato.shop.main.user.Order.service.ImageUploader;
import com.zallato.shop.main.user.Order.service.ReturnOrderModel;
import com.zallato.shop.net.BaseHandler;
import com.zallato.shop.net.PicCenter.ImageCache;
import com.zallato.shop.net.PicCenter.ImageLoader;
import com.zallato.shop.util.DensityUtil;
import com.zallato.shop.util.NumberUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MyOrderReturnedGoods extends Activity {
	/**
	 * Codes that returnListener writes into reStatus as text, one for each of the received,
	 * delivered and not-delivered views.
	 */
	static final int TYPE_RECEIVED = 1;
	static final int TYPE_DELIVERED = 2;
	static final int TYPE_NOT_DELIVERED = 3;
	/**
	 * Codes that typeListener stores in selectedIndex, one for each of the returnText, changeText
	 * and serviceText views.
	 */
	static final int STATE_RETURN = 1;
	static final int STATE_CHANGE = 2;
	static final int STATE_SERVICE = 3;
	TextView receivedText;
	TextView deliveredText;
	TextView notDeliveredText;
	TextView returnText;
	TextView changeText;
	TextView serviceText;

	/**
	 * Copied from intent extras in onCreate; reStatus starts as the re_status extra and is
	 * overwritten whenever a delivery-state view is tapped.
	 */
	String productId = "";
	String ordDetId = "";
	String imgName = "";
	String productName = "";
	String price = "";
	String priceType = "";
	String count = "";
	String psku = "";
	String reStatus = "";
	int maxImageCount = 3;
	/**
	 * Set only by the return-type buttons (values 1 to 3); a value of 0 is rejected by the apply
	 * check as "no type chosen".
	 */
	int selectedIndex = 1;
	/**
	 * Five photo boxes built in onCreate; imageNames keeps the server image name for each box at
	 * the same index, written by the handler's MSG_ADD_IMAGE branch.
	 */
	ImageView[] imageViews = new ImageView[5];
	EditText contentEdit;
	Button applyButton;
	private ImageButton backButton;
	ProgressDialog progressDialog;
	ImageView productImage;
	TextView titleText;
	TextView pskuText;
	TextView priceText;
	TextView countText;
	TextView itemCountText;
	TextView attrText;
	PopupWindow photoPopup; // 选择相册功能
	LinearLayout imageLayout;
	/**
	 * Counts finished uploads; the handler uses the new value to choose which slot of imageViews
	 * and imageNames the upload fills.
	 */
	int imageCount = 0;
	String[] imageNames = { "", "", "", "", "" };
	ReturnOrderModel returnModel = new ReturnOrderModel();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built before any loader starts, because handler messages show and dismiss this dialog.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("加载中...");
		progressDialog.setCancelable(false);

		// 得到带入的数据
		try {
			productId = this.getIntent().getStringExtra("product_id");
			ordDetId = this.getIntent().getStringExtra("ord_detid");
			imgName = this.getIntent().getStringExtra("img_name");
			productName = this.getIntent().getStringExtra("name");
			price = this.getIntent().getStringExtra("price");
			priceType = this.getIntent().getStringExtra("price_type");
			count = this.getIntent().getStringExtra("count");
			psku = this.getIntent().getStringExtra("psku");
			reStatus = this.getIntent().getStringExtra("re_status");
			// All extras are read before this check, so if it throws (a missing img_name extra
			// leaves imgName null) the catch keeps every field as read and only the product image
			// load is skipped.
			if (!imgName.equals("")) {
				new ImageLoader(handler, imgName).start();
			}
		} catch (Exception ex) {
		}
		setContentView(R.layout.main_user_returned_goods);

		backButton = (ImageButton) findViewById(R.id.btn_back);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		productImage = (ImageView) findViewById(R.id.img_user_commodity);
		titleText = (TextView) findViewById(R.id.tv_user_title);
		pskuText = (TextView) findViewById(R.id.tv_user_pksu);
		priceText = (TextView) findViewById(R.id.tv_user_integral1);
		countText = (TextView) findViewById(R.id.tv_user_itemcount);
		attrText = (TextView) findViewById(R.id.item_attr1);

		titleText.setText(productName);
		pskuText.setText(psku);
		// priceType 2 shows the price in diamond coins and any other value in squirrel coins;
		// NumberUtils.parseIntSafe turns unparsable text into a number before display.
		if (NumberUtils.parseIntSafe(priceType) == 2) {
			priceText.setText(NumberUtils.parseIntSafe(price) + " 钻石币");
		} else {
			priceText.setText(NumberUtils.parseIntSafe(price) + " 松鼠币");
		}
		countText.setText(count);
		attrText.setText("最多可提交数量" + count);
		contentEdit = (EditText) findViewById(R.id.return_et_content);
		applyButton = (Button) findViewById(R.id.btn_apply_return);
		receivedText = (TextView) findViewById(R.id.returnde_received);
		deliveredText = (TextView) findViewById(R.id.returnde_delivered);
		notDeliveredText = (TextView) findViewById(R.id.returnde_notdelivered);
		returnText = (TextView) findViewById(R.id.returnde_return);
		changeText = (TextView) findViewById(R.id.returnde_change);
		serviceText = (TextView) findViewById(R.id.returnde_service);

		TextView titleText = (TextView) this.findViewById(R.id.topbar_title);
		titleText.setText("退货退款");
		imageLayout = (LinearLayout) findViewById(R.id.addimg_llayout);
		// createImageBox returns each box as GONE, and only box 0 is made visible (0 is
		// View.VISIBLE), so the user starts with one empty slot; every box shares
		// addImageListener.
		for (int i = 0; i < imageViews.length; i++) {
			imageViews[i] = this.createImageBox(5, 10);
			if (i == 0) {
				imageViews[i].setVisibility(0);
			}
			imageLayout.addView(imageViews[i]);
			imageViews[i].setOnClickListener(addImageListener);
		}
		
		receivedText.setOnClickListener(returnListener);
		deliveredText.setOnClickListener(returnListener);
		notDeliveredText.setOnClickListener(returnListener);
		returnText.setOnClickListener(typeListener);
		changeText.setOnClickListener(typeListener);
		serviceText.setOnClickListener(typeListener);

		LinearLayout addButton = (LinearLayout) findViewById(R.id.item_btn_add1);
		LinearLayout subButton = (LinearLayout) findViewById(R.id.item_btn_sub1);
		itemCountText = (TextView) findViewById(R.id.item_count1);
		addButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int count = NumberUtils.parseIntSafe(itemCountText.getText().toString());
				count++;
				itemCountText.setText(count + "");
			}
		});
		subButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int count = NumberUtils.parseIntSafe(itemCountText.getText().toString());
				// The minus button stops at 1, so this control never takes the quantity below one.
				if (count > 1) {
					count--;
					itemCountText.setText(count + "");
				}
			}
		});

		applyButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The button is disabled while the checks run and re-enabled after the toast; the
				// checks are tried in order and the first failing one picks the message, so an
				// empty ordDetId is reported ahead of an empty reason.
				applyButton.setEnabled(false);
				String resultData = "保存失败";
				String re_num = itemCountText.getText().toString();
				String content = contentEdit.getText().toString();
				
				// 对返回参数的相关判断
				if (ordDetId.equals("")) {
					resultData = "退款信息有误";
				} else if (reStatus.equals("")) {
					resultData = "请选择退款进程";
				} else if (selectedIndex == 0) {
					resultData = "请选择退款类型";
				} else if (re_num == null || re_num.equals("")) {
					resultData = "请选择退款快递公司";
				} else if (content == null || content.equals("")) {
					resultData= "请填写退款原因";
				}
				// 申请失败提示
				Toast.makeText(getApplicationContext(), resultData, 0)
				.show();
				applyButton.setEnabled(true);
			}
		});
	}

	View.OnClickListener returnListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Each branch stores the tapped view's code as text (the delivered view gives "2") and
			// paints only that view blue, the other two black.
			if (v == receivedText) {
				reStatus = TYPE_RECEIVED + "";
				receivedText.setTextColor(getResources().getColor(
						R.color.blue_color));
				deliveredText.setTextColor(getResources().getColor(
						R.color.black_color));
				notDeliveredText.setTextColor(getResources().getColor(
						R.color.black_color));
			}
			if (v == deliveredText) {
				reStatus = TYPE_DELIVERED + "";
				receivedText.setTextColor(getResources().getColor(
						R.color.black_color));
				deliveredText.setTextColor(getResources().getColor(
						R.color.blue_color));
				notDeliveredText.setTextColor(getResources().getColor(
						R.color.black_color));
			}
			if (v == notDeliveredText) {
				reStatus = TYPE_NOT_DELIVERED + "";
				notDeliveredText.setTextColor(getResources().getColor(
						R.color.blue_color));
				deliveredText.setTextColor(getResources().getColor(
						R.color.black_color));
				receivedText.setTextColor(getResources().getColor(
						R.color.black_color));
			}

		}
	};

	View.OnClickListener typeListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v == returnText) {
				selectedIndex = STATE_RETURN;
			}
			if (v == changeText) {
				selectedIndex = STATE_CHANGE;
			}
			if (v == serviceText) {
				selectedIndex = STATE_SERVICE;
			}
			// All three colours are recomputed on every tap, so only the tapped view ends up blue.
			returnText.setTextColor(getResources().getColor(
					v == returnText ? R.color.blue_color : R.color.black_color));
			changeText.setTextColor(getResources().getColor(
					v == changeText ? R.color.blue_color : R.color.black_color));
			serviceText.setTextColor(getResources().getColor(
					v == serviceText ? R.color.blue_color : R.color.black_color));
		}
	};

	View.OnClickListener addImageListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Falls back to 0 when the tapped view is not one of the boxes; the chosen index is
			// kept in a local selectedIndex, separate from the return-type field.
			int selectedIndex = 0;
			// The slot an upload fills is decided later by imageCount in the handler, not by which
			// box was tapped.
			for(int i = 0;i<imageViews.length;i++){
				if(v==imageViews[i]){
					selectedIndex=i;
					break;
				}
			}
			showPhotoPopup(MyOrderReturnedGoods.this.findViewById(R.id.maintain_ll_layout));
		}
	};

        public ImageView createImageBox(int coloum_size, int Spacing) {
                // 计算logo的宽度和高度
                int dm_width = MyApplication.instance.getResources()
                                .getDisplayMetrics().widthPixels;
                // Screen width, less 20dp and coloum_size + 1 gaps of Spacing dp, is split evenly
                // over coloum_size square boxes; on a 1080px screen where dpToPx doubles, (1080 -
                // 40 - 20*6) / 5 gives 184px boxes, each with one gap as its left margin.
                int logoWidth = (dm_width - DensityUtil.dpToPx(20) - DensityUtil.dpToPx(Spacing)
                                * (coloum_size + 1))
                                / coloum_size;
                int logoHeight = logoWidth;
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(DensityUtil.dpToPx(Spacing), 0, 0, 0);
                lp.height = logoHeight;
                lp.width = logoWidth;
                ImageView imageBox = new ImageView(MyApplication.instance);
                imageBox.setLayoutParams(lp);
                imageBox.setBackgroundResource(R.mipmap.util_my_ordero_image_box);
                imageBox.setVisibility(View.GONE);
                return imageBox;
 
        }
	
	
	
	/**
	 * Shows the camera/album chooser at the top of the given view, 65px down, and dims the whole
	 * activity window to half opacity; the dismiss listener restores full opacity.
	 */
	private void showPhotoPopup(View view) {

		View v = LayoutInflater.from(this).inflate(
				R.layout.main_user_info_photo, null);
		TextView photoGraph = (TextView) v.findViewById(R.id.btn_photo_graph);
		TextView photoAlbum = (TextView) v.findViewById(R.id.btn_photo_album);

		photoGraph.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openCamera();
			}
		});

		photoAlbum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openGallery();
			}
		});

		photoPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		photoPopup.setBackgroundDrawable(this.getResources().getDrawable(
				R.drawable.user_white));

		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.5f;
		getWindow().setAttributes(params);

		photoPopup.setTouchable(true);
		photoPopup.setOutsideTouchable(true);
		photoPopup.setFocusable(true);
		photoPopup.showAtLocation(view, Gravity.TOP, 0, 65);
		photoPopup.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						WindowManager.LayoutParams params = getWindow().getAttributes();
						params.alpha = 1f;
						getWindow().setAttributes(params);
					}
				});
	}

	/**
	 * onActivityResult switches on these request codes to send each result to the next step of the
	 * photo chain.
	 */
	private static final int REQUEST_PICK = 0xa0;// 相册选取
	private static final int REQUEST_CAMERA = 0xa1;// 拍照
	private static final int REQUEST_CROP = 0xa2;// 裁剪

	/**
	 * 打开相册
	 */
	final void openGallery() {
		Intent stringOrderel = new Intent();
		stringOrderel.setType("image/*");
		stringOrderel.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(stringOrderel, REQUEST_PICK);
	}

	/**
	 * 打开相机
	 */
	final void openCamera() {
		Intent picture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// 判断SD是否存在卡，并能够进行读写
		if (isSdCardMounted()) {
			picture.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(Environment
							.getExternalStorageDirectory(), "tst1.jpg")));
		}
		startActivityForResult(picture, REQUEST_CAMERA);
	}

	/**
	 * 判断SD卡存在并读写
	 */
	public static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * 裁剪图片
	 */
	private void cropImage(Uri data) {
		// Asks the system crop activity for a square 300x300 crop, written to avatar_tmp.jpg in
		// the image directory and returned under REQUEST_CROP.
		Intent cropImage = new Intent("com.android.camera.action.CROP");
		cropImage.setDataAndType(data, "image/*");
		// 执行为真即可裁剪
		cropImage.putExtra("crop", "true");
		// 宽高比
		cropImage.putExtra("aspectX", 1);
		cropImage.putExtra("aspectY", 1);
		// 输出效果图大小
		cropImage.putExtra("outputX", 300);
		cropImage.putExtra("outputY", 300);

		cropImage.putExtra("scale", true);
		cropImage.putExtra("return-data", true);

		// 裁剪图保存路径，指定
		String path = AppConfig.imageDir;
		// Dropping the last character of imageDir lets new File(path, name) resolve to imageDir +
		// avatar_tmp.jpg when imageDir ends with a separator, which is the path the REQUEST_CROP
		// branch reads back.
		path = path.substring(0, path.length() - 1);
		File file = new File(AppConfig.imageDir);
		if (!file.exists()) // 文件不存在则创建
		{
			file.mkdir();
		}
		cropImage.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(path, "avatar_tmp.jpg")));
		cropImage.putExtra("outputFormat",
				Bitmap.CompressFormat.PNG.toString());
		cropImage.putExtra("noFaceDetection", false);

		// 将之前的intent对象提供一个剪裁图
		MyOrderReturnedGoods.this.startActivityForResult(cropImage, REQUEST_CROP); // 发出一个剪裁图的活动
												// 返回剪裁图到OnActivityResult
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent result) {
		// A cancelled result at any step only shows a toast, so the chain stops there and super is
		// not called.
		if (resultCode == Activity.RESULT_CANCELED) {
			Toast.makeText(getApplication(), "取消", 1).show();
		} else {
			switch (requestCode) {

			case REQUEST_PICK:// 直接调用裁剪后的图像
				// Gallery results carry the picked image's Uri in result.getData(), which goes
				// straight to the crop step.
				cropImage(result.getData());
				break;
			case REQUEST_CAMERA:
				if (isSdCardMounted()) {
					Uri imageUri = Uri.fromFile(new File(Environment
							.getExternalStorageDirectory(), "tst1.jpg"));
					cropImage(imageUri);
				} else {
					Toast.makeText(getApplication(), "没有SDCard!", 1).show();
				}
				break;
			case REQUEST_CROP:
				// The crop is read back from avatar_tmp.jpg, not from result's extras; a failed
				// read or write is only logged and the upload still follows.
				if (result != null) {
					Bitmap bitmap = null;

					try {
						// Decodes the crop output and re-saves it as avatar.jpg in JPEG at quality
						// 100; the stream is not closed, and if decoding fails, an IOException is
						// raised and handled by the catch below.
						FileInputStream fis = new FileInputStream(
								AppConfig.imageDir + "avatar_tmp.jpg");
						bitmap = BitmapFactory.decodeStream(fis);
						if (bitmap == null) {
							throw new IOException("decode failed");
						}

						File file = new File(AppConfig.imageDir + "avatar.jpg");
						BufferedOutputStream bos = new BufferedOutputStream(
								new FileOutputStream(file));
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
						bos.flush();
						bos.close();

					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}

					// Message 666 then shows the blocking progress dialog, and the handler's
					// MSG_ADD_IMAGE, 200 and 222 branches dismiss it.
					ImageUploader si = new ImageUploader(handler,
							productId);
					si.start();

					handler.sendEmptyMessage(666);
				}
				break;
			}
			super.onActivityResult(requestCode, resultCode, result);
		}
	}

	ReturnGoodsHandler handler = new ReturnGoodsHandler(this); // 处理类

	/**
	 * Runs on the UI thread for messages from the loaders and the uploader; the response map it
	 * reads comes from BaseHandler.
	 */
	public class ReturnGoodsHandler extends BaseHandler {
		public static final int MSG_IMAGE = 101;
		public static final int MSG_ADD_IMAGE = 1001;

		public ReturnGoodsHandler(Activity activity) {
			super(activity);
		}

		@Override
		public void handleMessage(Message m) {
			// Code 666 shows the progress dialog; codes 200 and 222 dismiss it, re-enable apply
			// and toast either the timeout text or the server's tag value.
			if (m.what == 666) {
				progressDialog.show();
			}
			if (m.what == 200) {
				applyButton.setEnabled(true);
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				Toast.makeText(getApplicationContext(), "网络超时",0).show();
			}
			if (m.what == 222) {
				applyButton.setEnabled(true);
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				String error = response.get("tag").toString();
				Toast.makeText(getApplicationContext(), error,0).show();
			}

			if (m.what == MSG_IMAGE) {
				// Reads the product thumbnail from ImageCache under imgName; a null bitmap leaves
				// the view unchanged.
				Bitmap bt = ImageCache.getBitmap(imgName, 2);
				if (bt != null) {
					productImage.setBackgroundDrawable(new BitmapDrawable(bt));
				}
			}
			if (m.what == 100) {
				Toast.makeText(MyApplication.instance, "发表成功", 0).show();
				finish();
			}
			if (m.what == MSG_ADD_IMAGE) {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				// Upload n stores the returned img_name at imageNames[n-1], draws avatar_tmp.jpg
				// on box n-1 and reveals box n, so the first upload fills box 0 and shows box 1;
				// inSampleSize 3 decodes at a third of each side.
				imageCount = imageCount + 1;
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = 3;
				String address = AppConfig.imageDir + "avatar_tmp.jpg";
				// 把之前预定义的效果图显示处理
				Log.e("xxxxx", "haveImgCount" + imageCount);

				// All boxes are disabled first, so only the box revealed by this upload stays
				// tappable; after the fifth upload nothing is re-enabled.
				for (int i = 0; i < imageViews.length; i++) {
					imageViews[i].setEnabled(false);
				}
				switch (imageCount) {
				case 1:
					imageViews[1].setVisibility(0);
					imageViews[1].setEnabled(true);
					imageNames[0] = response.get("img_name").toString();
					Bitmap b1 = BitmapFactory.decodeFile(address, options);
					if (b1 != null) {
						imageViews[0].setBackgroundDrawable(new BitmapDrawable(
								b1));
					}
					break;
				case 2:
					imageViews[2].setVisibility(0);
					imageViews[2].setEnabled(true);
					imageNames[1] = response.get("img_name").toString();
					Bitmap b2 = BitmapFactory.decodeFile(address, options);
					if (b2 != null) {
						imageViews[1].setBackgroundDrawable(new BitmapDrawable(
								b2));
					}

					break;
				case 3:
					imageViews[3].setVisibility(0);
					imageViews[3].setEnabled(true);
					imageNames[2] = response.get("img_name").toString();
					Bitmap b3 = BitmapFactory.decodeFile(address, options);
					if (b3 != null) {
						imageViews[2].setBackgroundDrawable(new BitmapDrawable(
								b3));
					}
					break;
				case 4:
					imageViews[4].setVisibility(0);
					imageViews[4].setEnabled(true);
					imageNames[3] = response.get("img_name").toString();
					Bitmap b4 = BitmapFactory.decodeFile(address, options);
					if (b4 != null) {
						imageViews[3].setBackgroundDrawable(new BitmapDrawable(
								b4));
					}
					break;
				case 5:
					imageNames[4] = response.get("img_name").toString();
					Bitmap b5 = BitmapFactory.decodeFile(address, options);
					if (b5 != null) {
						imageViews[4].setBackgroundDrawable(new BitmapDrawable(
								b5));
					}
					break;
				}
			}
		}
	};
}
