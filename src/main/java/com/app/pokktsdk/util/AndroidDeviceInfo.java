package com.app.pokktsdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * This class has all the device related information fetch logic.
 */
public class AndroidDeviceInfo {

	private static LocationListener locationListener = null;
	private static Location location = null;

	/**
	 * Returns an empty string, never null, when the permission is missing or no address is
	 * reported.
	 */
	public static String getMacAddress(Context ctxt) {
		String macAddress = "";
		if (isPermissionAvailable(ctxt, "android.permission.ACCESS_WIFI_STATE")) {
			WifiManager wifiMan = (WifiManager) ctxt.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInf = wifiMan.getConnectionInfo();
			macAddress = wifiInf.getMacAddress();
			if (macAddress == null) {
				macAddress = "";
			}
		}
		return macAddress;
	}

	public static boolean isPermissionAvailable(Context context, String permission) {
		return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Reading the id is gated on READ_PHONE_STATE here, so without it the result is always empty.
	 */
	public static String getAndroidId(Context ctxt) {
		String androidId = "";
		if (isPermissionAvailable(ctxt, "android.permission.READ_PHONE_STATE")) {
			androidId = Settings.Secure.getString(ctxt.getContentResolver(), "android_id");
		}
		if (androidId == null) {
			androidId = "";
		}
		return androidId;
	}

	public static String getDeviceType(Context ctxt) {
		// Masking keeps only the size bits of screenLayout; LARGE and XLARGE both count as a
		// tablet.
		int layoutSize = ctxt.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		if (layoutSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
			return "Tablet";
		}
		return "Phone";
	}

	public static boolean isPackageInstalled(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		boolean isInstalled = false;
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			isInstalled = true;
		} catch (PackageManager.NameNotFoundException e) {
			isInstalled = false;
		}

		return isInstalled;
	}

	/**
	 * An active Wi-Fi connection wins over the cellular type; any exception yields an empty string
	 * rather than "Unknown".
	 */
	public static String getNetworkClass(Context ctxt) {
		String info = "";
		try {
			TelephonyManager mTelephonyManager = (TelephonyManager) ctxt.getSystemService(Context.TELEPHONY_SERVICE);
			int networkType = mTelephonyManager.getNetworkType();
			ConnectivityManager conMan = (ConnectivityManager) ctxt.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo activeNetworkInfo = conMan.getActiveNetworkInfo();
			if (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				info = "Wifi";

			} else
				switch (networkType) {
				/*
				 * 2G ; from mobile
				 */
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case TelephonyManager.NETWORK_TYPE_1xRTT:
				case TelephonyManager.NETWORK_TYPE_IDEN:
					info = "2G";
					break;
				/*
				 * 3G ; from mobile
				 */
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
				case TelephonyManager.NETWORK_TYPE_EHRPD:
				case TelephonyManager.NETWORK_TYPE_HSPAP:
					info = "3G";
					break;
				/*
				 * 4G
				 */
				case TelephonyManager.NETWORK_TYPE_LTE:
					info = "4G";
					break;

				default:
					info = "Unknown";
				}
		} catch (Exception exception) {
			Logger.printStackTrace(exception);
			info = "";
		}
		return info;
	}

