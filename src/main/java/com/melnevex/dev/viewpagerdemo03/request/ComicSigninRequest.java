package com.melnevex.dev.viewpagerdemo03.request;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.models.SigninCore;
import com.melnevex.dev.viewpagerdemo03.models.SigninInfo;
import com.melnevex.dev.viewpagerdemo03.models.SigninRequestInfo;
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

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.io.IOUtils;
import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class ComicSigninRequest extends SpringAndroidSpiceRequest<SigninCore> {
	
	private SigninRequestInfo info;
	private String signinUrl;
	private Context mContext;
	/**
	 * Defaults to the fixed sign-in path with device-type ipad.
	 */
	public ComicSigninRequest(SigninRequestInfo info, Context context) {
		super(SigninCore.class);
		this.info = info;
		this.signinUrl = EndpointConfig.getInstance().getAuthBaseUrl() + "/api/1.0/sign-in.json?device-type=ipad";
		mContext = context;
	}

	/**
	 * Signs in at the given path of the sign-in host; the context keeps the cookie, as above.
	 */
	public ComicSigninRequest(String signinUrl2, SigninRequestInfo info2, Context context) {
		super(SigninCore.class);
		this.info = info2;
		this.signinUrl = EndpointConfig.getInstance().getAuthBaseUrl() + signinUrl2;
		mContext = context;
	}

	@Override
	public SigninCore loadDataFromNetwork() throws Exception {

		String total_cookie = "";

		// The form pairs are what is actually sent; the remember flag is always "true" whatever
		// getRemember returns.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		BasicNameValuePair param1 = new BasicNameValuePair("j_username", info.getUsername());
		BasicNameValuePair param2 = new BasicNameValuePair("j_password", info.getPassword());
		BasicNameValuePair param3 = new BasicNameValuePair("_spring_security_remember_me", "true");
		params.add(param1);
		params.add(param2);
		params.add(param3);

		String json_string = null;
        Map<String, Object> datahash = new HashMap<String, Object>();
        datahash.put("j_username", info.getUsername());
        datahash.put("j_password", info.getPassword());
        datahash.put("_spring_security_remember_me", true);

        //SERIALIZE
		String json_request = URLEncodedUtils.format(params, "UTF-8");
        JSONObject jsonObject = new JSONObject(datahash);
		String json_request2 = jsonObject.toString();

		URL url = new URL(signinUrl);
		HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();

		try {

			urlConnection.setDoOutput(true);
			urlConnection.setDoInput(true);
			urlConnection.setAllowUserInteraction(true);
			urlConnection.setChunkedStreamingMode(0);
			urlConnection.setRequestMethod("POST");
			urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			// Length is counted with the platform charset, the same one used to write the body.
			urlConnection.setRequestProperty("Content-Length", "" + Integer.toString(json_request.getBytes().length));
			urlConnection.setRequestProperty("Accept-Charset", "utf-8");

			OutputStream out = urlConnection.getOutputStream();
			out.write(json_request.getBytes());
			System.out.print("connected");

			String old_cookie = "";

			//GET RESPONSE
			Map<String, List<String>> entity = urlConnection.getHeaderFields();

			// Throws a NullPointerException if the response has no Set-Cookie header.
			for (String cookie : entity.get("Set-Cookie")) {

				// The session cookie is held back and placed last; every other cookie keeps only
				// its name=value part before the first ";".
				if (cookie.contains("JSESSIONID=")) {

					int jid_index2 = cookie.indexOf(";");
					old_cookie = cookie.substring(0, jid_index2);

				} else {

					// A cookie with no ";" makes indexOf return -1 and substring throw.
					int new_cookie_index = cookie.indexOf(";");
					String part_cookie = cookie.substring(0, new_cookie_index);
					total_cookie = total_cookie + part_cookie + "; ";

				}

			}

			// Example: "a=1; b=2" plus session gives "a=1; b=2; JSESSIONID=xyz".
			total_cookie = total_cookie + old_cookie;
			urlConnection.getHeaderFields();

			InputStream in = new BufferedInputStream(urlConnection.getInputStream());

            json_string = IOUtils.toString(in, "UTF-8");

			Log.d("SignIn", "json_string: "+json_string);

		} finally {
			urlConnection.disconnect();
		}
		Gson myGson = new GsonBuilder().create();
		SigninCore core = myGson.fromJson(json_string, SigninCore.class);

		// Only on success is the "result" object parsed and the cookie string stored; failure
		// marks the user signed out and throws.
		if(core.isSuccess()) {
            JSONObject jObject = new JSONObject(json_string);
            json_string = jObject.getJSONObject("result").toString();
            SigninInfo mySigninInfo = myGson.fromJson(json_string, SigninInfo.class);
            core.setData(mySigninInfo);
            SigninManager.getInstance().saveCookie(total_cookie, mContext);
        } else {
            SigninManager.getInstance().setSignedIn(false, mContext);
            throw new SpiceException("Fail signin " + json_string);
        }

		return core;
	}
}
