/*
 * Wraps one shared OkHttpClient for asynchronous GET, form POST and multipart POST requests. Each
 * builds a Request, attaches the Cookie header stored for the URL's host, and enqueues it with a
 * StringRequestCallback or StreamRequestCallback that later calls the caller's listener. The
 * static cookieStore maps each host to a semicolon-joined cookie string and is refreshed by
 * saveCookies after 200 responses. The OkHttpClient is created on the first getInstance call, and
 * installCertificates swaps it for a client that trusts only the given certificates.
 */
package com.zallato.shop.net2;

import android.text.TextUtils;

import com.zallato.shop.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 异步网络请求封装
 * <p/>
 */
public class HttpClient {

    public static final String TAG = HttpClient.class.getSimpleName();

    /**
     * Set only by installCertificates; until it succeeds, getSslSocketFactory returns null.
     */
    public static SSLSocketFactory sslSocketFactory;


    /**
     * Created lazily in getInstance and replaced, not changed in place, by installCertificates;
     * every enqueue uses whichever instance is current at that moment.
     */
    private static OkHttpClient okHttpClient;


    public static final MediaType FORM_CONTENT_TYPE
            = MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8");


    /**
     * Used as the part type for every file in postMultipart, whatever the file's real format.
     */
    public static final MediaType IMAGE_CONTENT_TYPE
            = MediaType.parse("image/*");


    /**
     * 常用的Cookie头
     */
    public static final String COOKIE_HEADER = "Cookie";
    /**
     * 常用的Set-Cookie
     */
    public static final String SET_COOKIE_HEADER = "Set-Cookie";

    /**
     * 每个域名保存一套cookie,用域名保存cookie的key
     * key = "www.baidu.com"
     * value = "basketid=123;cookiestr=a;cookiestr2=5"
     */
    public static final HashMap<String, String> cookieStore = new HashMap<String, String>();


    /**
     * Created eagerly; getInstance always returns this same object.
     */
    private static HttpClient instance = new HttpClient();

    /**
     * 禁止直接new
     */
    private HttpClient() {
    }