	public static String getScreenDensityX(Context ctxt) {
		DisplayMetrics outMetrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) ctxt.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(outMetrics);
		return "" + outMetrics.xdpi;
	}

	/**
	 * Only the four exact buckets are named; any other densityDpi value gives an empty string.
	 */
	public static String screenDensityCategory(Context ctxt) {
		int density = ctxt.getResources().getDisplayMetrics().densityDpi;
		String result;
		switch (density) {
		case DisplayMetrics.DENSITY_LOW:
			result = "LDPI";
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			result = "MDPI";
			break;
		case DisplayMetrics.DENSITY_HIGH:
			result = "HDPI";
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			result = "XHDPI";
			break;
		default:
			result = "";
		}
		return result;
	}

	public static String getScreenDensityY(Context ctxt) {
		DisplayMetrics outMetrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) ctxt.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(outMetrics);
		return "" + outMetrics.ydpi;
	}

	public static String getPackageName(Context ctxt) {
		String result = ctxt.getPackageName();
		if (result == null) {
			result = "";
		}
		return result;
	}

	public static String getScreenWidth(Context ctxt) {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) ctxt.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		return "" + metrics.widthPixels;
	}

	public static String getScreenHeight(Context ctxt) {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) ctxt.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		return "" + metrics.heightPixels;
	}

	public static void hideKeyboard(Activity activity) {
		try {
			InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (activity.getCurrentFocus() != null)
				inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			Logger.printStackTrace("KeyBoardUtil", e);
		}
	}

	public static String getCarrierName(Context ctxt) {
		String result;
		TelephonyManager manager = (TelephonyManager) ctxt.getSystemService(Context.TELEPHONY_SERVICE);
		result = manager.getNetworkOperatorName();
		if (result == null) {
			result = "";
		}
		return result;
	}

	public static long getTimestamp() {
		return System.currentTimeMillis();
	}

	public static String getUserAgent() {
		String userAgent = System.getProperty("http.agent");
		return userAgent;
	}

	public static String appVersion(Context ctxt) {
		String result = "";
		try {
			result = ctxt.getPackageManager().getPackageInfo(ctxt.getPackageName(), 0).versionName;
		} catch (Exception exception) {
			Logger.printStackTrace(exception);
		}
		return result;
	}

	/**
	 * Avoids repeating the maker when the model already starts with it, e.g. "Samsung" plus
	 * "Samsung X" gives "Samsung X".
	 */
	public static String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		if (model.startsWith(manufacturer)) {
			return capitalize(model);
		} else {
			return capitalize(manufacturer) + " " + model;
		}
	}

	/**
	 * Always reports English as the user language.
	 */
	public static String language() {
		return "en";
	}

	/**
	 * Always reports the first page.
	 */
	public static String page() {
		return "1";
	}

	/**
	 * Only the first character is upper-cased; null or empty input gives an empty string.
	 */
	private static String capitalize(String s) {
		String outcome = s;
		if (s == null || s.length() == 0) {
			outcome = "";
		} else {
			char first = s.charAt(0);
			if (Character.isUpperCase(first)) {
				outcome = s;
			} else {
				outcome = Character.toUpperCase(first) + s.substring(1);
			}
		}
		return outcome;

	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * May return null when the permission is granted but no id is reported, unlike the other
	 * getters here.
	 */
	public static String getIMEINo(Context ctxt) {
		String imei = "";
		if (isPermissionAvailable(ctxt, "android.permission.READ_PHONE_STATE")) {
			TelephonyManager telephonyManager = (TelephonyManager) ctxt.getSystemService(Context.TELEPHONY_SERVICE);
			imei = telephonyManager.getDeviceId();
		}
		return imei;
	}

	public static String getIMSINumber(Context ctxt) {

		// getting IMSI number
		TelephonyManager telephonyManager = (TelephonyManager) ctxt.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getSubscriberId();
	}

	/**
	 * Method to get the base path: the external cache dir if it exists, otherwise a Pokkt folder on external storage.
	 */
	public static String getBasePath(Activity activity) {
		String currentPath = null;
		String customPath = "/Pokkt/";

		// A missing or nonexistent cache dir falls back to the Pokkt folder; both results end with
		// a slash.
		File dirCheck = activity.getApplication().getExternalCacheDir();
		if (dirCheck == null || !dirCheck.exists()) {
			currentPath = Environment.getExternalStorageDirectory().getAbsolutePath() + customPath;
		} else {
			currentPath = dirCheck.getAbsolutePath() + "/";
		}
		return currentPath;
	}

	public static boolean isMobileInternet(Context ctxt) {
		NetworkInfo mobileNetwork = ((ConnectivityManager) ctxt.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// Reports false if the device has no mobile network info.
		return mobileNetwork != null && mobileNetwork.isConnected();
	}

	/**
	 * Checks Wi-Fi, then cellular data (connecting counts as available), then WiMAX; any exception
	 * reports false.
	 */
	public static boolean isNetworkAvailable(Context ctxt) {
		boolean isConnected = false;
		try {
			final ConnectivityManager connectivityManager = (ConnectivityManager) ctxt.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
				isConnected = true;
			} else {
				TelephonyManager telephonyManager = (TelephonyManager) ctxt.getSystemService(Context.TELEPHONY_SERVICE);
				if (telephonyManager.getDataState() == TelephonyManager.DATA_CONNECTED || telephonyManager.getDataState() == TelephonyManager.DATA_CONNECTING) {
					isConnected = true;
				} else if (getApiVersion() >= 8) {
					if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIMAX) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIMAX).getState() == NetworkInfo.State.CONNECTED) {
						isConnected = true;
					}
				}
			}
		} catch (Exception el) {
			Logger.printStackTrace(el);
		}
		return isConnected;
	}

	/**
	 * Method to check if external storage is available for writing
	 */
	public static boolean isExternalStorageWritable(Context ctxt) {
		boolean isExternalStorageWritable = false;
		if (isPermissionAvailable(ctxt, "android.permission.WRITE_EXTERNAL_STORAGE")) {
			String state = Environment.getExternalStorageState();
			isExternalStorageWritable = Environment.MEDIA_MOUNTED.equals(state);
		}
		return isExternalStorageWritable;
	}

	/**
	 * Method to check if external storage is readable
	 */
	public static boolean isExternalStorageReadable() {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			return true;
		}
		return false;
	}

	public static int getApiVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static List<PackageInfo> getInstalledPackages(Context ctxt) {
		return ctxt.getPackageManager().getInstalledPackages(PackageManager.GET_ACTIVITIES);
	}

	/**
	 * Falls back to "Unknown" when the country code is null or empty.
	 */
	public static String getCountryName(Context ctxt) {
		String result = "Unknown";
		TelephonyManager manager = (TelephonyManager) ctxt.getSystemService(Context.TELEPHONY_SERVICE);
		result = manager.getNetworkCountryIso();
		if (!PokktUtils.hasValue(result)) {
			result = "Unknown";
		}
		return result;
	}

	/**
	 * Registers at most one listener per process; later calls do nothing while the static listener
	 * is set.
	 */
	public static void updateLocationInfo(Context ctxt) {
		try {
			if (isPermissionAvailable(ctxt, "android.permission.ACCESS_COARSE_LOCATION")) {
				LocationManager locationManager = (LocationManager) ctxt.getSystemService(Context.LOCATION_SERVICE);
				// Define a listener that responds to location updates
				if (locationListener == null) {
					locationListener = new LocationListener() {
						public void onLocationChanged(Location tmpLocation) {
							Logger.i("onLocationChanged " + tmpLocation.toString() + ":" + tmpLocation.getLongitude() + tmpLocation.getLatitude());
							// Stores the fix in the shared static field read by getDeviceLocation.
							location = tmpLocation;
							// Once we get the location then we are removing the listener.
							try {
								// Unregisters after the first fix, but locationListener stays set,
								// so updates are never requested again.
								locationManager.removeUpdates(this);
							} catch (Exception exception) {
								Logger.e("Could not remove the location listener");
							}
						}

						public void onStatusChanged(String provider, int status, Bundle extras) {
							Logger.i("onStatusChanged" + provider);
						}

						public void onProviderEnabled(String provider) {
							Logger.i("onProviderEnabled" + provider);
						}

						public void onProviderDisabled(String provider) {
							Logger.i("onProviderDisabled" + provider);
						}
					};

					// Request network location updates every two minutes so that getLastKnownLocation can return a valid location.
					try {
						// Interval is 2 * 60000 ms, i.e. 120000 ms (two minutes), with 0 m minimum
						// distance.
						locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2 * 60000, 0, locationListener);
					} catch (Exception exception) {
						Logger.printStackTrace(exception);
					}
				}
			}
		} catch (Throwable exception) {
			Logger.printStackTrace("Error in getting location", exception);
		}
	}

	/**
	 * Returns the last static value if the lookup throws or permission is missing, so the result
	 * may be stale or null.
	 */
	public static Location getDeviceLocation(Context ctxt) {
		try {
			if (isPermissionAvailable(ctxt, "android.permission.ACCESS_COARSE_LOCATION")) {
				LocationManager locationManager = (LocationManager) ctxt.getSystemService(Context.LOCATION_SERVICE);
				try {
					location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				} catch (Exception exception) {
					Logger.printStackTrace(exception);
				}
				if (location != null) {
					Logger.i("Last Location " + location.toString() + ": Longitude: " + location.getLongitude() + " Latitude: " + location.getLatitude());
				}
			}
		} catch (Throwable exception) {
			Logger.printStackTrace("Error in getting location", exception);
		}
		return location;
	}

	/**
	 * Always returns a JSON string; with no location or no geocoder result it is "{}".
	 */
	public static String getDeviceAddress(Context ctxt, Location location) {
		JSONObject addressJSON = new JSONObject();
		if (location != null) {
			try {
				Geocoder geocoder = new Geocoder(ctxt, Locale.getDefault());
				// Requests at most one address and uses only the first.
				List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
				if (addresses != null && addresses.size() > 0) {
					Address address = addresses.get(0);
					if (address != null) {
						addressJSON.put("pin", address.getPostalCode());
						addressJSON.put("country", address.getCountryName());
						addressJSON.put("state", address.getAdminArea());
						addressJSON.put("city", address.getLocality());
						addressJSON.put("locality", address.getSubLocality());
						addressJSON.put("area", address.getSubAdminArea());

						Logger.i(address.toString());
						Logger.i(addressJSON.toString());

					}
				}
			} catch (Exception exception) {
				Logger.printStackTrace(exception);
			}
		}
		return addressJSON.toString();
	}

}
