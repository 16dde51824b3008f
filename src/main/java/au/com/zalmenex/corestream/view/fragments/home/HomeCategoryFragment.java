/*
 * Picks one of three content modes from whichever factory set its fields, and builds the matching
 * adapter each time its view is created. It redraws on start and whenever NetworkManager reports
 * new latest content. Pull-to-refresh only asks NetworkManager for an immediate fetch. The list
 * refreshes when the observer hears back, and either callback stops the spinner. After each
 * refresh the message view is chosen from the profile list and the last content results.
 */
package au.com.zalmenex.corestream.view.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.mapping.ProfileContentResult;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.data.views.CategoryEntity;
import au.com.zalmenex.corestream.databinding.FragmentHomeBinding;
import au.com.zalmenex.corestream.network.managers.NetworkManager;
import au.com.zalmenex.corestream.view.adapters.BaseRecyclerAdapter;
import au.com.zalmenex.corestream.view.adapters.CategoryRecyclerAdapter;
import au.com.zalmenex.corestream.view.adapters.HomeRecyclerAdapter;
import au.com.zalmenex.corestream.view.adapters.LatestRecyclerAdapter;
import au.com.zalmenex.corestream.view.utils.Alert;
import au.com.zalmenex.corestream.view.utils.IFragmentID;

import java.util.List;

/*
    The content shown under the profile picker of the HomeActivity: a category's cards and sub categories,
    a profile's tiles and categories, or (no category, no profile) the latest cards of all profiles.
    The adapters cast the recycler view's context to HomeActivity, so this fragment lives in HomeActivity.
 */
public class HomeCategoryFragment extends Fragment implements IFragmentID {

    private FragmentHomeBinding binding;

    /**
     * m_category takes precedence over m_profile in every mode check below.
     */
    CategoryEntity m_category;
    Profile m_profile;

    BaseRecyclerAdapter m_adapter;          // category or profile content
    LatestRecyclerAdapter m_latestAdapter;  // latest content

    public static HomeCategoryFragment newFragment(CategoryEntity category) {
        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.m_category = category;
        return fragment;
    }

    // null shows the latest content of all profiles
    public static HomeCategoryFragment newFragment(Profile profile) {
        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.m_profile = profile;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is recreated for each view, so setUpRecyclerView builds a fresh adapter
        // against it.
        binding = FragmentHomeBinding.inflate(getLayoutInflater());
        binding.fragmentHomeSwipeContainer.setOnRefreshListener(this::onRefresh);
        setUpRecyclerView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        NetworkManager.sharedManger.addObserver(networkObserver);
        // Refreshes at once rather than waiting for a network callback.
        refresh();
    }

    @Override
    public String fragmentID() {
        // Category mode appends id_app_profile + "." + id_category, for example "3.12". Profile
        // mode appends "profile." and the uid, and latest mode appends "latest".
        if (m_category != null) return getClass().toString() + m_category.id_app_profile + "." + m_category.id_category;
        return getClass().toString() + (m_profile != null ? "profile." + m_profile.profile_uid : "latest");
    }

    void setUpRecyclerView() {
        if (m_category != null) {
            m_adapter = new CategoryRecyclerAdapter(binding.fragmentHomeRecyclerview, m_category);
        } else if (m_profile != null) {
            m_adapter = new HomeRecyclerAdapter(binding.fragmentHomeRecyclerview, m_profile);
        } else {
            m_latestAdapter = new LatestRecyclerAdapter(binding.fragmentHomeRecyclerview);
        }
        // Exactly one of the two adapters was created above, and that one is attached.
        binding.fragmentHomeRecyclerview.setAdapter(m_adapter != null ? m_adapter : m_latestAdapter);
    }

    void refresh() {
        // m_latestAdapter is non-null exactly when m_adapter is null, as set up in onCreateView.
        if (m_adapter != null) m_adapter.refresh();
        else m_latestAdapter.refresh();
        showMessage();
    }

    void onRefresh() {
        // With no profiles there is nothing to fetch, so the spinner stops here. Otherwise it
        // spins until an observer callback.
        if (Profile.allProfiles().isEmpty()) {
            binding.fragmentHomeSwipeContainer.setRefreshing(false);
            return;
        }
        NetworkManager.sharedManger.fetchLatestContentImediately();
    }

    void showMessage() {
        if (m_category != null) {
            // Category mode shows no message.
            binding.fragmentHomeMessageView.hide();
        } else if (Profile.allProfiles().isEmpty()) {
            binding.fragmentHomeMessageView.showNoProfilesMessage();
        } else if (m_profile == null) {
            // the latest list always ends with a bottom padding cell
            if (m_latestAdapter.getItemCount() <= 1) binding.fragmentHomeMessageView.showLatestNoContentMessage();
            else binding.fragmentHomeMessageView.hide();
        } else {
            // reloaded: a newly added profile gets its id_app_profile with its first content
            Profile profile = Profile.getProfileByUid(m_profile.profile_uid);
            // A profile removed since this fragment was made has no result and falls through to
            // hide().
            ProfileContentResult result = profile == null ? null : contentResult(profile);
            // A restricted result takes precedence over the empty-content check.
            if (result != null && !result.authorized) {
                binding.fragmentHomeMessageView.showRestrictedAccessMessage(result.errorMessage, profile);
            } else if (result != null && profile.totalCards() == 0) {
                binding.fragmentHomeMessageView.showProfileNoContentMessage(profile);
            } else {
                binding.fragmentHomeMessageView.hide();
            }
        }
    }

    // The profile's result of the last get-content request, null until one has come back
    ProfileContentResult contentResult(Profile profile) {
        for (ProfileContentResult result : NetworkManager.sharedManger.previousProfileContentResults()) {
            // The first result with a matching profile_uid wins.
            if (profile.profile_uid.equals(result.profile_uid)) return result;
        }
        return null;
    }

    NetworkManager.Observer networkObserver = new NetworkManager.Observer() {
        @Override
        public void latestContent_updated(List<ProfileContentResult> latestProfileContentResults) {
            // Callbacks can arrive while the fragment has no view, and are then skipped.
            if (getView() == null) return;
            binding.fragmentHomeSwipeContainer.setRefreshing(false);
            refresh();
        }

        @Override
        public void latestContent_failed() {
            if (getView() == null) return;
            // The toast appears only for a refresh the user started, judged by the spinner still
            // turning.
            if (binding.fragmentHomeSwipeContainer.isRefreshing()) Alert.showToast(R.string.alert_requestFailed_title);
            binding.fragmentHomeSwipeContainer.setRefreshing(false);
            // showMessage is called instead of refresh, so the list keeps what it already showed.
            showMessage();
        }
    };
}
