package com.zallato.shop.main.user.Setting;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.EncodeHintType;
import com.zallato.shop.R;

import java.util.Hashtable;

/**
 * About screen showing the version, a download QR image and share and update entries.
 */
public class ZallatoVersions extends Activity{
	
	ImageButton backButton;
	TextView titleText,versionText;
	ImageView qrImage;
	Bitmap logoBitmap;
	
	RelativeLayout shareLayout,versionsLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.main_user_zallato_versions);
		
		// Logo kept for createQrCode; the QR image shown on screen comes from a resource instead.
		logoBitmap = BitmapFactory.decodeResource(this.getResources(),R.drawable.app_icon_small);
		
		backButton = (ImageButton) findViewById(R.id.btn_back);
		titleText = (TextView) findViewById(R.id.topbar_title);
		versionText = (TextView) findViewById(R.id.txt_version);
		versionText.setText("当前版本："+getVersionName()+"已最新");
		titleText.setText("关于松鼠说");
		
		backButton.setOnClickListener(new VersionsBackListener(ZallatoVersions.this));
		
		shareLayout = (RelativeLayout) findViewById(R.id.btn_user_share);
		versionsLayout = (RelativeLayout) findViewById(R.id.btn_user_versions);
		
		// Same update-check setup as the settings screen, reporting to VersionsUpdateListener.
		com.umeng.update.c_2.a(1);
		com.umeng.update.c_2.a(new VersionsUpdateListener(ZallatoVersions.this));
		com.umeng.update.c_2.b(ZallatoVersions.this);
		
		versionsLayout.setOnClickListener(new VersionsVersionClickListener(ZallatoVersions.this));
		
		shareLayout.setOnClickListener(new VersionsShareClickListener(ZallatoVersions.this));
		
		qrImage = (ImageView) findViewById(R.id.img_ErWeiMa);
		qrImage.setBackgroundResource(R.mipmap.down_qr);
	}
	
	/**
	 * 返回版本号
	 * 
	 * @return
	 */
	public String getVersionName() {
		try {
			// ---get the package info---
			PackageManager pm = getPackageManager();
			PackageInfo pi =pm.getPackageInfo(getPackageName(), 0);
			String version = pi.versionName;
			return version;
		} catch (Exception e) {
			e.printStackTrace();
			return "找不到版本号";
		}
	}
	
	// 半径
	private static final int LOGO_HALF_SIZE = 50;
	
	/**
	 * 生成二维码
	 * @param logoBmp
	 * @param text
	 * @param QR_WIDTH
	 * @param QR_HEIGHT
	 * @return
	 */
	public static final Bitmap createQrCode(Bitmap logoBmp, String text,int QR_WIDTH, int QR_HEIGHT) {
		// The logo is scaled to 100 by 100, twice LOGO_HALF_SIZE, so the pixel lookups below stay
		// within its bounds.
		Matrix matrix = new Matrix();
		float sx = (float) 100 / logoBmp.getWidth();
		float sy = (float) 100 / logoBmp.getHeight();
		matrix.setScale(sx, sy);
		Bitmap bitmap = null;
		try {
			// Null or empty text returns null before any encoding is done.
			if (text == null || "".equals(text) || text.length() < 1) {
				return null;
			}
			Bitmap logoBitmap = Bitmap.createBitmap(logoBmp, 0, 0,logoBmp.getWidth(), logoBmp.getHeight(), matrix, false);
			Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
			hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
			com.google.zxing.common.BitMatrix bm = new com.google.zxing.qrcode.QRCodeWriter().encode(text,com.google.zxing.BarcodeFormat.QR_CODE, QR_WIDTH,QR_HEIGHT, hst);
			int width = QR_WIDTH;
			int height = QR_HEIGHT;
			int halfW = width / 2;
			int halfH = height / 2;

			// Pixels left at 0 are fully transparent, so only set modules come out black
			// (0xff000000).
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					// For x from halfW-49 to halfW+49 the logo is read at x-halfW+50, i.e. 1 to
					// 99, so logo row and column 0 are never used.
					if (x > halfW - LOGO_HALF_SIZE
							&& x < halfW + LOGO_HALF_SIZE
							&& y > halfH - LOGO_HALF_SIZE
							&& y < halfH + LOGO_HALF_SIZE) {
						pixels[y * width + x] = logoBitmap.getPixel(x - halfW
								+ LOGO_HALF_SIZE, y - halfH + LOGO_HALF_SIZE);
					} else {
						if (bm.get(x, y)) {
							pixels[y * width + x] = 0xff000000;
						}
					}
				}
			}
			bitmap = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		}catch (com.google.zxing.WriterException e) {
			Log.i("log", "生成二维码错误" + e.getMessage());
		}
		return bitmap;
	}

}
