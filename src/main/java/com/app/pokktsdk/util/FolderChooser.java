/*
 * Shows a modal dialog for browsing directories under external storage, making new folders, and
 * reporting the chosen path through Callback. chooseFolder sets the shared state first: the root
 * path, the current selectedFolder and the folders list. It then has createDialog build the title
 * view, the create-folder button and an adapter over that same list. Tapping a row, creating a
 * folder or pressing back changes selectedFolder and calls updateFolder, which refills the list in
 * place and refreshes the title and adapter. updateFolder depends on titleView and adapter, so it
 * works only after createDialog has run.
 */
package com.app.pokktsdk.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Environment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 
 * This class is used to choose folders .It provides method to create new folder inside a folder
 *
 */
/**
 * @hide
 */
public class FolderChooser 
{
	/**
	 * Receives the path of the folder on screen when "Export Here" is pressed; chooseFolder skips
	 * the call when no callback was given.
	 */
	public interface Callback {
		// call back method to get selected folder.
		void onFolderSelected(final String folder);
	}
	
	private TextView titleView;
	private String sdcardPath; // used to hold external storage path
	/**
	 * Path on screen; starts at sdcardPath and gains or loses one segment per navigation step.
	 */
	private String selectedFolder; 
	/**
	 * Same list object the adapter wraps, so it must be cleared and refilled, never replaced, or
	 * the dialog would keep showing the old entries.
	 */
	private List<String> folders;
	private ArrayAdapter<String> adapter;
	private Callback callback;
	private Context context;
	
	
	/**
	 * @param context 			used for creating dialog
	 * @param callback  		used to handle callback
	 */
	public FolderChooser(final Context context, final Callback callback) {
		super();
		this.context = context;
		this.callback = callback;
	}

	/**
	 * Method to show FolderChooser dialog, starting at the external storage root.
	 * We can navigate into sub folders or back to the parent folder; the current path
	 * is passed to {@link Callback#onFolderSelected} when "Export Here" is pressed.
	 */
	
