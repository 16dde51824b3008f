/*
 * Shows the privacy notice that comes before login method selection. onStart fills the subtitle
 * with the app's name from the shared assets resources. Agreeing asks the activity to show the
 * selection step, and the policy button opens the privacy page externally.
 */
package au.com.zalmenex.corestream.view.fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.LoginActivity;
import au.com.zalmenex.corestream.databinding.FragmentLoginPrivacyBinding;
import au.com.zalmenex.corestream.utilities.utils.ExternalIntentUtil;
import au.com.zalmenex.corestream.view.utils.IFragmentID;

// Fragment that shows a privacy policy notice for the Login process
public class LoginPrivacyFragment extends Fragment implements IFragmentID {

    LoginActivity m_activity;
    private FragmentLoginPrivacyBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginPrivacyBinding.inflate(getLayoutInflater());
        addViewListeners();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        m_activity = (LoginActivity) getActivity();
        // subtitle
        binding.fragmentLoginPrivacySubtitle.setText(
                String.format(getString(R.string.sb_loginPrivacy_text), App.context().getResources().getString(com.corestream.assets.R.string.app_name_safe)));
    }

    @Override
    public String fragmentID() {
        return this.getClass().toString();
    }

    private void addViewListeners() {
        binding.fragmentLoginPrivacyAgreeButton.setOnClickListener(v -> onClickButtonAgree());
        binding.fragmentLoginPrivacyPolicyButton.setOnClickListener(v -> onClickButtonPolicy());
    }

    public void onClickButtonAgree() {
        // Agreeing moves to the activity's selection step; this fragment stores no acceptance
        // itself.
        m_activity.showSelection();
    }

    public void onClickButtonPolicy() {
        // The page opens through the external intent helper, so it leaves the app.
        ExternalIntentUtil.openUrl("https://www.example-app.example/privacy/");
    }
}
