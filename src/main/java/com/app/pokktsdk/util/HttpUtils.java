/*
 * Sends requests through HttpURLConnection and returns the response body as text. Only statuses
 * 200 to 206 count as success, and timeouts come from PokktStorage. GET also follows 301 and 302
 * by calling itself with the Location header. Every failure reaches callers as PokktException. The
 * appendRequestParam helpers build encoded query strings for these calls.
 */
package com.app.pokktsdk.util;

import android.content.Context;
import android.util.Log;

import com.app.pokktsdk.enums.RequestMethodType;
import com.app.pokktsdk.exceptions.PokktException;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * 
 * Http helper class allow to perform GET, POST or PUT operations. Every call goes through the
 * app's backend setting (EndpointConfig), which a run points at the stand-in ad server.
 *
 */
public class HttpUtils 
{
	/**
	 * Reads line by line and adds "\n" after each line, so "a\r\nb" comes back as "a\nb\n" and an
	 * empty body as an empty string; bytes are decoded with the platform default charset.
	 */
	private static String readStream(final InputStream in) throws IOException 
	{
		String response = "";
		InputStreamReader inputStreamReader = new InputStreamReader(in);
		BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
		String line = "";

		while ((line = bufferedReader.readLine()) != null) 
		{
			response += line + "\n";
		}
		bufferedReader.close();
		return response;
	}
	
	/**
	 * This method allows you to make GET call
	 * @param strURL the target URL to call
	 * @param context context
	 * @return Http response as a String
	 * @throws PokktException PokktException instance
	 */
	public static String reqGet(final String strURL, Context context) throws PokktException
	{
		InputStream in = null;
		HttpURLConnection urlConnection = null;
		String output = "";
		try 
		{
			URL url = new URL(EndpointConfig.resolve(strURL));
			urlConnection = (HttpURLConnection) url.openConnection();
			// Both timeouts use the stored HTTP timeout, taken in milliseconds as
			// HttpURLConnection expects.
			urlConnection.setReadTimeout(PokktStorage.getStore(context).getHttpTimeout());
			urlConnection.setConnectTimeout(PokktStorage.getStore(context).getHttpTimeout());
			urlConnection.setRequestMethod(RequestMethodType.GET.getValue());
			//to handle redirect
			urlConnection.setInstanceFollowRedirects(true); 
			urlConnection.setDoInput(true);
			urlConnection.connect();
			// HttpURLConnection follows same-protocol redirects itself, so a 301 or 302 reaches
			// the check below mainly when the redirect switches between http and https.
			int responseCode = urlConnection.getResponseCode();
			
			if(HttpUtils.isRedirectResponse(responseCode))//if redirect received instead of success
			{
                 // A missing Location header leaves headerLocation null, and the resulting
                 // exception ends as "HTTP Request Failed !".
                 List<String> headerLocation = urlConnection.getHeaderFields().get("Location");
                 Log.i("Test Redirect", "header : " + headerLocation);
                 String newUrl = headerLocation.get(0);
                 // The new URL is resolved again inside the nested call; this connection is still
                 // disconnected by the finally block once that call returns.
                 output = HttpUtils.reqGet(newUrl, context); //making another request to get the data from the new location.
			}
			else if (HttpUtils.isSuccessfulResponse(responseCode))// if success response received  
			{
				in = urlConnection.getInputStream();
				output = HttpUtils.readStream(in);
			} 
			else // in case of other reponse than success and redirect
			{
				Logger.e("Response Code : " + responseCode);
				throw new PokktException("Invalid Response :"+responseCode);
			}
		} 
		catch (IOException e)
		{
			Logger.printStackTrace(e);
			throw new PokktException("IO Exception !");
		}
		catch(PokktException ppex)
		{
			// Rethrown unchanged so the "Invalid Response" message from the status check is not
			// replaced by the generic wrapper below.
			throw ppex;
		}
		catch(Exception ex)
		{
			Logger.printStackTrace(ex);
			throw new PokktException("HTTP Request Failed !");
		}
		finally 
		{
			
			// in stays null on the redirect path and on error statuses, so there is nothing to
			// close in those cases.
			if (in != null) 
			{
				try {
					in.close();
				} catch (IOException e) {
					Logger.printStackTrace(e);
				}
			}
			if (urlConnection != null)
			{
				urlConnection.disconnect();
			}
		}

		return output;
	}
	
