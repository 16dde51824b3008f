/*
 * Message panel that switches among four layouts (restricted access, no profiles, no latest
 * content, and no content for one profile) by toggling its title, image, progress bar and four
 * buttons. Each show method makes the panel visible and sets the controls it relies on, so the
 * last call decides what is on screen. The login and add buttons open another screen and hide the
 * panel. The profile passed to the restricted-access view is kept so the remove button can delete
 * it.
 */
package au.com.zalmenex.corestream.view.controls.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.LoginActivity;
import au.com.zalmenex.corestream.activities.ProfileSearchActivity;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.data.models.UserAccount;
import au.com.zalmenex.corestream.databinding.ControlProfileMessageViewBinding;
import au.com.zalmenex.corestream.network.managers.NetworkManager;

public class ProfileMessageView extends ConstraintLayout {

    private ControlProfileMessageViewBinding binding;


    //region == Constructors ==
    public ProfileMessageView(@NonNull Context context) {
        super(context);
    }

    public ProfileMessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public ProfileMessageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }
    //endregion

    //region == Properties ==
    Profile m_profile;
    //endregion

    //region == Methods ==
    void setup(Context context){
        binding = ControlProfileMessageViewBinding.inflate(LayoutInflater.from(context), this, true);
        addViewListeners();
    }

    private void addViewListeners() {

		binding.controlProfileMessageRefreshButton.setOnClickListener(view -> onClickButtonRefresh());

		binding.controlProfileMessageLoginButton.setOnClickListener(view -> onClickButtonLogin());

		binding.controlProfileMessageRemoveButton.setOnClickListener(view -> onClickButtonRemove());

		binding.controlProfileMessageAddButton.setOnClickListener(view -> onClickButtonAdd());

    }



    public void onClickButtonRefresh(){
        // Clearing the label and disabling the button lets the spinner show in its place and
        // blocks repeat fetches until a show method resets the text and enabled state.
        binding.controlProfileMessageRefreshButton.setText("");
        binding.controlProfileMessageProgressbar.setVisibility(VISIBLE);
        binding.controlProfileMessageRefreshButton.setEnabled(false);
        NetworkManager.sharedManger.fetchLatestContentImediately();
    }

    public void onClickButtonLogin(){
        LoginActivity.show();
        // The panel stays hidden after this until one of the show methods is called again.
        hide();
    }

    public void onClickButtonRemove(){
        // m_profile is set only by showRestrictedAccessMessage, and the remove button is visible
        // only in that view and only with a current account.
        if( m_profile != null ) m_profile.destroyProfileAndContent();
    }

    public void onClickButtonAdd(){
        ProfileSearchActivity.show();
        hide();
    }

    public void showRestrictedAccessMessage(String message, Profile profile){
        m_profile = profile;
        setVisibility(VISIBLE);
        binding.controlProfileMessageImage.setVisibility(VISIBLE);
        binding.controlProfileMessageProgressbar.setVisibility(GONE);
        binding.controlProfileMessageRefreshButton.setEnabled(true);
        binding.controlProfileMessageRefreshButton.setText(R.string.button_refresh);
        binding.controlProfileMessageAddButton.setVisibility(GONE);

        // With an account, refresh and remove are shown and the given message is used; without
        // one, only login is shown and the title names the profile through the login-required
        // format string.
        boolean hasUser = UserAccount.hasCurrentAccount();


        binding.controlProfileMessageRefreshButton.setVisibility(hasUser ? VISIBLE : GONE);
        binding.controlProfileMessageRemoveButton.setVisibility(hasUser ? VISIBLE : GONE);
        binding.controlProfileMessageLoginButton.setVisibility(hasUser ? GONE : VISIBLE);

        // The caller's message is discarded when no account exists, and in that case profile must
        // be non-null for its name.
        String displayMessage = !hasUser ? String.format(App.context().getString(R.string.auth_message_login_required), profile.name) : message;
        binding.controlProfileMessageTitle.setText(displayMessage);
    }

    public void showNoProfilesMessage(){
        setVisibility(VISIBLE);
        // Only the add button is offered, since there are no profiles to refresh or remove.
        binding.controlProfileMessageTitle.setText(R.string.home_message_no_profiles);
        binding.controlProfileMessageProgressbar.setVisibility(GONE);
        binding.controlProfileMessageImage.setVisibility(GONE);
        binding.controlProfileMessageRefreshButton.setVisibility(GONE);
        binding.controlProfileMessageRemoveButton.setVisibility(GONE);
        binding.controlProfileMessageLoginButton.setVisibility(GONE);
        binding.controlProfileMessageAddButton.setVisibility(VISIBLE);
    }

    public void showLatestNoContentMessage(){
        setVisibility(VISIBLE);
        binding.controlProfileMessageTitle.setText(R.string.message_no_content_lastest);
        // Text and enabled state are reset because an earlier refresh press may have left the
        // button blank and disabled.
        binding.controlProfileMessageRefreshButton.setText(R.string.button_refresh);
        binding.controlProfileMessageRefreshButton.setEnabled(true);
        binding.controlProfileMessageProgressbar.setVisibility(GONE);
        binding.controlProfileMessageAddButton.setVisibility(GONE);
        binding.controlProfileMessageImage.setVisibility(GONE);
        binding.controlProfileMessageLoginButton.setVisibility(GONE);
        binding.controlProfileMessageRemoveButton.setVisibility(GONE);
        binding.controlProfileMessageRefreshButton.setVisibility(VISIBLE);
    }

    public void showProfileNoContentMessage(Profile profile){
        setVisibility(VISIBLE);
        // The profile name is inserted into a format string, so profile must not be null.
        binding.controlProfileMessageTitle.setText(String.format(App.context().getString(R.string.message_no_content_profile_format), profile.name));
        binding.controlProfileMessageRefreshButton.setText(R.string.button_refresh);
        binding.controlProfileMessageRefreshButton.setEnabled(true);
        binding.controlProfileMessageProgressbar.setVisibility(GONE);
        binding.controlProfileMessageAddButton.setVisibility(GONE);
        binding.controlProfileMessageImage.setVisibility(GONE);
        binding.controlProfileMessageLoginButton.setVisibility(GONE);
        binding.controlProfileMessageRemoveButton.setVisibility(GONE);
        binding.controlProfileMessageRefreshButton.setVisibility(VISIBLE);
    }

    public void hide(){
        setVisibility(GONE);
    }


	//endregion
}
