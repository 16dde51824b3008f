/*
 * Runs a short satisfaction prompt across three screens named mood, happy and sad. Each screen's
 * strings and drawables are resources whose names are built from the screen name. From mood,
 * confirm goes to happy and deny goes to sad. Confirm on happy opens the in-app review flow and
 * confirm on sad opens feedback, and both record that a rating was given. Deny on happy or sad
 * goes to the latest home view. Every tap is logged with the button label and the current screen,
 * and opening the activity records that the prompt was shown.
 */
package au.com.zalmenex.corestream.activities;

import android.os.Bundle;
import android.view.View;

import au.com.zalmenex.corestream.databinding.ActivityHappinessBinding;
import au.com.zalmenex.corestream.utilities.utils.Analytics;
import au.com.zalmenex.corestream.utilities.utils.Log;
import au.com.zalmenex.corestream.utilities.utils.UserSettings;

import com.corestream.assets.R;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

public class HappinessActivity extends BaseNavigationActivity {

    private ActivityHappinessBinding binding;
    @Override
    protected int getLayoutResourceId() {
        return au.com.zalmenex.corestream.R.layout.activity_happiness;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityHappinessBinding.inflate(getLayoutInflater());

        UserSettings.setHappinessScreenShowed();

        setScreen("mood");
        removeToolbar();
        addViewListeners();

        super.setContentView(binding.getRoot());
    }

    /**
     * Current screen name, which both click handlers read to decide the next step.
     */
    String m_screen = "mood";

    /**
     * Example: for happy, the title comes from the string happiness_happy_title_format with the
     * app display name filled in, and the background comes from the drawable
     * happiness_background_happy.
     */
    void setScreen (String screenName) {
        String displayName = getString(R.string.app_display_name);
        m_screen = screenName;
        binding.activityHappinessTitleLabel.setText(getString(getStringId("happiness_" + screenName + "_title_format"), displayName));
        binding.activityHappinessSubtitleLabel.setText(getString(getStringId("happiness_" + screenName + "_subtitle_format"), displayName));
        binding.activityHappinessConfirmLabel.setText(getStringId("happiness_" + screenName + "_confirm_button"));
        binding.activityHappinessDenyLabel.setText(getStringId("happiness_" + screenName + "_deny_button"));

        binding.activityHappinessBackground.setImageResource(getDrawableId("happiness_background_" + screenName));
        binding.activityHappinessConfirmImage.setImageResource(getDrawableId("happiness_confirm_" + screenName));
        binding.activityHappinessConfirmImage.setContentDescription(getString(getStringId("happiness_" + screenName + "_confirm_button")));
        binding.activityHappinessDenyImage.setContentDescription(getString(getStringId("happiness_" + screenName + "_deny_button")));
        // Only mood has a deny image. Happy and sad hide it, but INVISIBLE keeps its space in the
        // layout.
        if (screenName.equals("mood")) {
            binding.activityHappinessDenyImage.setImageResource(getDrawableId("happiness_deny_" + screenName));
        }
        else {
            binding.activityHappinessDenyImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * getIdentifier returns 0 when no resource of that name exists in this package, and getString
     * then throws, so each screen needs every string its name produces.
     */
    int getStringId(String varName) {
        return getResources().getIdentifier(varName, "string", getPackageName());
    }

    int getDrawableId(String varName) {
        return getResources().getIdentifier(varName, "drawable", getPackageName());
    }

    private void addViewListeners() {
        binding.activityHappinessConfirm.setOnClickListener(view -> {
            confirmButton_clicked();
        });
        binding.activityHappinessDeny.setOnClickListener(view -> {
            denyButton_clicked();
        });
    }

    void confirmButton_clicked() {
        // The logged label changes with the screen, because setScreen rewrites it.
        Analytics.logHappinessAction(binding.activityHappinessConfirmLabel.getText().toString(), m_screen);
        switch (m_screen) {
            case "mood" :
                setScreen("happy");
                break;
            case "happy" :
                UserSettings.setHappinessScreenGaveRating();
                openRatingScreen();
                break;
            case "sad" :
                UserSettings.setHappinessScreenGaveRating();
                HelpActivity.showFeedback();
                break;
        }
    }





    /**
     * On mood, deny leads to sad; on any other screen it leaves for HomeActivity.showLatest.
     */
    void denyButton_clicked() {
        Analytics.logHappinessAction(binding.activityHappinessDenyLabel.getText().toString(), m_screen);
        if (m_screen.equals("mood")) {
            setScreen("sad");
        }
        else {
            HomeActivity.showLatest();
        }
    }



    /**
     * Requests review info from Play asynchronously. Only when that task succeeds does it launch
     * the review flow from this activity; a failure is only logged.
     */
    void openRatingScreen() {
        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                manager.launchReviewFlow(this, reviewInfo);
            } else {
                Log.error("Error submitting review");
            }
        });

    }

}
