// Stand-in for the YouTube Android Player API's YouTubePlayer and its listeners/enums (not served).
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void loadVideo(String videoId);

    void play();

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setPlayerStyle(PlayerStyle style);

    interface Provider {
    }

    /**
     * Only CHROMELESS is declared here; the real PlayerStyle also has DEFAULT and MINIMAL.
     */
    enum PlayerStyle {
        CHROMELESS
    }

    enum ErrorReason {
        UNKNOWN
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }
}
