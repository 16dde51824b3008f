/*
 * Plays one video, taken either from a stored card or from a URL passed in the intent extras.
 * onCreate calls setCard to fill m_videoUrl, sets the content view and then calls playVideo.
 * playVideo sends URLs containing "youtube:" to the YouTube player and every other URL to a
 * VideoView with a MediaController. showWithCard is the static way in: it puts the profile and
 * card ids into extras under the keys in Params. m_videoId carries the parsed YouTube id from
 * showYoutubeVideo to the asynchronous initListener callback.
 */
package au.com.zalmenex.corestream.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.databinding.ActivityVideoBinding;
import au.com.zalmenex.corestream.utilities.utils.Analytics;
import au.com.zalmenex.corestream.utilities.utils.Log;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import java.nio.charset.StandardCharsets;

public class VideoActivity extends YouTubeBaseActivity {
    private ActivityVideoBinding binding;

    CardEntity m_card;
    String m_videoUrl;
    String m_videoId;
    Activity m_activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityVideoBinding.inflate(getLayoutInflater());

        m_activity = this;

        // Must run before playVideo, because it is the only place m_videoUrl is set.
        setCard();

        super.setContentView(binding.getRoot());

        playVideo();
    }

    /**
     * Decodes the Base64 constant with flag 0 (Base64.DEFAULT) and returns the bytes as UTF-8
     * text. The result is the developer key passed to YouTubePlayerView.initialize.
     */
    public  static String getVideoApiKey(){
        byte[] key = Base64.decode("QUl6YVN5QXA2a3NpSXlVZXo1QUI4T0FJQmZuZlhqZjNrYTZOMlhB", 0);
        return new String(key, StandardCharsets.UTF_8);
    }


    /**
     * When the ShowWithCard extra is true, it loads the card by profile and card id, marks it as
     * viewed and uses its video_url. Otherwise it uses the raw Url extra. With no extras at all,
     * it returns and leaves every field unset. Missing int extras read as 0.
     */
    void setCard() {
        Bundle b = getIntent().getExtras();

        if (b == null)
            return;

        if (b.getBoolean(Params.showWithCard)) {
            int profileId = b.getInt(Params.profileID);
            int cardId = b.getInt(Params.cardID);
            m_card = CardEntity.get(profileId, cardId);

            m_card.setAsViewed();
            Log.message("Video url " + m_card.title + " " + m_card.video_url);
            m_videoUrl = m_card.video_url;
        } else {
            m_videoUrl = b.getString(Params.url);
        }
    }

    private void playVideo() {
        // This is a substring test, so "youtube:" anywhere in the URL picks the YouTube path.
        if (m_videoUrl.contains("youtube:")) {
            showYoutubeVideo();
        } else {
            showHttpVideo();
        }
    }

    void showHttpVideo() {
        Log.card("Show Http Video " + m_videoUrl);

        binding.activityVideoPlayer.setVisibility(View.VISIBLE);

        binding.activityVideoPlayer.setVideoURI(Uri.parse(m_videoUrl));

        MediaController mediaController = new MediaController(this);
        binding.activityVideoPlayer.setMediaController(mediaController);
        binding.activityVideoPlayer.requestFocus();
        binding.activityVideoPlayer.start();
    }

    void showYoutubeVideo(){
        Log.card("Show Youtube Video " + m_videoUrl);

        String[] list = m_videoUrl.split("//");

        if (list.length == 2){
            m_videoId = list[1];

            Log.card("Show Youtube Video: " + m_videoId);

            binding.activityVideoYoutubePlayer.setVisibility(View.VISIBLE);
            // Initialisation is asynchronous, so m_videoId must already be set here for
            // initListener to read it.
            binding.activityVideoYoutubePlayer.initialize(getVideoApiKey(), initListener);
        }
        else{
            Toast.makeText(this, R.string.alert_invalid_youtube_id, Toast.LENGTH_LONG).show(); // opened from a notification, no current activity yet
        }
    }

    /**
     * On success it loads and plays m_videoId. A failure is only logged, so the player view stays
     * visible but empty.
     */
    YouTubePlayer.OnInitializedListener initListener = new YouTubePlayer.OnInitializedListener() {
        @Override
        public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                player.loadVideo(m_videoId);
                player.play();
        }

        @Override
        public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
            Log.debug("Youtube failed: " + result.name() + " " + result.toString());
        }
    };

    /**
     * Analytics is logged before the check for a current activity. When App.getCurrentActivity
     * returns null, nothing is launched, but the card action has still been recorded.
     */
    public static void showWithCard(CardEntity card) {
        Analytics.logCardAction(card);

        Context context = App.getCurrentActivity();
        if (context == null)
            return;
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(Params.profileID, card.getProfile().id_app_profile);
        intent.putExtra(Params.cardID, card.id_card);
        intent.putExtra(Params.showWithCard, true);
        context.startActivity(intent);
    }

    /**
     * These are the extra keys shared by showWithCard and setCard. Other callers can launch with
     * Url and leave ShowWithCard unset, since a missing boolean reads as false.
     */
    public static class Params {
        public static String cardID = "CardID";
        public static String profileID = "ProfileID";
        public static String showWithCard = "ShowWithCard";
        public static String url = "Url";
    }
}
