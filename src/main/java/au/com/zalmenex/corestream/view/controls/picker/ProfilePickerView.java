package au.com.zalmenex.corestream.view.controls.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.mapping.ProfileContentResult;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.databinding.ControlProfilePickerviewBinding;
import au.com.zalmenex.corestream.network.managers.NetworkManager;
import au.com.zalmenex.corestream.utilities.managers.RecentUpdatesManager;
import au.com.zalmenex.corestream.utilities.utils.CurrentProfile;
import au.com.zalmenex.corestream.utilities.utils.Log;
import au.com.zalmenex.corestream.view.controls.buttons.ProfileButton;

import java.util.List;

/*
ProfilePickerView

This horizontal list of buttons allows for switching between profiles or tapping on the latest
content button which displays the latest content from all profiles.

High speed double tapping on the latest content button resets the latest content so all media
will reappear.
 */
public class ProfilePickerView extends RelativeLayout {

    // constants
    public static final int LATEST_INDEX = -1;

    // callback events
    public interface ViewListener {
        void didSelectProfile(Profile profile, int index);
        void didSelectLatest();
        void didSelectAddProfile();
    }

    // class properties
    long m_previousClick = 0;
    private ProfileButton m_previousProfileButton;

    //view objects
    private ControlProfilePickerviewBinding binding;
    private ViewListener m_listener;

    //misc vars
    private Context m_context;
    private List<Profile> m_profileList;

    /**
     * Any latest-content update re-runs refresh. That rebuilds the buttons only when the stored
     * profiles differ. Failures are only logged.
     */
    NetworkManager.Observer networkObserver = new NetworkManager.Observer() {
        @Override
        public void latestContent_updated(List<ProfileContentResult> profileContentResult) {
            refresh();
        }

        @Override
        public void latestContent_failed() {
            Log.error("Failed to update latest content");
        }
    };

    public ProfilePickerView(Context context) {
        this(context, null);
    }

    public ProfilePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfilePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ProfilePickerView(Context context, AttributeSet attrs, int defStyleAttr,
                             int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The context must be stored before setupView, because inflation reads m_context.
        setContext(context);
        setupView();
    }

    private void setContext(Context context) {
        m_context = context;
    }

    private void setupView() {
        binding = ControlProfilePickerviewBinding.inflate(
                LayoutInflater.from(m_context), this , true);

        addViewListeners();
        addObservers();
    }

    private void addViewListeners() {
        binding.profilePickerButtonLatest.setOnClickListener(view -> onClickLatestButton());
        binding.profilePickerButtonAddProfile.setOnClickListener(view -> onClickAddProfileButton());
    }

    private void addObservers() {
        // Each instance registers from its constructor, so every picker refreshes on
        // latest-content updates.
        NetworkManager.sharedManger.addObserver(networkObserver);
    }

