package com.melnevex.dev.viewpagerdemo03.models;

/**
 * Credentials and remember flag read by the sign-in request when it builds its form body.
 */
public interface SigninRequestInfo {
	
	public String getUsername();
	public String getPassword();
	public Boolean getRemember();

}
