// Stand-in for Moat's NativeVideoTracker (Moat analytics SDK), which no registry serves. It keeps
// the ad ids and the events it is given; tracking starts when there is a player and a view.
package com.moat.analytics.mobile;

import android.media.MediaPlayer;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeVideoTracker {

    private final String partnerCode;
    private boolean debug;
    private Map<String, String> adIds;
    private final List<Map<String, String>> events = new ArrayList<>();

    NativeVideoTracker(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean trackVideoAd(Map<String, String> adIds, MediaPlayer player, View view) {
        if (player == null || view == null) {
            return false;
        }
        this.adIds = adIds;
        return true;
    }

    public void dispatchEvent(Map<String, String> event) {
        events.add(event);
    }
}
