/*
 * Handles a package broadcast by comparing the package named in the intent data with the one
 * stored through PokktStorage. On a match it looks up the app's label and shows a toast telling
 * the user to run the app to earn the reward. It then clears the stored package so that later
 * broadcasts for it do nothing. Finally it updates the matching tbl_transaction rows, logging
 * every row before and after the update. Each static helper opens and closes its own DataBase.
 */
package com.app.pokktsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.widget.Toast;

import com.app.pokktsdk.util.DataBase;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.PokktStorage;

public class AppInstallBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.e("action in reciever : yes "+intent.getAction());
		String package_name = intent.getDataString();
		// For data "package:com.example.app" this keeps "com.example.app". With no colon, indexOf
		// gives -1, so the whole string is kept.
		package_name = package_name.substring(package_name.indexOf(':') + 1);
		Logger.e("package_name in reciever : "+package_name);
		String package_install = PokktStorage.getStore(context).getPackageInstall();
		PokktStorage.getStore(context).getApplicationId();
		Logger.e("package_name in setting : "+package_install);
		// The match ignores surrounding whitespace and letter case.
		if (package_install.trim().equalsIgnoreCase(package_name.trim())) {
			final PackageManager pm = context.getPackageManager();
			ApplicationInfo ai;
			try {
				ai = pm.getApplicationInfo(package_install, 0);
			} catch (final PackageManager.NameNotFoundException e) {
				ai = null;
			}
			// Falls back to "(unknown)" when the package is not found, so the toast still shows.
			final String applicationName = (String) (ai != null ? pm.getApplicationLabel(ai) : "(unknown)");
			Logger.e("package_name applicationName : "+applicationName);
			Toast.makeText(context, "Launch " + applicationName + " and run for 30 seconds to receive your reward."
					, Toast.LENGTH_LONG).show();
			PokktStorage.getStore(context).setPackageInstall("");
			printAllDbRecords(context);
			updatePackageNameInDB(context,package_name);
			printAllDbRecords(context);
		}
	}
	
	/**
	 * Passes a where clause matching package_name to DataBase.updateStatus. An SQLException is
	 * logged instead of thrown.
	 */
	public static void updatePackageNameInDB(Context context, String package_name) {
		DataBase db = null;
		try{
			db = new DataBase(context);
			Logger.e("starting update for package name");
			db.updateStatus(db, "tbl_transaction", 0, "package_name='"+package_name+"'", "1", context);
			db.close();
		}catch(SQLException e){
			Logger.printStackTrace("SQL exception while updating package name in db record", e);
		}finally{
			if(db != null)
				db.close();
		}
	}
	
	public static void printAllDbRecords(Context context) {
		DataBase db = null;
		Cursor c = null;
		try {
			db = new DataBase(context);
			db.open();
			c = db.query("tbl_transaction", 0, null, null);

			// An empty or null cursor logs nothing. moveToFirst is needed because the do-while
			// reads a row before it advances.
			if (c != null && c.getCount() > 0) {
				c.moveToFirst();
				do {
					// Reads columns 0 to 6, so every row must have at least seven columns.
					Logger.e("DB RECORD :: "+ c.getString(0) + " :: " + c.getString(1) + " :: "+ c.getString(2) + " :: "
							+ c.getString(3) + " :: " + c.getString(4) + " :: "+ c.getString(5) + " :: " + c.getString(6));
				} while (c.moveToNext());
			}

		} catch (SQLException e) {
			Logger.printStackTrace("SQL exception while printing db record", e);
		} finally {
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
	}
}
