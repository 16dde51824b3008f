/*
 * Starts login with a phone number chosen through a country picker. onStart links the picker to
 * the number field, restores the previous country (falling back to the picker's current one) and
 * pre-fills a previous phone entry. Submit checks the picker's full-number validity, saves the raw
 * number, country code and full number, and sends the full international number. The observer
 * hands a successful response to the code form or shows the error.
 */
package au.com.zalmenex.corestream.view.fragments.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.LoginActivity;
import au.com.zalmenex.corestream.databinding.FragmentLoginPhoneBinding;
import au.com.zalmenex.corestream.network.requests.LoginNetworkRequest;
import au.com.zalmenex.corestream.network.responseparams.LoginResponse;
import au.com.zalmenex.corestream.utilities.utils.UserSettings;
import au.com.zalmenex.corestream.view.utils.Alert;
import au.com.zalmenex.corestream.view.utils.IFragmentID;

public class LoginPhoneFragment extends Fragment implements IFragmentID {

    LoginActivity m_activity;
    private FragmentLoginPhoneBinding binding;
    LoginNetworkRequest m_loginRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginPhoneBinding.inflate(getLayoutInflater());
        addViewListeners();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        m_activity = (LoginActivity) getActivity();
        m_loginRequest = new LoginNetworkRequest(loginRequestObserver);
        // Registering the field lets the picker combine the selected country with the typed
        // digits, and validation and getFullNumberWithPlus depend on that.
        binding.fragmentLoginPhoneCountryPicker.registerCarrierNumberEditText(binding.fragmentLoginPhoneInput);
        binding.fragmentLoginPhoneCountryPicker.setCountryForNameCode(
                UserSettings.getPreviousLoginCountryCode(
                        binding.fragmentLoginPhoneCountryPicker.getSelectedCountryNameCode()));

        // remember previous login entry
        if (UserSettings.didPreviouslyLoginWithPhone()) {
            binding.fragmentLoginPhoneInput.setText(UserSettings.getPreviouslyLoginPhone());
        }
    }

    @Override
    public String fragmentID() {
        return this.getClass().toString();
    }

    private void addViewListeners() {
        binding.fragmentLoginPhoneButtonSubmit.setOnClickListener( v-> onClickButtonSubmit() );
    }

    public void onClickButtonSubmit() {
        String phone = binding.fragmentLoginPhoneInput.getText().toString().trim();
        loginWithPhone(phone);
    }

    void loginWithPhone(String phone) {
        if (isValidPhone(phone)) {
            // valid phone
            showProgress(true);
            // remember login value
            UserSettings.setPreviousLoginPhone(phone,
                    binding.fragmentLoginPhoneCountryPicker.getSelectedCountryNameCode(),
                    binding.fragmentLoginPhoneCountryPicker.getFullNumberWithPlus());
            // perform login request
            m_loginRequest.loginWithPhone(binding.fragmentLoginPhoneCountryPicker.getFullNumberWithPlus());
        } else {
            // show invalid result
            showMessage(getString(R.string.alert_phoneInvalid_text));
        }
    }

    LoginNetworkRequest.Observer loginRequestObserver = new LoginNetworkRequest.Observer() {
        @Override
        public void login_succeeded(LoginResponse loginResult) {
            showProgress(false);
            m_activity.showCodeForm(loginResult);
        }

        @Override
        public void login_failed(String message) {
            showProgress(false);
            showMessage(message);
        }
    };

    boolean isValidPhone(CharSequence target) {
        // The argument is only checked for emptiness; whether the number is valid comes from the
        // picker's own state.
        return !TextUtils.isEmpty(target) && binding.fragmentLoginPhoneCountryPicker.isValidFullNumber();
    }

    void showMessage(String message) {
        Alert.showToast(message);
    }

    void showProgress(boolean visible) {
        binding.fragmentLoginPhoneProgressbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
