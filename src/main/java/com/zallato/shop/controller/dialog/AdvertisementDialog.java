/*
 * Startup advertisement popup, kept as one shared instance per Context. fetchAdv posts the user
 * id, when logged in, to the advertisement endpoint; the reply is checked against the record
 * stored for that user id to decide whether to download the image. downloadAdvImage saves the
 * image to external storage, then on the handler's thread shows the dialog, reports the display
 * and stores the advertisement with a next show time computed by nextShowTime. pendingRequest
 * blocks overlapping fetches and is cleared when a fetch ends without showing, on errors, and
 * after a shown advertisement is stored. Clicking the image reports the click and opens the screen
 * its type selects.
 */
package com.zallato.shop.controller.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.activity.CommonWebActivity;
import com.zallato.shop.controller.activity.MerchantInfoActivity;
import com.zallato.shop.controller.activity.ProductDetailActivity;
import com.zallato.shop.db.AdvertisementDao;
import com.zallato.shop.model.ScreenAdv;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.HttpClient;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.FileUtils;
import com.zallato.shop.util.LogUtil;

import okhttp3.Response;
import okhttp3.Call;

import java.io.File;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 开机广告
 *
 */
public class AdvertisementDialog extends BaseDialog {

    //展示频率，每天
    public static final int FREQUENCY_DAILY = 0;
    //展示频率，每周
    public static final int FREQUENCY_WEEKLY = 1;
    //展示频率，每月
    public static final int FREQUENCY_MONTHLY = 2;
    //展示频率，一次性广告
    public static final int FREQUENCY_ONCE = 3;

    //广告动作，不跳转
    public static final int ACTION_NONE = 0;
    //广告动作，打开连接
    public static final int ACTION_WEB = 1;
    //广告动作，打开商品详情
    public static final int ACTION_PRODUCT = 2;
    //广告动作，打开商家详情
    public static final int ACTION_MERCHANT = 3;

    /**
     * Advertisement from the latest reply; fetchAdv sets it before any download, and the download
     * and click handlers read it.
     */
    ScreenAdv adv = null;

    @Bind(R.id.imgScreenAdv)
    SimpleDraweeView imgScreenAdv;

    /**
     * Used both as the identity checked in getInstance and to start the target activities; only
     * the one-argument constructor sets it.
     */
    Context context;

    /**
     * Bound to the thread that constructs the dialog; downloadAdvImage posts all view work and
     * storage to it from the stream callback.
     */
    Handler handler = new Handler();

    /**
     * Non-null while a fetch or its image download is in progress; fetchAdv starts nothing while
     * it is set.
     */
    Call pendingRequest;

    /**
     * Last dialog handed out by getInstance; this static reference keeps it, and its Context,
     * reachable between calls.
     */
    private static AdvertisementDialog instance;

    @Override
    int getLayoutId() {
        return R.layout.dialog_advertisement;
    }

    /**
     * Returns one shared dialog, and a caller with a different Context gets a new instance bound
     * to that Context.
     */
    public static AdvertisementDialog getInstance(Context context) {
        // The check compares references, so a different Context object always replaces the
        // instance even if it belongs to the same screen type.
        if (instance == null || instance.context != context) {
            instance = new AdvertisementDialog(context);
        }
        return instance;
    }

    private AdvertisementDialog(Context context) {
        super(context);
        this.context = context;
    }

    private AdvertisementDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @OnClick(R.id.btnClose)
    public void onClickClose() {
        // hide rather than dismiss leaves the window attached, so the bound image view stays set
        // for the next download and show.
        hide();
    }

