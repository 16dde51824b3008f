/*
 * Lets the user find a profile by typing and makes the chosen result the current profile. Each
 * text change passes the trimmed text to ProfileSearchNetworkRequest. If the text is valid input,
 * the hint is hidden and the spinner shown; otherwise the list is cleared and the hint comes back.
 * The observer built in setUpProfileSearchNetworkRequest either fills the list or shows a no-match
 * or network-error message in the hint view. Picking a row sets CurrentProfile and calls exit,
 * whose destination depends on whether showAsRoot or StartUpActivity started the activity as a
 * launcher root.
 */
package au.com.zalmenex.corestream.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.databinding.ActivitySearchProfilesBinding;
import au.com.zalmenex.corestream.network.requests.ProfileSearchNetworkRequest;
import au.com.zalmenex.corestream.network.responseparams.ProfileSearchItem;
import au.com.zalmenex.corestream.utilities.utils.CurrentProfile;
import au.com.zalmenex.corestream.view.adapters.ProfileSearchListAdapter;

import com.corestream.assets.R;

import java.net.HttpURLConnection;

public class ProfileSearchActivity extends BaseNavigationActivity {

    private ActivitySearchProfilesBinding binding;

    private Context m_context;
    private ProfileSearchListAdapter m_listAdapter;
    private ProfileSearchNetworkRequest m_profileSearchRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchProfilesBinding.inflate(getLayoutInflater());
        m_context = this;
        // Must run before setUpViewActions, because the text listener uses m_profileSearchRequest
        // on every change.
        setUpProfileSearchNetworkRequest();
        setUpViewActions();
        showOrHideNavBar();
        setContentView(binding.getRoot());
    }

    @Override
    protected int getLayoutResourceId()
    {
        return au.com.zalmenex.corestream.R.layout.activity_search_profiles;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The overlay and spinner are hidden on both start and stop, so a search still running
        // when the screen was left shows no spinner when the screen returns.
        hideProgressViews();
    }

    public void onStop() {
        super.onStop();
        hideProgressViews();
    }

    public void exit() {
        // Only showAsRoot and StartUpActivity add the launcher category, and both clear the task,
        // so finishing would leave no screen behind; home is opened instead.
        if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)) {
            show(HomeActivity.class);  //used when app starts up with NO profiles created
        } else {
            finish();
        }
    }

    private void showOrHideNavBar() {
        // toggleToolbar is called only when no profile exists yet; with one or more profiles the
        // toolbar stays as the base class set it.
        if (Profile.allProfiles().size() < 1) {
            toggleToolbar();
        }
    }

    private void setUpViewActions() {
        setupListView();
        setupTextViewActions();
        setupHintTextView();
        setupProgressView();
    }

    private void setupListView() {
        m_listAdapter = new ProfileSearchListAdapter(m_context);
        binding.profileSearchList.setAdapter(m_listAdapter);
        binding.profileSearchList.setOnItemClickListener((parent, view, position, id) -> selectProfileItem(m_listAdapter.getProfileItemAtIndex(position)));
    }

    private void setupTextViewActions() {
        // The text is cleared before the watcher is added, so this reset does not start a search.
        binding.profileSearchTextview.setText("");
        binding.profileSearchTextview.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, so typing "ab" checks and may search "a" and then "ab";
                // results arrive later through the observer.
                clearResultsAndPerformSearch(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) { }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        });
    }

    private void setupHintTextView() {
        showHint(true);
    }

    private void setupProgressView() {
        hideProgressViews();
    }

    private void clearResultsAndPerformSearch(String searchText) {
        if (m_profileSearchRequest.isValidInput(searchText)) {
            showHint(false);
            showProgress(true);
            m_profileSearchRequest.performSearch(searchText);
        } else {
            removeAllProfiles();
        }
    }

    private void selectProfileItem(ProfileSearchItem profileItem) {
        //makes profile become selected profile
        CurrentProfile.setProfile(Profile.profileForSearchItem(profileItem));
        exit();
    }

    private void removeAllProfiles() {
        showHint(true);
        showProgress(false);
        m_listAdapter.clear();
    }

    private void updateResults(ProfileSearchItem[] profileItems) {
        showHint(false);
        showProgress(false);
        m_listAdapter.updateItems(profileItems);
    }

    private void showHint(boolean visible) {
        binding.profileSearchHintTextview.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Reuses the hint view for messages. showHint only toggles visibility, so showing the hint
     * later displays whatever text was set last.
     */
    private void showMessage(String message) {
        binding.profileSearchHintTextview.setText(message);
        binding.profileSearchHintTextview.setVisibility(View.VISIBLE);
    }

    private void showProgress(boolean visible) {
        binding.resultsLoadingProgress.setVisibility(visible ? View.VISIBLE : View.GONE);

    }

    private void hideLoadingOverlay() {
        binding.loadingOverlay.setVisibility(View.GONE);
    }

    private void hideProgressViews() {
        hideLoadingOverlay();
        showProgress(false);
    }

    private void setUpProfileSearchNetworkRequest() {
        m_profileSearchRequest = new ProfileSearchNetworkRequest(new ProfileSearchNetworkRequest.IObserver() {
            @Override
            public void request_succeeded(ProfileSearchItem[] results) {
                // An empty array is handled like no match: the list is cleared and the no-match
                // message, formatted with the app name, is shown.
                if(results.length > 0) {
                    updateResults(results);
                } else {
                    removeAllProfiles();
                    showMessage(String.format(getString(R.string.vc_searchProfiles_noMatchingProfiles_format), getString(R.string.app_name_safe)));
                }
            }

            @Override
            public void request_failed(int error_code) {
                removeAllProfiles();
                // HTTP 204 No Content also means no matching profile; any other error code shows
                // the network-error text.
                if (error_code == HttpURLConnection.HTTP_NO_CONTENT) {
                    showMessage(String.format(getString(R.string.vc_searchProfiles_noMatchingProfiles_format), getString(R.string.app_name_safe)));
                } else {
                    showMessage(getString(au.com.zalmenex.corestream.R.string.vc_searchProfiles_networkError));
                }
            }
        });
    }

    public static void show() {
        Context context = App.getCurrentActivity();
        // With no current activity there is no Context to start from, so the call does nothing.
        if (context == null)
            return;
        final Intent i = new Intent(context, ProfileSearchActivity.class);
        context.startActivity(i);
    }

    public static void showAsRoot() {
        Context context = App.getCurrentActivity();
        if (context == null)
            return;
        final Intent i = new Intent(context, ProfileSearchActivity.class);
        // NEW_TASK with CLEAR_TASK makes this the only activity in the task. The launcher category
        // makes exit open home after a profile is picked.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        context.startActivity(i);
    }
}
