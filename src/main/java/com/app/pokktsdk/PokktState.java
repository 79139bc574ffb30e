package com.app.pokktsdk;

import com.app.pokktsdk.model.AdCampaign;
import com.app.pokktsdk.model.Network;
import com.app.pokktsdk.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide static state keyed by AdConfig. Only lockMap and the atomic flags are thread-safe;
 * the other maps are plain HashMaps.
 */
public class PokktState {

	public static boolean isAdAvailableTrackerSent = false;
	public static String expiredOffers = "";
	private static PokktConfig pokktConfig;
	private static Map<AdConfig, AdCampaign> campaignMap = new HashMap<AdConfig, AdCampaign>();
	private static Map<AdConfig, Boolean> availabilityMap = new HashMap<AdConfig, Boolean>();
	private static ConcurrentMap<AdConfig, AtomicBoolean> lockMap = new ConcurrentHashMap<AdConfig, AtomicBoolean>();
	private static Map<AdConfig, Float> pointsMap = new HashMap<AdConfig, Float>();
	private static AtomicBoolean isPokktInitializing = new AtomicBoolean(false);
	private static AtomicBoolean isPokktPlaying = new AtomicBoolean(false);
	private static Boolean isInitDone = false;
	
	private static List<Network> networkList = new ArrayList<Network>();
    private static List<Network> removalList = new ArrayList<Network>();
    private static Map<AdConfig, Network> currentNetworkMap = new HashMap<AdConfig, Network>();
    private static Map<AdConfig, Iterator> networkIteratorMap = new HashMap<AdConfig, Iterator>();
    private static Map<String, AdNetwork> networkMap = new HashMap<String, AdNetwork>();	

	public static boolean acquireCacheTaskLock(AdConfig adConfig) {
		Logger.i("Acquire Cache Lock called ");
		boolean acquired = false;
		if(adConfig != null){
			// putIfAbsent makes racing callers share one flag, and the re-read picks up whichever
			// flag won.
			if (lockMap.get(adConfig) == null)
				lockMap.putIfAbsent(adConfig, new AtomicBoolean(false));
			// Only the caller that flips the flag from false to true gets true. A second acquire
			// before release returns false.
			acquired = lockMap.get(adConfig).compareAndSet(false, true);
		}else{
			Logger.i("Acquire Cache Lock Failed. AdConfig is Null ");
		}
		return acquired;
	}

	public static boolean releaseCacheTaskLock(AdConfig adConfig) {
		Logger.i("Release Cache Lock called ");
		boolean released = false;
		if(adConfig != null){
			// A config that never had a flag counts as released.
			if (lockMap.get(adConfig) == null)
				released = true;
			else
				released = lockMap.get(adConfig).compareAndSet(true, false);
		}else{
			Logger.i("Release Cache Lock Failed. AdConfig is Null ");
		}
		return released;
	}

	public static AdCampaign getAdCampaign(AdConfig adConfig) {
		return campaignMap.get(adConfig);
	}

	public static void setAdCampaign(AdConfig adConfig, AdCampaign campaign) {
		if(adConfig != null){
		campaignMap.put(adConfig, campaign);
		}else{
		Logger.e("AdConfig is Null");
		}
	}

	public static void clearAdCampaign(AdConfig adConfig) {
		if(adConfig != null){
			campaignMap.remove(adConfig);
		}else{
			Logger.e("AdConfig is Null");
		}
	}

	public static boolean isAdAvailable(AdConfig adConfig) {
		// A missing entry reads as not available.
		return availabilityMap.get(adConfig) == null ? false : availabilityMap.get(adConfig);
	}

	public static void setAvailability(AdConfig adConfig, boolean isAvailable) {
		if(adConfig != null){
			availabilityMap.put(adConfig, isAvailable);
		}else{
			Logger.e("AdConfig is Null");
		}
	}

	/**
	 * A missing entry reads as 0 points.
	 */
	public static float getPoints(AdConfig adConfig) {
		if (pointsMap.get(adConfig) == null)
			return 0.0f;
		else
			return pointsMap.get(adConfig);
	}

