/*
 * Wraps each outgoing request rather than copying it. The wrapper keeps the original method,
 * headers and body and swaps only the URI. The headers it returns belong to the wrapped request,
 * so the cookie set on them travels with the call. Execution then continues down the chain with
 * the same body bytes.
 */
package com.melnevex.dev.viewpagerdemo03.network;

import android.content.Context;
import android.text.TextUtils;

import com.melnevex.dev.viewpagerdemo03.utils.SigninManager;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import java.io.IOException;
import java.net.URI;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpRequest;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.http.client.support.HttpRequestWrapper;

/**
 * Added to the RestTemplate of each comics API request: sends the session cookie of the signed-in
 * user, and sends the request to the host the backend setting (EndpointConfig) names, with its path
 * unchanged.
 */
public class ApiRequestInterceptor implements ClientHttpRequestInterceptor {
    private final Context mContext;

    public ApiRequestInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution) throws IOException {
        // EndpointConfig.resolve receives the full original URL. URI.create throws
        // IllegalArgumentException if the string it returns is not a valid URI.
        final URI uri = URI.create(EndpointConfig.resolve(request.getURI().toString()));
        // The override is needed because the wrapper would otherwise report the original request's
        // URI.
        HttpRequest redirected = new HttpRequestWrapper(request) {
            @Override
            public URI getURI() {
                return uri;
            }
        };
        HttpHeaders headers = redirected.getHeaders();
        String cookie = SigninManager.getInstance().getCookie(mContext);
        // With no cookie stored, getCookie returns "", so the header is left as it was instead of
        // being sent empty.
        if (!TextUtils.isEmpty(cookie)) {
            // set replaces any Cookie header already present instead of adding a second one.
            headers.set("Cookie", cookie);
        }
        return execution.execute(redirected, body);
    }
}
