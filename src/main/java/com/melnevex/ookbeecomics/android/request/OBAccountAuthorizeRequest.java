package com.melnevex.ookbeecomics.android.request;

import com.melnevex.ookbeecomics.android.models.OBAuthorizeModelCore;

import java.util.Map;

/**
 * Logs in with an account id and password, posted as JSON over the shared base body.
 */
public class OBAccountAuthorizeRequest extends OBAccountBaseSpiceRequest<OBAuthorizeModelCore> {

    private String mUrl;
    private String mUserName;
    private String mPassword;

    public OBAccountAuthorizeRequest(String url, String username, String password) {
        super(OBAuthorizeModelCore.class);
        mUrl = url;
        mUserName = username;
        mPassword = password;
    }

    @Override
    public OBAuthorizeModelCore loadDataFromNetwork() throws Exception {

        // getBody returns a fresh map each call, so adding credentials here never leaks into other
        // requests.
        Map<String, Object> map = getBody();
        map.put("melnevexId", mUserName);
        map.put("password", mPassword);
        // The URL is used exactly as passed in; no base URL is prepended.
        OBAuthorizeModelCore authorizeCore = getRestTemplate().postForObject(mUrl, map, OBAuthorizeModelCore.class);
        return authorizeCore;
    }
}
