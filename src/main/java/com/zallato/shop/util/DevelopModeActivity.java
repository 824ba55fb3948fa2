package com.zallato.shop.util;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.activity.BaseActivity;

/**
 * Developer screen that switches the server address: a list of known servers (the current one in
 * red) and a field for any other address. The choice is stored as "server_address" in the default
 * preferences and the app is restarted.
 */
public class DevelopModeActivity extends BaseActivity {
	@Bind(R.id.lv_server) ListView lvServer;
	@Bind(R.id.et_server) EditText etServer;

	String[] servers;
	String currentServer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.util_develop_mode);
		servers = getResources().getStringArray(R.array.develop_servers);
		// Falls back to ApiUrls.BASE_URL until a server has been chosen.
		currentServer = PrefsUtil.getDefaultPrefs().getString("server_address", ApiUrls.BASE_URL);
		// Prefilled with the current address, so submitting without edits keeps it.
		etServer.setText(currentServer);
		lvServer.setAdapter(new ServerAdapter(this));
		lvServer.setOnItemClickListener(new ServerItemClickListener(this));
	}

	/**
	 * Stores the typed address and restarts the app; an empty field is refused.
	 */
	@OnClick(R.id.btn_submit)
	void submit() {
		// Trimmed, so input of only spaces counts as empty.
		String address = etServer.getText().toString().trim();
		if (TextUtils.isEmpty(address)) {
			ToastUtil.show(this, "请输入服务器地址");
			return;
		}
		// commit, not apply, so the value is on disk before the restart.
		PrefsUtil.getDefaultEditor().putString("server_address", address).commit();
		MyApplication.getInstance().restartApp();
	}
}
