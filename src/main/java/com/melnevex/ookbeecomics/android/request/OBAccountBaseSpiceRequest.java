package com.melnevex.ookbeecomics.android.request;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.octo.android.robospice.retry.RetryPolicy;
import com.melnevex.ookbeecomics.android.utils.AppConfig;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.springframework.http.ContentCodingType;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.client.ClientHttpRequest;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.client.RestTemplate;

/**
 * Base for account requests: one RestTemplate per call, fixed JSON headers, no retries, and a
 * common request body.
 */
public abstract class OBAccountBaseSpiceRequest<T> extends SpringAndroidSpiceRequest<T> {
  public static final String PARAM_DEVICE_ID = "deviceId";

  public OBAccountBaseSpiceRequest(Class<T> clazz) {
    super(clazz);
  }

  @Override public RestTemplate getRestTemplate() {
    // A new template is built on every call, so interceptors or settings a subclass adds to it do
    // not carry over to the next call.
    final RestTemplate restTemplate = new RestTemplate();
    ClientHttpRequestFactory requestFactory = restTemplate.getRequestFactory();
    final ClientHttpRequestFactory factory = requestFactory;
    // Wraps the default factory so every outgoing request gets its headers from prepareHeader,
    // which subclasses extend.
    restTemplate.setRequestFactory(new ClientHttpRequestFactory() {
      @Override public ClientHttpRequest createRequest(URI uri, HttpMethod httpMethod) throws IOException {
        ClientHttpRequest request = factory.createRequest(uri, httpMethod);

        // Disable retries for account requests
        setRetryPolicy(new RetryPolicy() {
          @Override public int getRetryCount() {
            return 0;
          }

          @Override public long getDelayBeforeRetry() {
            return 0;
          }

          @Override public void retry(SpiceException e) {

          }
        });

        HttpHeaders httpHeaders = request.getHeaders();
        prepareHeader(httpHeaders);

        return request;
      }
    });

    // Replaces the default converter list with only Jackson, so bodies must be JSON-mappable maps
    // or models.
    List<HttpMessageConverter<?>> converterList = new ArrayList<>();
    MappingJackson2HttpMessageConverter jackson2HttpMessageConverter = new MappingJackson2HttpMessageConverter();
    // Unknown JSON fields are ignored, so new server fields do not break parsing.
    jackson2HttpMessageConverter.getObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    converterList.add(jackson2HttpMessageConverter);
    restTemplate.setMessageConverters(converterList);

    return restTemplate;
  }

  protected void prepareHeader(HttpHeaders httpHeaders) {
    MediaType mediaType = new MediaType("application", "json");
    // Sends only the language part of the locale, e.g. "th;q=1" for a Thai locale.
    httpHeaders.setAcceptLanguage(Locale.getDefault().getLanguage() + ";q=1");
    httpHeaders.setAcceptEncoding(ContentCodingType.GZIP);
    httpHeaders.setContentType(mediaType);
    httpHeaders.set("Melnevex-Auth-Rest-Api-Key", "YOUR_ACCOUNT_API_KEY");
    httpHeaders.set("User-Agent", AppConfig.getUserAgent());
  }

  /**
   * A new map each call with appCode, deviceId and platform, which callers extend before posting.
   */
  public Map<String, Object> getBody() {
    Map<String, Object> body = new HashMap<String, Object>();
    body.put("appCode", "COMICS_102");
    body.put(PARAM_DEVICE_ID, AppConfig.getDevaAndroidId());
    body.put("platform", AppConfig.getDeviceName());
    return body;
  }
}
