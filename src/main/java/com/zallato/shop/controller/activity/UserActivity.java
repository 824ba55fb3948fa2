/*
 * Drives the user-center screen, which swaps between a logged-out panel and a logged-in panel. The
 * logged-in panel shows points, an unread-message badge, four order-count badges and an avatar.
 * onResume picks the panel from MyApplication's login state: when logged in, it paints the cached
 * User at once through showUser, then posts a uid request whose result goes to UserInfoCallback.
 * EventBus events reuse the same paths: login and system-message events reload, and a logout event
 * resets the panel. Click handlers open other screens, most of them only after ensureLoggedIn,
 * which sends a logged-out user to LoginActivity instead.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.model.SystemMessage;
import com.zallato.shop.model.User;
import com.zallato.shop.model.UserEvent;
import com.zallato.shop.net2.HttpClient;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.GsonUtils;
import com.zallato.shop.util.PrefsUtil;
import com.zallato.shop.util.TextViewRed;
import com.zallato.shop.util.TextViewUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 个人中心
 */
public class UserActivity extends BaseActivity {
	
	public static final int TAB_COUNT = 3;
	Handler handler;

	// 未登录状态下【积分标签】显示的布局
	@Bind(R.id.user_view_nologin)   LinearLayout userViewNologin;


	// 未登录状态下点击登录按钮
    @Bind(R.id.btn_nouser_message)  RelativeLayout btnNoUserMessage;

    @Bind(R.id.btn_user_message)    RelativeLayout btnUserMessage;
    /**
     * Unread-message badge. showUser hides it for zero, shows the count up to 99 and shows "..."
     * above that.
     */
    @Bind(R.id.tv_message)  TextView tvMessage;


	// 显示积分数量布局
	@Bind(R.id.user_view_islogin) LinearLayout userViewIslogin;

	//头像布局
	@Bind(R.id.userinfo_head_layout)	RelativeLayout userinfoHeadLayout;
	//用户名
	@Bind(R.id.username)				TextView username;
	// 登录显示积分
	@Bind(R.id.tv_onePoints)    TextViewUtil tvOnePoints;
	@Bind(R.id.user_btn_zallato_money)    LinearLayout userBtnZallatoMoney;
	@Bind(R.id.tv_twoPoints)    TextViewRed tvTwoPoints;
	/**
	 * Both points entries open the same integral screen. This one is disabled in onCreate, so it
	 * does not dispatch clicks.
	 */
	@Bind(R.id.user_btn_diamond_money)    LinearLayout userBtnDiamondMoney;


	/**
	 * btnIndent and the payment, confirm and evaluate entries share openMyOrderActivity. The tv
	 * fields declared between them are count badges that showUser hides at zero.
	 */
	@Bind(R.id.btn_indent)	RelativeLayout btnIndent;
	@Bind(R.id.tv_payment)	TextView tvPayment;
	@Bind(R.id.btn_order_payment)	LinearLayout btnOrderPayment;
	@Bind(R.id.tv_thegoods)	TextView tvThegoods;
	@Bind(R.id.btn_order_confirm)	LinearLayout btnOrderConfirm;
	@Bind(R.id.tv_evaluation)	TextView tvEvaluation;
	@Bind(R.id.btn_order_evaluate)	LinearLayout btnOrderEvaluate;
	@Bind(R.id.tv_salesreturn)	TextView tvSalesreturn;
	@Bind(R.id.btn_order_salesreturn)	LinearLayout btnOrderSalesreturn;

	//我的签到
	@Bind(R.id.btn_user_signin)    RelativeLayout btnUserSignin;
	//我要分享
	@Bind(R.id.btn_user_share)	RelativeLayout btnUserShare;
	//我的优惠券(邀请码)
	@Bind(R.id.btn_user_favorable)	RelativeLayout btnUserFavorable;
	//收藏的商品
	@Bind(R.id.marked_count)	TextView markedCount;
	@Bind(R.id.btn_user_collection)	RelativeLayout btnUserCollection;
	//足迹
	@Bind(R.id.history_count)	TextView historyCount;
	@Bind(R.id.btn_user_footprint)	RelativeLayout btnUserFootprint;
	@Bind(R.id.btn_user_address)	RelativeLayout btnUserAddress;	    //收货地址
	@Bind(R.id.btn_user_service)	RelativeLayout btnUserService;	    //联系客服
	@Bind(R.id.btn_user_opinion)	RelativeLayout btnUserOpinion;	    //我的吐槽
	@Bind(R.id.btn_user_setting)	Button btnUserSetting;	            //系统设置

    /**
     * Second settings button. Both ids are listed on openMySystemSettings.
     */
    @Bind(R.id.btn_user_setting1)	Button btnUserSetting1;	            //系统设置

