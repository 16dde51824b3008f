package au.com.zalmenex.corestream.utilities.managers;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import au.com.zalmenex.corestream.activities.BaseNavigationActivity;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.utilities.enums.HintType;
import au.com.zalmenex.corestream.utilities.utils.UserSettings;
import au.com.zalmenex.corestream.view.controls.onboarding.OnboardingHintView;
import au.com.zalmenex.corestream.view.listeners.OnboardingManagerDelegate;

/**
 * Used to control the display of Onboarding hints done on a per Activity basis.
 * Each Activity implements OnboardingManagerDelegate so the OnboardingManager knows which hints it may show.
 */
public class OnboardingManager
{
    /**
     * Single instance; the private constructor prevents others.
     */
    public static final OnboardingManager sharedManager = new OnboardingManager();
    static final String ONBOARDING_VIEW_TAG = "OnboardingViewTag";

    public static void showHintsIfRequired(BaseNavigationActivity baseNavigationActivity)
    {
        sharedManager.showHints(baseNavigationActivity);
    }

    /**
     * Controls that only a single instance of this Manager exists
     */
    private OnboardingManager()
    {

    }

    /**
     * Determines which hint to show to the user and adds the Hint View to the Activity.
     *
     * @param activity Activity to display the Hint Views in.
     */
    private void showHints(BaseNavigationActivity activity)
    {
        // Shows at most one hint per call: the lowest type that passes every check. The next one
        // is shown when that hint completes.
        for (@HintType.IHintType int type = HintType.first(); type <= HintType.last(); type++)
        {
            // If the activity is not valid, or doesn't want to participate in this, continue with next type
            if (activity == null || activity.isFinishing() || activity.isDestroyed() || !(activity instanceof OnboardingManagerDelegate))
            {
                // An invalid activity, or one that is not a delegate, gets no hints at all.
                continue;
            }

            // Only show hints once the app has become active more than once and the onboarding video has been viewed
            if (UserSettings.appDidBecomeActiveCount() < 2 || !UserSettings.onboardVideoHasBeenViewed())
            {
                // These checks do not depend on the type, so when they fail no hint is shown.
                continue;
            }

            // Abort if this hint has been displayed already
            if (UserSettings.hasOnboardHintBeenDisplayed(type))
            {
                continue;
            }

            // Abort if the hint view is currently being displayed
            if (hintViewCurrentlyDisplayed(activity))
            {
                continue;
            }

            // Abort if the current delegate doesn't permit this hint type
            if (!((OnboardingManagerDelegate) activity).onboardingManager_canShowHintType(type))
            {
                continue;
            }

            // Abort if the user doesn't have profiles
            if (Profile.allProfiles().size() <= 0)
            {
                // Needs at least one profile.
                continue;
            }

            // Mark this hint as having been displayed
            UserSettings.setOnboardHintAsViewed(type);

            // Display this view
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            );
            // The hint is marked viewed before it is added, so it is not shown again even if the
            // user leaves without finishing it.
            final OnboardingHintView onboardingHintView = new OnboardingHintView(activity);
            // The tag is what hintViewCurrentlyDisplayed looks for, so a second hint is never
            // stacked on this one.
            onboardingHintView.setTag(ONBOARDING_VIEW_TAG);
            onboardingHintView.setHintType(type);
            // On completion, this view is removed and showHints runs again. That picks the next
            // eligible type, since this one is now marked viewed.
            onboardingHintView.setCompleteListener(() -> removeHintViewAndShowNext(activity, onboardingHintView));
            activity.getRootLayout().addView(onboardingHintView, params);
            // Stop after one hint; the rest wait until it completes.
            break;
        }
    }

    /**
     * Triggered when the current hint is complete, so the next hint can be displayed.
     *
     * @param activity Activity where the hint was shown
     * @param onboardingHintView View which is about to be removed
     */
    void removeHintViewAndShowNext(BaseNavigationActivity activity, OnboardingHintView onboardingHintView)
    {
        activity.getRootLayout().removeView(onboardingHintView);
        // Removal must come first, otherwise the tag check finds this view and no further hint is
        // shown.
        showHints(activity);
    }

    /**
     * Used to determine if the hint view is currently being displayed.
     *
     * @param activity Activity where we are trying to display the hint view.
     * @return Bool which identifies if the activity already has that view.
     */
    boolean hintViewCurrentlyDisplayed(BaseNavigationActivity activity)
    {
        // Searches only within the root layout.
        return activity.getRootLayout().findViewWithTag(ONBOARDING_VIEW_TAG) != null;
    }
}