    @OnClick(R.id.imgScreenAdv)
    public void onClickAdv() {
        // The click is reported before the switch, so it is sent for every type, including
        // ACTION_NONE; a type outside the four constants reports the click but leaves the dialog
        // open.
        reportClicked(adv.getId());
        switch (adv.getType()) {
            case ACTION_NONE:
                hide();
                break;
            case ACTION_MERCHANT:
                // For ACTION_MERCHANT and ACTION_PRODUCT the advertisement's url value is passed
                // as an id extra, not as a link.
                Intent merchantIntent=new Intent(context, MerchantInfoActivity.class);
                merchantIntent.putExtra("bid",adv.getUrl());
                context.startActivity(merchantIntent);
                hide();
                break;
            case ACTION_PRODUCT:
                Intent productIntent=new Intent(context, ProductDetailActivity.class);
                productIntent.putExtra("product_id",adv.getUrl());
                context.startActivity(productIntent);
                hide();
                break;
            case ACTION_WEB:
                Intent webIntent=new Intent(context, CommonWebActivity.class);
                webIntent.putExtra("url",adv.getUrl());
                webIntent.putExtra("bname",adv.getTitle());
                context.startActivity(webIntent);
                hide();
                break;
        }
    }

    final void downloadAdvImage() {
        // No image URL means nothing to show; clearing pendingRequest lets the next fetchAdv
        // start.
        if (adv.getImg_url() == null) {
            pendingRequest = null;
            return;
        }
        // The file is written inside the stream callback, and everything that touches views or
        // storage is posted to handler.
        HttpClient.getInstance().get(adv.getImg_url(), null, new HttpClient.StreamResultListener() {
            @Override
            public void onStream(InputStream stream, Response responseHeaders) {
                // The file name is the URL's last path segment, e.g. a URL ending in
                // /ad/spring.jpg is saved as spring.jpg; a URL with no slash keeps its whole text,
                // since lastIndexOf returns -1 and substring then starts at 0.
                final File file = new File(FileUtils.getExternalStoragePath(), adv.getImg_url().substring(adv.getImg_url().lastIndexOf("/") + 1));
                FileUtils.copyStreamToFile(stream, file);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        show();
                        imgScreenAdv.setImageURI(Uri.fromFile(file));
                        //汇报显示
                        reportShown(adv.getId());
                        // Records are keyed by the logged-in uid, or "0" for a guest, matching the
                        // lookup in fetchAdv.
                        final String uid = MyApplication.getInstance().isLogin() ? MyApplication.getInstance().getLoginUser().getUid() : "0";
                        ScreenAdv sa = AdvertisementDao.findByUid(uid);
                        // The next show time is set before insert or update, so the following
                        // fetchAdv compares against it.
                        adv.setNextShowTimeInMillis(nextShowTime(adv.getPopup_frequency()));
                        if (sa == null) {
                            adv.setUid(uid);
                            adv.insert();
                        } else {
                            adv.setUid(uid);
                            adv.update();
                        }
                        // Cleared only after the record is stored, so a fetch arriving in between
                        // cannot start a second download.
                        pendingRequest = null;
                    }
                });
            }

