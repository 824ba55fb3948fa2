/*
 * Hosts the business registration form as a web page in a WebView with JavaScript on and caching
 * off. File-chooser callbacks are kept in two fields, one taking a single Uri and one taking an
 * array. onActivityResult resolves whichever is pending for FILE_CHOOSER_REQUEST_CODE and then
 * clears it, so it is never called twice.
 */
package com.zallato.shop.main.discovery;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.widget.DispatchWebView;

public class BusinessRegWebActivity extends AppCompatActivity {

	/**
	 * Results with any other request code are ignored by both result handlers.
	 */
	public static final int FILE_CHOOSER_REQUEST_CODE = 1111;

	DispatchWebView webView;

	ValueCallback<Uri> uploadMessage;
	ValueCallback<Uri[]> uploadMessageAboveLollipop;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discovery_reg_web);

		TextView titleTv = (TextView) findViewById(R.id.topbar_title);
		titleTv.setText("提交资料");

		ImageButton backBtn = (ImageButton) findViewById(R.id.btn_back);
		backBtn.setOnClickListener(new BackClickListener(this));

		this.webView = (DispatchWebView) findViewById(R.id.wvBusinessReg);
		initWebView();
	}

	private void initWebView() {
		WebSettings setting = webView.getSettings();
		setting.setJavaScriptEnabled(true);
		// Always fetches the page from the network instead of the WebView cache.
		setting.setCacheMode(WebSettings.LOAD_NO_CACHE);

		webView.setWebViewClient(new WebViewClientImpl(this));
		webView.setWebChromeClient(new WebChromeClientImpl(this));

		webView.loadUrl(ApiUrls.BUSINESS_REGISTRATION_URL);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if(requestCode != FILE_CHOOSER_REQUEST_CODE)
			return;
		// Does nothing when no chooser callback is waiting.
		if(uploadMessage != null || uploadMessageAboveLollipop != null) {
			Uri result = null;
			if(intent != null && resultCode == RESULT_OK)
				result = intent.getData();
			// The array callback takes priority when both are set.
			if(uploadMessageAboveLollipop != null)
				handleFileChooserResult(requestCode, resultCode, intent);
			else if(uploadMessage != null) {
				uploadMessage.onReceiveValue(result);
				// Cleared after delivery so a later chooser starts fresh.
				uploadMessage = null;
			}
		}

	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
		if(requestCode != FILE_CHOOSER_REQUEST_CODE)
			return;
		if(uploadMessageAboveLollipop == null)
			return;

		// Stays null when the user cancels or no intent comes back, which reports no selection to
		// the page.
		Uri[] results = null;
		if(resultCode == RESULT_OK) {
			if(intent != null) {
				String dataString = intent.getDataString();
				ClipData clipData = intent.getClipData();
				// Multiple picks arrive as ClipData, one Uri per item.
				if(clipData != null) {
					results = new Uri[clipData.getItemCount()];
					for(int i = 0; i < clipData.getItemCount(); i++){
						ClipData.Item item = clipData.getItemAt(i);
						results[i] = item.getUri();
					}
				}

				// A data string, when present, replaces the clip list with that single Uri.
				if(dataString != null)
					results = new Uri[]{Uri.parse(dataString)};
			}
		}
		uploadMessageAboveLollipop.onReceiveValue(results);
		uploadMessageAboveLollipop = null;
	}



}
