package com.app.pokktsdk.session;

import android.content.Context;

import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.enums.NetworkTrackerEvents;
import com.app.pokktsdk.exceptions.PokktException;
import com.app.pokktsdk.model.NetworkTrackerInfo;
import com.app.pokktsdk.tasks.SendNetworkTrackerTask;
import com.app.pokktsdk.tasks.SendSessionDetailsTask;
import com.app.pokktsdk.util.AndroidDeviceInfo;
import com.app.pokktsdk.util.FileUtils;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.PokktStorage;
import com.app.pokktsdk.util.PokktUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionManager {
	private static AtomicBoolean sessionStarted = new AtomicBoolean(false);
	private static SessionDetails sessionDetails = null;
	private static SessionData activeSession = null;

	private static final String SAVED_SESSION_FILE_NAME = "savedPokktSession";

	public static synchronized void startSession(Context context) {
		Logger.d("starting session manager...");
		/*
		 * it may be possible that session have started already from a different
		 * thread, so simply return without creating session again
		 */
		if (sessionStarted.get()) {
			return;
		}

		/*
		 * here, only first thread will able to make it "true", rest all will
		 * simply return
		 */
		if (!sessionStarted.get()) {
			// first check if something already exists
			readExistingSessionDetails(context);

			// Null after a missing, unreadable or deleted file, so a new SessionDetails replaces
			// what was lost.
			if (sessionDetails == null) {
				// means no session-details has been saved before
				Logger.d("creating new session details...");
				sessionDetails = new SessionDetails();
			}

			Logger.d("creating new session data...");
			// A new active session is created on every start, whether or not saved sessions were
			// loaded.
			activeSession = sessionDetails.createNewSession();

			// now save new session to the old one, if any
			saveCurrentSessionDetails(context);

			sessionStarted.set(true);
		}
	}

	public static void endSession() {
		if (hasSessionStarted())
			activeSession.setEndTime(AndroidDeviceInfo.getTimestamp());

	}

	public static boolean hasSessionStarted() {
		return sessionStarted.get();
	}

	@SuppressWarnings("resource")
	private static void readExistingSessionDetails(Context context) {
		Logger.d("reading session-details...");
		// Cleared first so that any failure below leaves it null and startSession builds a new
		// one.
		sessionDetails = null;
		ObjectInputStream in = null;
		try {
			FileInputStream fis = context.openFileInput(SAVED_SESSION_FILE_NAME);
			in = new ObjectInputStream(fis);
			sessionDetails = (SessionDetails) in.readObject();
		} catch (FileNotFoundException e) {
			Logger.d("no existing session found!");
		} catch (ClassNotFoundException e) {
			Logger.d("serialization class mismatch ... deleting old file !!");
			if (in != null) {
				try {
					in.close();
				} catch (Exception e1) {
				}
			}
			// Unreadable saved data is dropped so the next start does not fail on the same file.
			FileUtils.deleteFiles(new File(SAVED_SESSION_FILE_NAME));
		} catch (OptionalDataException e) {
			Logger.d("Optional data issue ... deleting old file !!");
			if (in != null) {
				try {
					in.close();
				} catch (Exception e1) {
				}
			}
			FileUtils.deleteFiles(new File(SAVED_SESSION_FILE_NAME));
		} catch (StreamCorruptedException e) {
			Logger.d("Stream data issue ... deleting old file !!");
			if (in != null) {
				try {
					in.close();
				} catch (Exception e1) {
				}
			}
			FileUtils.deleteFiles(new File(SAVED_SESSION_FILE_NAME));
		} catch (IOException e) {
			Logger.d("IO Exception ... will try again !!");
			if (in != null) {
				try {
					in.close();
				} catch (Exception e1) {
				}
			}
			FileUtils.deleteFiles(new File(SAVED_SESSION_FILE_NAME));
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					// This exception can be ignored
				}
			}
		}
	}

	@SuppressWarnings("resource")
	private static void saveCurrentSessionDetails(Context context) {
		Logger.d("saving session-details...");

		ObjectOutputStream out = null;

		try {
			// MODE_PRIVATE overwrites the whole file, so every save writes all of sessionDetails.
			FileOutputStream fos = context.openFileOutput(SAVED_SESSION_FILE_NAME, Context.MODE_PRIVATE);
			out = new ObjectOutputStream(fos);
			out.writeObject(sessionDetails);
			// Syncs to disk before closing so a saved state survives the process being killed.
			fos.getFD().sync();
		} catch (Exception e) {
			Logger.printStackTrace("Error saving session-details! ", e);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (Exception e) {
					Logger.printStackTrace(e);
				}
			}
		}
	}

	/**
	 * Only send inactive sessions
	 * 
	 * @param context
	 * @param config
	 */
	public static void sendSessionDataToServer(Context context, PokktConfig config) {
		Logger.d("sending session data...");
		// Assumes startSession has run, since sessionDetails is null until then.
		List<SessionData> allSession = sessionDetails.getSessions();
		Logger.d("total sessions to send: " + allSession.size());
		if (allSession.size() == 0) {
			return;
		}
		for (SessionData data : allSession) {
			try {
				sendSingleSession(context, data, config);
			} catch (PokktException e) {
				Logger.printStackTrace(e);
			}
		}
	}

	private static void sendSingleSession(Context context, SessionData session, PokktConfig config)
			throws PokktException {
		// Matched by reference: the session still in progress is never sent, only earlier ones.
		if (session == activeSession) {
			Logger.e("Active Session");
		} else {
			// The stored access key is trimmed, and null counts as empty; without a value nothing
			// is sent.
			String accessKey = PokktStorage.getStore(context).getAccessKey() != null ? PokktStorage
					.getStore(context).getAccessKey().trim() : "";
			if (PokktUtils.hasValue(accessKey)) {
				List<NetworkTrackerInfo> trackerInfo = session.getNetworkTrackerInfo();
				// Tracker counts and session details go out as two separate tasks.
				new SendNetworkTrackerTask(context, config, null).execute(trackerInfo.toArray(new NetworkTrackerInfo[trackerInfo
						.size()]));
				new SendSessionDetailsTask(context, config, null).execute(session);
			} else {
				Logger.e("Can not reach here without access key");
			}
		}
	}

	/**
	 * remove sent session from list
	 * 
	 * @param context
	 * @param session
	 */
	public static void removeSessionData(Context context, SessionData session) {
		Logger.d("removing session with id: " + session.getSessionId());
		// Saved right after removal so a sent session is not loaded and sent again on the next
		// start.
		sessionDetails.getSessions().remove(session);
		saveCurrentSessionDetails(context);
	}

	/**
	 * Increase video watched count for the 'current' session
	 */
	public static void increaseVideoWatchedCount(Context context, PokktConfig config) {
		// Each updater starts a session lazily so activeSession exists before it is used.
		if (!hasSessionStarted()) {
			startSession(context);
		}
		Logger.d("increasing video watched count...");
		int totalVideosWatched = activeSession.getTotalVideoWatchedCount();
		activeSession.setTotalVideoWatchedCount(totalVideosWatched + 1);
		activeSession.setLastActivityTime(AndroidDeviceInfo.getTimestamp());
		saveCurrentSessionDetails(context);
	}

	/**
	 * Add to the total points earned in the 'current' session
	 */
	public static void updateTotalRevenue(Context context, float revenue) {
		if (!hasSessionStarted()) {
			startSession(context);
		}
		Logger.d("updating total revenue by : " + revenue + "...");
		float totalPointsEarned = activeSession.getTotalPointsEarned();
		activeSession.setTotalPointsEarned(totalPointsEarned + revenue);
		activeSession.setLastActivityTime(AndroidDeviceInfo.getTimestamp());
		saveCurrentSessionDetails(context);
	}

	/**
	 * Get json to be sent to server with session details
	 * 
	 * @param session
	 * @return
	 */
	public static JSONObject getSessionDataJSON(SessionData session) {
		JSONObject sessionDataJson = new JSONObject();

		try {
			long endTime;
			// While the session has not ended, the last activity time stands in for the end time;
			// e.g. created 1000, last activity 4000, end -1 gives s_d 3000.
			if (session.getEndTime() != -1) {
				endTime = session.getEndTime();
			} else {
				endTime = session.getLastActivityTime();
			}
			sessionDataJson.put("s_id", session.getSessionId().toString());
			sessionDataJson.put("s_ct", session.getCreationTime());
			sessionDataJson.put("s_lt", session.getLastActivityTime());
			// Sends the raw end time, which may be -1, while s_d uses the fallback.
			sessionDataJson.put("s_et", session.getEndTime());
			// Duration is in the same units as AndroidDeviceInfo.getTimestamp.
			sessionDataJson.put("s_d", endTime - session.getCreationTime());
			sessionDataJson.put("s_tvc", session.getTotalVideoWatchedCount());
			sessionDataJson.put("s_pe", session.getTotalPointsEarned());
			sessionDataJson.put("s_pc", session.getPurchaseCount());
			sessionDataJson.put("s_pp", session.getTotalPurchasePrice());
		} catch (JSONException e) {
			Logger.printStackTrace(e);
		}

		return sessionDataJson;
	}

	public static void saveIAPDetails(Context context, PokktConfig config, int amount) {
		if (!hasSessionStarted()) {
			startSession(context);
		}
		activeSession.setTotalPurchasePrice(amount);
		activeSession.setPurchaseCount();
		saveCurrentSessionDetails(context);

	}

	public static void saveNetworkTracking(Context context, String trackerId, NetworkTrackerEvents event) {
		if (!hasSessionStarted()) {
			startSession(context);
		}
		// trackerId must be a decimal integer string; otherwise parseInt throws
		// NumberFormatException before anything is saved.
		activeSession.setNetworkTrackerInfo(Integer.parseInt(trackerId), event);
		saveCurrentSessionDetails(context);
	}

	/**
	 * Clears the tracker info of every session whose list equals the given one
	 * 
	 * @param context
	 * @param list
	 */
	public static void removeNetworkTracking(Context context, List<NetworkTrackerInfo> list) {
		if (sessionDetails != null && list != null) {
			List<SessionData> sessions = sessionDetails.getSessions();
			for (SessionData data : sessions) {
				// Matched by list equality, so every session whose tracker list equals the one
				// sent is cleared, and the file is saved after each match.
				if (list.equals(data.getNetworkTrackerInfo())) {
					data.clearNetworkTrackerInfo();
					saveCurrentSessionDetails(context);
				}
			}
		}
	}

	public static UUID getSessionId() {
		// Throws NullPointerException if called before any session has started.
		return activeSession.getSessionId();
	}

}
