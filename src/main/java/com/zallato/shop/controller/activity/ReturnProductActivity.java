/*
 * Screen for filing an after-sales request on one ordered product, which is passed in as a
 * serializable extra. It shows the product and lets the user pick a logistics state and a service
 * type from two groups of three single-choice buttons. The user can also step a quantity up to the
 * product's count and down to 1, write a description and attach photos. A photo comes from the
 * gallery or the camera through a popup, goes through the system crop activity, is re-encoded as
 * JPEG and is uploaded with the product id and user id. Submitting combines infoType, serviceType,
 * the count text and the imagePaths array into one post keyed by the order-detail id, and each
 * request reports to its own callback object holding this activity.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.config.StoragePaths;
import com.zallato.shop.controller.popup.SelectPhotoPopUpWindow;
import com.zallato.shop.model.OrderProduct;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.DensityUtil;
import com.zallato.shop.util.FileUtils;
import com.zallato.shop.util.LoadingDialog;
import com.zallato.shop.util.NumberUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ReturnProductActivity extends BaseActivity {
    /**
     * Intent extra key that must hold the OrderProduct. onCreate dereferences the result without a
     * null check, so starting this screen without the extra throws.
     */
    public static final String EXTRA_PRODUCT = "extra_product";


    /**
     * Request codes matched in onActivityResult. A gallery pick or camera capture each leads into
     * a crop request, and the crop result starts the upload.
     */
    private static final int REQUEST_PICK_IMAGE = 160;
    private static final int REQUEST_CAMERA = 161;
    private static final int REQUEST_CROP = 162; // 剪裁请求




    // 物流信息
    static final int LOGISTICS_NOT_DELIVERED = 1;
    static final int LOGISTICS_DELIVERED = 2;
    static final int LOGISTICS_RECEIVED = 3;


    @Bind(R.id.img_user_commodity)
    SimpleDraweeView img_user_commodity;
    @Bind(R.id.topbar_title)
    TextView topbar_title;
    @Bind(R.id.llParent)
    LinearLayout llParent;
    @Bind(R.id.tv_user_title)
    TextView tv_user_title;
    @Bind(R.id.tv_user_pksu)
    TextView tv_user_pksu;
    @Bind(R.id.tv_user_integral1)
    TextView tv_user_integral1;
    @Bind(R.id.tv_user_itemcount)
    TextView tv_user_itemcount;
    @Bind(R.id.return_et_content)
    EditText return_et_content;
    @Bind(R.id.item_attr1)
    TextView item_attr1;
    @Bind(R.id.item_count1)
    TextView item_count1;

    @Bind(R.id.returnde_received)
    TextView returnde_received;// 已收货
    @Bind(R.id.returnde_delivered)
    TextView returnde_delivered;// 已发货
    @Bind(R.id.returnde_notdelivered)
    TextView returnde_notdelivered;// 未发货

    @Bind(R.id.returnde_return)
    TextView returnde_return;// 退货
    @Bind(R.id.returnde_change)
    TextView returnde_change;// 换货
    @Bind(R.id.returnde_service)
    TextView returnde_service;// 服务


    @Bind(R.id.addimg_llayout)
    LinearLayout addimg_llayout;

    @Bind(R.id.item_btn_add1)
    LinearLayout item_btn_add1;
    @Bind(R.id.item_btn_sub1)
    LinearLayout item_btn_sub1;

    @Bind(R.id.btn_apply_return)
    Button btn_apply_return;

    /**
     * Set once in onCreate. It supplies the display text, the quantity limit and the ids sent with
     * the upload and with the application.
     */
    OrderProduct product;

    /**
     * Shared by the application post and the photo upload, and shown before each request.
     */
    LoadingDialog loadingDialog;

    private ImageButton backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_user_returned_goods);

        product = (OrderProduct) getIntent().getSerializableExtra(EXTRA_PRODUCT);
        loadingDialog = new LoadingDialog(this);

        // The product's image name is parsed directly as a Uri for the drawee view.
        img_user_commodity.setImageURI(Uri.parse(product.getImg_name()));

        tv_user_title.setText(product.getName());
        tv_user_pksu.setText(product.getPsku());
        tv_user_itemcount.setText(product.getCount());
        // The maximum quantity shown here is the same product count that addReturnNum uses as its
        // upper limit.
        item_attr1.setText("最多可提交数量"+product.getCount());
        tv_user_integral1.setText(product.getPrice() + " 松鼠币");
        topbar_title.setText("退货换货");

        // 创建图片选择框
        initPhotoPopup();

        // imageViews and imageClickListener are field initializers, so they exist before onCreate
        // runs. Five slots are created hidden, only the first is made visible, and all five share
        // one listener.
        for (int i=0;i<imageViews.length;i++) {
            imageViews[i] = createImageView(5, 10);
            if(i==0){
                imageViews[i].setVisibility(View.VISIBLE);
            }
            addimg_llayout.addView(imageViews[i]);
            imageViews[i].setOnClickListener(imageClickListener);
        }

    }

    @OnClick(R.id.item_btn_add1)
    void addReturnNum(View view) {
        // Despite the names, afterCount is the product's limit and beforeCount is the shown
        // quantity. With a limit of 3, a shown 2 becomes 3 and a shown 3 stays 3.
        int afterCount = NumberUtils.parseIntSafe(product.getCount());
        int beforeCount = NumberUtils.parseIntSafe(item_count1.getText().toString());
        if (beforeCount < afterCount) {
            item_count1.setText("" + ++beforeCount);
        }
    }

    @OnClick(R.id.item_btn_sub1)
    void subReturnNum(View view) {
        int beforeCount = NumberUtils.parseIntSafe(product.getCount());
        int afterCount = NumberUtils.parseIntSafe(item_count1.getText().toString());
        // The shown quantity drops by one only while it is above 1, so 2 becomes 1 and 1 stays 1.
        if (afterCount > 1) {
            item_count1.setText("" + --afterCount);
        }
    }


    @OnClick(R.id.btn_apply_return)
    void subitm() {

        String remark = return_et_content.getText().toString();
        // TextUtils.isEmpty checks only for null or zero length, so a description made only of
        // spaces passes this check.
        if (TextUtils.isEmpty(remark)) {
            Toast.makeText(MyApplication.appContext, "请输入有效描述！", Toast.LENGTH_SHORT).show();
        } else {
            int count = NumberUtils.parseIntSafe(item_count1.getText().toString());
            String img_url = "";// 格式如下[{"image_path":"","image_sn":""}]
            // Each non-empty slot becomes one object, and its image_sn is the slot index, so gaps
            // keep their positions. For example, paths a, empty, b give
            // [{"image_path":"a","image_sn":"0"},{"image_path":"b","image_sn":"2"}].
            if(1 <= imageCount){
                img_url = "[";
                for(int i=0;i<imagePaths.length;i++){
                    if(!imagePaths[i].equals("")) {
                        img_url += "{";
                        img_url += "\"image_path\":\""+imagePaths[i]+"\",";
                        img_url += "\"image_sn\":\""+i+"\"";
                        img_url += "},";
                    }
                }
                // This drops the trailing comma left by the last object before the closing bracket
                // is appended.
                img_url = img_url.substring(0,img_url.length()-1)+"]";
            }
            // 发起申请
            loadingDialog.show();
            // The button is disabled before posting so that a second tap cannot send the same
            // request again. Nothing in this class enables it again.
            btn_apply_return.setEnabled(false);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("ord_detid", "" + product.getOrd_detid());
            // infoType and serviceType carry the user's current choices, or their defaults of 3
            // and 1 if nothing was tapped.
            params.put("info_type", "" + infoType);
            params.put("service_type", "" + serviceType);
            params.put("count", "" + count);
            params.put("img_url", img_url);
            params.put("content", remark);
            NetClient.postResult(ApiUrls.ADD_SALES_RETURN_URL, params, new ReturnProductApplyCallback(this));
        }
    }

    /**
     * The info_type values for not delivered (1), delivered (2) and received (3). These match the
     * numbers of the LOGISTICS_ constants.
     */
    private final int infoTypeOne = 1;
    private final int infoTypeTwo = 2;
    private final int infoTypeThree = 3;

    private int infoType = infoTypeThree;

    String remark ="";

    @OnClick({R.id.returnde_received, R.id.returnde_delivered, R.id.returnde_notdelivered})
    void changeReturnLogistics(View view) {
        // All three buttons are reset to the outlined style first, and only the tapped one then
        // gets the filled background and white text, which keeps the choice single.
        returnde_received.setBackgroundResource(R.mipmap.util_my_order_btn_stroke);
        returnde_received.setTextColor(0xff323232);
        returnde_delivered.setBackgroundResource(R.mipmap.util_my_order_btn_stroke);
        returnde_delivered.setTextColor(0xff323232);
        returnde_notdelivered.setBackgroundResource(R.mipmap.util_my_order_btn_stroke);
        returnde_notdelivered.setTextColor(0xff323232);

        // The id decides both the highlight and the value: received sets 3, delivered sets 2 and
        // not delivered sets 1.
        switch (view.getId()) {
            case R.id.returnde_received:
                returnde_received.setBackgroundResource(R.mipmap.util_my_order_btn_normal);
                returnde_received.setTextColor(0xffffffff);
                infoType = infoTypeThree;
                break;
            case R.id.returnde_delivered:
                returnde_delivered.setBackgroundResource(R.mipmap.util_my_order_btn_normal);
                returnde_delivered.setTextColor(0xffffffff);
                infoType = infoTypeTwo;
                break;
            case R.id.returnde_notdelivered:
                returnde_notdelivered.setBackgroundResource(R.mipmap.util_my_order_btn_normal);
                returnde_notdelivered.setTextColor(0xffffffff);
                infoType = infoTypeOne;
                break;
        }

    }

    String reason = "";

    @OnClick({R.id.returnde_return, R.id.returnde_change, R.id.returnde_service})
    void changeReturnType(View view) {
        returnde_return.setBackgroundResource(R.mipmap.util_my_order_btn_stroke);
        returnde_change.setBackgroundResource(R.mipmap.util_my_order_btn_stroke);
        returnde_service.setBackgroundResource(R.mipmap.util_my_order_btn_stroke);
        returnde_return.setTextColor(0xff323232);
        returnde_change.setTextColor(0xff323232);
        returnde_service.setTextColor(0xff323232);



        // serviceType becomes 1 for return, 2 for exchange and 3 for service, the same order as
        // its default of 1.
        switch (view.getId()) {
            case R.id.returnde_return:
                returnde_return.setBackgroundResource(R.mipmap.util_my_order_btn_normal);
                returnde_return.setTextColor(0xffffffff);
                serviceType = 1;
                break;
            case R.id.returnde_change:
                returnde_change.setBackgroundResource(R.mipmap.util_my_order_btn_normal);
                returnde_change.setTextColor(0xffffffff);
                serviceType = 2;
                break;
            case R.id.returnde_service:
                returnde_service.setBackgroundResource(R.mipmap.util_my_order_btn_normal);
                returnde_service.setTextColor(0xffffffff);
                serviceType = 3;
                break;
        }
    }

    @OnClick(R.id.btn_back)
    void close() {
        finish();
    }



    String contactName = "";
    String contactPhone = "";
    String contactAddress = "";
    String orderNo = "";
    String expressNo = "";
    String expressCompany = "";
    String extraNote = "";
    /**
     * Sent as service_type, and starts at 1, the return option.
     */
    int serviceType = 1;

    /**
     * Five photo slots run in parallel with the imagePaths entries. An empty string marks a slot
     * with no image, and subitm skips such slots. subitm builds an image list only when imageCount
     * is at least 1.
     */
    ImageView imageViews[] = new ImageView[5];
    int imageCount = 0;
    String[] imagePaths = {"", "", "", "", ""};
    View.OnClickListener imageClickListener = new ReturnProductAddPhotoClick(this);

    public ImageView createImageView(int numColumns, int margin) {
        // The width subtracts 20dp plus numColumns+1 margins, then divides by the columns. If
        // dpToPx(20) is 60px and dpToPx(10) is 30px on a 1080px-wide screen, each side is
        // (1080-60-180)/5 = 168px.
        final int imgWidth = (MyApplication.appContext.getResources().getDisplayMetrics().widthPixels - DensityUtil.dpToPx(20) - (numColumns + 1) * DensityUtil.dpToPx(margin)) / numColumns;
        LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each view gets only a left margin, and the formula reserves one extra margin beyond
        // these.
        vp.setMargins(DensityUtil.dpToPx(margin), 0, 0, 0);
        vp.height = imgWidth;
        vp.width = imgWidth;
        ImageView imageView = new ImageView(MyApplication.appContext);
        imageView.setLayoutParams(vp);
        imageView.setBackgroundResource(R.mipmap.util_my_ordero_image_box);
        // New slots start GONE, and onCreate shows only the first one.
        imageView.setVisibility(View.GONE);
        return imageView;
    }

    private SelectPhotoPopUpWindow photoPopup;

    private void initPhotoPopup() {
        photoPopup = new SelectPhotoPopUpWindow(this);
        photoPopup.setListener(new ReturnProductPhotoSourceListener(this));
    }

    void showPhotoPopup(View view) {
        // photoPopup is created in initPhotoPopup, so this must not run before onCreate has called
        // it. The popup is anchored to the bottom of llParent.
        photoPopup.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
    }



    /**
     * 打开图片浏览器
     */
    final void openGallery(){
        Intent intent = new Intent();
        /* 开启Pictures画面Type设定为image */
        intent.setType("image/*");
        /* 使用Intent.ACTION_GET_CONTENT这个Action */
        intent.setAction(Intent.ACTION_GET_CONTENT);
        /* 取得相片后返回本画面 */
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    final void openCamera(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 启动相机程序
        if(isSdCardMounted()){
            // The full-size image is written to tst1.jpg only when external storage is mounted.
            // The REQUEST_CAMERA branch re-checks the same condition and reads that same file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(),"tst1.jpg")));
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }




    /**
     * The check is static and has no state, so both openCamera and onActivityResult can call it.
     */
    public static boolean isSdCardMounted() {// 判断是否有sdcard
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * Requests a 1:1 crop scaled to 300x300. The output goes to avatar_tmp.jpg in
     * StoragePaths.ZALLATO_ABS_DIR.
     */
    private void cropImage(Uri uri) {
        // These extras are read by the system crop activity. The result is taken back from the
        // output file, not from the returned data.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", true);
        // This strips the last character of ZALLATO_ABS_DIR, taken to be a trailing separator, so that
        // File(path, name) points to the same file as ZALLATO_ABS_DIR + "avatar_tmp.jpg" used after the
        // crop.
        String path = StoragePaths.ZALLATO_ABS_DIR.substring(0, StoragePaths.ZALLATO_ABS_DIR.length() -1 );
        File savedir = new File(StoragePaths.ZALLATO_ABS_DIR);
        // mkdir creates only the last directory level, so the parent folder must already exist.
        if (!savedir.exists()) {
            savedir.mkdir();
        }
        intent.putExtra("output", Uri.fromFile(new File(path, "avatar_tmp.jpg")));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", false);
        startActivityForResult(intent, REQUEST_CROP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancel at any stage only shows a toast, so the pick, crop and upload chain stops
        // there.
        if (resultCode == RESULT_CANCELED) {
            Toast.makeText(getApplication(), "取消", Toast.LENGTH_LONG).show();
        } else {
            switch (requestCode) {
                case REQUEST_PICK_IMAGE:
                    try{
                        InputStream inputStream = getContentResolver().openInputStream(data.getData());
                        // Copying the picked content to a real file gives the crop a file Uri. The
                        // random UUID name gives each pick its own file.
                        File avatorFile = new File(FileUtils.getExternalStoragePath(), UUID.randomUUID().toString()+".jpg");
                        avatorFile.createNewFile();
                        FileOutputStream fileOutputStream = new FileOutputStream(avatorFile);
                        byte[] data1 = new byte[1024];
                        int count = 0;
                        // The stream is copied in 1024-byte chunks until read returns -1.
                        while((count=inputStream.read(data1))!=-1){
                            fileOutputStream.write(data1, 0, count);
                        }
                        fileOutputStream.close();
                        inputStream.close();
                        //裁剪图片
                        cropImage(Uri.fromFile(avatorFile));

                    }catch(Exception ex){
                        // Any failure here, including a null data intent, is only printed, and no
                        // crop is started.
                        ex.printStackTrace();
                    }
                    break;
                case REQUEST_CAMERA:
                    if (isSdCardMounted()) {
                        // The camera result is read from the fixed file that openCamera told the
                        // camera to write to, not from data.
                        cropImage(Uri.fromFile(new File(Environment.getExternalStorageDirectory(),"tst1.jpg")));
                    } else {
                        Toast.makeText(getApplication(), "没有SDCard!", Toast.LENGTH_LONG).show();
                    }
                    break;
                case REQUEST_CROP:
                    // The cropped image is read from avatar_tmp.jpg, the file that cropImage
                    // requested; data only has to be non-null.
                    if (data != null) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(StoragePaths.ZALLATO_ABS_DIR + "avatar_tmp.jpg"));
                            if (bitmap == null)
                                throw new IOException("avatar_tmp.jpg could not be decoded");
                            File avatorFile = new File(StoragePaths.ZALLATO_ABS_DIR + "avatar.jpg");
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(avatorFile));
                            // The image is re-encoded as JPEG at quality 100 into avatar.jpg,
                            // overwriting any earlier one, and that file is uploaded.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                            bos.close();
                            uploadAvatar(avatorFile);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void uploadAvatar(final File bmpFile) {
        // The dialog is shown before the upload starts.
        loadingDialog.show();

        String url = ApiUrls.UPLOAD_RETURN_IMAGE_URL;
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("product_id",product.getProduct_id());
        // The upload sends the product id and the logged-in user's uid as form fields.
        paramsMap.put("uid", MyApplication.getInstance().getLoginUser().getUid());
        HashMap<String ,File> fileMap = new HashMap<>();
        fileMap.put("upFile",bmpFile);
        // The file is sent under the part name upFile. The callback is given both this activity
        // and the uploaded file.
        NetClient.postFile(url, paramsMap, fileMap, new ReturnProductUploadCallback(this,bmpFile));
    }
}
