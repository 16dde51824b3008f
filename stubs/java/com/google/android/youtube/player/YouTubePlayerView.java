// Stand-in for the YouTube Android Player API's YouTubePlayerView (not served): a view whose initialize()
// reports success with a player that records the video it is asked to load and play (read back by tests).
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private String m_loadedVideoId;
    private boolean m_playing;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void loadVideo(String videoId) {
                m_loadedVideoId = videoId;
                m_playing = false;
            }

            @Override
            public void play() {
                m_playing = m_loadedVideoId != null;
            }

            @Override
            public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            }

            @Override
            public void setPlayerStyle(PlayerStyle style) {
            }
        }, false);
    }

    public String getLoadedVideoId() {
        return m_loadedVideoId;
    }

    public boolean isPlaying() {
        return m_playing;
    }
}
