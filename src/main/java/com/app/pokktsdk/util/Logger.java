package com.app.pokktsdk.util;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Debug logger that writes to logcat and to a log file when logging is enabled.
 */
public class Logger {

	/**
	 * Logging is off by default, so v, e, d, i, w, printStackTrace and showToast do nothing until
	 * setShouldLog is called with true.
	 */
	private static boolean shouldLog = false;
	private static Context context = null;
	private static File logFile = null;
	private static String TAG = "[POKKT-LOG]";
	private static String packageName = "";

	/**
	 * To determine whether to create and print logs or not.
	 *
	 * @param c   current application context passed in.
	 * @param log true if log should be created and printed.
	 */
	public static void setShouldLog(Context c, boolean log) {

		// A null context still changes the flag but keeps the context and package name stored by
		// an earlier call.
		shouldLog = log;
		if (null != c) {
			context = c;
			packageName = context.getPackageName();
		}
	}


	/**
	 * Tells whether logger is in debug mode or not. Stops unnecessary creation
	 * and printing of logs.
	 *
	 * @return boolean to show/hide logs.
	 */
	public static boolean getShouldLog() {

		return shouldLog;
	}


	/**
	 * Calls Log.v. if debug is on.
	 *
	 * @param msg The string message to log.
	 */
	public static void v(String msg) {

		if (shouldLog) {
			saveToFile(msg);
			Log.v(TAG, msg);
		}
	}

	/**
	 * Calls Log.e if debug is on.
	 *
	 * @param msg The string message to log.
	 */
	public static void e(String msg) {

		if (shouldLog) {
			saveToFile(msg);
			Log.e(TAG, msg);
		}
	}

	/**
	 * Calls Log.d. if debug is on.
	 *
	 * @param msg The string message to log.
	 */
	public static void d(String msg) {

		if (shouldLog) {
			saveToFile(msg);
			Log.d(TAG, msg);
		}
	}

	/**
	 * Calls Log.i. if debug is on.
	 *
	 * @param msg The string message to log.
	 */
	public static void i(String msg) {

		if (shouldLog) {
			saveToFile(msg);
			Log.i(TAG, msg);
		}
	}

	/**
	 * Calls Log.w. if debug is on.
	 *
	 * @param msg The string message to log.
	 */
	public static void w(String msg) {

		if (shouldLog) {
			saveToFile(msg);
			Log.w(TAG, msg);
		}
	}

	/**
	 * The prefix is written directly before the trace with no separator. For example, "load
	 * failed" is immediately followed by the throwable's first trace line.
	 */
	public static String buildExceptionString(String s, Throwable e){
		StringWriter errors = new StringWriter();
		errors.write(s);
		e.printStackTrace(new PrintWriter(errors));
		return errors.toString();
	}

	/**
	 * Calls Log.e with the stack trace if debug is on.
	 *
	 * @param e Throwable to log.
	 */
	public static void printStackTrace(Throwable e){
		printStackTrace("", e);
	}

	public static void printStackTrace(String s, Throwable e){
		if (shouldLog) {
			saveToFile(buildExceptionString(s,e));

			// Logcat gets the message and the throwable separately, while the file gets the
			// combined string from buildExceptionString.
			Log.e(TAG, s, e);

		}
	}

	/**
	 * Shows a toast if you have enabled logging
	 * @param message message to show
	 */
	public static void showToast(Context context, String message){

		if(shouldLog) {
			Toast.makeText(context, message, Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * External storage is preferred, then the app's files directory. Returns null when the file
	 * cannot be created, and exceptions inside are only logged rather than thrown.
	 */
	private static File getLogFile(Context context) throws IOException {
		File file = null;
		try {
			if (AndroidDeviceInfo.isExternalStorageWritable(context)) {
				// SD Card is mounted
				file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/pokktlogs.txt");
			} else if (context != null) {
				file = new File(context.getFilesDir().getAbsolutePath() + "/pokktlogs.txt");
			} else {
				file = null;
			}

			//create file if it doesn't already exist
			if (!file.exists()) {
				boolean status = file.createNewFile();
				if (status) {
				} else {
					file = null;
				}
			}

		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
		return file;
	}

	private static void saveToFile(String msg) {
		BufferedWriter writer = null;
		try {
			// The file is resolved on first use and cached, so later calls keep writing to the
			// same location even if storage availability changes.
			if (logFile == null) {
				logFile = getLogFile(context);
			}

			if (logFile != null) {
				// Append mode, so entries build up across calls and across app runs.
				writer = new BufferedWriter(new FileWriter(logFile,
						true));
				// Each entry is epoch millis, package name and message, followed by a blank line.
				// For example, "1700000000000 com.example.app hello".
				writer.write(System.currentTimeMillis() + " " + packageName + " " + msg);
				writer.newLine();
				writer.newLine();
				writer.flush();
				// The finally block closes the writer again; a second close on an already closed
				// BufferedWriter has no effect.
				writer.close();
			} else {
				Log.e(TAG, "Could not log to file with debug on");
				writer = null;
			}
		} catch (Exception e) {
			Log.e(TAG, "Could not log to file with debug on", e);
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					Log.e(TAG, "Could not close file writer with debug on",
							e);
				}
			}

		}
	}

	/**
	 * Lets the user choose a folder and copies the Pokkt log file into it.
	 * 
	 * @param context Current activity.
	 */
	public static void exportLog(final Activity context) {

		if (context == null) {
			Log.d(TAG, "Null context");
			return;
		}

		// Export requires writable external storage even when the log itself lives in the internal
		// files directory.
		if (!AndroidDeviceInfo.isExternalStorageWritable(context)) {
			Log.d(TAG, "Unable To Write To External Storage. No Permission.");
			return;
		}

		// This can create the log file even when logging is disabled, since shouldLog is not
		// checked here.
		if (logFile == null) {
			try {
				logFile = getLogFile(context);
			} catch (IOException e) {
				Log.e(TAG, "Could not export log to file with debug on", e);
			}
		}

		if(logFile == null){
			Log.e(TAG, "Could not export log as log file is not initialized yet !!");
		} else {

			new FolderChooser(context, new FolderChooser.Callback() {
				@Override
				public void onFolderSelected(String fPath) {

					Log.d(TAG, fPath);
					if (PokktUtils.hasValue(fPath)) {

						// If a log file already exists in the chosen folder, it is reused and the
						// copy goes onto it.
						File targetFile = new File(fPath + "/pokktlogs.txt");

						try {
							if (!targetFile.exists()) {
								boolean status = targetFile.createNewFile();
								if (!status) {
									Log.e(TAG, "Could not create target file.. choose a different folder.");
									return;
								}
							}
						} catch (IOException e) {
							Log.e(TAG, "Could not create target file.. choose a different folder.", e);
							return;
						}

						if (targetFile.exists()) {
							FileUtils.copyFile(logFile, targetFile);
						} else {
							Log.d(TAG, "Failed to copy log file");
						}
					} else {
						Log.d(TAG, "Invalid chosen directory");
					}
				}
			}).chooseFolder();

		}
	}
}