	public void chooseFolder() 
	{
		sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		try {
			// Canonical form resolves links, so parent paths reached by the back key compare equal
			// to the root string and the climb stops there.
			sdcardPath = new File(sdcardPath).getCanonicalPath();
		} catch (IOException ioe) {

			Logger.e("Could not find sdcard directory");
			return;
		}
		selectedFolder = sdcardPath;

		folders = getFolders(sdcardPath);

		AlertDialog.Builder builder = createDialog(sdcardPath, folders,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(final DialogInterface dialog,
							final int which) {
						ListView lw = ((AlertDialog) dialog).getListView();
						Object obj = lw.getAdapter().getItem(which);
						// Appends the tapped name, e.g. "/storage/emulated/0" plus "Music" gives
						// "/storage/emulated/0/Music".
						selectedFolder = selectedFolder + "/" + obj;
						updateFolder();
					}

				});
		builder.setPositiveButton("Export Here",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog,
							final int which) {
						if (callback != null) {
							callback.onFolderSelected(selectedFolder);
						}
					}
				}).setNegativeButton("Cancel", null);

		final AlertDialog dialog = builder.create();
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(final DialogInterface dialog,
					final int keyCode, final KeyEvent event) {
				if ((keyCode ==  KeyEvent.KEYCODE_BACK)
						&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
					// Back climbs one level with getParent until the root is reached; at the root
					// it returns false and leaves the key to the dialog, which was made
					// non-cancelable.
					if (!selectedFolder.equals(sdcardPath)) {
						selectedFolder = new File(selectedFolder).getParent();
						updateFolder();
					} else {
						return false;
					}
					// Returning true consumes the key, so the dialog is not closed while moving
					// up.
					return true;
				} else {
					return false;
				}
			}
		});
		dialog.show();

	}

	/**
	 * method to create new folder inside a folder
	 * @param folderName 		name of the folder which we want to create
	 * @return					true if folder is created successfully
	 */
	private boolean createFolder(final String folderName) 
	{
		boolean result = false;
		
		final File folder = new File(folderName); 

		// An existing folder yields false, so entering a name that already exists, or an empty
		// name that points at the current folder, logs a failure and does not move.
		if (!folder.exists()) {
			result = folder.mkdir();
		}

		return result;
	}

	/**
	 * method to get all the folder names inside the current path
	 * @param path				path of folder
	 * @return					list of all the folder names as {@link String}
	 */
	private List<String> getFolders(final String path) 
	{
		final List<String> folderList = new ArrayList<String>();
		try {
			final File pathFolder = new File(path);
			if (!pathFolder.exists()
					|| !pathFolder.isDirectory()) {
				return folderList;
			}
			// listFiles gives null when the directory cannot be listed; the resulting exception is
			// logged by the catch and an empty list is returned.
			for (final File file : pathFolder.listFiles()) {
				// Plain files and hidden folders, such as dot-prefixed ones, are left out.
				if (!file.isDirectory() || file.isHidden()) {
					continue;
				}
				folderList.add(file.getName());
			}
		} 
		
		catch (final Exception exception) {
			Logger.e("Exception in getting files while exporting log ");
			Logger.printStackTrace(exception);
		}
		// Case-insensitive order, e.g. "Music", "apps", "download" become "apps", "download",
		// "Music".
		Collections.sort(folderList, new Comparator<String>() 
		{
			public int compare(final String object1, final String object2) 
			{
				return object1.compareToIgnoreCase(object2);
			}
		});
		return folderList;
	}

	/**
	 * method to create a dialogue to choose folder
	 * @param dialogTitle		 		Title of the dialog chooser
	 * @param folderList				list of all folders in a folder
	 * @param onClickListener		listener called when a folder in the list is clicked
	 * @return							return {@link AlertDialog.Builder} object
	 */
	private AlertDialog.Builder createDialog(final String dialogTitle, final List<String> folderList,final DialogInterface.OnClickListener onClickListener)
	{
		final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
		final LinearLayout layout = new LinearLayout(context);

		layout.setOrientation(LinearLayout.VERTICAL);
		// Kept in a field so updateFolder can show the new path as the title.
		titleView = new TextView(context);
		titleView.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		titleView.setTextAppearance(context, android.R.style.TextAppearance_Large);
		titleView.setTextColor(Color.BLUE);
		titleView.setGravity(Gravity.CENTER);
		titleView.setText(dialogTitle);

		final Button newFolderButton = new Button(context);
		newFolderButton.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		newFolderButton.setText("Create Folder Here");
		newFolderButton.setOnClickListener(new View.OnClickListener() // asks for a new folder name inside the selected folder
		{
			public void onClick(final View view) 
			{
				final EditText text = new EditText(context);
				new AlertDialog.Builder(context)
						.setTitle("New Folder Name")
						.setView(text)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											final DialogInterface dialog,
											final int whichButton) {

										final String newFolder = text
												.getText().toString();
										// The folder is made inside the one on screen when OK is
										// pressed, and the chooser moves into it only when mkdir
										// succeeds.
										if (createFolder(selectedFolder + "/"
												+ newFolder)) 
										{
											selectedFolder = selectedFolder
													+ "/" + newFolder;
											updateFolder();
										} 
										
										else 
										{
											Logger.e("Failed to create '"	+ newFolder + "' folder");	
										}
									}
								}).setNegativeButton("Cancel", null).show();
			}
		});

		layout.addView(titleView);
		layout.addView(newFolderButton);
		dialogBuilder.setCustomTitle(layout);

		
		// Stored so updateFolder can call notifyDataSetChanged after refilling folderList.
		adapter = createListAdapter(folderList);
		// -1 starts with no row checked; row clicks go to onClickListener, which navigates. With
		// cancelable off, back presses and outside touches cannot dismiss the dialog, so only the
		// two buttons close it.
		dialogBuilder.setSingleChoiceItems(adapter, -1, onClickListener);
		dialogBuilder.setCancelable(false);
		return dialogBuilder;

	}
	
	/**
	 * method to Update folder list when a folder is selected or created.
	 */
	private void updateFolder() 
	{
		// Refilled in place because the adapter holds this exact list object.
		folders.clear();
		folders.addAll(getFolders(selectedFolder));
		titleView.setText(selectedFolder);
		adapter.notifyDataSetChanged();
	}

	/**
	 * method to create list adapter for show folders
	 * @param folderList				list of names of folders to show folders in the list
	 * @return							instance of {@link ArrayAdapter}
	 */
	private ArrayAdapter<String> createListAdapter(final List<String> folderList) 
	{
		// Rows use the platform select_dialog_item layout and its text1 view; the override below
		// changes only their sizing.
		return 	new ArrayAdapter<String>(context, android.R.layout.select_dialog_item, android.R.id.text1, folderList) 
		{

			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				if (view instanceof TextView) {
					TextView textView = (TextView) view;
					// Wrap-content height and no ellipsis let long folder names run over several
					// lines instead of being cut off.
					textView.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
					textView.setEllipsize(null);
				}
				return view;
			}
		};
	}

}
