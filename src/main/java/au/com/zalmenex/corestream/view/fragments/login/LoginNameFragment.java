/*
 * Collects a first and last name and updates the account with them. newFragment stores the
 * account, and onStart builds the update request with that account and this fragment's observer.
 * Submit checks both lengths first and only then sends the request. Success passes the updated
 * account to the activity's completion screen, and failure shows the response text as a toast.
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
import au.com.zalmenex.corestream.databinding.FragmentLoginNameBinding;
import au.com.zalmenex.corestream.network.requests.UpdateAccountNetworkRequest;
import au.com.zalmenex.corestream.view.utils.Alert;
import au.com.zalmenex.corestream.view.utils.IFragmentID;

public class LoginNameFragment extends Fragment implements IFragmentID {

    LoginActivity m_activity;
    private FragmentLoginNameBinding binding;
    UpdateAccountNetworkRequest m_accountRequest;
    UserAccount m_userAccount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginNameBinding.inflate(getLayoutInflater());
        addViewListeners();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        m_activity = (LoginActivity) getActivity();
        // The account from newFragment is handed to the request here, so it must be set before the
        // fragment starts.
        m_accountRequest = new UpdateAccountNetworkRequest(m_userAccount, accountRequestObserver);
    }

    @Override
    public String fragmentID() {
        return this.getClass().toString();
    }

    private void addViewListeners() {
        binding.fragmentLoginNameButtonSubmit.setOnClickListener( v-> onClickButtonSubmit() );
    }

    public void onClickButtonSubmit() {
        if (isInputValid()) {
            // The progress bar is shown only for valid input; a rejected submit shows a message
            // without starting a request.
            showProgress(true);
            m_accountRequest.updateAccount(binding.fragmentLoginNameInput.getText().toString(),
                    binding.fragmentLoginNameInputLast.getText().toString());
        } else {
            showMessage(getString(R.string.alert_nameEntryError_text));
        }
    }

    boolean isInputValid() {
        // Each name needs at least two characters and is not trimmed, so "A" fails while two
        // spaces pass.
        int firstLength = binding.fragmentLoginNameInput.getText().toString().length();
        if (firstLength < 2) return false;
        int lastLength = binding.fragmentLoginNameInputLast.getText().toString().length();
        if (lastLength < 2) return false;
        return true;
    }

    UpdateAccountNetworkRequest.Observer accountRequestObserver = new UpdateAccountNetworkRequest.Observer() {
        @Override
        public void accountUpdate_succeeded(UserAccount userAccount) {
            showProgress(false);
            // The account returned by the update, not the one stored in this fragment, goes to the
            // completion screen.
            m_activity.showCompletion(userAccount);
        }

        @Override
        public void accountVerification_failed(String responseText) {
            showProgress(false);
            showMessage(responseText);
        }
    };

    void showMessage(String message) {
        Alert.showToast(message);
    }

    void showProgress(boolean visible) {
        binding.fragmentLoginNameProgressbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static LoginNameFragment newFragment(UserAccount userAccount) {
        LoginNameFragment fragment = new LoginNameFragment();
        fragment.m_userAccount = userAccount;
        return fragment;
    }
}
