package com.zallato.shop.home;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does for a test what a device's WebView does with the page Robolectric's WebView only records:
 * fetches the last loaded URL from the server, reports the load to the view's clients (started,
 * progress, finished, or the error when the server is not reachable), and follows a link of the
 * page through the WebViewClient as a tap on it would.
 */
final class WebPages {

    private static final Pattern HREF = Pattern.compile("href=\"([^\"]*)\"");

    private WebPages() {
    }

    /** Loads the view's last URL; returns the page, or null when the load failed. */
    static String load(WebView view) {
        String url = shadowOf(view).getLastLoadedUrl();
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageStarted(view, url, null);
        String html;
        try {
            html = fetch(url);
        } catch (IOException e) {
            client.onReceivedError(view, WebViewClient.ERROR_CONNECT, e.toString(), url);
            return null;
        }
        if (shadowOf(view).getWebChromeClient() != null) {
            shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        }
        client.onPageFinished(view, url);
        return html;
    }

    /** The links of a page, in page order, as written (HTML entities decoded). */
    static List<String> links(String html) {
        List<String> links = new ArrayList<>();
        Matcher m = HREF.matcher(html);
        while (m.find()) {
            links.add(m.group(1).replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"));
        }
        return links;
    }

    /** The first link of the page starting with prefix. */
    static String link(String html, String prefix) {
        for (String link : links(html)) {
            if (link.startsWith(prefix)) {
                return link;
            }
        }
        throw new AssertionError("No link " + prefix + "... in " + html);
    }

    /**
     * A tap on a link: the WebView hands the URL to its client. The app links keep the space of
     * their "pId =" markers, as the app's clients read them.
     */
    static boolean tap(WebView view, String link) {
        return shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link);
    }

    static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(2000);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
