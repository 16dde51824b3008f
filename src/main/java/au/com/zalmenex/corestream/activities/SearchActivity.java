/*
 * Searches content for one profile. The trimmed SearchView query is sent through
 * ContentSearchNetworkRequest with m_selectedProfile, and searchRequest_results fills the recycler
 * or shows a zero-results row. On each resume the profile is chosen: with exactly one profile it
 * is used directly and the dropdown is hidden, otherwise the dropdown decides. Submitting, tapping
 * the search button or changing the dropdown selection all call performSearch, while every text
 * edit clears the results on screen. ProfileDropDownAdapter puts a placeholder before the
 * profiles, so its positions are one ahead of the list indexes.
 */
package au.com.zalmenex.corestream.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.databinding.ActivitySearchBinding;
import au.com.zalmenex.corestream.network.requests.ContentSearchNetworkRequest;
import au.com.zalmenex.corestream.view.adapters.ContentSearchRecyclerAdapter;

import java.util.List;

public class SearchActivity extends BaseNavigationActivity {

    private ActivitySearchBinding binding;

    /**
     * The selected profile.
     */
    Profile m_selectedProfile;

    /**
     * The Search request.
     */
    ContentSearchNetworkRequest m_searchRequest;

    /**
     * The profile drop down adapter.
     */
    ProfileDropDownAdapter m_profileDropDownAdapter;

    /**
     * Result list; it is cleared on every text change and dropdown selection and filled only from
     * searchRequest_results.
     */
    ContentSearchRecyclerAdapter m_recyclerAdapter;

    Context m_context = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        m_context = this;
        // Creates m_profileDropDownAdapter, which setSelectedProfile reads on every resume.
        setRecyclerViewAdapters();
        setSearchBarListeners();

        m_searchRequest = new ContentSearchNetworkRequest();
        // The observer is a field initialised with the instance, so it already exists when it is
        // passed here.
        m_searchRequest.setObserver(searchRequest_results);

