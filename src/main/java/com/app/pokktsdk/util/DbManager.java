package com.app.pokktsdk.util;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.app.pokktsdk.AdConfig;
import com.app.pokktsdk.PokktState;
import com.app.pokktsdk.enums.DownloadType;
import com.app.pokktsdk.enums.ErrorCode;
import com.app.pokktsdk.exceptions.PokktException;
import com.app.pokktsdk.model.AdCampaign;
import com.app.pokktsdk.model.PokktNotification;
import com.app.pokktsdk.model.Store;

import java.io.File;

import static com.app.pokktsdk.util.DataBase.*;

/**
 * Each method opens its own DataBase and closes it in finally, so no handle outlives a call.
 */
public class DbManager {
	/**
	 * Records a store transaction once per transaction id. A repeated id is ignored.
	 */
	public static void add(Context serviceContext, Store store, String packageName)throws PokktException {
		DataBase db = new DataBase(serviceContext);
		Cursor mCursor = null;
		try {
			db.open();
			mCursor = db.query(DataBase.table_transaction, DataBase.Int_transaction, "t_id=?", new String[]{store.getTransactionId()}, null, null, null);
			// Returning here still runs finally, so the cursor and db are closed.
			if (mCursor != null && mCursor.getCount()>0){ // transaction already recorded
				Logger.e("alert fetch returned no count!!");
				return;
			}
			
			// Stored as 0 for app install, 1 for web direct, and 2 otherwise.
			String app_install_type 		= (store.getAppInstall()) ? "0" : ((store.getWebdirect()) ? "1" :"2");
			// These values map by position onto t_id, coins, type, app_install_type, package_name
			// and status.
			String values[]					= {
					store.getTransactionId(),
					store.getPoints(),
					app_install_type,
					store.getAppInstalledType(),
					store.getPackageInstall(),
					packageName
			};
			
			for(int i = 0 ; i < values.length ; i++ ){
				Logger.e("addToQue : values[" + i + "] : " + values[i]);
			}
			db.insert(DataBase.table_transaction, DataBase.Int_transaction,values);
			Logger.e("addToQue : createAlert called");
			
		} catch(SQLException e){
			Logger.printStackTrace(e);
			throw new PokktException(ErrorCode.ERROR_DATABASE_OPEN.getErrorDescription());
		}catch (Exception e) {
			Logger.printStackTrace(e);
			throw new PokktException(ErrorCode.ERROR_TRANSACTION_TABLE_INSERT.getErrorDescription());
		}finally {
			if(mCursor != null){
				mCursor.close();
			}
			db.close();
		}
	}
	
	/**
	 * Inserts a new offer row and returns its row id, or -1 if the insert fails. use_date is set
	 * to the current time in milliseconds.
	 */
	private static long addOffer(Context serviceContext, String offerID, String expiryDays, String url,String videoFilePath, String imageFilePath) throws PokktException {
		DataBase db = new DataBase(serviceContext);
		try {
			db.open();
			String values[] = {
					offerID,
					Long.toString(System.currentTimeMillis()),
					expiryDays,
					url,
					videoFilePath,
					imageFilePath
			};

			for(int i = 0 ; i < values.length ; i++ ){
				Logger.e("add To Offer Table : values[" + i + "] : " + values[i]);
			}
			return db.insert(DataBase.TABLE_OFFER, DataBase.INT_OFFER,values);
		}catch(SQLException e){
			Logger.printStackTrace(e);
			throw new PokktException(ErrorCode.ERROR_DATABASE_OPEN.getErrorDescription());
		}catch (Exception e) {
			Logger.printStackTrace(e);
			throw new PokktException(ErrorCode.ERROR_OFFER_TABLE_INSERT.getErrorDescription());
		} finally {
			db.close();
		}
	}

