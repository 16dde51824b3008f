/*
 * Shows the final login screen, greeting the account holder by first name and naming the app.
 * newFragment stores the account, onStart formats the title and subtitle from string resources,
 * and the button asks the activity to end the flow.
 */
package au.com.zalmenex.corestream.view.fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.LoginActivity;
import au.com.zalmenex.corestream.data.models.UserAccount;
import au.com.zalmenex.corestream.databinding.FragmentLoginCompletionBinding;
import au.com.zalmenex.corestream.view.utils.IFragmentID;

// Final fragment that shows the completion screen of the login stages
public class LoginCompletionFragment extends Fragment implements IFragmentID {

    LoginActivity m_activity;
    private FragmentLoginCompletionBinding binding;
    UserAccount m_userAccount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginCompletionBinding.inflate(getLayoutInflater());
        addViewListeners();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity reference is only set here, so the button handler depends on onStart having
        // run.
        m_activity = (LoginActivity) getActivity();

        String name = m_userAccount != null ? m_userAccount.name_first : null;
        // Only names longer than one character are capitalised; "anna" becomes "Anna", while "a"
        // is left unchanged.
        if (name != null && name.length() > 1) {
            name = name.substring(0, 1).toUpperCase() + name.substring(1);
        }

        // title
        binding.fragmentLoginCompleteTitle.setText(
                String.format(getString(R.string.vc_loginSuccess_successful_title_format), name));

        // subtitle
        binding.fragmentLoginCompleteSubtitle.setText(
                String.format(getString(R.string.sb_loginSuccess_text_format), getString(com.corestream.assets.R.string.app_name_safe)));
    }

    @Override
    public String fragmentID() {
        return this.getClass().toString();
    }

    private void addViewListeners() {
        binding.fragmentLoginCompleteButton.setOnClickListener( v-> onClickButtonComplete() );
    }

    public void onClickButtonComplete() {
        // Finishing is handed to the activity, which decides what follows the login flow.
        m_activity.end();
    }

    //
    // MARK: - Fragment Factory
    //

    public static LoginCompletionFragment newFragment(UserAccount userAccount) {
        LoginCompletionFragment fragment = new LoginCompletionFragment();
        // The account may be null; onStart then passes a null name into the title format.
        fragment.m_userAccount = userAccount;
        return fragment;
    }
}
