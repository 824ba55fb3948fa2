/*
 * Runs one login-state HTTP GET on its own thread, reuses the stored session cookie or captures a
 * new one from the response, then parses the JSON reply and reports through the ToastHandler. The
 * caller must set url and handler before start(). While it runs, the process-wide HTTPS socket
 * factory and hostname verifier are replaced by HttpClient's and restored in the finally block, so
 * any other HttpsURLConnection opened meanwhile uses them too. Outcomes stay readable in response,
 * sessionId, loggedIn and the handler's params map.
 */
package com.zallato.shop.net;

import com.zallato.shop.R;
import com.zallato.shop.store.SharedPrefsStore;
import com.zallato.shop.net2.HttpClient;
import com.zallato.shop.util.LogUtil;

import io.bugtags.agent.instrumentation.HttpInstrumentation;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequestThread extends Thread {
	public boolean requireSession = false;
    public HttpURLConnection connection = null;
    public String url = null;  
    public String response="", sessionId;
    public ToastHandler handler;
    public boolean loggedIn = false;
    
    /**
     * Sends the stored session value unchanged as the cookie header; connection must already be
     * open, so this is only called after it is created.
     */
    public void applySessionCookie(){
        sessionId = SharedPrefsStore.get("userstate", "sessionid");
        connection.setRequestProperty("cookie", sessionId);
    }
    public void run() {
    	
    	// Keeps the global defaults so the finally block can put them back once the request ends.
    	SSLSocketFactory oldFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
		HostnameVerifier oldHostVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
		if (HttpClient.getSslSocketFactory() != null) {
			// 设置定义的SSLSocketFactory
			HttpsURLConnection.setDefaultSSLSocketFactory(HttpClient.getSslSocketFactory());
		}
		if (HttpClient.getHostnameVerifier() != null) {
			// 设置定义的HostnameVerifier
			HttpsURLConnection.setDefaultHostnameVerifier(HttpClient.getHostnameVerifier());
		}
    	try{           
            connection = (HttpURLConnection) HttpInstrumentation.openConnection(new URL(url).openConnection());
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // A stored value of "0" means no session yet; any other value is reused as the cookie.
            if(!SharedPrefsStore.get("userstate", "sessionid").equals("0") ) {
                //未有新的sessionid
            	applySessionCookie();
            }else{
                String sessionidhead="";
                // Reading a header makes the connection send the request; the value is cut at the
                // first ';', so "a=b; Path=/" is stored as "a=b".
                sessionidhead = connection.getHeaderField("set-cookie");
                if (sessionidhead != null) {
                   int end = sessionidhead.indexOf(";");
                   sessionId = end >= 0 ? sessionidhead.substring(0, end) : sessionidhead;
                   // 不记录会话标识本身
                   LogUtil.error("New_sessionid", sessionId != null ? "set" : "null");
                   SharedPrefsStore.put("userstate", "sessionid",
                				"" + sessionId);                

               }
            }
            try{
            	LogUtil.error("sessionid：", sessionId != null ? "set" : "null");                      
            }catch (Exception e){}
            
            InputStream is = new BufferedInputStream(
					connection.getInputStream());
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(is, "UTF-8"), 8);

			StringBuilder str = new StringBuilder();

			// On an empty body readLine returns null and the text becomes "null\n", which the JSON
			// parser rejects, ending in the parse-error branch.
			str.append(reader.readLine() + "\n");
			String line = "0";
			while ((line = reader.readLine()) != null) {
				str.append(line + "\n");
			}
			is.close();
			response = str.toString();		
			// 解析信息
			JSONObject obj = new JSONObject(response);
			// Any result other than "1", compared as text, counts as failure: the server's tag
			// goes into params and MSG_ERROR_TAG is sent.
			if (!(obj.get("result").toString()).equals("1")) {
				loggedIn = false;				
				handler.params.put("result", "0");
				handler.params.put("tag", (obj.get("tag").toString()));
				handler.params.put("wrongTag", (obj.get("tag").toString()));
				handler.sendEmptyMessage(ToastHandler.MSG_ERROR_TAG);
				return;
			}
			// On success only the flag and params are set; no message is sent.
			loggedIn = true;			
			handler.params.put("result", "1");
			handler.params.put("tag", (obj.get("tag").toString()));		
        }catch(MalformedURLException e){
            e.printStackTrace();
        }catch(IOException e){                   
            handler.sendEmptyMessage(ToastHandler.MSG_TIMEOUT);
            LogUtil.error("timeout",  "连接超时");
        }catch (JSONException e) {
			e.printStackTrace();
			handler.params.put("result", "0");
			handler.params.put("tag", handler.mActivity.getString(R.string.json_parse_error));
			handler.sendEmptyMessage(ToastHandler.MSG_ERROR_TAG);
		}finally{
            if (connection != null) {
                connection.disconnect();
            }
            // Runs even after the early return in the failure branch, so the previous defaults are
            // restored on every path.
            HttpsURLConnection.setDefaultSSLSocketFactory(oldFactory);
			HttpsURLConnection.setDefaultHostnameVerifier(oldHostVerifier);
        }
	}
    

}