	/**
	 * Keyed on offer_id: updates the existing row, or inserts one if none exists. Returns the
	 * number of rows changed, or the new row id.
	 */
	public static long addOrUpdateOffer(Context serviceContext, String offerID,String expiryDays, String url, String fileLocalPath,DownloadType downloadType) throws PokktException {
		DataBase db = new DataBase(serviceContext);
		long updatedRows = 0;
		int updatedRow = 0;
		Cursor mCursor = null;
		try {
			db.open();
			mCursor = db.query(TABLE_OFFER, INT_OFFER,COLUMN_OFFER_ID + "=?", new String[]{offerID}, null, null, null);
			if (mCursor != null && mCursor.getCount() > 0) { // offer already stored
				Logger.e("Offers count: "+mCursor.getCount());
				mCursor.moveToFirst();
				String oldUrl = mCursor.getString(mCursor.getColumnIndex(COLUMN_CAMPAIGN_URL));

				// campaign url changed: remove the previously downloaded files
				if(!url.equalsIgnoreCase(oldUrl)){
					String oldUrl_VideoPath = mCursor.getString(mCursor.getColumnIndex(COLUMN_VIDEO_FILENAME));
					String oldUrl_ImagePath = mCursor.getString(mCursor.getColumnIndex(COLUMN_IMAGE_FILENAME));
					if (PokktUtils.hasValue(oldUrl_VideoPath)) {
						FileUtils.deleteFiles(new File(oldUrl_VideoPath));
						Logger.e("Deleted file: "+oldUrl_VideoPath+"for offer id: "+offerID);
					}
					if (PokktUtils.hasValue(oldUrl_ImagePath)) {
						FileUtils.deleteFiles(new File(oldUrl_ImagePath));
						Logger.e("Deleted file: "+oldUrl_ImagePath);
					}
				}
				
				// Only the column for this download type is overwritten, so the other type's file
				// path is kept.
				if(downloadType == DownloadType.VIDEO_DOWNLOAD){
					updatedRows = db.update(TABLE_OFFER, new String[]{COLUMN_OFFER_USEDATE, COLUMN_VIDEO_FILENAME, COLUMN_CAMPAIGN_URL,COLUMN_OFFER_EXPIRY_DAYS},
								new String[]{Long.toString(System.currentTimeMillis()), fileLocalPath, url,expiryDays},COLUMN_OFFER_ID+"=?",
								new String[]{offerID});
				}else{
					updatedRow = db.update(TABLE_OFFER, new String[]{COLUMN_OFFER_USEDATE, COLUMN_IMAGE_FILENAME, COLUMN_CAMPAIGN_URL,COLUMN_OFFER_EXPIRY_DAYS},
								new String[]{Long.toString(System.currentTimeMillis()), fileLocalPath, url,expiryDays},COLUMN_OFFER_ID+"=?",
								new String[]{offerID});
					updatedRows = updatedRow;
				}
			} else {
				// addOffer opens a second DataBase while this one is still open, and closes only
				// its own.
				if(downloadType == DownloadType.VIDEO_DOWNLOAD)
					updatedRows = addOffer(serviceContext, offerID,expiryDays, url, fileLocalPath, null);
				else
					updatedRows = addOffer(serviceContext, offerID,expiryDays, url, null, fileLocalPath);
			}

		} catch(SQLException e){
			Logger.printStackTrace(e);
			throw new PokktException(ErrorCode.ERROR_DATABASE_OPEN.getErrorDescription());
		}catch (Exception e) {
			Logger.printStackTrace(e);
			throw new PokktException(ErrorCode.ERROR_OFFER_TABLE_UPDATE.getErrorDescription());
		} finally {
			if(mCursor != null){
				mCursor.close();
			}
			db.close();
		}
		return updatedRows;
	}
	
	/**
	 * Keyed on notification id: every column is rewritten when the id exists, otherwise a row is
	 * inserted.
	 */
	public static void addOrUpdateNotification(Context serviceContext, PokktNotification pokktNotification)throws PokktException {
		Cursor mCursor = null;
		DataBase db = new DataBase(serviceContext);
		try {
			db.open();
			String[] pokktNotificationValues = {	
					pokktNotification.getId(),
					pokktNotification.getAppId(),
					pokktNotification.getHeader(),
					pokktNotification.getBody(),
					pokktNotification.getImageUrl(),
					pokktNotification.getImageLocalPath(),
					pokktNotification.getUUID(),
					pokktNotification.getTimeStamp(),
					pokktNotification.getUpdatedTime(),
					pokktNotification.getRepeatBy(),
					pokktNotification.getFrequency(),
					pokktNotification.getDates(),
					pokktNotification.getHour(),
					pokktNotification.getDays()
				};

			for(int i = 0 ; i < pokktNotificationValues.length ; i++ ){
				Logger.i("add To Notification Table : values[" + i + "] : " + pokktNotificationValues[i]);
			}

			mCursor = db.query(TABLE_NOTIFICATION, INT_NOTIFICATION, COLUMN_NOTIFICATION_ID+"=?",new String[]{pokktNotification.getId()}, null,null,null);

			// Column order here must match the order of pokktNotificationValues, because update
			// pairs them by index.
			if (mCursor != null && mCursor.getCount()>0){// notification already stored: update all columns
				Logger.i("Updating Transaction Table All values for "+pokktNotification.getId());
				db.update(DataBase.TABLE_NOTIFICATION,new String[]{
															COLUMN_NOTIFICATION_ID,
															COLUMN_APP_ID,
															COLUMN_HEADER,
															COLUMN_BODY,
															COLUMN_IMAGE_URL,
															COLUMN_IMAGE_LOCAL_PATH,
															COLUMN_UUID,
															COLUMN_TIMESTAMP,
															COLUMN_UPDATE_TIME,
															COLUMN_REPEATBY,
															COLUMN_FREQUENCY,
															COLUMN_DATES,
															COLUMN_HOUR,
															COLUMN_DAYS
				},pokktNotificationValues, COLUMN_NOTIFICATION_ID+"=?", new String[]{pokktNotification.getId()});

			}else{
				db.insert(DataBase.TABLE_NOTIFICATION, DataBase.INT_NOTIFICATION, pokktNotificationValues);
			}
		} catch(SQLException e){
			Logger.printStackTrace(e);
			throw new PokktException(ErrorCode.ERROR_DATABASE_OPEN.getErrorDescription());
		}catch (Exception e) {
			Logger.printStackTrace(e);
			throw new PokktException(ErrorCode.ERROR_NOTIFICATION_TABLE_INSERT.getErrorDescription());
		} finally {
			if(mCursor != null){
				mCursor.close();
			}
			db.close();
		}
	}

