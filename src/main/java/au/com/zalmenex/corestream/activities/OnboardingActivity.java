/*
 * Shows the onboarding screen, marks the onboarding video as viewed as soon as the screen is
 * created, and moves to the next screen when the user skips, presses back, or the embedded YouTube
 * player ends, errors or fails to start. Play makes the player view visible and initialises it
 * with the key from VideoActivity. The initListener then attaches stateChangeListener, loads the
 * video and starts it. Every exit route goes through goToNextScreen, which chooses home or profile
 * search by whether any profile exists.
 */
package au.com.zalmenex.corestream.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.databinding.ActivityOnboardingBinding;
import au.com.zalmenex.corestream.utilities.utils.Log;
import au.com.zalmenex.corestream.utilities.utils.UserSettings;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

public class OnboardingActivity extends YouTubeBaseActivity {

    private ActivityOnboardingBinding binding;
    /**
     * Holds the activity so the Toast inside initListener has a Context, since this inside an
     * anonymous class refers to the listener.
     */
    Context m_context = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnboardingBinding.inflate(getLayoutInflater());
        m_context = this;

        // Recorded before anything plays, so skipping, backing out or a player failure still
        // counts as viewed.
        UserSettings.setOnboardVideoHasBeenViewed(); // set viewed at begin

        addViewListeners();
        setContentView(binding.getRoot());
    }


    private void addViewListeners() {
        binding.activityOnboardingPlay.setOnClickListener((v) -> onClickButtonPlay());
        binding.activityOnboardingSkip.setOnClickListener((v) -> onClickButtonSkip());
    }

    void onClickButtonSkip() {
        goToNextScreen();
    }
    void onClickButtonPlay() {
        showYoutubeVideo();
     }

    /**
     * Back does not return to the previous screen; it moves on exactly like Skip.
     */
    @Override
    public void onBackPressed() {
        goToNextScreen();
    }

    void goToNextScreen() {
        // With at least one saved profile the user goes home; with none, profile search starts as
        // a fresh root task.
        if (Profile.allProfiles().size() > 0)
            HomeActivity.showLatest();
        else
            ProfileSearchActivity.showAsRoot();
    }

    void showYoutubeVideo() {
        binding.activityOnboardingYoutubePlayer.setVisibility(View.VISIBLE);
        binding.activityOnboardingYoutubePlayer.initialize(VideoActivity.getVideoApiKey(), initListener);
    }

    YouTubePlayer.PlayerStateChangeListener stateChangeListener = new YouTubePlayer.PlayerStateChangeListener() {
        @Override
        public void onLoading() { }
        @Override
        public void onLoaded(String s) { }
        @Override
        public void onAdStarted() { }
        @Override
        public void onVideoStarted() { }
        @Override
        public void onVideoEnded() {
            goToNextScreen();
        }
        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {
            goToNextScreen();
        }
    };

    YouTubePlayer.OnInitializedListener initListener = new YouTubePlayer.OnInitializedListener() {
            @Override
        public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean listener) {
            // Attached before loadVideo so that the end and error callbacks reach this listener.
            player.setPlayerStateChangeListener(stateChangeListener);
            player.loadVideo("XzzVuK1W-No");
            player.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
            player.play();

        }
        @Override
        public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
            // On initialisation failure the reason is logged, the user sees a Toast and the flow
            // moves on instead of leaving the player empty.
            Log.card("Youtube failed: "+errorReason.name() + " "+errorReason.toString());
            Toast.makeText(m_context, "Could not play view", Toast.LENGTH_LONG).show();
            goToNextScreen();
        }
    };

}
