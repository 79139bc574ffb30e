package com.melnevex.ookbeecomics.android.request;

import android.content.Context;
import android.util.Log;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.models.UserProfileCore;
import com.melnevex.dev.viewpagerdemo03.models.UserProfileData;
import com.melnevex.dev.viewpagerdemo03.network.ApiRequestInterceptor;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import java.util.Collections;
import java.util.List;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * Posts profile edits as a form and returns the updated UserProfileCore. This request uses
 * baseUrlSecondary.
 */
public class EditUserProfileRequest extends SpringAndroidSpiceRequest<UserProfileCore> {

	private String mUrl;
	private UserProfileData mUserProfileInfo;
	private boolean mChangePassword;
	private Context mContext;
	private boolean mIsUpdateMatureRequest;
	private String mMature = "";

	public EditUserProfileRequest(String url, UserProfileData userProfileInfo, Context context) {
		super(UserProfileCore.class);
		mUserProfileInfo = userProfileInfo;
		// A null userProfileInfo throws here. mature is always sent as the string "true" or
		// "false".
		if (mUserProfileInfo.isMature() == true){
			mMature = "true";
		} else {
			mMature = "false";
		}
		mUrl = EndpointConfig.getInstance().getApiBaseUrl() + url;
		// The flags are read once at construction, so later changes to the data object do not
		// alter which fields are sent. Field values are read only at load time.
		mChangePassword = userProfileInfo.isChangePassword();
		mIsUpdateMatureRequest = userProfileInfo.isChangeMatureOnlyRequest();
		mContext = context;
	}

	@Override
	public UserProfileCore loadDataFromNetwork() throws Exception {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();

		// device-type and mature are sent on every request. A mature-only update sends nothing
		// else.
		map.add("device-type", "ipad");
		map.add("mature", mMature);

		if( mIsUpdateMatureRequest == false ){
			map.add("displayName", mUserProfileInfo.getDisplayName());
			map.add("firstName", mUserProfileInfo.getFirstName());
			map.add("lastName", mUserProfileInfo.getLastName());
			map.add("dateOfBirth", mUserProfileInfo.getDateOfBirth());
			// The gender number is sent as its decimal string.
			map.add("genderNumVal", String.valueOf(mUserProfileInfo.getGenderNumVal()));

			// The password fields are added only when changing the password, and only as part of a
			// full profile update.
			if (mChangePassword == true) {
				map.add("oldPassword", mUserProfileInfo.getOldPassword());
				map.add("password", mUserProfileInfo.getPassword());
				map.add("passwordConfirmation", mUserProfileInfo.getPasswordConfirmation());
			}
		}

		RestTemplate restTemplate = getRestTemplate();

		HttpHeaders requestHeaders = new HttpHeaders();
		// This explicit header makes FormHttpMessageConverter write the map as URL-encoded fields.
		requestHeaders.set("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");

		HttpEntity<MultiValueMap<String, String>> entity = new HttpEntity<>(map,requestHeaders);

		MappingJacksonHttpMessageConverter jsonConverter = new MappingJacksonHttpMessageConverter();
		FormHttpMessageConverter formHttpMessageConverter = new FormHttpMessageConverter();
		StringHttpMessageConverter stringHttpMessageConverter = new StringHttpMessageConverter();

		// The three converters are appended after the defaults. Since the first matching converter
		// wins, these are used only if no default already handles the type.
		List<HttpMessageConverter<?>> listHttpMessageConverters = restTemplate.getMessageConverters();
		listHttpMessageConverters.add(jsonConverter);
		listHttpMessageConverters.add(formHttpMessageConverter);
		listHttpMessageConverters.add(stringHttpMessageConverter);

		restTemplate.setMessageConverters(listHttpMessageConverters);

		// Set last, after the converters, so that postForObject goes through
		// ApiRequestInterceptor.
		restTemplate.setInterceptors(Collections.<ClientHttpRequestInterceptor>singletonList(new ApiRequestInterceptor(mContext)));

		Log.d("EditProfileRequest", "url: " + mUrl);

		return restTemplate.postForObject(mUrl, entity, UserProfileCore.class);
	}
}
