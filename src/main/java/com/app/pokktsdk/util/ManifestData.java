package com.app.pokktsdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.app.pokktsdk.delegates.ToastMessageDelegate;
import com.app.pokktsdk.exceptions.PokktException;

/**
 * Parses through the AndroidManifest to retrieve MetaData specific to Pokkt and/or the Ad Network
 */
public class ManifestData {

    /**
     * Reads a key from the AndroidManifest.xml file. If the key is not readable,
     * then it is most likely not set.
     *
     * @param key Key to be read from the manifest.
     * @return Object Type of unknown object.
     */
    private static Object readKey(Context context, String key) throws PokktException {

        // Returns null when the app declares no meta-data or the key is absent. A PokktException
        // is thrown only when the app's own package cannot be looked up.
        ApplicationInfo ai = null;
        try {
            ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // no meta-data declared at all
            if (ai.metaData == null) {
                return null;
            }
            Object apiKey = ai.metaData.get(key);
            return apiKey;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.printStackTrace(e);
            throw new PokktException("Could not find required meta data in manifest");
        }

    }

    /**
     * Checks whether or not a given permission has been defined within the application.
     * The name of the permission needs to be fully qualified.
     *
     * @param permission - name of the permission.
     * @return true if the permission is available, false otherwise.
     */
    public static boolean checkPermission(Context context, String permission) {

        // A missing permission is both logged and passed to ToastMessageDelegate, and the method
        // returns false.
        boolean result = true;
        if (!AndroidDeviceInfo.isPermissionAvailable(context, permission)) {
            Logger.e("Undefined permission: " + permission + ", Please make sure you have added this permission in manifest");
            ToastMessageDelegate.sendMessage(context,
                    "Undefined permission: " + permission);
            result = false;
        }
        return result;

    }


    /**
     * Gets the meta data val from the AndroidManifest.xml as a String.
     *
     * @param key Meta data to be read from the manifest.
     * @return String Value as a string if available, else null.
     */
    public static String getString(Context context, String key) throws PokktException {

        String result = null;

        Object val = readKey(context, key);

        // A meta-data value that is not a String, for example a numeric value the manifest
        // delivered as Integer, is converted to its string form. A missing key passes through
        // as null.
        result = val == null ? null : String.valueOf(val);

        return result;

    }

    /**
     * Obtains an Integer value from the AndroidManifest.xml. Returns null if key is not
     * set.
     *
     * @param key Key to be read from the manifest.
     * @return Integer Value if found, Null otherwise.
     */
    public static Integer getInt(Context context, String key) throws PokktException {

        Integer result = null;

        Object val = readKey(context, key);

        // Numeric manifest values arrive as Integer and string values are parsed below. Any other
        // type, such as Float, yields null.
        if (val instanceof Integer) {
            result = (Integer) val;
        }
        if (val instanceof String) {

            try {
                // For example, "42" gives 42, while "4.2" or "abc" leads to PokktException.
                result = Integer.parseInt((String) val);
            } catch (NumberFormatException e) {
                Logger.printStackTrace(e);
                throw new PokktException("Invalid integer from metadata");
            }

        }

        return result;
    }


    /**
     * Obtains a boolean value from the AndroidManifest.xml. If the key
     * cannot be read or obtained, the method returns null. If this is the case,
     * make sure the key has already been typed in the AndroidManifest.
     *
     * @param key Key to be read from the manifest.
     * @return Boolean Value if available, Null otherwise.
     */
    public static Boolean getBoolean(Context context, String key) throws PokktException {

        Boolean result = null;

        Object val = readKey(context, key);

        if (val instanceof Boolean) {
            result = (Boolean) val;
        }
        if (val instanceof String) {

            try {
                // parseBoolean does not throw. Any string other than "true" (ignoring case) gives
                // false; for example, "yes" gives false.
                result = Boolean.parseBoolean((String) val);
            } catch (Exception e) {
                Logger.printStackTrace(e);
                throw new PokktException("Invalid boolean from metadata");
            }
        }

        return result;
    }

}