        addViewListeners();
        setContentView(binding.getRoot());
    }

    @Override
    protected int getLayoutResourceId()
    {
        return R.layout.activity_search;
    }

    @Override
    protected void onResume() {
        super.onResume();
        focusSearchBar();
        setSelectedProfile();
    }

    void setSelectedProfile() {
        List<Profile> profileList = Profile.allProfiles();

        // Exactly one profile needs no choice. With zero or several profiles, m_selectedProfile
        // comes from the dropdown and is null while the placeholder at position 0 is selected.
        if (profileList.size() == 1) {
            m_selectedProfile = profileList.get(0);
            binding.activitySearchProfileDropdown.setVisibility(View.GONE);
        } else {
            m_selectedProfile = m_profileDropDownAdapter.getSelectedProfile(); // use selected if more than one profile
            binding.activitySearchProfileDropdown.setVisibility(View.VISIBLE);
            Toast.makeText(m_context, R.string.sb_search_no_profile_selected, Toast.LENGTH_LONG).show();
        }
    }
    void setRecyclerViewAdapters() {

        m_profileDropDownAdapter = new ProfileDropDownAdapter(this, Profile.allProfiles() );
        binding.activitySearchProfileDropdown.setAdapter(m_profileDropDownAdapter);
        binding.activitySearchProfileDropdown.setOnItemSelectedListener(profileDropDownChangeListener);

        m_recyclerAdapter = new ContentSearchRecyclerAdapter(binding.activitySearchRecycleview);
        binding.activitySearchRecycleview.setAdapter(m_recyclerAdapter);
    }

    void focusSearchBar() {
        binding.activitySearchProfileSearchbar.setIconifiedByDefault(false);
        binding.activitySearchProfileSearchbar.setFocusable(true);
        binding.activitySearchProfileSearchbar.setIconified(false);
        binding.activitySearchProfileSearchbar.clearFocus();
        binding.activitySearchProfileSearchbar.requestFocusFromTouch();
    }

    void setSearchBarListeners() {
        binding.activitySearchProfileSearchbar.setOnQueryTextListener(searchText_changed);
    }

    SearchView.OnQueryTextListener searchText_changed = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {
            performSearch();
            // Returning false leaves SearchView's default submit handling in place after the
            // search has been started.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            // Old results are cleared as soon as the query text changes from the one they were
            // fetched for.
            m_recyclerAdapter.clear();
            return false;
        }
    };

    AdapterView.OnItemSelectedListener profileDropDownChangeListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // A new profile selection clears the old results and re-runs the current query against
            // the new profile.
            m_recyclerAdapter.clear();
            m_selectedProfile = m_profileDropDownAdapter.getSelectedProfile();
            performSearch();
        }

        public void onNothingSelected(AdapterView<?> parent) {
            // do nothing
        }
    };

    void performSearch() {
        String input = binding.activitySearchProfileSearchbar.getQuery().toString().trim();
        // Searches only with valid input and a selected profile. Non-empty text without a profile
        // shows a prompt row. Any other case, such as empty text, does nothing.
        if (m_searchRequest.isValidInput(input) && m_selectedProfile != null) {
            m_searchRequest.performSearch(input, m_selectedProfile);
        } else if (!input.equals("") && m_selectedProfile == null) {
            m_recyclerAdapter.showNoProfileSelected();
        }
    }

    private void addViewListeners() {
        binding.activitySearchButton.setOnClickListener((v) -> onClickSearchButton());
    }

    public void onClickSearchButton() {
        performSearch();
        binding.activitySearchProfileSearchbar.clearFocus();
        binding.activitySearchProfileSearchbar.requestFocusFromTouch();
    }

    ContentSearchNetworkRequest.Observer searchRequest_results = new ContentSearchNetworkRequest.Observer() {
        @Override
        public void request_results(List<CardEntity> itemList, String usernameTitle, String _searchText) {
            // An empty list shows a row naming the search text and the username title instead of
            // leaving the list blank.
            if (itemList.size() > 0) {
                m_recyclerAdapter.update(itemList);
            } else {
                m_recyclerAdapter.showZeroResults(_searchText, usernameTitle);
            }
        }
    };

    /**
     * Spinner adapter whose position 0 is a select-profile title and whose positions 1 to n map to
     * m_profiles indexes 0 to n-1.
     */
    public class ProfileDropDownAdapter extends ArrayAdapter<Profile> {
        LayoutInflater inflater;
        List <Profile> m_profiles;
        ProfileDropDownAdapter(Context context, List <Profile> profiles ) {
            super(context, R.layout.dropdown_calendar_view, R.id.spinner_item_text, profiles);
            inflater = LayoutInflater.from(context);
            m_profiles = profiles;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.dropdown_calendar_view, parent, false);
            }

            ((TextView) convertView.findViewById(R.id.spinner_item_text)).setText(getTitle(position));
            return convertView;
        }

        /**
         * Rows in the open list hide the arrow that the closed spinner view from getView keeps.
         */
        public View getDropDownView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.dropdown_calendar_view, parent, false);
            }

            ((TextView) convertView.findViewById(R.id.spinner_item_text)).setText(getTitle(position));
            convertView.findViewById(R.id.spinner_item_arrow).setVisibility(View.GONE);

            return convertView;
        }

        String getTitle(int position) {
            if (position == 0) {
                return getString(R.string.search_select_profile);
            } else {
                return m_profiles.get(position - 1).name;
            }
        }

        /**
         * One more than the number of profiles, to fit the placeholder; with two profiles the
         * count is 3, and position 2 shows m_profiles.get(1).
         */
        public int getCount() {
            return m_profiles.size() + 1;
        }

        public Profile getSelectedProfile() {
            // Reads the spinner's current position each time, so the result always matches what is
            // on screen.
            int pos = binding.activitySearchProfileDropdown.getSelectedItemPosition();

            if (pos == 0) {
                return null;
            } else {
                return m_profiles.get(pos - 1);
            }
        }
    }

}
