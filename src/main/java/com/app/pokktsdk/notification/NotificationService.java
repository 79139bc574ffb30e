package com.app.pokktsdk.notification;

import android.app.ActivityManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import androidx.core.app.NotificationCompat;

import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.PokktPackage;
import com.app.pokktsdk.enums.DownloadType;
import com.app.pokktsdk.enums.ErrorCode;
import com.app.pokktsdk.enums.PokktNotificationEvents;
import com.app.pokktsdk.exceptions.PokktException;
import com.app.pokktsdk.listeners.TaskCallback;
import com.app.pokktsdk.model.AdCampaign;
import com.app.pokktsdk.model.DownloaderInfo;
import com.app.pokktsdk.model.Network;
import com.app.pokktsdk.model.NotificationEventInfo;
import com.app.pokktsdk.model.PokktNotification;
import com.app.pokktsdk.session.SessionManager;
import com.app.pokktsdk.tasks.DownloadTask;
import com.app.pokktsdk.tasks.SendNotificationEventTask;
import com.app.pokktsdk.util.DataBase;
import com.app.pokktsdk.util.DbManager;
import com.app.pokktsdk.util.FileUtils;
import com.app.pokktsdk.util.HttpUtils;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.Parser;
import com.app.pokktsdk.util.PokktStorage;
import com.app.pokktsdk.util.PokktUtils;

import java.util.Calendar;
import java.util.List;

public class NotificationService extends IntentService {

