// A stand-in for the YouTube Android Player API's YouTubePlayerFragment (not served by the registry).
// No YouTube service runs here: initialize hands the listener a player that plays nothing but keeps
// the video it was asked to load and the position it was asked to start from.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    private final LocalPlayer player = new LocalPlayer();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // Answered at once and always with success, the developer key ignored; the real fragment
        // answers later through the YouTube service and can fail.
        listener.onInitializationSuccess(this, player, false);
    }

    /** The player handed out by initialize. */
    public YouTubePlayer getPlayer() {
        return player;
    }

    /** The id of the video last loaded, or null. */
    public String getLoadedVideoId() {
        return player.videoId;
    }

    private static final class LocalPlayer implements YouTubePlayer {
        private String videoId;
        private int timeMillis;

        @Override
        public void loadVideo(String videoId, int timeMillis) {
            this.videoId = videoId;
            this.timeMillis = timeMillis;
        }

        @Override
        public int getCurrentTimeMillis() {
            return timeMillis;
        }
    }
}
