package com.app.pokktsdk.session;

import com.app.pokktsdk.enums.NetworkTrackerEvents;
import com.app.pokktsdk.model.NetworkTrackerInfo;
import com.app.pokktsdk.util.AndroidDeviceInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Serializable state of one session; written to private storage inside SessionDetails, so changing
 * or removing fields affects reading files already saved.
 */
public class SessionData implements Serializable {
	static final long serialVersionUID = -2203306871223259269L;
	private UUID sessionId;
	private long creationTime;
	private long lastActivityTime;
	private long endTime;
	private int totalVideoWatchedCount;
	private float totalPointsEarned;
	private int totalPurchasePrice;
	private int purchaseCount;
	private List<NetworkTrackerInfo> networkTrackerInfo;

	public SessionData() {
		super();
		sessionId = UUID.randomUUID();
		creationTime = AndroidDeviceInfo.getTimestamp();
		lastActivityTime = creationTime;
		// -1 means the session has not ended; getSessionDataJSON falls back to the last activity
		// time while it is still -1.
		endTime = -1;
		totalVideoWatchedCount = 0;
		totalPointsEarned = 0;
		totalPurchasePrice = 0;
		purchaseCount = 0;
		networkTrackerInfo = new ArrayList<NetworkTrackerInfo>();
	}

	public UUID getSessionId() {
		return sessionId;
	}

	public long getCreationTime() {
		return creationTime;
	}

	public long getLastActivityTime() {
		return lastActivityTime;
	}

	public void setLastActivityTime(long lastActivityTime) {
		this.lastActivityTime = lastActivityTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public int getTotalVideoWatchedCount() {
		return totalVideoWatchedCount;
	}

	public void setTotalVideoWatchedCount(int count) {
		totalVideoWatchedCount = count;
	}

	public float getTotalPointsEarned() {
		return totalPointsEarned;
	}

	public void setTotalPointsEarned(float total_revenue) {
		totalPointsEarned = total_revenue;
	}

	/**
	 * @return the totalPurchasePrice
	 */
	public int getTotalPurchasePrice() {
		return totalPurchasePrice;
	}

	/**
	 * @param totalPurchasePrice
	 *            the amount to add to the totalPurchasePrice
	 */
	public void setTotalPurchasePrice(int totalPurchasePrice) {
		// Adds to the running total instead of replacing it, so passing the whole price twice
		// counts it twice.
		this.totalPurchasePrice += totalPurchasePrice;
	}

	/**
	 * @return the purchaseCount
	 */
	public int getPurchaseCount() {
		return purchaseCount;
	}

	/**
	 * Increments the purchaseCount by one
	 */
	public void setPurchaseCount() {
		// Takes no argument and always adds exactly one, once per purchase.
		purchaseCount += 1;
	}

	/**
	 * Increments the count of a matching tracker entry, or adds a new one
	 * 
	 * @param trackerId
	 *            the networkTrackerId to set
	 * @param event
	 */
	public void setNetworkTrackerInfo(int trackerId, NetworkTrackerEvents event) {
		// A pair of id and event value is matched against every entry; if no entry matches, one
		// new entry with count 1 is added, so a later call for the same pair only increments.
		boolean isTrackerNew = true;
		for (NetworkTrackerInfo info : networkTrackerInfo) {
			if (info.getId() == trackerId && info.getEvent() == event.getValue()) {
				info.setCount(info.getCount() + 1);
				isTrackerNew = false;
			}
		}
		if (isTrackerNew) {
			networkTrackerInfo.add(new NetworkTrackerInfo(trackerId, event.getValue(), 1));
		}
	}

	/**
	 * @return the networkTrackerInfo
	 */
	public List<NetworkTrackerInfo> getNetworkTrackerInfo() {
		// The live list is returned, not a copy, and removeNetworkTracking relies on that when it
		// compares lists with equals.
		return networkTrackerInfo;
	}

	public void clearNetworkTrackerInfo() {
		networkTrackerInfo.clear();
	}
}
