/*
 * Builds and inspects the on-device folders and file paths used for downloaded content, and copies
 * files. getFilePath picks the storage root, and getFileName and getAllFiles build on the same
 * root. getFileName also creates the folder if it is missing, and names each file after the MD5 of
 * its URL. The folder name helpers produce the dot-prefixed folder names per publisher that
 * callers pass in as folderName. Failures are logged and rethrown as PokktException, except in
 * copyFile and deleteFiles, which only log.
 */
package com.app.pokktsdk.util;

import android.content.Context;
import android.os.Environment;

import com.app.pokktsdk.exceptions.PokktException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileUtils {

	/**
	 * Creates the specified <code>toFile</code> as a byte for byte copy of the <code>fromFile</code>. If
	 * <code>toFile</code> already exists, then it will be replaced with a copy
	 * of <code>fromFile</code>. The name and path of <code>toFile</code> will be
	 * that of <code>toFile</code>.<br/>
	 * <br/>
	 * <i> Note: the streams opened on <code>fromFile</code> and <code>toFile</code> will be closed by
	 * this function.</i>
	 * 
	 * @param fromFile
	 *            - File to copy from.
	 * @param toFile
	 *            - File to copy to.
	 * @return True if and only if the copy was successful; false otherwise.
	 */
	public static boolean copyFile(File fromFile, File toFile) {
		boolean status = false;

		// Declared outside the try so finally can close whichever streams were opened; if opening
		// toFile fails, only in is non-null.
		InputStream in = null;
		OutputStream out = null;

		try {
			in = new FileInputStream(fromFile);
			out = new FileOutputStream(toFile);

			byte[] buffer = new byte[4096];
			int len;

			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
				if (len < buffer.length)
					break;
			}

			// The finally block runs before this return completes, so both streams are closed on
			// success too; an IOException instead falls through to the final return with status
			// still false.
			return true;
		} catch (IOException ex) {
			Logger.printStackTrace(ex);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					Logger.printStackTrace(e);
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					Logger.printStackTrace(e);
				}
			}
		}

		return status;
	}

	public static String getFileName(Context context, String downloadURL,String folderName, boolean prepareNewFolder, String folderID)
			throws PokktException {
		String fileName = "";
		try {

			// With an empty or missing URL the name stays empty, so the method returns just the
			// folder path followed by a slash.
			if (PokktUtils.hasValue(downloadURL)) {
				
				try {
					// Hashing and extension parsing use the decoded form, so percent-encoded and
					// plain spellings of one URL give the same name; a decoding failure is only
					// logged and the raw URL is used.
					downloadURL = URLDecoder.decode(downloadURL, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					Logger.printStackTrace(e);
				}
				
				String fileExtension = "";
				if (downloadURL.contains(".")) {
					fileExtension = downloadURL
							.substring(downloadURL.lastIndexOf("."))
							.trim();
				}

				if (PokktUtils.hasValue(fileExtension)) {
					String[] tmp = fileExtension.split("[?&$]");
					fileExtension = tmp[0];
					if (fileExtension.contains("/"))
						fileExtension = "";
				}

				// For a given decoded URL and folderID the name is always the same, e.g. "." + 32
				// hex digits + "_7" + ".mp4"; the leading dot makes it a hidden file on Android.
				fileName = "." + HashGeneratorUtils.generateMD5(downloadURL)
						+ "_" + folderID + fileExtension;
			}

			String path = getFilePath(context, folderName);
			File file = new File(path);

			// create the folder if it does not exist
			if (!file.exists()) {
				// mkdir creates only the last path element, so it fails when the parent directory
				// does not exist.
				if (file.mkdir())
					Logger.e("Folder Created !!");
				else if (prepareNewFolder)
					deleteFiles(file);
			}

			return path + "/" + fileName;

		} catch (Exception ex) {
			Logger.printStackTrace(ex);
			throw new PokktException("Exception in getting file name !");
		}
	}

	/**
	 * Uses the shared external storage root when AndroidDeviceInfo reports it writable, otherwise
	 * the app's private files directory; getAllFiles repeats this choice, so the two must stay in
	 * step.
	 */
	public static String getFilePath(Context context, String folderName)
			throws PokktException {
		try {
			return AndroidDeviceInfo.isExternalStorageWritable(context) ? Environment
					.getExternalStorageDirectory().getPath()
					+ "/"
					+ folderName
					: context.getFilesDir() + "/" + folderName;
		} catch (Exception e) {
			Logger.printStackTrace(e);
			throw new PokktException("Exception in getting file path !");
		}
	}

	/**
	 * Each helper prefixes a fixed tag to publisherID, e.g. "42" gives ".PV_42", so every
	 * publisher and content kind gets its own hidden folder.
	 */
	public static String getVideoFolderName(String publisherID) {
		return ".PV_" + publisherID;
	}

	public static String getVideoPartFolderName(String publisherID) {
		return ".PVP_" + publisherID;
	}

	public static String getImageFolderName(String publisherID) {
		return ".PI_" + publisherID;
	}

	public static String getImagePartFolderName(String publisherID) {
		return ".PIP_" + publisherID;
	}

	public static String getNotiImageFolderName(String publisherID) {
		return ".PNI_" + publisherID;
	}

	public static String getNotiImagePartFolderName(String publisherID) {
		return ".PNIP_" + publisherID;
	}

	/**
	 * For a directory, removes only its direct children and keeps the directory itself; a child
	 * that is a non-empty directory cannot be removed by File.delete and is only logged as false.
	 * A plain file passed in is deleted itself.
	 */
	public static void deleteFiles(File dir) {
		if (dir.isDirectory()) {
			String[] children = dir.list();

			for (int i = 0; i < children.length; i++) {
				File f = new File(dir, children[i]);
				boolean isSuccess = f.delete();
				Logger.e("Delete :: " + children[i] + " :: " + isSuccess);
			}
		} else if (dir.exists()) {
			if (!dir.delete()) {
				Logger.e("Could not delete file " + dir);
			}
		}
	}

	public static List<String> getAllFiles(Context context, String folderName)
			throws PokktException {
		List<String> result = new ArrayList<String>();
		File directory = null;
		try {
			if (AndroidDeviceInfo.isExternalStorageWritable(context)) {
				String path = Environment.getExternalStorageDirectory()
						.getPath() + "/" + folderName;
				directory = new File(path);
			} else {
				String path = context.getFilesDir().getPath() + "/"
						+ folderName;
				directory = new File(path);
			}

			// An absent folder is created on the spot, so a first call returns an empty list
			// instead of failing.
			if (directory.exists() || directory.mkdir()) {
				if (directory.isDirectory()) {
					String[] all = directory.list();
					if (all.length > 0) {
						// Arrays.asList gives a fixed-size view over the array, so callers cannot
						// add to or remove from this result.
						result = Arrays.asList(all);
					} else {
						result = new ArrayList<String>();
					}
				}
			} else {
				throw new PokktException(
						"Could not create the videos folder!!.");
			}
		} catch (Exception e) {
			Logger.printStackTrace(e);
			throw new PokktException("Exception in getting files !");
		}
		return result;
	}
}