	/**
	 * Applies only when the current campaign's network name is POKKT, ignoring case. The outer try
	 * also catches failures while looking up the campaign.
	 */
	public static void updateExpiryDay(Context context, AdConfig adConfig) {
		try {
			if ("POKKT".equalsIgnoreCase(PokktState.getAdCampaign(adConfig).getNetwork().getName())) {
				DataBase db = new DataBase(context);
				try {
					db.open();
					// The null where clause sets the same expiry on every offer row.
					db.update(TABLE_OFFER, new String[]{COLUMN_OFFER_EXPIRY_DAYS},
							new String[]{PokktState.getAdCampaign(adConfig).getExpiryDays()}, null, null);
				} catch (Exception e1) {
					Logger.printStackTrace("failed to update offer table", e1);
				} finally {
					db.close();
				}
			}
		} catch (Exception e) {
			Logger.printStackTrace("failed to update offer table", e);
		}
	}

	/**
	 * Returns all stored offer ids, comma separated and ordered by use_date ascending. Returns an
	 * empty builder when there are none or on error.
	 */
	public static StringBuilder getOfferIds(Context context) {
		StringBuilder offerBuilder = new StringBuilder();
		DataBase db = new DataBase(context);
		Cursor mCursor = null;
		try {
			db.open();
			mCursor = db.query(TABLE_OFFER, INT_OFFER, null, COLUMN_OFFER_USEDATE);
			if (mCursor != null && mCursor.getCount() > 0) {
				mCursor.moveToFirst();
				do {
					offerBuilder.append(mCursor.getString(mCursor.getColumnIndex(COLUMN_OFFER_ID))).append(",");
				}while (mCursor.moveToNext());
				// Drops the trailing comma added by the last append. This runs only when at least
				// one id was appended.
				offerBuilder = offerBuilder.deleteCharAt(offerBuilder.length() - 1);
			}
		} catch (SQLException e) {
			Logger.printStackTrace(e);
			Logger.e(ErrorCode.ERROR_DATABASE_OPEN.getErrorDescription());
		} catch (Exception e) {
			Logger.printStackTrace(e);
		} finally {
			if(mCursor != null){
				mCursor.close();
			}
			db.close();
		}
		return offerBuilder;
	}

	/**
	 * Stamps the current time as use_date on offers whose url equals the campaign url after
	 * trimming.
	 */
	public static void updateCampaignUseDate(Context context, AdCampaign campaign) {
		DataBase db = new DataBase(context);
		try {
			db.open();
			db.update(TABLE_OFFER, new String[]{COLUMN_OFFER_USEDATE},
					new String[]{Long.toString(System.currentTimeMillis())},
					COLUMN_CAMPAIGN_URL+"=?",
					new String[]{campaign.getCampaignFormUrl().trim()});
		} catch (Exception e1) {
			Logger.printStackTrace("failed to update offer table", e1);
		} finally {
			db.close();
		}
	}

	public static void updateLocalImagePath(Context serviceContext, PokktNotification notification, String filePath) {
		DataBase db = new DataBase(serviceContext);
		try {
			// The in-memory path is set before the write, so it stays changed even if the database
			// update fails.
			notification.setImageLocalPath(filePath);
			db.open();
			db.update(DataBase.TABLE_NOTIFICATION,
					new String[]{COLUMN_IMAGE_LOCAL_PATH},new String[]{filePath},
					COLUMN_NOTIFICATION_ID+"=?", new String[]{notification.getId()});
		} catch(SQLException e){
			Logger.printStackTrace(e);
			Logger.e(ErrorCode.ERROR_DATABASE_OPEN.getErrorDescription());
		} catch (Exception e) {
			Logger.printStackTrace(e);
		} finally {
			db.close();
		}
	}
}
