package com.app.pokktsdk.tasks;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;

import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.enums.DownloadType;
import com.app.pokktsdk.enums.TaskResultType;
import com.app.pokktsdk.listeners.TaskCallback;
import com.app.pokktsdk.model.AdCampaign;
import com.app.pokktsdk.model.DownloaderInfo;
import com.app.pokktsdk.model.TaskResult;
import com.app.pokktsdk.util.AndroidDeviceInfo;
import com.app.pokktsdk.util.DbManager;
import com.app.pokktsdk.util.FileUtils;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.PokktUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one campaign asset into a part folder, then copies it to the final folder, so a
 * half-written file never sits at the final location.
 */
public class DownloadTask extends BaseAsyncTask<DownloaderInfo> {
    
    private PowerManager.WakeLock mWakeLock;

    public DownloadTask(Context context, PokktConfig pokktConfig, TaskCallback taskCallback) {
        super(context, pokktConfig, taskCallback);
    }
        
    @Override
    @SuppressLint("Wakelock")
    protected void onPreExecute() {
        // The wake lock is taken only when the app holds WAKE_LOCK; without that permission the
        // download runs with no CPU lock.
        super.onPreExecute();
        // take CPU lock to prevent CPU from going off if the user
        // presses the power button during download
        if(AndroidDeviceInfo.isPermissionAvailable(context, Manifest.permission.WAKE_LOCK)) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();
        }
    }

    @Override
    protected TaskResult doInBackground(DownloaderInfo... arrDownloadInfo) {
        // Only arrDownloadInfo[0] is read; any further arguments are ignored.
        InputStream inputStream = null;
        OutputStream outputStream = null;
        HttpURLConnection connection = null;
        TaskResult taskResult;
        String errMsg = null;
        double startTime = 0;
        double endTime;
        double duration;
        String inputfileName = "";
        String tempFolderName = "";
        String downloadLoc = "";
        String tempLoc = "";
        DownloaderInfo downloaderInfo = arrDownloadInfo[0];
        AdCampaign adCampaign = downloaderInfo.getCampaign();
        // A video that is already cached counts as success with a duration of "0", with no network
        // call.
        if(downloaderInfo.getDownLoadType() == DownloadType.VIDEO_DOWNLOAD && PokktUtils.isVideoExists(context,
                pokktConfig, adCampaign)) {
            if(mWakeLock != null && mWakeLock.isHeld()) {
                mWakeLock.release();
            }
            return new TaskResult(TaskResultType.TASK_RESULT_SUCCESS, new String[]{Double.toString(0)});
        }
        // The switch has no default case, so both folder names stay empty for any other download
        // type.
        switch (downloaderInfo.getDownLoadType()) {
            case VIDEO_DOWNLOAD:
                inputfileName = FileUtils.getVideoFolderName(pokktConfig.getApplicationId()); 
                tempFolderName = FileUtils.getVideoPartFolderName(pokktConfig.getApplicationId());
                break;
            case IMAGE_DOWNLOAD:
                inputfileName = FileUtils.getImageFolderName(pokktConfig.getApplicationId());
                tempFolderName = FileUtils.getImagePartFolderName(pokktConfig.getApplicationId());
                break;
            case NOTIFICATION_IMAGE_DOWNLOAD:
                inputfileName = FileUtils.getNotiImageFolderName(pokktConfig.getApplicationId());
                tempFolderName = FileUtils.getNotiImagePartFolderName(pokktConfig.getApplicationId());
                break;
        }
        
        taskResult = null;
        try {
            URL url = new URL(downloaderInfo.getUrl());
            connection = (HttpURLConnection)url.openConnection();
            // expect HTTP 200 OK, so we don't mistakenly save error report
            // instead of the file
            connection.setReadTimeout(10000);
            // The read timeout is fixed at 10 seconds; only the connect timeout comes from the
            // caller.
            connection.setConnectTimeout(downloaderInfo.getConnectTimeOut());
            
            // startTime is set just before connect, so the measured duration includes the connect
            // and handshake.
            startTime = System.currentTimeMillis();
            Logger.e("downloading startTime :: " + startTime);
            connection.connect();
            // Any status other than 200 returns at once, before a part file is created; the
            // finally block still runs and releases the wake lock.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                String statusCode = "Server returned HTTP " + connection.getResponseCode() 
                        + " " + connection.getResponseMessage();
                Logger.e(statusCode);
                taskResult = new TaskResult(TaskResultType.TASK_RESULT_FAILURE, 
                        new String[]{statusCode});
                return taskResult;
            }
            // this will be useful to display download percentage
            // might be -1: server did not report the length
            int fileLength = connection.getContentLength();
            // download the file
            inputStream = connection.getInputStream();
            downloadLoc = FileUtils.getFileName(context, downloaderInfo.getUrl(), inputfileName, 
                    true, adCampaign.getNetwork().getName());
            File tempFile;
            // The part file gets the same naming as the final file but sits in the part folder, so
            // a retry of the same URL reuses and overwrites that path.
            tempLoc = FileUtils.getFileName(context, downloaderInfo.getUrl(), tempFolderName, true, adCampaign.getNetwork()
                    .getName());
            tempFile = new File(tempLoc);
            // A leftover part file from an earlier run is removed first; if it cannot be deleted,
            // FileOutputStream still truncates it.
            if(tempFile.exists() && !tempFile.delete()) {
            	Logger.e("With downloadType " + downloaderInfo.getDownLoadType().getDescription() +
                         " could not delete existing part file.");
            }
            outputStream = new FileOutputStream(tempLoc);
            byte data[] = new byte[4096];
            long total = 0;
            int count = 0;
            int progress = 0;
            
            // On cancel the loop stops after reading the next chunk but before writing it, and
            // errMsg marks the run as failed.
            while ((count = inputStream.read(data)) != -1) {
                // stop if the task was cancelled
                if (isCancelled()) {
                    inputStream.close();
                    errMsg = "Cancelled";
                    break;
                }
                total += count;
                // log the progress
                if (fileLength > 0) { // only if total length is known
                    // The progress value is only logged. For example, total 2048 and length 4096
                    // give 50; a length of -1 or 0 skips this.
                    progress = (int) (total * 100 / fileLength);
                    Logger.e("downloading progress :: " + progress
                                    + "% in " + System.currentTimeMillis()
                                    + " secs");
                }
                outputStream.write(data, 0, count);
            }
        } catch (FileNotFoundException e) {
        	Logger.printStackTrace(e);
        	errMsg = "DownloadTask File not found !";
        } catch (IOException e) {
        	Logger.printStackTrace(e);
        	errMsg = "DownloadTask IOException !";
        } catch (Exception e) {
        	Logger.printStackTrace(e);
        	errMsg = "DownloadTask Exception !";
        } finally {
            try {
                if (outputStream != null)
                    outputStream.close();
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException ignored) {
            }
            
            if (connection != null)
                connection.disconnect();

            // The wake lock is released here on every path except the early return for an already
            // cached video, which releases it itself.
            if(mWakeLock != null && mWakeLock.isHeld()) {
                mWakeLock.release();
            }
        }
        endTime = System.currentTimeMillis();
        Logger.e("downloading endTime :: " + endTime);
        // Rounds the elapsed milliseconds to seconds with three decimals. For example, 12345.6 ms
        // becomes 12.346.
        duration = (double) Math
                .round((endTime - startTime) / (double) 1000 * 1000) / 1000;
        Logger.e("downloading result :: " + errMsg);

        if (errMsg != null) {
        	errMsg = "cache error: " + errMsg;
        	
            // On a failed video download, a "POKKT" campaign drops its stored offer, and other
            // networks delete the video file at the final location.
            if(downloaderInfo.getDownLoadType() == DownloadType.VIDEO_DOWNLOAD) {
                if ("POKKT".equalsIgnoreCase(adCampaign.getNetwork().getName())) {
                    PokktUtils.deleteVideoOffer(context, downloaderInfo.getOfferId(), downloaderInfo.getAdConfig());
                } else {
                    try {
                        String videoLocation = adCampaign.getVideoUrl(context, inputfileName);
                        File video = new File(videoLocation);
                        FileUtils.deleteFiles(video);

                    } catch (Exception e) {
                    	Logger.printStackTrace(e);
                    }
                }
            }
            File tempFile;
            tempFile = new File(tempLoc);
            // tempLoc may still be empty if the failure happened before it was set; then this
            // delete fails and is only logged.
            if (!tempFile.delete()) {
               Logger.e("With downloadType " + downloaderInfo.getDownLoadType().getDescription() +
                        " could not delete downloaded part file for error.");
            }
            taskResult = new TaskResult(TaskResultType.TASK_RESULT_FAILURE, new String[] { errMsg });
        } else {
            File tempFile;
            File file;
            boolean exists;
            tempFile = new File(tempLoc);
            file = new File(downloadLoc);
            // Success depends on copying into place; the part file is removed whether or not the
            // copy worked.
            exists = FileUtils.copyFile(tempFile, file);
            tempFile = new File(tempLoc);
            if (!tempFile.delete()) {
                Logger.e("With downloadType " + downloaderInfo.getDownLoadType().getDescription() +
                        " could not delete downloaded part file for error.");
            }
            if (exists) {
                // Notification images report the saved path rather than a duration, and do not
                // write to the database.
                if(downloaderInfo.getDownLoadType() == DownloadType.NOTIFICATION_IMAGE_DOWNLOAD) {
                    taskResult = new TaskResult(TaskResultType.TASK_RESULT_SUCCESS, new String[]{downloadLoc});
                } else if (adCampaign != null && "POKKT".equalsIgnoreCase(adCampaign.getNetwork().getName())) {
                    try {
                        DbManager.addOrUpdateOffer(context, downloaderInfo.getOfferId(), 
                                downloaderInfo.getExpiryDays(), adCampaign.getCampaignFormUrl(), downloadLoc, 
                                downloaderInfo.getDownLoadType());
                        taskResult = new TaskResult(TaskResultType.TASK_RESULT_SUCCESS, 
                                new String[] { Double.toString(duration) });
                    } catch (Exception e) {
                    	Logger.printStackTrace(e);
                        taskResult = new TaskResult(TaskResultType.TASK_RESULT_FAILURE, 
                                new String[] { e.getMessage() });
                    }
                } else {
                    taskResult = new TaskResult(TaskResultType.TASK_RESULT_SUCCESS, 
                            new String[] { Double.toString(duration) });
                }
            } else {
                taskResult = new TaskResult(TaskResultType.TASK_RESULT_FAILURE, 
                        new String[] { "File Downloaded but copy failed!!" });
            }
        }
        return taskResult;
    }
}
