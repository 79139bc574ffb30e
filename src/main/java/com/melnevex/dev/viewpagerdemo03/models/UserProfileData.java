/*
 * A getter-only contract in which implementers supply every value, with gender given as an int and
 * date of birth as a string whose format is not fixed here.
 */
package com.melnevex.dev.viewpagerdemo03.models;

/**
 * Profile fields and flags read by the profile edit request when it builds its form body.
 */
public interface UserProfileData {

	public boolean isChangePassword();
	public boolean isChangeMatureOnlyRequest();
	public boolean isMature();
	public String getDisplayName();
	public String getFirstName();
	public String getLastName();
	public String getDateOfBirth();
	public int getGenderNumVal();
	public String getOldPassword();
	public String getPassword();
	public String getPasswordConfirmation();

}
