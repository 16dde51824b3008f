/*
 * Hosts the home screen, where a profile picker chooses what the content area shows and category
 * screens are pushed over it. The static starters build an intent with a profile id and an
 * optional category id, flagged NEW_TASK and CLEAR_TASK, so a fresh task begins here. onCreate
 * reads those extras into the current profile and a pending category. onResume refreshes the
 * picker, then posts the pending category so it lands above the profile's content. Back presses
 * pop the fragment stack before falling through to the base activity.
 */
package au.com.zalmenex.corestream.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.models.CardCategoryLink;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.data.models.UserAccount;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.data.views.CategoryEntity;
import au.com.zalmenex.corestream.databinding.ActivityHomeBinding;
import au.com.zalmenex.corestream.utilities.enums.HintType;
import au.com.zalmenex.corestream.utilities.utils.CurrentProfile;
import au.com.zalmenex.corestream.utilities.utils.UserSettings;
import au.com.zalmenex.corestream.view.controls.picker.ProfilePickerView;
import au.com.zalmenex.corestream.view.fragments.home.HomeCategoryFragment;
import au.com.zalmenex.corestream.view.listeners.OnboardingManagerDelegate;
import au.com.zalmenex.corestream.view.utils.AnimationType;
import au.com.zalmenex.corestream.view.utils.FragmentNavigationManger;
import au.com.zalmenex.corestream.view.utils.IFragmentID;

/*
    Home: the profile picker at the bottom and, above it, the latest content or the selected profile's
    tiles and categories. Categories open on top of them (back returns).
 */
public class HomeActivity extends BaseNavigationActivity implements OnboardingManagerDelegate {

    private ActivityHomeBinding binding;

    /**
     * Owns the fragment stack inside the content view and is released in onDestroy.
     */
    FragmentNavigationManger m_fragmentContainer;

    /**
     * Set from the launch extras, shown once on the next resume, then cleared.
     */
    CategoryEntity m_launchCategory;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        // The listener is attached before the picker's first refresh in onResume, so that first
        // selection already reaches showContent.
        binding.profilePicker.setViewListener(profilePickerListener);
        m_fragmentContainer = new FragmentNavigationManger(this, R.id.activity_home_content);

        super.setContentView(binding.getRoot());

        // Runs on every create, including recreation, because the intent extras persist; the intro
        // screens are limited to a fresh start so that rotating the device does not reopen them.
        setLaunchProfile();
        if (savedInstanceState == null) {
            showIntroScreensIfRequired();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // selects the current profile (or latest) the first time and whenever the profiles have changed
        binding.profilePicker.refresh();

        if (m_launchCategory != null) {
            // The category is copied and the field cleared before posting, so a later resume does
            // not push it a second time.
            CategoryEntity category = m_launchCategory;
            m_launchCategory = null;
            // after the profile's content has been dispatched, so back returns to it
            binding.getRoot().post(() -> showFragment(HomeCategoryFragment.newFragment(category)));
        }
    }

    @Override
    protected void onDestroy() {
        if (m_fragmentContainer != null) {
            m_fragmentContainer.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While the drawer is open the fragment stack is left alone and the base activity handles
        // back; otherwise a successful pop consumes the press.
        if (!isDrawerOpen() && m_fragmentContainer.goBack()) {
            return;
        }
        super.onBackPressed();
    }

    // The profile (and category) a launch scheme or a starter below asked for becomes the current one
    void setLaunchProfile() {
        Bundle launchParams = getIntent().getExtras();
        // Without a profile id the current profile is left unchanged.
        if (launchParams == null || !launchParams.containsKey(Params.profileId)) {
            return;
        }
        // showLatest passes an id that matches no profile, so the lookup gives null, the current
        // profile is set to null (latest), and no category is read.
        Profile profile = Profile.getProfileByID(launchParams.getInt(Params.profileId));
        CurrentProfile.setProfile(profile);
        // A category is looked up only for a profile that was found.
        if (profile != null && launchParams.containsKey(Params.categoryId)) {
            m_launchCategory = CategoryEntity.get(launchParams.getInt(Params.categoryId), profile);
        }
    }

    void showIntroScreensIfRequired() {
        if (!UserSettings.onboardVideoHasBeenViewed()) {
            // Onboarding takes precedence; the happiness screens are considered only once the
            // onboarding video has been viewed.
            startActivity(new Intent(this, OnboardingActivity.class));
        } else if (UserSettings.shouldShowHappinessScreens()) {
            show(HappinessActivity.class);
        }
    }

    public <Frag extends Fragment & IFragmentID> void showFragment(Frag fragment) {
        // Pushed onto the back stack with a slide, so back returns to the content beneath.
        m_fragmentContainer.show(fragment, AnimationType.SLIDE_LEFT, true);
    }

    // profile null: the latest content
    void showContent(Profile profile) {
        setTitle(profile != null ? profile.displayName() : getString(com.corestream.assets.R.string.app_display_name));
        // Replaces the content without a back stack entry, so switching profiles builds no
        // history.
        m_fragmentContainer.show(HomeCategoryFragment.newFragment(profile), AnimationType.NONE, false);
    }

    ProfilePickerView.ViewListener profilePickerListener = new ProfilePickerView.ViewListener() {
        @Override
        public void didSelectProfile(Profile profile, int index) {
            showContent(profile);
        }

        @Override
        public void didSelectLatest() {
            showContent(null);
        }

        @Override
        public void didSelectAddProfile() {
            ProfileSearchActivity.show();
        }
    };

    @Override
    public boolean onboardingManager_canShowHintType(int type) {
        // the hints point at the profile picker, the menu and the messages button, shown here once logged in
        return type != HintType.HintTypeMessageButton || UserAccount.hasCurrentAccount();
    }

    public static class Params {
        /**
         * Intent extra keys shared by start() and setLaunchProfile.
         */
        public static String profileId = "ProfileID";
        public static String categoryId = "CategoryID";
    }

    public static void showLatest() {
        start(ProfilePickerView.LATEST_INDEX, 0); // no profile has this id: latest
    }

    public static void showProfile(Profile profile) {
        // A category id of 0 means no category extra is added.
        start(profile.id_app_profile, 0);
    }

    public static void showCategory(CardEntity card) {
        CardCategoryLink link = CardCategoryLink.get(card);
        // A card without a category link does nothing.
        if (link == null) return;

        Activity current = App.getCurrentActivity();
        // With home already in front, the category is pushed onto its stack and the task is kept.
        // Otherwise the task restarts on home: a card with profile 5 and category 12 calls
        // start(5, 12), onCreate makes profile 5 current with category 12 pending, and onResume
        // posts the category.
        if (current instanceof HomeActivity) {
            CategoryEntity category = CategoryEntity.get(link.id_category, card.id_app_profile);
            // A category that cannot be found shows nothing.
            if (category != null) ((HomeActivity) current).showFragment(HomeCategoryFragment.newFragment(category));
        } else {
            start(card.id_app_profile, link.id_category);
        }
    }

    static void start(int profileId, int categoryId) {
        Intent intent = new Intent(App.context(), HomeActivity.class);
        // NEW_TASK is required because the application context is not an activity; combined with
        // CLEAR_TASK, it removes the task's existing activities before home starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(Params.profileId, profileId);
        // Ids of zero or less are left out, so setLaunchProfile finds no category key.
        if (categoryId > 0) intent.putExtra(Params.categoryId, categoryId);
        App.context().startActivity(intent);
    }
}