	/**
	 * This method allows you to make POST or PUT call
	 * @param strURL the target URL to call
	 * @param data data
	 * @param requestMethod corresponding request method type.
	 * @param context context
	 * @return Http response as a String
	 * @throws PokktException PokktException instance
	 */
	public static String reqPostORPut(final String strURL, final String data, final RequestMethodType requestMethod, Context context) throws PokktException 
	{
		InputStream in = null;
		HttpURLConnection urlConnection = null;
		String output = "";
		try {
				URL url = new URL(EndpointConfig.resolve(strURL));
				urlConnection = (HttpURLConnection) url.openConnection();
				// The body is encoded before the length is set, so the declared length counts
				// bytes, not characters: "é" is one char but two UTF-8 bytes. A null data throws
				// here and ends as "HTTP Request Failed !".
				byte[] body = data.getBytes("UTF-8");
				// Fixed-length mode has to be set before the connection opens, which
				// getOutputStream below does.
				urlConnection.setFixedLengthStreamingMode(body.length);
				urlConnection.setReadTimeout(10000); //10 seconds
				// Unlike reqGet, only the connect timeout here comes from storage.
				urlConnection.setConnectTimeout(PokktStorage.getStore(context).getHttpTimeout());
				urlConnection.setRequestMethod(requestMethod.getValue());
				
				urlConnection.setDoInput(true);
				urlConnection.setDoOutput(true);
				
				//sending data
				DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
				wr.write(body);
				wr.flush();
				wr.close();

				// There is no redirect branch here, so a 301 or 302 answer to POST or PUT is
				// thrown as an invalid response.
				int responseCode = urlConnection.getResponseCode();
				if (HttpUtils.isSuccessfulResponse(responseCode)) 
				{		
					in = urlConnection.getInputStream();
					output = HttpUtils.readStream(in);
				} 
				else 
				{
					Logger.e("Response Code : " + responseCode);
					throw new PokktException("Invalid Response :" + responseCode);

				}
			} 
		catch (IOException e)
		{
			Logger.printStackTrace(e);
			throw new PokktException("IO Exception !");
		}
		catch(PokktException ppex)
		{
			throw ppex;
		}
		catch(Exception ex)
		{
			Logger.printStackTrace(ex);
			throw new PokktException("HTTP Request Failed !");
		}
		finally 
		{
			
			if (in != null) 
			{
				try {
					in.close();
				} catch (IOException e) {
					Logger.printStackTrace(e);
				}
			}
			if (urlConnection != null)
			{
				urlConnection.disconnect();
			}
		}

		return output;

	}
	
	
	
	/**
	 * True for exactly the codes 200 through 206; every 3xx, 4xx and 5xx code gives false.
	 */
	private static boolean isSuccessfulResponse(int responseCode) 
	{
		boolean isSuccessfulResponse = false;
		if (responseCode == HttpURLConnection.HTTP_OK) 
		{
			isSuccessfulResponse = true;
		}
		else if(responseCode == HttpURLConnection.HTTP_CREATED)
		{
			isSuccessfulResponse = true;
		}
		else if(responseCode == HttpURLConnection.HTTP_ACCEPTED)
		{
			isSuccessfulResponse = true;
		}
		else if(responseCode == HttpURLConnection.HTTP_NOT_AUTHORITATIVE)
		{
			isSuccessfulResponse = true;
		}
		else if(responseCode == HttpURLConnection.HTTP_NO_CONTENT)
		{
			isSuccessfulResponse = true;
		}
		else if(responseCode == HttpURLConnection.HTTP_RESET)
		{
			isSuccessfulResponse = true;
		}
		else if(responseCode == HttpURLConnection.HTTP_PARTIAL)
		{
			isSuccessfulResponse = true;
		}
		return isSuccessfulResponse;
	}
	
	/**
	 * Only 301 and 302 count; 303, 307 and 308 fall to the error branch of reqGet.
	 */
	private static boolean isRedirectResponse(int responseCode) 
	{
		boolean isRedirectResponse = false;
		if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP) 
		{
			isRedirectResponse = true;
		}
		else if(responseCode == HttpURLConnection.HTTP_MOVED_PERM)
		{
			isRedirectResponse = true;
		}
		return isRedirectResponse;
	}
	
	/**
	 * Appends http request param to string builder with proper encoding.
	 * @param url url string builder to appended the param with url
	 * @param key key of request param
	 * @param value value of request param to appended
	 */
	public static void appendRequestParam(StringBuilder url,String key, String value) 
	{
		try 
		{
			// key is appended unencoded with no separator, so any "&" or "=" must already be in
			// it; value is trimmed and then form-encoded, e.g. key "&id=" with value " a b "
			// appends "&id=a+b". A null value throws NullPointerException, which is not caught
			// here.
			url.append(key).append(URLEncoder.encode(value.trim(), "UTF-8"));
		} 
		catch (UnsupportedEncodingException e) 
		{
			Logger.printStackTrace("Could not add "+ key +" to request with value " + value, e);
		}
	}
	
	/**
	 * Appends http request param to string builder with proper encoding if value is not having null or empty value.
	 * @param url url string builder to appended the param with url
	 * @param key key of request param
	 * @param value value of request param to appended
	 */
	public static void appendRequestParamNotEmpty(StringBuilder url,String key, String value) 
	{
		// When PokktUtils.hasValue rejects value, the key is left out as well, so nothing at all
		// is appended.
		if(PokktUtils.hasValue(value))
		{
			HttpUtils.appendRequestParam(url, key, value);
		}
	}
}