	public NotificationService() {
		super("PokktNotificationService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Logger.i("Service  Created");

		try {
			// The action is matched case-insensitively. Intents with a null action or an unknown
			// action fall through and do nothing.
			if(intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase("com.app.pokktsdk.CLICKED_NOTIFICATION"))
			{
				Logger.i("Notification Clicked !");
				boolean applicationProcessFound = false;

				/*
				 * Getting the Application name and package name to check whether it is running at foreground or background 
				 * */
				ApplicationInfo applicationInfo = getApplicationInfo();
				String applicationPackageName = applicationInfo.packageName;								
				Intent applicationIntent = getPackageManager().getLaunchIntentForPackage(applicationPackageName);
				ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE); 
				List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();

				/*
				 * Checking whether the application is in foreground or not 
				 * */
				for(ActivityManager.RunningAppProcessInfo appProcess : procInfos)
				{					
					// The service runs inside the app's own process. That process is identified by
					// the app's package name appearing in its package list.
					for(String processName : appProcess.pkgList)
					{					
						if(processName.equalsIgnoreCase(applicationInfo.packageName))
						{
							Logger.i("appProcess.importance "+appProcess.importance);

							// The launcher activity is started only if the app is not already in
							// front, so a click never pushes a second copy over the visible UI.
							if(appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
							{
								/*
								 * Starting the main application 
								 * */
								if(applicationIntent != null)
								{
									startActivity(applicationIntent);
								}
								else
								{
									Logger.e("Main Application Intent not found !");
								}

							}
							else
							{
								Logger.i("Application is running the foreground UI");
							}
							applicationProcessFound = true;
							break;
						}
					}
					if(applicationProcessFound == true){						
						break;
					}		

				}

				// If no process of the app is listed, the app is launched as if it were in the
				// background.
				if(applicationProcessFound == false){					
					if(applicationIntent != null)
					{
						startActivity(applicationIntent);
					}
					else
					{
						Logger.e("Main Application Intent not found !");
					}
				}

				/*
				 * fetching the Pokkt Notification  
				 * */
				PokktNotification pokktNotification = (PokktNotification) intent.getSerializableExtra("NOTIFICATION");
				if(pokktNotification != null)
				{
					NotificationEventInfo info = new NotificationEventInfo();
					info.setEventType(PokktNotificationEvents.NOTIFICATION_CLICKED);			
					info.setNotificationId(pokktNotification.getId());
					info.setNotificationUUID(pokktNotification.getUUID());
					info.setNotificationTimestamp(pokktNotification.getTimeStamp());

					PokktConfig pokktConfig = new PokktConfig();
					pokktConfig.setApplicationId(PokktStorage.getStore(this).getApplicationId());
					pokktConfig.setSecurityKey(PokktStorage.getStore(this).getSecurityKey());

					/*
					 * Sending the notification events  
					 * */
					new SendNotificationEventTask(this, pokktConfig,null)
					.submitParallel(info);
				}
				else
				{
					Logger.e("Could not find the pokkt notification !");
				}


			}
			else if(intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase("com.app.pokktsdk.PULL_NOTIFICATION"))
			{			
				try
				{	
					/*
					 * If the application id is missing, abort 
					 * */
					if(!PokktUtils.hasValue(PokktStorage.getStore(this).getApplicationId()))
					{
						throw new PokktException("Invalid Application");
					}

					NotificationScheduler notificationScheduler = new NotificationScheduler(this);

					/*
					 * Pull notification request with application id and security key 
					 * */
					PokktConfig pokktConfig = new PokktConfig();
					pokktConfig.setApplicationId(PokktStorage.getStore(this).getApplicationId());
					pokktConfig.setSecurityKey(PokktStorage.getStore(this).getSecurityKey());

					String url = "https://notifications.example/api/notification/getNotifications?" + getAsRequestString(this, pokktConfig);		
					StringBuilder sb = new StringBuilder(url);
					HttpUtils.appendRequestParamNotEmpty(sb, "&sessionId=", SessionManager.hasSessionStarted() ? SessionManager.getSessionId().toString() : "");
					Logger.e("Notification get request url "+sb.toString());
					String notificationJson = HttpUtils.reqGet(sb.toString(), getApplicationContext());

					if(PokktUtils.hasValue(notificationJson))
					{
						/*
						 * Parsing the pull data from the JSON 
						 * */
						List<PokktNotification> pokktNotifications = Parser.parseNotification(notificationJson, this);

						/*
						 *  Processing the pull notification and updating in the database
						 * */
						updateNotificationTable(pokktNotifications);

						for (PokktNotification pokktNotification : pokktNotifications)
						{
							// This final copy is captured by the callback, which runs after the
							// download finishes.
							final PokktNotification notification = pokktNotification;

							TaskCallback taskCallback = new TaskCallback() {
								@Override
								public void success(Context context,
										PokktConfig config, String[] response) {

									/*
									 * After downloading the image, the payload is updated in the DB
									 *  */
									DbManager.updateLocalImagePath(context, notification, response[0]);
									notificationScheduler.scheduleNotification(notification);

								}

								@Override
								public void failure(Context context,
										PokktConfig config, String[] response) {
									// A failed image download still schedules the notification,
									// which is then shown without a picture.
									notificationScheduler.scheduleNotification(notification);
								}
							};

							if(PokktUtils.hasValue(notification.getImageUrl()))
							{
								String imagepath = FileUtils.getFileName(this, notification.getImageUrl().trim(),
										FileUtils.getNotiImageFolderName(pokktConfig.getApplicationId()), false, "POKKT");
								// Fetch all images in the folder and see if the image already present, if not then download the image
								List<String> assets = FileUtils.getAllFiles(this, FileUtils.getNotiImageFolderName(pokktConfig.getApplicationId()));
								// The bare file name is compared against the folder listing, so an
								// image already on disk is reused instead of downloaded again.
								String localName = imagepath.substring(imagepath.lastIndexOf("/")+1).trim();
								if (assets.contains(localName)) { 
									/*
									 * Image is locally available, so have updated the database with the local path. 
									 * Scheduling the notification alone 
									 */
									DbManager.updateLocalImagePath(this,notification, imagepath);
									/*
									 * Scheduling  the pull notification with local path 
									 * */
									notificationScheduler.scheduleNotification(notification);
								}else{
									DownloaderInfo downloaderInfo = new DownloaderInfo();
									downloaderInfo.setUrl(notification.getImageUrl());
									downloaderInfo.setDownLoadType(DownloadType.NOTIFICATION_IMAGE_DOWNLOAD);
									AdCampaign adCampaign = new AdCampaign();
									Network network = new Network("POKKT", "", "S2S", "","");
									adCampaign.setNetwork(network);
									downloaderInfo.setCampaign(adCampaign);
									downloaderInfo.setConnectTimeOut(PokktStorage.getStore(this).getHttpTimeout());
									new DownloadTask(this, pokktConfig, taskCallback)
									.submitParallel(downloaderInfo);
								}							
							}
							else
							{
								/*
								 * Scheduling  the pull notification 
								 * */
								notificationScheduler.scheduleNotification(notification);
							}
						}
					}
				}
				catch (Exception e) 
				{
					Logger.printStackTrace(e);
				}
			}
			else if(intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase("com.app.pokktsdk.SCHEDULE_NOTIFICATION"))
			{
				/*
				 * fetching the Pull Notification id from the intent 
				 * */
				String notificationId = intent.getStringExtra("NOTIFICATION_ID");	
				if(PokktUtils.hasValue(notificationId))
				{
					showNotification(notificationId);	
				}
				else
				{
					Logger.e("Notification id not found in scheduled notification");
				}

			}
		}
		catch (Exception e) {
			Logger.printStackTrace(e);
		}

	}

	/**
	 * Update notification table.
	 * 
	 * @param pokktNotifications
	 *            the pokktNotifications
	 */
	private void updateNotificationTable(List<PokktNotification> pokktNotifications) {
		// An empty pull returns before any cleanup. An empty server response therefore never
		// deletes stored notifications.
		if(pokktNotifications.isEmpty())
		{
			return;
		}
		DataBase dataBase = new DataBase(this);
		Cursor cursor = null;
		try
		{
			dataBase.open();
			NotificationScheduler notificationScheduler = new NotificationScheduler(this);
			NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

			/*
			 * Deleting the no longer available Notification
			 * */
			cursor = dataBase.query("tbl_notification", 
					2,
					/*selection=*/null, /*selectionArgs=*/null, 
					/*groupBy=*/null, /*having=*/null, /*orderBy=*/null);

			if(cursor != null && cursor.getCount() > 0)
			{
				cursor.moveToFirst();
				do
				{
					String availableId = cursor.getString(cursor.getColumnIndex("notification_id"));
					String updateTime = cursor.getString(cursor.getColumnIndex("update_time"));				

					// The stored id doubles as the system notification id, so it must parse as an
					// int. A non-numeric row ends the whole pass through the catch below.
					int mNotificationId = Integer.parseInt(availableId);

					boolean isNewNotification = false;
					for( PokktNotification notification : pokktNotifications)
					{
						if(notification.getId().equalsIgnoreCase(availableId))
						{
							// Both times are parsed as longs, so a non-numeric value in the feed
							// or the table throws. The outer catch then abandons the whole sync
							// and skips the final add/update loop.
							if(Long.parseLong(notification.getUpdatedTime()) > Long.parseLong(updateTime))
							{
								/* need to update the scheduler and update the tbl_notification
								 * */
								manager.cancel(mNotificationId);
								notificationScheduler.cancelScheduledNotifications(availableId);								
							}
							else
							{
								// Dropping an unchanged entry from the fetched list keeps the
								// final loop from rewriting its row. Because of the break right
								// after, the for-each loop never advances past the removal, so no
								// ConcurrentModificationException is thrown.
								pokktNotifications.remove(notification);
							}
							isNewNotification = true;
							break;
						}	
					}

					// A stored row whose id is absent from the fresh pull is stale. It is deleted,
					// its schedule is cancelled, and any notification already on screen is
					// removed.
					if(isNewNotification == false)
					{
						/* need to delete from the tbl_notification
						 * */
						dataBase.delete("tbl_notification",
								"notification_id=?",new String[]{availableId});
						notificationScheduler.cancelScheduledNotifications(availableId);
						manager.cancel(mNotificationId);
					}

				}while(cursor.moveToNext());	
			}

			// After the pass above, the list holds only new entries and entries newer than their
			// stored copy.
			for( PokktNotification pokktNotification : pokktNotifications)
			{	
				DbManager.addOrUpdateNotification(NotificationService.this, pokktNotification);					
			}

		}
		catch(Exception exception)
		{
			Logger.e(exception.getMessage());
			Logger.printStackTrace(exception);
		}
		finally
		{
			if(cursor != null)
			{
				cursor.close();
			}
			dataBase.close();
		}
	}

	/** Shows the stored notification of given id.
	 * 
	 * @param notificationId **/
	private void showNotification(String notificationId)
	{
		Logger.i("Show notification");
		DataBase dataBase = new DataBase(this);
		Cursor cursor = null;
		try
		{
			dataBase.open();
			String selectionClause = "notification_id=?";
			String[] selectionArgs = new String[]{notificationId};

			cursor = dataBase.query("tbl_notification", 
					2,
					selectionClause, selectionArgs, null, null, null);
			// The limit is checked only once a stored row exists. Ids missing from the table never
			// consume quota.
			if(cursor != null && cursor.getCount() > 0)
			{	
				/*
				 * Checking whether the notification limit has exceeded or not
				 */
				if(isExceedingNotificationLimit())
				{
					return;
				}


				cursor.moveToFirst();
				PokktNotification pokktNotification = new PokktNotification();
				pokktNotification.setHeader(cursor.getString(cursor.getColumnIndex("header")));
				pokktNotification.setBody(cursor.getString(cursor.getColumnIndex("body")));
				pokktNotification.setImageLocalPath(cursor.getString(cursor.getColumnIndex("image_local_path")));
				pokktNotification.setId(cursor.getString(cursor.getColumnIndex("notification_id")));
				pokktNotification.setRepeatBy(cursor.getString(cursor.getColumnIndex("repeat_by")));
				pokktNotification.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
				pokktNotification.setDates(cursor.getString(cursor.getColumnIndex("dates")));
				pokktNotification.setHour(cursor.getString(cursor.getColumnIndex("hour")));
				pokktNotification.setUUID(cursor.getString(cursor.getColumnIndex("uuid")));
				pokktNotification.setTimeStamp(cursor.getString(cursor.getColumnIndex("timestamp")));

				/*
				 * Creating the notification manager and builder
				 * */
				NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);				
				ApplicationInfo appInfo = getApplicationInfo();
				// From Android 8.0 a notification is shown only in a channel that exists.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					notificationManager.createNotificationChannel(new NotificationChannel("pokkt_notification", appInfo.loadLabel(getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT));
				}

				NotificationCompat.Builder notBuilder = new NotificationCompat.Builder(this, "pokkt_notification")
				.setContentTitle(pokktNotification.getHeader())
				.setContentText(pokktNotification.getBody())
				.setSmallIcon(appInfo.icon)
				.setAutoCancel(true);


				Bitmap bitmap = null;

				if(PokktUtils.hasValue(pokktNotification.getImageLocalPath()))
				{
					bitmap = BitmapFactory.decodeFile(pokktNotification.getImageLocalPath());
				}

				if(	bitmap != null)
				{					
					NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle()
					.bigPicture(bitmap)
					.setBigContentTitle(pokktNotification.getHeader())
					.setSummaryText(pokktNotification.getBody());
					notBuilder.setStyle(bigPictureStyle);
				}

				Intent intent = new Intent(this, NotificationService.class);
				intent.setAction("com.app.pokktsdk.CLICKED_NOTIFICATION");
				intent.putExtra("NOTIFICATION", pokktNotification);

				// The same parsed id is used as the PendingIntent request code and as the notify
				// id. Each stored notification therefore gets its own click intent and replaces
				// only its own earlier display.
				int mNotificationId  = Integer.parseInt(pokktNotification.getId());
				// FLAG_CANCEL_CURRENT discards an earlier pending intent with the same request
				// code, so the click carries this notification's extras.
				PendingIntent pendingIntent = PendingIntent.getService(this, mNotificationId , intent,  PendingIntent.FLAG_CANCEL_CURRENT);
				if(pendingIntent!=null)
				{
					notBuilder.setContentIntent(pendingIntent);
				}
				else
				{
					Logger.e("Service intent not found");
				}

				Notification notification = notBuilder.build();
				notificationManager.notify(mNotificationId, notification);
				
				/*
				 *  Checking for repeat by monthly if present then schedule for the next month
				 */
				if("monthly".equalsIgnoreCase(pokktNotification.getRepeatBy()))
				{
					// The current day of the month is passed as a string for the next monthly
					// occurrence.
					new NotificationScheduler(this).scheduleRepeatNextMonth(pokktNotification,""+ Calendar.getInstance().get(Calendar.DATE));
				}

				PokktConfig pokktConfig = new PokktConfig();
				pokktConfig.setApplicationId(PokktStorage.getStore(this).getApplicationId());
				pokktConfig.setSecurityKey(PokktStorage.getStore(this).getSecurityKey());
				NotificationEventInfo info = new NotificationEventInfo();
				info.setEventType(PokktNotificationEvents.NOTIFICATION_SHOWN);
				info.setNotificationId(pokktNotification.getId());
				info.setNotificationUUID(pokktNotification.getUUID());
				info.setNotificationTimestamp(pokktNotification.getTimeStamp());
				/*
				 * sending the notification shown/display event to server
				 * */
				new SendNotificationEventTask(this, pokktConfig,null)
				.submitParallel(info);
			}
			else
			{
				Logger.e("Notification not found");
			}
		}
		catch(SQLException sqlException)
		{
			Logger.e(ErrorCode.ERROR_DATABASE_OPEN.getErrorDescription());
		}
		catch(Exception exception)
		{
			Logger.printStackTrace(exception);
		}
		finally
		{
			if(cursor != null)
			{
				cursor.close();
			}
			dataBase.close();
		}

	}

	/*
	 * Method for validating the limit before showing the notification
	 */
	private boolean isExceedingNotificationLimit() {
		/*
		 * Return true if the daily count goes above 60
		 */
		final int NUMBER_OF_NOTIFICATIONS_ALLOWED_PER_DAY = 60;
		/*
		 * Return true if the hourly count goes above 5
		 */
		final int NUMBER_OF_NOTIFICATIONS_ALLOWED_PER_HOUR = 5;

		Calendar calendar = Calendar.getInstance();
		int currDay = calendar.get(Calendar.DATE);
		int currHour = calendar.get(Calendar.HOUR_OF_DAY);

		/*
		 * Day tracker 
		 */
		int dayTracker;		
		int dayCount;
		/*
		 * Hour tracker
		 */
		int hourTracker;		
		int hourCount;		

		dayTracker = PokktStorage.getStore(this).getLastday();
		dayCount = PokktStorage.getStore(this).getDailyCount();
		hourTracker = PokktStorage.getStore(this).getLastHour();
		hourCount = PokktStorage.getStore(this).getHourlyCount();

		// Each call counts as one attempt, even when it is then refused. On an hour change the
		// count restarts at 0 rather than 1. With the limit at 5, up to seven notifications can
		// show in one hour: the first at count 0, then counts 1 to 5.
		if(currHour == hourTracker) 
		{	
			PokktStorage.getStore(this).setHourlyCount(hourCount+1);
		} 
		else 
		{
			PokktStorage.getStore(this).setLastHour(currHour);
			PokktStorage.getStore(this).setHourlyCount(0);
		}

		// The hourly check returns before the daily counters are touched, so attempts refused by
		// the hour limit never count toward the day.
		if(PokktStorage.getStore(this).getHourlyCount() > NUMBER_OF_NOTIFICATIONS_ALLOWED_PER_HOUR) 
		{
			Logger.e("Trying to schedule more than "+NUMBER_OF_NOTIFICATIONS_ALLOWED_PER_HOUR+" notification in one hour"); 
			return true;
		}

		// Only the day of the month is compared. A date with the same number in the next month,
		// such as the 5th of two consecutive months, reuses the old daily count if no call came in
		// between.
		if(currDay == dayTracker) 
		{
			PokktStorage.getStore(this).setDailyCount(dayCount+1);
		} 
		else 
		{

			PokktStorage.getStore(this).setLastDay(currDay);
			PokktStorage.getStore(this).setDailyCount(0);

		}

		if(PokktStorage.getStore(this).getDailyCount() > NUMBER_OF_NOTIFICATIONS_ALLOWED_PER_DAY) 
		{
			// The message text says 64, but the check above uses
			// NUMBER_OF_NOTIFICATIONS_ALLOWED_PER_DAY, which is 60.
			Logger.e("Trying to schedule more than 64 notification in one day");
			return true;
		}
		return false;
	}	

	/**
	 * Gets the as request string.
	 *
	 * @param context the context
	 * @param pokktConfig the pokkt config
	 * @return the as request string
	 * @throws PokktException the pokkt exception
	 */
	public String getAsRequestString(Context context, PokktConfig pokktConfig) throws PokktException
	{
		try 
		{
			// The shared package must be prepared before deviceId and the common parameters are
			// read.
			PokktPackage.getPokktPackage().prepare(context, pokktConfig, false);
			StringBuilder sb = new StringBuilder();

			/*
			 *  Append common request params
			 * */
			HttpUtils.appendRequestParam(sb, "app_id=", pokktConfig.getApplicationId());
			HttpUtils.appendRequestParam(sb, "&os_id=", PokktPackage.getPokktPackage().deviceId);
			sb.append(PokktPackage.getPokktPackage().getAsRequestString(pokktConfig));
			return sb.toString();
		} 
		catch (Exception e) 
		{
			Logger.printStackTrace(e);
			// Any failure is reported as a PokktException. The caller's inner catch then abandons
			// the pull.
			throw new PokktException("Invalid data in Pull Notification Request !");
		}
	}
}