            @Override
            public void onError(HttpClient.RequestError error) {
                // A failed download ends this attempt; the next fetchAdv starts over.
                pendingRequest = null;
            }
        });
    }

    /**
     * Does nothing while a previous request is still pending. A null advertisement in the response
     * clears pendingRequest so later fetches can run.
     */
    public void fetchAdv() {
        if (pendingRequest == null) {
            HashMap<String, String> params = new HashMap<>();
            // Guests send no user_id parameter.
            if (MyApplication.getInstance().isLogin())
                params.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
            pendingRequest = NetClient.postObject(ApiUrls.SCREEN_ADV_URL, params, ScreenAdv.class, new NetClient.ObjectCallback<ScreenAdv>() {
                @Override
                public void onObject(ScreenAdv screenAdv, ApiResponse response) {
                    //获取广告数据
                    if (screenAdv != null) {

                        LogUtil.error("advv", "aid" + screenAdv.getId());
                        // Stored before the branch because downloadAdvImage reads adv rather than
                        // taking the reply as an argument.
                        adv = screenAdv;
                        ScreenAdv mSreenAdv = AdvertisementDao.findByUid(MyApplication.getInstance().isLogin() ? MyApplication.getInstance().getLoginUser().getUid() : "0");
                        // A user with no stored record, or a stored record with a different id,
                        // gets the download at once, so a new advertisement is shown on first
                        // arrival regardless of its frequency.
                        if (mSreenAdv == null) {
                            downloadAdvImage();
                        } else if (screenAdv.getId() != mSreenAdv.getId()) {
                            downloadAdvImage();
                        } else {
                            // Same advertisement as stored: FREQUENCY_ONCE is not shown again, and
                            // other frequencies show once now is past the stored time. Example: a
                            // daily advertisement shown at 15:00 stored the next midnight, so a
                            // fetch at 23:00 that day is skipped and one after midnight downloads
                            // again.
                            switch (screenAdv.getPopup_frequency()) {
                                case FREQUENCY_ONCE:
                                    pendingRequest = null;
                                    break;
                                default:
                                    Calendar now = Calendar.getInstance();
                                    if (now.getTimeInMillis() > mSreenAdv.getNextShowTimeInMillis()) {
                                        downloadAdvImage();
                                    } else {
                                        pendingRequest = null;
                                    }
                            }
                        }
                    } else {
                        pendingRequest = null;
                    }
                }

                @Override
                public void onObjectError(ApiResponse response) {
                    pendingRequest = null;
                }
            });
        }
    }

    /**
     * 上报广告显示API
     *
     * @param aid 广告ID
     */
    final void reportShown(int aid) {
        // The empty callback ignores the response, so a failed report is neither retried nor
        // noticed.
        HashMap<String, String> params = new HashMap<>();
        params.put("aid", aid + "");
        NetClient.postResult(ApiUrls.SCREEN_ADV_SHOW_URL, params, new NetClient.ResultCallback() {
            @Override
            public void onResult(ApiResponse response) {

            }
        });
    }

    /**
     * 上报广告点击api
     *
     * @param aid 广告id
     */
    private void reportClicked(int aid) {
        // Same request shape as reportShown, sent to the click endpoint; the outcome is likewise
        // ignored.
        HashMap<String, String> params = new HashMap<>();
        params.put("aid", aid + "");
        NetClient.postResult(ApiUrls.SCREEN_ADV_CLICK_URL, params, new NetClient.ResultCallback() {
            @Override
            public void onResult(ApiResponse response) {

            }
        });
    }

    /**
     * 计算下次展示的时间，如今日之后
     * 返回下次展示的零时时刻的毫秒值
     */
    static long nextShowTime(int frequency) {
        // Starts from the current local time and moves it to the target day; the fields set at the
        // end then zero the time of day.
        Calendar now = Calendar.getInstance();
        switch (frequency) {
            // Weekly: Sunday moves one day ahead to Monday; any other day moves forward seven days
            // and is then set to the Monday of that week, which depends on the Calendar's first
            // day of week.
            case FREQUENCY_WEEKLY:
                int dow = now.get(Calendar.DAY_OF_WEEK);
                if (dow == Calendar.SUNDAY) {
                    // One day is 24*3600*1000 = 86,400,000 ms; the seven-day product, 604,800,000,
                    // still fits in an int.
                    now.setTimeInMillis(now.getTimeInMillis() + 1 * 24 * 3600 * 1000);
                } else {
                    now.setTimeInMillis(now.getTimeInMillis() + 7 * 24 * 3600 * 1000);
                }
                now.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                break;
            case FREQUENCY_MONTHLY:
                int year = now.get(Calendar.YEAR);
                int month = now.get(Calendar.MONTH);
                // Monthly: December rolls over to January of the next year, e.g. the 10th of
                // December gives the 1st of January; any other month moves to the 1st of the
                // following month.
                if (month == Calendar.DECEMBER) {
                    year++;
                    month = Calendar.JANUARY;
                } else {
                    month++;
                }
                now.set(Calendar.YEAR, year);
                now.set(Calendar.MONTH, month);
                now.set(Calendar.DAY_OF_MONTH, 1);
                break;
            case FREQUENCY_DAILY:
                // Daily: tomorrow, which becomes tomorrow's midnight once the time fields are
                // zeroed.
                now.setTimeInMillis(now.getTimeInMillis() + 1 * 24 * 3600 * 1000);
                break;
            // FREQUENCY_ONCE and unknown values keep today, giving today's midnight, which is
            // already past; fetchAdv never compares against it for FREQUENCY_ONCE.
            default:
                break;
        }
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        return now.getTimeInMillis();
    }

}
