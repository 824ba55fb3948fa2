package com.zallato.shop.testing;

import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does for a test what a device's WebView does with the page Robolectric's WebView only records:
 * fetches the last loaded URL from the server, reports the load to the view's clients (started,
 * progress, finished, or the error when the server is not reachable), and follows a link of the
 * page through the WebViewClient as a tap on it would, or sends a form of the page as its script
 * does.
 */
public final class WebPages {

    /**
     * Only double-quoted href attributes are found.
     */
    private static final Pattern HREF = Pattern.compile("href=\"([^\"]*)\"");

    private WebPages() {
    }

    /** Loads the view's last URL; returns the page, or null when the load failed. */
    public static String load(WebView view) {
        String url = shadowOf(view).getLastLoadedUrl();
        WebViewClient client = shadowOf(view).getWebViewClient();
        // onPageStarted is called before the fetch, as on a device; there is no favicon.
        client.onPageStarted(view, url, null);
        String html;
        try {
            html = fetch(url);
        } catch (IOException e) {
            // Any IOException counts as a connect error. HttpURLConnection also throws one for an
            // error status such as 404, so that load is reported the same way.
            client.onReceivedError(view, WebViewClient.ERROR_CONNECT, e.toString(), url);
            return null;
        }
        // A WebChromeClient is optional here; progress goes straight to 100.
        if (shadowOf(view).getWebChromeClient() != null) {
            shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        }
        client.onPageFinished(view, url);
        return html;
    }

    /** The links of a page, in page order, as written (HTML entities decoded). */
    public static List<String> links(String html) {
        List<String> links = new ArrayList<>();
        Matcher m = HREF.matcher(html);
        while (m.find()) {
            // &amp; is decoded last so it is decoded only once: "&amp;lt;" becomes "&lt;", not
            // "<".
            links.add(m.group(1).replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"));
        }
        return links;
    }

    /** The first link of the page starting with prefix. */
    public static String link(String html, String prefix) {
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
    public static boolean tap(WebView view, String link) {
        // Returns whether the client took the URL itself.
        return shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link);
    }

    private static final Pattern INPUT = Pattern.compile("<input[^>]*>");
    private static final Pattern NAME = Pattern.compile(" name=\"([^\"]*)\"");
    private static final Pattern VALUE = Pattern.compile(" value=\"([^\"]*)\"");

    /**
     * What the script of a page form does on submit: posts the form's fields (its inputs' values,
     * then the values typed) to its action, and shows the answer text as a JavaScript alert
     * through the view's WebChromeClient. Returns the alert's result (confirmed or not, once the
     * alert is closed).
     */
    public static JsResult submit(WebView view, String html, String formId, Map<String, String> typed) throws IOException {
        // The form tag must have its id first and its action right after, both double-quoted.
        // DOTALL lets the body span lines, and the lazy match ends at the first </form>.
        Matcher form = Pattern.compile("<form id=\"" + formId + "\" action=\"([^\"]*)\"[^>]*>(.*?)</form>", Pattern.DOTALL).matcher(html);
        if (!form.find()) {
            throw new AssertionError("No form " + formId + " in " + html);
        }
        Map<String, String> fields = new LinkedHashMap<>();
        Matcher input = INPUT.matcher(form.group(2));
        while (input.find()) {
            Matcher name = NAME.matcher(input.group());
            Matcher value = VALUE.matcher(input.group());
            if (name.find()) {
                // An input without a name is skipped; one without a value is sent empty.
                fields.put(name.group(1), value.find() ? value.group(1) : "");
            }
        }
        // A typed value replaces the page's value in place, since LinkedHashMap keeps a key's
        // first position. New names are appended.
        fields.putAll(typed);
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            // Form encoding: "a b&c" is sent as "a+b%26c".
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getKey(), StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(field.getValue(), StandardCharsets.UTF_8));
        }
        String url = new URL(new URL(shadowOf(view).getLastLoadedUrl()), form.group(1)).toString();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String answer;
        try {
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // An error status makes getInputStream throw, so the IOException reaches the test and
            // no alert is shown.
            try (InputStream in = connection.getInputStream()) {
                answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
        // The listener ignores confirm and cancel; the result only carries them back to the
        // caller.
        JsResult result = new JsResult(r -> { });
        // The view needs a WebChromeClient for the alert.
        shadowOf(view).getWebChromeClient().onJsAlert(view, url, answer, result);
        return result;
    }

    public static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Without a connect timeout an unreachable server could hold the test; 2 s makes the load
        // fail fast. No read timeout is set.
        connection.setConnectTimeout(2000);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
