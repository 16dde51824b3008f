/*
 * Starts login with an email address. onStart creates the login request with this fragment's
 * observer and pre-fills an address saved from an earlier email login. Submit trims the input,
 * checks it against the platform email pattern, saves it, and sends it. A successful response is
 * handed to the activity to show the code form, and a failure is shown as a toast.
 */
package au.com.zalmenex.corestream.view.fragments.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.LoginActivity;
import au.com.zalmenex.corestream.databinding.FragmentLoginEmailBinding;
import au.com.zalmenex.corestream.network.requests.LoginNetworkRequest;
import au.com.zalmenex.corestream.network.responseparams.LoginResponse;
import au.com.zalmenex.corestream.utilities.utils.UserSettings;
import au.com.zalmenex.corestream.view.utils.Alert;
import au.com.zalmenex.corestream.view.utils.IFragmentID;

public class LoginEmailFragment extends Fragment implements IFragmentID {

    LoginActivity m_activity;
    LoginNetworkRequest m_loginRequest;
    private FragmentLoginEmailBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginEmailBinding.inflate(getLayoutInflater());
        addViewListeners();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        m_activity = (LoginActivity) getActivity();
        // loginRequestObserver is initialised at construction, so it is non-null when passed here,
        // and results arrive through it.
        m_loginRequest = new LoginNetworkRequest(loginRequestObserver);

        // remember previous login entry
        if (UserSettings.didPreviouslyLoginWithEmail()) {
            binding.fragmentLoginEmailInput.setText(UserSettings.getPreviouslyLoginValue());
        }
    }

    @Override
    public String fragmentID() {
        return this.getClass().toString();
    }

    private void addViewListeners() {
        binding.fragmentLoginEmailButtonSubmit.setOnClickListener( v-> submit_clicked() );
    }

    public void submit_clicked() {
        String email = binding.fragmentLoginEmailInput.getText().toString().trim();
        loginWithEmail(email);
    }

    void loginWithEmail(String email) {
        if (isValidEmail(email)) {
            // valid email
            showProgress(true);
            // remember login value
            UserSettings.setPreviousLoginEmail(email);
            // perform login request
            m_loginRequest.loginWithEmail(email);
        } else {
            // show invalid result
            showMessage(getString(R.string.alert_invalid_email_text));
        }
    }

    LoginNetworkRequest.Observer loginRequestObserver = new LoginNetworkRequest.Observer() {
        @Override
        public void login_succeeded(LoginResponse loginResult) {
            showProgress(false);
            // The login response goes to the activity, which opens the code step with it.
            m_activity.showCodeForm(loginResult);
        }

        @Override
        public void login_failed(String message) {
            showProgress(false);
            showMessage(message);
        }
    };

    boolean isValidEmail(CharSequence target) {
        // The emptiness check is made first, so an empty string is rejected before the pattern
        // match.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    void showMessage(String message) {
        Alert.showToast(message);
    }

    void showProgress(boolean visible) {
        binding.fragmentLoginEmailProgressbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