	@Bind(R.id.btn_login_page)	RelativeLayout btnLoginPage;	//登陆/注册


	@Bind(R.id.tv_integral) TextView tvIntegral; //可用积分

	/**
	 * Fresco view. showUser loads the avatar URL into it, and showLoggedOutState replaces the URI
	 * on logout.
	 */
	@Bind(R.id.user_info_head)
	SimpleDraweeView userInfoHead;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_user1);
		// Disabling this view stops its openMyIntegralActivity binding from firing. Reading it
		// here also requires the fields to be bound by the time setContentView returns.
		userBtnDiamondMoney.setEnabled(false);
		handler = new Handler();
		// Registers the onEventMainThread methods with greenrobot EventBus, which delivers these
		// events on the main thread so the handlers can touch views. Paired with unregister in
		// onDestroy.
		EventBus.getDefault().register(this);
	}


    /**
     * Shows the logged-in panel before the request returns, so the panel flips at once and the
     * server data fills it in later. Assumes getLoginUser() is non-null; callers only invoke it after a
     * login check or a login event.
     */
    private void loadUserInfo() {

        userViewIslogin.setVisibility(View.VISIBLE);

        userViewNologin.setVisibility(View.GONE);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", MyApplication.getInstance().getLoginUser().getUid());
        // The response is parsed into a User and handed to UserInfoCallback along with this
        // activity. Nothing waits for it, so the panel keeps whatever showUser last set until the
        // result arrives.
        NetClient.postObject(ApiUrls.USER_INFO_URL, params, User.class, new UserInfoCallback(this));

    }
    /**
     * Called on logout and when onResume finds no login. It sets the logged-in panel's background
     * to my_bg and hides the four order badges so the previous user's counts do not show.
     */
    private void showLoggedOutState() {
        userViewIslogin.setBackgroundResource(R.mipmap.my_bg);
        userInfoHead.setImageURI(Uri.parse(""));
        userViewIslogin.setVisibility(View.GONE);
        userViewNologin.setVisibility(View.VISIBLE);
        tvPayment.setVisibility(View.GONE);
        tvThegoods.setVisibility(View.GONE);
        tvEvaluation.setVisibility(View.GONE);
        tvSalesreturn.setVisibility(View.GONE);



    }


	/**
	 * Package-private; fills the logged-in panel from a User. Each number becomes text by string
	 * conversion, so 12 points shows as 12.
	 */
	void showUser(User user) {
		username.setText(user.getUsername());

		tvOnePoints.setText(user.getOnePoints() + "");
		tvTwoPoints.setText(user.getTwoPoints() + "");

		// Html.fromHtml renders a grey label, a non-breaking space and the count. Both of these
		// lines are hidden again right after being set.
		markedCount.setText(Html.fromHtml("<font color='#828282'>已收藏</font>&nbsp; "+user.getFcount()));
		historyCount.setText(Html.fromHtml("<font color='#828282'>足迹遗留</font>&nbsp; "+user.getBcount()));

        markedCount.setVisibility(View.GONE);
        historyCount.setVisibility(View.GONE);
		if (user.getMcount() != 0) {
			// Example: 42 unread shows "42" and 150 shows "...". Any non-zero value, including a
			// negative one, makes the badge visible.
			tvMessage.setText(user.getMcount() > 99 ? "..." : user.getMcount() + "");
			tvMessage.setVisibility(View.VISIBLE);
		} else {
			tvMessage.setVisibility(View.GONE);
		}

		// Each order badge follows the same rule: a non-zero count is shown as its number and zero
		// hides it. A badge that was visible therefore disappears once its count drops to 0.
		if (user.getOneOrder() != 0) {
            tvPayment.setText(user.getOneOrder()+"");
            tvPayment.setVisibility(View.VISIBLE);
        } else {
			tvPayment.setVisibility(View.GONE);
		}

		if (user.getTwoOrder() != 0) {
			tvThegoods.setText(user.getTwoOrder()+"");
            tvThegoods.setVisibility(View.VISIBLE);
        } else {
			tvThegoods.setVisibility(View.GONE);
		}

		if (user.getThrOrder() != 0) {
			tvEvaluation.setText(user.getThrOrder()+"");
            tvEvaluation.setVisibility(View.VISIBLE);
        } else {
			tvEvaluation.setVisibility(View.GONE);
		}

		if (user.getFourOrder() != 0) {
			tvSalesreturn.setText(user.getFourOrder()+"");
            tvSalesreturn.setVisibility(View.VISIBLE);
        } else {
			tvSalesreturn.setVisibility(View.GONE);
		}


        // An empty image name leaves the current avatar as it is rather than clearing it.
        if (!TextUtils.isEmpty(user.getImg_name())) {
            loadHeadImage(user.getImg_name());
        }
	}
	/**
	 * Sets the URL on the Fresco view and also issues a GET for the same URL through HttpClient,
	 * handled by HeadImageCallback. Nothing happens for an empty URL or when userViewIslogin is
	 * null.
	 */
	private void loadHeadImage(final String url) {
		if (!TextUtils.isEmpty(url)) {
			if (userViewIslogin != null) {
				userInfoHead.setImageURI(Uri.parse(url));
				HttpClient.getInstance().get(url, null, new HeadImageCallback(UserActivity.this, url));
			}
		}
	}
	/**
	 * Returns the login state and, when it is false, also opens LoginActivity. Callers then skip
	 * their own action, so the user has to tap again after logging in.
	 */
	private boolean ensureLoggedIn() {
		boolean hasLoggedIn = MyApplication.getInstance().isLogin();
		if (!hasLoggedIn) {
            startActivity(new Intent(this, LoginActivity.class));
		}return hasLoggedIn;
	}
	/**
	 * Same check without the redirect, so onResume never pushes the login screen by itself.
	 */
	private boolean isLoggedIn() {
		return MyApplication.getInstance().isLogin();
	}
    public void onEventMainThread(UserEvent event) {
        // Type 0 resets to the logged-out panel and type 1 reloads from the server. Any other type
        // is ignored.
        switch (event.getEventType()) {
            case 0:     // 退出登录
                showLoggedOutState();
                break;
            case 1:     // 登录
                loadUserInfo();
                break;
            default:
                break;
        }
    }
    /**
     * Any system message event triggers a fresh server load, which updates the unread badge.
     * Assumes a logged-in user, since loadUserInfo reads getLoginUser() without checking.
     */
    public void onEventMainThread(SystemMessage event) {
        loadUserInfo();
    }
    @OnClick(R.id.btn_login_page)	//登录/注册
    void openMyLoginActivity() {
        // Opens login with no login check, passing extra_not_show_toast explicitly as false.
        Intent intent = new Intent();
        intent.putExtra("extra_not_show_toast", false);
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.btn_user_setting1,R.id.btn_user_setting})   //系统设置
    void openMySystemSettings() {
        startActivity(new Intent(this, MySystemSettingsActivity.class));
    }

    @OnClick({R.id.user_btn_zallato_money, R.id.user_btn_diamond_money, R.id.nouser_btn_zallato_money})  //积分
    void openMyIntegralActivity() {
        // Inlines the same check as ensureLoggedIn. This handler serves both points entries and
        // nouser_btn_zallato_money.
        if (!MyApplication.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
    } else {

            Intent intent = new Intent();
            intent.setClass(this, MyIntegralActivity.class);
            startActivity(intent);
    }
    }

    @OnClick(R.id.btn_user_opinion)	//我的吐槽
    void openMyOpinionActivity() {
        Intent intent = new Intent();
        if (ensureLoggedIn()) {
            intent.setClass(this, MyOpinionActivity.class);
            startActivity(intent);
        }
    }


    @OnClick(R.id.user_info_head)	//个人信息
    void openMyInfoActivity() {
        // Opens the profile screen with no login check, unlike most handlers here.
        Intent intent = new Intent();
            intent.setClass(UserActivity.this, UserInfoActivty.class);
            startActivity(intent);
    }

    @OnClick(R.id.btn_user_favorable)   //优惠券
    void openCouPonWebviewActivity() {
        Intent intent = new Intent();
        if (ensureLoggedIn()) {
            intent.setClass(this, InputCodeWebviewActivity.class);
            startActivity(intent);
        }
    }

	/**
	 * 我的系统消息
	 */

	@OnClick(R.id.btn_user_message)
	void openMessageActivity(){
		// No login check here. Logged-out taps on btn_nouser_message go to noMessageActivity
		// instead.
		Intent intent = new Intent();
		intent.setClass(this, MessageActivity.class);
		startActivity(intent);
	}


    @OnClick(R.id.btn_nouser_message)
    void noMessageActivity(){
        // Only redirects to login; when the user is already logged in, a tap does nothing.
        if (!MyApplication.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        }

    }

    @OnClick(R.id.btn_user_service)	//联系客服
    void openTelPhoneActivity() {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

	/**
	 * 在线客服
	 */
	@OnClick(R.id.btn_online_service)
	void openOnline(){
		if (ensureLoggedIn()) {

			Log.e("test", MyApplication.getInstance().getLoginUser().toString());
			// Builds the profile for the Unicorn SDK. userId is the uid, and data is a JSON array
			// of objects, each holding a key and a value, for real_name, zallato_user_Id and
			// mobile_phone in that order.
			YSFUserInfo userInfo = new YSFUserInfo();
			userInfo.userId = MyApplication.getInstance().getLoginUser().getUid();
			ArrayList arrayList=new ArrayList();
			HashMap map1=new HashMap();
			map1.put("key","real_name");
			map1.put("value",MyApplication.getInstance().getLoginUser().getUsername());
			arrayList.add(map1);
			HashMap map2 = new HashMap();
			map2.put("key", "zallato_user_Id");

			map2.put("value", MyApplication.getInstance().getLoginUser().getUid());
			arrayList.add(map2);
			HashMap map3 = new HashMap();
			map3.put("key", "mobile_phone");

			// The phone is read from default prefs under the key "pohone", with an empty default
			// when none is stored. This key must match whatever writes it.
			map3.put("value", PrefsUtil.getDefaultPrefs().getString("pohone", ""));

			arrayList.add(map3);

			userInfo.data = GsonUtils.getGson().toJson(arrayList).toString();
			Unicorn.setUserInfo(userInfo);

			ConsultSource consultSource = new ConsultSource("用户界面", "示例商城客服", "");
			// Opened with the application context held in MyApplication rather than with this
			// activity.
			Unicorn.openServiceActivity(MyApplication.appContext, "示例商城客服", consultSource);
		}
	}

	@OnClick(R.id.btn_user_address)	//收货地址
    void openReceiverActivity() {
        Intent intent = new Intent();
        if (ensureLoggedIn()) {
            intent.setClass(this, AddressActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.btn_user_collection)  //收藏夹
    void openMyCollectionActivity() {
        Intent intent = new Intent();
        if (ensureLoggedIn()) {
            intent.setClass(this, FavoriteActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.btn_user_footprint)   //足迹
    void openMyTrackActivity() {
        Intent intent = new Intent();
        if (ensureLoggedIn()) {
            intent.setClass(this, MyBrowseHistoryActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.btn_user_signin)  //签到
    void openCheckinWebActivity() {
        Intent intent = new Intent();
        if (ensureLoggedIn()) {
            intent.setClass(this, CheckinWebviewActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.btn_user_share)   //分享
    void openShareWebviewActivity() {
        Intent intent = new Intent();
        if (ensureLoggedIn()) {
            intent.setClass(this, ShareWebviewActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.btn_order_salesreturn)    //退货
    void openReturnGoodListActivity() {
        Intent intent = new Intent();
        if (ensureLoggedIn()) {
            intent.setClass(this, ReturnProductListActivity.class);
            startActivity(intent);
        }
    }

    @OnClick({
            R.id.btn_indent,
            R.id.btn_order_payment,
            R.id.btn_order_confirm,
            R.id.btn_order_evaluate})
    void openMyOrderActivity(View view) {
        // The class set here is replaced by setClass below before the intent starts, so only the
        // EXTRA_INDEX extra carries over.
        Intent intent = new Intent(this, LoginActivity.class);
        if (ensureLoggedIn()) {
            // Tab index by button: btn_indent 0, payment 1, confirm 2, evaluate 3. For example,
            // tapping btn_order_evaluate opens OrderListActivity with EXTRA_INDEX 3, and any other
            // id adds no extra.
            switch (view.getId()) {
                case R.id.btn_order_payment:
                    intent.putExtra("EXTRA_INDEX", 1);
                    break;
                case R.id.btn_indent:
                    intent.putExtra("EXTRA_INDEX", 0);
                    break;
                case R.id.btn_order_confirm:
                    intent.putExtra("EXTRA_INDEX", 2);
                    break;
                case R.id.btn_order_evaluate:
                    intent.putExtra("EXTRA_INDEX", 3);
                    break;
            }
            intent.setClass(this, OrderListActivity.class);
            startActivity(intent);
        }
    }

    HashMap<String, Object> extras = new HashMap<String, Object>();

	@Override
	public void onResume() {
		super.onResume();
        // Runs on every return to the screen, so the data is refreshed from the server each time.
        // The cached User is painted first so the panel is filled while the request is in flight.
        if (isLoggedIn()) {
            showUser(MyApplication.getInstance().getLoginUser());
            loadUserInfo();

        } else {
            showLoggedOutState();
        }

	}
	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}
	@Override
	public void onBackPressed() {
		// super is not called, so back does not finish this activity here. DesktopActivity's
		// singleton decides what back does.
		DesktopActivity.getInstance().onBackPressed();
	}
	@Override
	public void onRestart() {
		super.onRestart();
	}
	@Override
	public void onStop() {
		super.onStop();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with register in onCreate. Without it, EventBus would keep a reference to this
		// destroyed activity and keep delivering events to it.
		EventBus.getDefault().unregister(this);
	}
}