    /*
     * Ensure the linear layout holding the child buttons wraps accordingly
     */
    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);

        //update the linear layout params to fill the full width
        int buttonContainerHorizontalPadding = (int) getResources().getDimension(R.dimen.size_8) * 2;
        // The button container's parent must be a LinearLayout for this cast.
        LinearLayout widthFitLayout = (LinearLayout) binding.profilePickerButtonContainer.getParent();
        // The minimum width is the root width less one size_8 on each side. With size_8 at 24px
        // and a 1080px root, that is 1080 - 48 = 1032. The dimension is truncated to an int before
        // doubling.
        widthFitLayout.setMinimumWidth(binding.getRoot().getWidth() - buttonContainerHorizontalPadding);
    }

    /*
    Fetches all the current profiles and update anything if it has changed
     */
    public void refresh() {
        // Profiles are re-read on every call. The row is rebuilt and listeners notified only when
        // areProfilesDifferent returns true.
        List<Profile> profileList = Profile.allOrderedByUid();

        //update the view if needed
        if(areProfilesDifferent(profileList)) {
            m_profileList = profileList;

            // This stays LATEST_INDEX when no profile is current, which selects the latest button
            // instead.
            int selectedIndex = LATEST_INDEX;
            ProfileButton selectedButton = null;

            //remove current buttons
            binding.profilePickerButtonContainer.removeAllViews();


            //add buttons for all profiles retrieved and check if we have a selected one
            for(int i = 0; i < m_profileList.size(); ++i) {
                Profile p = m_profileList.get(i);
                ProfileButton pb = newButton(p);
                binding.profilePickerButtonContainer.addView(pb);

                //check if this is the selected button
                if(CurrentProfile.isCurrent(p)) {
                    selectedIndex    = i;
                    selectedButton   = pb;
                }
            }

            //show the selected button
            if(selectedIndex == LATEST_INDEX) {
                binding.profilePickerButtonLatestUnderline.setVisibility(VISIBLE);
                notifyDidSelectLatest();
            }
            else {
                selectedButton(selectedButton);
                // This notifies with the profile held by CurrentProfile rather than the list
                // entry. A null profile is not delivered.
                notifyDidSelectProfile(CurrentProfile.getProfile(), selectedIndex);
            }
        }
    }

    /*
    Compare profiles and checks if any updates are needed to be done or not
     */
    boolean areProfilesDifferent(List<Profile> profiles) {
        boolean diffCheck = false;
        // A null stored list (the first refresh) or a size change always rebuilds. Otherwise the
        // list counts as changed only if an incoming UID is missing from the stored list, or its
        // stored short name is null or empty. The same UIDs with other fields edited count as
        // unchanged.
        if(m_profileList == null || m_profileList.size() != profiles.size()) {
           diffCheck = true;
        }
        else {
            for(Profile p : profiles) {
                Profile myp = getProfileForUID(p.profile_uid);
                if(myp == null || myp.name_short == null || myp.name_short.length() < 1) {
                    diffCheck = true;
                    break;
                }
            }
        }
        return diffCheck;
    }

    /*
    Fetch the stored profiles returning the one matching the UID
     */
    Profile getProfileForUID(String uid) {
        Profile p = null;
        for(Profile cp : m_profileList) {
          // Stored profiles must have non-null UIDs, and the first match wins.
          if(cp.profile_uid.equals(uid)) {
              p = cp;
              break;
          }
        }
        return p;
    }

    /*
    Returns a new ProfileButton for the profile supplied to the method
     */
    ProfileButton newButton(Profile profile) {
        //create a new button
        ProfileButton pb = new ProfileButton(m_context);
        pb.setProfile(profile);
        pb.setOnClickListener(e -> onClickProfileButton((ProfileButton)e, profile));

        return pb;
    }

    /*
    Manages the UI for a selected button
     */
    void selectedButton(ProfileButton pb) {
        // Null is remembered too when latest is chosen, so showPreviousSelectedProfile then falls
        // back to the first button.
        m_previousProfileButton = pb;
        for(int i = 0; i < binding.profilePickerButtonContainer.getChildCount(); ++i) {
            // Every child of the container must be a ProfileButton for this cast.
            ProfileButton currentButton = (ProfileButton) binding.profilePickerButtonContainer.getChildAt(i);
            setUnderline(currentButton, currentButton.equals(pb));
        }

        //show the latest underline if the button is NULL
        binding.profilePickerButtonLatestUnderline.setVisibility(pb != null ? INVISIBLE : VISIBLE);
    }

    /*
    Either adds or removes text underline on the Button object
     */
    void setUnderline(ProfileButton pb, boolean set) {
        pb.setUnderlined(set);
    }

    /*
    Handles showing the previously selected profile
     */
    public void showPreviousSelectedProfile() {
        // With no profile buttons there is nothing to reselect.
        if(binding.profilePickerButtonContainer.getChildCount() < 1)
            return;

        if(m_previousProfileButton == null)
            m_previousProfileButton =
                    (ProfileButton) binding.profilePickerButtonContainer.getChildAt(0);

        // This goes through the click path, so CurrentProfile and the listener are updated as for
        // a real tap.
        onClickProfileButton(m_previousProfileButton, m_previousProfileButton.profile());
    }

    /*
     * Handle click events
     */
    void onClickLatestButton() {

        //if this is a quick double tap, reset the latest content so it shows all again
        if((m_previousClick != 0) && (Math.abs(System.currentTimeMillis() - m_previousClick) < 400))   {
                //we got a double click
                m_previousClick = System.currentTimeMillis();
                // A tap within 400 ms of the previous one clears the latest updates, without
                // notifying or changing the selection. The first tap is always single because
                // m_previousClick starts at 0. Math.abs also counts a clock set back by under 400
                // ms as a double tap.
                RecentUpdatesManager.sharedManager.clearLatestUpdates();
        }
        else {
            //single tap
            m_previousClick = System.currentTimeMillis();
            notifyDidSelectLatest();
            selectedButton(null);
        }

        // The timestamp is refreshed after either branch, so a third quick tap also counts as a
        // double tap.
        m_previousClick = System.currentTimeMillis();
    }

    /*
     * User tapped a profile button
     */
    void onClickProfileButton(ProfileButton pb, Profile p)   {
        selectedButton(pb);
        CurrentProfile.setProfile(p);
        // indexOf relies on Profile equality and gives -1 if p is not in the current list.
        notifyDidSelectProfile(p, m_profileList.indexOf(p));
    }

    /*
     * User tapped the add profile button
     */
    void onClickAddProfileButton() {
        notifyDidSelectAddProfile();
    }

    /**
     * Manage listener delegate methods
     */
    public void setViewListener(ViewListener listener) {
        m_listener = listener;
    }
    private boolean isListening() {
        return (m_listener != null);
    }

    void notifyDidSelectLatest() {
        if(m_listener != null)
            m_listener.didSelectLatest();
    }

    void notifyDidSelectAddProfile() {
        if(!isListening())
            return;
        m_listener.didSelectAddProfile();
    }

    void notifyDidSelectProfile(Profile profile, int index) {
        // Null profiles are dropped, so having no current profile means no callback.
        if(m_listener != null && profile != null)
            m_listener.didSelectProfile(profile, index);
    }

}
