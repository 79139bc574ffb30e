/*
 * A read-only contract of two getters; each implementer decides where the id and token come from.
 */
package com.melnevex.dev.viewpagerdemo03.models;

/**
 * Provider id and access token read by the provider sign-in request when it builds its form body.
 */
public interface FacebookSigninRequestInfo {

	public String getProviderId();
	public String getAccessToken();

}