    /**
     * Creates the OkHttpClient on the first call only, so later calls keep any client that
     * installCertificates has built.
     */
    public static HttpClient getInstance() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return instance;
    }


    /**
     * Defaults to the platform HttpsURLConnection verifier; installCertificates applies whatever
     * this field holds when it runs.
     */
    public static HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    public static HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    public static SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }

    /**
     * 安装证书
     *
     * @param certificatesss 证书输入流
     */
    public void installCertificates(InputStream... certificatesss) {
        // Any failure here, such as an unreadable certificate, is printed and leaves the previous
        // okHttpClient and sslSocketFactory in place.
        try {
            CertificateFactory certificateFactory
                    = CertificateFactory.getInstance("X.509");
            KeyStore keyStore
                    = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty key store, so it ends up holding only the
            // certificates passed in.
            keyStore.load(null);

            int index = 0;
            for (InputStream certificate : certificatesss) {
                // Aliases are the position in the argument list, for example "0" then "1", so each
                // certificate gets its own entry.
                String certificateAlias = Integer.toString(index++);
                keyStore.setCertificateEntry(
                        certificateAlias, certificateFactory.generateCertificate(certificate));

                // Each stream is closed once read; a failure to close is ignored.
                try {
                    if (certificate != null)
                        certificate.close();
                } catch (IOException e) {
                }
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory
                    = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);

            // No key managers are passed, so the context presents no client certificate and uses
            // only the trust managers built from the key store.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new java.security.SecureRandom());
            // newBuilder keeps the current client's other settings and produces a new client,
            // which then replaces the old one in the field.
            OkHttpClient.Builder builder
                    = okHttpClient.newBuilder();
            sslSocketFactory = sslContext.getSocketFactory();
            builder.sslSocketFactory(sslSocketFactory);
            builder.hostnameVerifier(hostnameVerifier);
            okHttpClient = builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Get请求
     *
     * @param url      请求地址
     * @param paramMap 请求参数
     * @param listener 回调
     */
    public Call get(String url, HashMap<String, String> paramMap, StringResultListener listener) {
        // The parameters go into the URL and also to the callback, which uses them only when
        // logging a cancelled call.
        return enqueue(paramMap, listener, buildGetRequest(url, paramMap));
    }

    /**
     * Get请求
     *
     * @param url      请求地址
     * @param paramMap 请求参数
     * @param listener 回调
     */
    public Call get(String url, HashMap<String, String> paramMap, StreamResultListener listener) {
        return enqueue(paramMap, listener, buildGetRequest(url, paramMap));
    }

    private Request buildGetRequest(String url, HashMap<String, String> paramMap) {
        // A null map leaves the URL unchanged; an empty map still adds a trailing "?", because
        // encodeForm returns "".
        String requestUrl = (paramMap != null ? appendQuery(url, paramMap) : url);
        String cookieStr = cookieStore.get(extractHost(url));
        if (TextUtils.isEmpty(cookieStr)) {
            cookieStr = "";
        }
        Request request = new Request.Builder()
                .url(requestUrl)
                .header(COOKIE_HEADER, cookieStr)
                .build();
        LogUtil.error(TAG, "发送请求get :　url = " + requestUrl);
        return request;
    }


    /**
     * post请求
     *
     * @param urlStr   请求地址
     * @param bodyMap  请求参数
     * @param listener 回调
     */
    public Call post2(String urlStr,
                     HashMap<String, String> bodyMap,
                     StringResultListener listener) {
        return enqueue(bodyMap, listener, buildPostRequest(urlStr, bodyMap));
    }

    /**
     * post请求
     *
     * @param urlStr   请求地址
     * @param bodyMap  请求参数
     * @param listener 回调
     */
    public Call post3(String urlStr,
                     HashMap<String, String> bodyMap,
                     StreamResultListener listener) {
        return enqueue(bodyMap, listener, buildPostRequest(urlStr, bodyMap));
    }

    private Request buildPostRequest(String urlStr, HashMap<String, String> bodyMap) {
        // A null map gives an empty form body instead of failing.
        String paramString = encodeParams(bodyMap);
        RequestBody postBody = RequestBody.create(FORM_CONTENT_TYPE, paramString);
        String cookieStr = cookieStore.get(extractHost(urlStr));
        if (TextUtils.isEmpty(cookieStr)) {
            cookieStr = "";
        }
        Request request = new Request.Builder()
                .url(urlStr)
                .header(COOKIE_HEADER, cookieStr)
                .post(postBody)
                .build();

        // The body is URL-decoded again only for the log line; the request still sends the encoded
        // form.
        if (LogUtil.isDebug) {
            try {
                LogUtil.error(TAG, "发送请求Post :　url = " + urlStr + "?" + URLDecoder.decode(paramString, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return request;
    }

    /**
     * The two overloads differ only in listener type, which decides whether the body is delivered
     * as a String or as an InputStream.
     */
    private Call enqueue(HashMap<String, String> bodyMap, StringResultListener listener, Request request) {
        Call call = okHttpClient.newCall(request);
        call.enqueue(new StringRequestCallback(this, bodyMap, listener));
        return call;
    }

    private Call enqueue(HashMap<String, String> bodyMap, StreamResultListener listener, Request request) {
        Call call = okHttpClient.newCall(request);
        call.enqueue(new StreamRequestCallback(this, bodyMap, listener));
        return call;
    }


    /**
     * Post请求,附带文件
     *
     * @param requestUrl 请求地址
     * @param bodyMap    请求参数
     * @param fileMap    要传输的文件
     * @param listener   回调
     */
    public Call postMultipart(String requestUrl,
                             HashMap<String, String> bodyMap,
                             HashMap<String, File> fileMap,
                             StringResultListener listener) {
        // The bodyMap fields are sent both in the query string and as form parts; bodyMap and
        // fileMap must not be null, because both are iterated directly.
        String requestUrlWithQuery = appendQuery(requestUrl, bodyMap);
        MultipartBody.Builder multiBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> item : bodyMap.entrySet()) {
            multiBuilder.addFormDataPart(item.getKey(), item.getValue());
        }
        for (Map.Entry<String, File> item : fileMap.entrySet()) {
            // Each file part uses its map key as the field name and the file's own name as the
            // filename.
            multiBuilder.addFormDataPart(item.getKey(), item.getValue().getName(),
                    RequestBody.create(IMAGE_CONTENT_TYPE, item.getValue()));
        }
        // The host comes from the URL with the query added, but extractHost stops at "?", so the
        // key matches the plain URL's host.
        String cookieStr = cookieStore.get(extractHost(requestUrlWithQuery));
        if (TextUtils.isEmpty(cookieStr)) {
            cookieStr = "";
        }
        MultipartBody requestParams = multiBuilder.build();
        Request request = new Request.Builder()
                .url(requestUrlWithQuery)
                .header(COOKIE_HEADER, cookieStr)
                .post(requestParams)
                .build();
        LogUtil.error(TAG, "发送请求Post :　url = " + requestUrlWithQuery);
        return enqueue(bodyMap, listener, request);
    }


    /**
     * 保存cookie
     */
    void saveCookies(Call call, Response response) {
        // Runs only after a 200 response; when there are no Set-Cookie headers the stored cookies
        // stay as they are.
        List<String> setCookes = response.headers(SET_COOKIE_HEADER);

        if (!setCookes.isEmpty()) {

            String host = extractHost(call.request().url().uri().toString());
            // A LinkedHashMap keyed by cookie name keeps first-seen order while a new value
            // replaces an old one of the same name, for example saved "a=1;b=2" plus Set-Cookie
            // "b=3; Path=/" becomes "a=1;b=3".
            LinkedHashMap<String, String> cookies = new LinkedHashMap<String, String>();
            String saved = cookieStore.get(host);
            if (!TextUtils.isEmpty(saved)) {
                for (String pair : saved.split(";")) {
                    addCookie(cookies, pair);
                }
            }
            for (String setCookie : setCookes) {
                // Only the name=value part before the first ";" is kept; attributes such as Path
                // or Expires are dropped.
                addCookie(cookies, setCookie.split(";")[0]);
            }
            // The values keep their full "name=value" text, so joining them with ";" rebuilds the
            // Cookie header.
            cookieStore.put(host, TextUtils.join(";", cookies.values()));
        }
    }

    /**
     * Pairs without "=" or with an empty name, such as "=x", are skipped; the key is the trimmed
     * name and the value is the whole trimmed pair.
     */
    private static void addCookie(Map<String, String> cookies, String pair) {
        pair = pair.trim();
        int eq = pair.indexOf('=');
        if (eq > 0) {
            cookies.put(pair.substring(0, eq).trim(), pair);
        }
    }

    /**
     * 在url后面添加请求参数
     * get请求用到这个方法
     *
     * @param requestUrl 请求地址
     * @param bodyMap    请求参数
     */
    private String appendQuery(String requestUrl, HashMap<String, String> bodyMap) {
        String requestUrlWithQuery;
        if (bodyMap != null) {
            requestUrlWithQuery = requestUrl + "?" + encodeForm(bodyMap);
        } else {
            requestUrlWithQuery = requestUrl;
        }
        return requestUrlWithQuery;
    }

    private String encodeParams(HashMap<String, String> bodyMap) {
        String paramString = "";

        if (bodyMap != null) {
            paramString = encodeForm(bodyMap);
        }
        return paramString;
    }

    /**
     * form表单编码
     */
    final String encodeForm(HashMap<String, String> form) {
        // Keys are appended as they are and only values are URL-encoded as UTF-8, for example {q:
        // "a b"} gives "q=a+b"; the order follows HashMap iteration.
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> item : form.entrySet()) {
            try {
                encoded.append(item.getKey()).append("=").append(URLEncoder.encode(item.getValue(), "UTF-8")).append("&");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 去掉末尾多余的"&"
        if (encoded.length() > 0) {
            encoded.deleteCharAt(encoded.length() - 1);
        }
        return encoded.toString();
    }

    private String extractHost(String str) {
        str = str.substring(str.indexOf("//") + "//".length());
        int end = str.length();
        for (char c : new char[]{'/', '?', '#'}) {
            int i = str.indexOf(c);
            if (i >= 0 && i < end) {
                end = i;
            }
        }
        return str.substring(0, end);
    }


    /**
     * 回调处理
     */
    public interface StringResultListener {
        /**
         * Called from OkHttp's callback thread with the full body text of a 200 response.
         */
        void onSuccess(String result);

        void onError(RequestError error);
    }

    /**
     * 回调处理--返回流
     */
    public interface StreamResultListener {
        /**
         * @param response 返回信息
         */
        void onStream(InputStream result, Response response);

        void onError(RequestError error);
    }

    /**
     * The request callbacks produce HOSTEXCEPTION for unknown hosts (string requests only),
     * RqeustCancel for cancelled calls, UrlError for non-200 codes and Exception for other
     * failures.
     */
    public enum RequestError {
        HOSTEXCEPTION, Exception, UrlError, RqeustCancel
    }

}