	public static void setPoints(AdConfig adConfig, float points) {
		if(adConfig != null){
		pointsMap.put(adConfig, points);
		}else{
			Logger.e("AdConfig is Null");
		}
	}

	public static PokktConfig getPokktConfig() {
		return pokktConfig;
	}

	public static void setPokktConfig(PokktConfig pokktConfig) {
		try {
			if (pokktConfig == null) {
				Logger.e("Pokkt Config is Null");
			} else {
				// A clone is stored so later changes to the caller's object are not seen. If
				// cloning fails, the previous config is kept.
				PokktState.pokktConfig = pokktConfig.clone();
			}
		} catch (CloneNotSupportedException e) {
			Logger.printStackTrace("Could not copy pokkt config", e);
		}
	}

	public static Boolean isPokktInitialized() {
		return isInitDone;
	}

	public static void setPokktInitialized(Boolean isDone) {
		isInitDone = isDone;
	}
	
	/**
	 * A fresh call starts a new iterator over the current list; otherwise the saved iterator for
	 * this config is resumed. If there is no fresh call and no saved iterator, the result is null.
	 */
	public static Iterator<Network> getNetworkCachingIterator(boolean isFreshCall, AdConfig adConfig) {

        Logger.d("Pokkt cache task lock fresh call " + isFreshCall);
        
        if (isFreshCall) {
            networkIteratorMap.remove(adConfig);
            networkIteratorMap.put(adConfig,networkList.iterator());
        }
        
        return networkIteratorMap.get(adConfig);
    }
	
	/**
	 * Stores the reference, not a copy, so cleanNetworks later clears the caller's list too.
	 */
	public static void setNetworkList(List<Network> copyNetworkList) {
        networkList = copyNetworkList;
    }
    
	public static List<Network> getNetworkList() {
		return networkList;
	}
	
	public static Network getCurrentNetwork(AdConfig adConfig) {
        if (currentNetworkMap.get(adConfig) != null)
            return currentNetworkMap.get(adConfig);
        else
            return null;
    }
    
    public static void setCurrentNetwork(AdConfig adConfig,Network currentNetwork) {
    	if(adConfig != null){
			currentNetworkMap.put(adConfig,currentNetwork);
    	}else{
    		Logger.e("AdConfig is Null");
    	}
    }
    
    public static void putNetworkInMap(String id,AdNetwork adNetwork) {
        networkMap.put(id, adNetwork);
    }
    
    public static AdNetwork getNetworkFromMap(String id) {
        return networkMap.get(id);
    }
    
    public static void cleanNetworks(){
        
        currentNetworkMap.clear();
        networkIteratorMap.clear();
        networkMap.clear();
        networkList.clear();
        removalList.clear();
    }
    
    /**
     * Removal is only recorded here, so an iterator already walking networkList is not disturbed
     * until syncNetworkList runs.
     */
    public static void removeNetwork(Network network) {
        removalList.add(network);
    }
    
    public static void syncNetworkList(){
    	// removalList is not emptied here; only cleanNetworks clears it.
    	networkList.removeAll(removalList);
    }

	public static boolean acquirePokktInitLock(){
		Logger.i("Acquire Init Lock called ");
		// Returns true only to the caller that moves the flag from idle to initializing.
		return isPokktInitializing.compareAndSet(false, true);
	}

	public static boolean releasePokktInitLock(){
		Logger.i("Release Init Lock called ");
		return isPokktInitializing.compareAndSet(true, false);
	}

	public static boolean acquirePokktPlayLock(){
		Logger.i("Acquire Play Lock called ");
		// Returns true only to the caller that moves the flag from idle to playing.
		return isPokktPlaying.compareAndSet(false, true);
	}

	public static boolean releasePokktPlayLock(){
		Logger.i("Release Play Lock called ");
		return isPokktPlaying.compareAndSet(true, false);
	}

}
