package com.melnevex.dev.viewpagerdemo03.request;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.models.FacebookSigninRequestInfo;
import com.melnevex.dev.viewpagerdemo03.models.SigninCore;
import com.melnevex.dev.viewpagerdemo03.models.SigninInfo;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;
import com.melnevex.dev.viewpagerdemo03.utils.SigninManager;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.io.IOUtils;
import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Signs in with a provider token over a raw HTTPS connection so that the Set-Cookie headers can be
 * read and stored.
 */
public class FacebookSigninRequest extends SpringAndroidSpiceRequest<SigninCore> {

    private FacebookSigninRequestInfo info;
    private Context mContext;
    private String url;

    public FacebookSigninRequest(FacebookSigninRequestInfo mInfo, Context context) {
        super(SigninCore.class);
        mContext = context;
        info = mInfo;
        url = String.format("%s/api/1.0/signin/facebook.json", EndpointConfig.getInstance().getAuthBaseUrl());
        Log.d("Comic.List", "Request " + url);
    }

    public SigninCore loadDataFromNetwork() throws Exception
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        NameValuePair nvp1 = new BasicNameValuePair("providerId", info.getProviderId());
        NameValuePair nvp2 = new BasicNameValuePair("accessToken", info.getAccessToken());
        params.add(nvp1);
        params.add(nvp2);

        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("providerId", info.getProviderId());
        parameters.put("accessToken", info.getAccessToken());

        // Only the url-encoded form is sent; the JSON payload built above is not written to the
        // connection.
        String postData = URLEncodedUtils.format(params, "UTF-8");
        String payload = (new JSONObject(parameters)).toString();

        URL rl = new URL(url);
        HttpsURLConnection rqCnnct = (HttpsURLConnection)rl.openConnection();
        String json_string = "";
        String cookie = "";
        try {

            rqCnnct.setDoOutput(true);
            rqCnnct.setDoInput(true);
            rqCnnct.setAllowUserInteraction(true);
            rqCnnct.setRequestMethod("POST");
            rqCnnct.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            // Content-Length must match the bytes written below; both use the platform default
            // charset, so they agree only while the body is ASCII after URL encoding.
            rqCnnct.setRequestProperty("Content-Length", "" + Integer.toString(postData.getBytes().length));
            rqCnnct.setRequestProperty("Accept-Encoding", "gzip, deflate");
            rqCnnct.setRequestProperty("Accept-Language", "en-us,en;q=0.5");
            rqCnnct.setRequestProperty("Accept", "application/json");
            OutputStream os = rqCnnct.getOutputStream();
            os.write(postData.getBytes());
            Log.d("FBRequest", "connected");
            // Reading header fields completes the request; a response with no Set-Cookie header
            // gives null here and the loop throws.
            List<String> cookies = rqCnnct.getHeaderFields().get("Set-Cookie");
            String cook = "";
            // The session cookie goes last, after all other cookies
            for (String cookieHeader :
                    cookies) {

                if(cookieHeader.contains("JSESSIONID="))
                {
                    // Keeps only the name=value part before the first ';'. A cookie header without
                    // ';' makes indexOf return -1 and substring throw.
                    cook = cookieHeader.substring(0, cookieHeader.indexOf(";"));
                }
                else {
                    String value = cookieHeader.substring(0, cookieHeader.indexOf(";"));
                    // Each non-session cookie gets a trailing "; " so they can be joined, e.g.
                    // "a=1; b=2; JSESSIONID=x".
                    cookie += value + "; ";
                }
            }
            // If several headers hold JSESSIONID only the last is kept; if none do, the string
            // ends with "; ".
            cookie += cook;
            InputStream raw = rqCnnct.getInputStream();
            String encoding = rqCnnct.getContentEncoding();
            if ("gzip".equalsIgnoreCase(encoding)) {
                raw = new GZIPInputStream(raw);
            } else if ("deflate".equalsIgnoreCase(encoding)) {
                raw = new InflaterInputStream(raw);
            }
            BufferedInputStream in = new BufferedInputStream(raw);
            Map<String, List<String>> cokks = rqCnnct.getHeaderFields();
            json_string = IOUtils.toString(in, "UTF-8");
            Log.d("Facebook SignIn", "response received");
        }
        finally{
            // Disconnect runs even when reading fails, so the connection is released before any
            // exception propagates.
            rqCnnct.disconnect();
        }
        Gson gson = new GsonBuilder().create();

        SigninCore result = gson.fromJson(json_string, SigninCore.class);

        // An unsuccessful result throws with the raw response text, so no cookie is saved for a
        // failed sign-in.
        if (!result.isSuccess()) {
            String error = "Fail Facebook login "+json_string;
            throw new SpiceException(error);
        }
        else {
            JSONObject json = new JSONObject(json_string);
            // The "result" object is parsed again on its own into SigninInfo and attached to the
            // result.
            String resultData = json.getJSONObject("result").toString();
            result.setData(gson.fromJson(resultData, SigninInfo.class));


            if(result.isSuccess())
                SigninManager.getInstance().saveCookie(cookie, this.mContext);
            return result;
        }
    }

    public String getURL() { return url;}
}
