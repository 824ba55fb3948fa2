/*
 * Signs request parameters and sends them through the HttpClient singleton, pairing each request
 * with a response handler that turns the reply into an object, list, page, bitmap or plain result
 * for the caller's callback. Every public request method first passes its parameters through
 * withToken, which stores an MD5 signature of the other parameters under "token". Each method
 * returns the OkHttp Call so callers can cancel it. init must run before any request error is
 * converted, because toResult reads string resources from the stored context.
 */
package com.zallato.shop.net2;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.zallato.shop.R;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.util.LogUtil;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Call;

/**
* 网络请求入口，参数签名后发出请求，回调投递到主线程执行
**/
public class NetClient {
    public static final String TAG = NetClient.class.getSimpleName();
    static Context appContext = null;
    static Handler mainHandler;

    /**
     * Stores the context used for resource lookups and creates a handler bound to the main looper;
     * both are static, so every request shares them.
     */
    public static void init(Context context) {
        appContext = context;
    	mainHandler = new Handler(Looper.getMainLooper());
    }

    public interface PageCallback<T> {
        void onPage(PageModel<T> model, ApiResponse response);
        void onPageError(ApiResponse response); 
    }

    public interface ObjectCallback<T> {
        void onObject(T result, ApiResponse response);
        void onObjectError(ApiResponse response);
    }

    public interface BitmapCallback {
        void onBitmap(Bitmap result);
        void onBitmapError(ApiResponse response);
    }

    public interface ListCallback<T> {
        void onList(List<T> results, ApiResponse response);
        void onListError(ApiResponse response);
    }

    public interface ResultCallback {
        void onResult(ApiResponse response);
    }

    /**
     * Catches any Throwable from execute, Errors included, and logs its full stack trace instead
     * of letting it escape run.
     */
    public abstract static class NetRunnable implements Runnable {
        @Override
        public void run() {
            try {
                execute();
            } catch (Throwable e) {
                StringWriter writer = new StringWriter();
                e.printStackTrace(new PrintWriter(writer));
                LogUtil.error(TAG, writer.toString());
            }
        }

        public abstract void execute();
    }

