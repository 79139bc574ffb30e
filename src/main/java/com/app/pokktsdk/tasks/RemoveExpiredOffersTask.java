package com.app.pokktsdk.tasks;

import android.content.Context;
import android.database.Cursor;

import com.app.pokktsdk.AdConfig;
import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.enums.TaskResultType;
import com.app.pokktsdk.listeners.TaskCallback;
import com.app.pokktsdk.model.TaskResult;
import com.app.pokktsdk.util.DataBase;
import com.app.pokktsdk.util.FileUtils;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.PokktUtils;

import java.io.File;
import java.util.List;

/**
 * Background task that walks the offer table and deletes offers whose age in days exceeds their
 * expiry days, or clears cached ad files when the table holds no rows.
 */
public class RemoveExpiredOffersTask extends BaseAsyncTask<AdConfig> {

	public RemoveExpiredOffersTask(Context context, PokktConfig config, TaskCallback callback) {
		super(context, config, callback);

	}

	@Override
	protected TaskResult doInBackground(AdConfig... params) {
		DataBase db = new DataBase(context);
		Cursor cursor =null;
		try {
			db.open();
			cursor = db.query("tbl_offer", 1, null, null);
			if (cursor != null && cursor.getCount() >0) {
				cursor.moveToFirst();
				do {

					// Check for Expired Offer & Delete them.
					String use_date = cursor.getString(cursor.getColumnIndex("use_date"));//this is in Millisec
					Logger.e("Used date: "+use_date);
					String  expiryDays = cursor.getString(cursor.getColumnIndex("expiry_days"));//this is in Days

					// Throws NumberFormatException on a null or non-numeric use_date, which ends
					// the whole pass through the catch and reports failure.
					long usedate_diff = System.currentTimeMillis() - Long.parseLong(use_date);//this will again give answer in Millisec


					Logger.e("Used date difference: "+usedate_diff);
					// Integer division happens before the float assignment, so age is whole days
					// only: 1.9 days gives 1.0 and an offer with expiry 1 survives until day 2.
					float used_days = usedate_diff/(1000* 60 * 60 * 24);//Convert this to days
					Logger.e("Used days: "+used_days);
					// Strict greater-than: with expiry_days 3, an offer is removed only once it is
					// a full 4 days old.
					if (used_days > Float.parseFloat(expiryDays)) {
						// Offer is expired now Delete this
						String expiredOfferId = cursor.getString(cursor.getColumnIndex("offer_id"));
						Logger.e("Expired offer : deleting: "+expiredOfferId);

						// Without an AdConfig argument the expired offer is only logged and its
						// row stays in the table.
						if (params != null){
							PokktUtils.deleteVideoOffer(context, expiredOfferId, params[0]);
						}
					
						
					}
				} while(cursor.moveToNext());
				
			}
			else{
				//No offers !!
				Logger.i("Offer Table Empty !");
				//Hence delete all SDK files
				
				String videoFolderName = FileUtils.getVideoFolderName(pokktConfig.getApplicationId());
				// All four folders are derived from the application id, so files cached under
				// another id are not touched.
				String imageFolderName = FileUtils.getImageFolderName(pokktConfig.getApplicationId());
				String videoPartsFolderName = FileUtils.getVideoPartFolderName(pokktConfig.getApplicationId());
				String imagePartFolderName = FileUtils.getImagePartFolderName(pokktConfig.getApplicationId());
				
				List<String> videos_to_delete = FileUtils.getAllFiles(context, videoFolderName);
				List<String> img_to_delete = FileUtils.getAllFiles(context, imageFolderName);
				List<String> video_parts_to_delete = FileUtils.getAllFiles(context, videoPartsFolderName);
				List<String> image_parts_to_delete = FileUtils.getAllFiles(context, imagePartFolderName);
				
				
				
				if (!videos_to_delete.isEmpty()){
					for (String localVideoName : videos_to_delete){
						// Names without the marker are left in place, so other files sharing the
						// folder survive the sweep.
						if (localVideoName.contains("POKKT")){		// Only those files which are saved as part of an ad
							
							File file = new File(FileUtils.getFilePath(context, videoFolderName)+"/"+localVideoName);
							FileUtils.deleteFiles(file);
							file = null;

						}

					}
					
				}
				
				if (!img_to_delete.isEmpty()){
					for (String localImageName : img_to_delete){
						if (localImageName.contains("POKKT")){		// Only those files which are saved as part of an ad
							
							File file = new File(FileUtils.getFilePath(context, imageFolderName)+"/"+localImageName);
							FileUtils.deleteFiles(file);
							file = null;

						}

					}
					
				}
				
				if (!video_parts_to_delete.isEmpty()){
					for (String localVideoPartName : video_parts_to_delete){
						if (localVideoPartName.contains("POKKT")){		// Only those files which are saved as part of an ad
							
							File file = new File(FileUtils.getFilePath(context, videoPartsFolderName)+"/"+localVideoPartName);
							FileUtils.deleteFiles(file);
							file = null;

						}

					}
					
				}
				
				if (!image_parts_to_delete.isEmpty()){
					for (String localImagePartName : image_parts_to_delete){
						if (localImagePartName.contains("POKKT")){		// Only those files which are saved as part of an ad
							
							File file = new File(FileUtils.getFilePath(context, imagePartFolderName)+"/"+localImagePartName);
							FileUtils.deleteFiles(file);
							file = null;

						}

					}
					
				}
				
			}
		} catch (Exception e) {
			Logger.printStackTrace(e);
			return new TaskResult(TaskResultType.TASK_RESULT_FAILURE, new String[]{"Removing expired campaign failed : "});
			
		}finally{
			// Runs on success and failure alike so the cursor and database are released even when
			// parsing throws.
			if (cursor != null){
				cursor.close();
				cursor =null;
			}
			db.close();
			db = null;
		}
		

		// Success is returned whether or not any offer was deleted.
		return new TaskResult(TaskResultType.TASK_RESULT_SUCCESS, new String[]{"Removed expired campaign if any"});
	}

}