    /**
     * Removes "token" from the caller's own map, then sorts the remaining entries by key through a
     * TreeMap. It skips null or empty values and the keys "sign" and "key", joins the rest as
     * key=value& and appends the fixed key entry. The result is the uppercase MD5 hex of that
     * string's UTF-8 bytes. For example, {b=2, a=1, c=""} is hashed as "a=1&b=2&key=…". If the
     * encoding is unsupported, it returns an empty string.
     */
    public static String buildSign(HashMap<String, String> params) {
        if (params.containsKey("token")) {    // 去除token
            params.remove("token");
        }
        SortedMap<String, String> sortedMap = new TreeMap<>(params);
        StringBuffer stringBuffer = new StringBuffer();
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value == null || "".equals(value)) {
                continue;
            }
            if ("sign".equals(key) || "key".equals(key)) {
                continue;
            }
            stringBuffer.append(key + "=" + value + "&");
        }
        stringBuffer.append("key=SIGN_KEY_PLACEHOLDER");
        String sign1 = "";
        try {
            sign1 = md5Hex(stringBuffer.toString().getBytes("UTF-8")).toUpperCase();
            System.out.println("签名值2：" + sign1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sign1;
    }

    /**
     * Each digest byte becomes two lowercase hex digits. In 0xF & b >>> 4 the shift binds tighter,
     * so the mask discards the sign extension of negative bytes. For example, 0xAB yields "a" then
     * "b", and 0x05 keeps its leading "0". If MD5 is unavailable, the result is empty.
     */
    public static String md5Hex(byte[] bytes) {
        StringBuffer buffer = new StringBuffer();
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(bytes);
            for (byte b : digest.digest()) {
                buffer.append(Integer.toString(0xF & b >>> 4, 16)).append(Integer.toString(b & 0xF, 16));
            }
        } catch (NoSuchAlgorithmException e) {
        }
        return buffer.toString();
    }

    @android.support.annotation.x
    static ApiResponse toResult(HttpClient.RequestError error) {
        ApiResponse requestError = new ApiResponse();
        // HOSTEXCEPTION and UrlError both give result 5 with the URL error text, Exception gives 3
        // and RqeustCancel gives 4. Any other constant leaves the response as its constructor made
        // it.
        switch (error) {
            case HOSTEXCEPTION:
                requestError.setResult(5);
                requestError.setTag(appContext.getString(R.string.url_error));
                break;
            case UrlError:
                requestError.setResult(5);
                requestError.setTag(appContext.getString(R.string.url_error));
                break;
            case Exception:
                requestError.setResult(3);
                requestError.setTag(appContext.getString(R.string.net_error));
                break;
            case RqeustCancel:
                requestError.setResult(4);
                requestError.setTag(appContext.getString(R.string.request_cancel));
                break;
        }
        return requestError;
    }

    // 供同包的回调处理类转换请求错误
    static ApiResponse errorResult(HttpClient.RequestError error) {
        return toResult(error);
    }

    @android.support.annotation.x
    private static HashMap<String, String> withToken(HashMap<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("token", buildSign(params));
        return params;
    }
    /**
     * Posts with post2 and parses one object through JsonResultHandler, whereas getObject uses get
     * with JsonBeanListener.
     */
    public static <T> Call postObject(String url, HashMap<String, String> params, Class<T> clazz, ObjectCallback<T> object) {
        params = withToken(params);
        return HttpClient.getInstance().post2(url, params, new JsonResultHandler(object, clazz));
    }
    public static <T> Call getObject(String url, HashMap<String, String> params, Class<T> clazz, ObjectCallback<T> object) {
        params = withToken(params);
        return HttpClient.getInstance().get(url, params, new JsonBeanListener(object, clazz));
    }
    public static <T> Call getList(String url, HashMap<String, String> params, Class<T> clazz, ListCallback<T> callback) {
        params = withToken(params);
        return HttpClient.getInstance().get(url, params, new JsonListListener(callback, clazz));
    }

    /**
     * Sends with HttpClient.get and parses a paged reply through PageJsonHandler.
     */
    public static <T> Call postPage(String url, HashMap<String, String> params, Class<T> clazz, PageCallback<T> callback) {
        params = withToken(params);
        return HttpClient.getInstance().get(url, params, new PageJsonHandler(callback, clazz));
    }

    public static <T> Call postList(String url, HashMap<String, String> params, Class<T> clazz, ListCallback<T> callback) {
        params = withToken(params);
        return HttpClient.getInstance().post2(url, params, new ListResultHandler(callback, clazz));
    }
    /**
     * Sends with post2 and parses a paged reply through PageJsonHandlerAlt.
     */
    public static <T> Call getPage(String url, HashMap<String, String> params, Class<T> clazz, PageCallback<T> callback) {
        params = withToken(params);
        return HttpClient.getInstance().post2(url, params, new PageJsonHandlerAlt(callback, clazz));
    }
    public static Call postResult(String url, HashMap<String, String> params, ResultCallback callback) {
        params = withToken(params);
        return HttpClient.getInstance().post2(url, params, new ResultJsonHandler(callback));
    }

    public static Call getResult(String url, HashMap<String, String> params, ResultCallback callback) {
        params = withToken(params);
       return HttpClient.getInstance().get(url, params, new ResultJsonHandlerAlt(callback));
    }

    /**
     * Uses post3, while getBitmap uses get with a different handler class.
     */
    public static Call postBitmap(String url, HashMap<String, String> params, BitmapCallback callback) {
        params = withToken(params);
       return HttpClient.getInstance().post3(url, params, new BitmapResponseHandler(callback));
    }

    public static Call getBitmap(String url, HashMap<String, String> params, BitmapCallback callback) {
        params = withToken(params);
        return HttpClient.getInstance().get(url, params, new BitmapResultHandler(callback));
    }
    /**
     * Only the string parameters are signed; the files go into the multipart body without entering
     * the signature.
     */
    public static Call postFile(String url, HashMap<String, String> params, HashMap<String, File> files, ResultCallback callback) {
        params = withToken(params);
        return HttpClient.getInstance().postMultipart(url, params, files, new StringResultHandler(callback));
    }

	HashMap<Object, List<Call>> pendingRequests = new HashMap<Object, List<Call>>();
}
