/*
 * Shows the current account's name, email, phone and profile image, and lets the person edit them,
 * verify a pending email or phone, or log out. Each save click checks its input, swaps its button
 * for a progress bar and hands the value to one of three request objects. The observers of those
 * requests redraw the screen through showAccount, which also puts every button back. Email and
 * phone saves share one request and one observer, so m_updatingEmail records which of the two is
 * running. A successful email or phone update opens the code alert, and a verified code reloads
 * the current account through setAccount.
 */
package au.com.zalmenex.corestream.activities;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.models.UserAccount;
import au.com.zalmenex.corestream.databinding.ActivityAccountBinding;
import au.com.zalmenex.corestream.network.requests.UpdateAccountNetworkRequest;
import au.com.zalmenex.corestream.network.requests.UpdateLoginDetailsRequest;
import au.com.zalmenex.corestream.network.requests.VerifyLoginNetworkRequest;
import au.com.zalmenex.corestream.view.utils.Alert;

import com.squareup.picasso.Picasso;

/*
    The logged in person's details. A new email or phone is pending on the account until it is verified
    with the code the server sends to it.
 */
public class AccountActivity extends BaseNavigationActivity {

    /**
     * Inflated in onCreate and used for every view, so the observers below must not fire before
     * onCreate has run.
     */
    private ActivityAccountBinding binding;

    /**
     * The account the name and login-details requests were built with; only setAccount replaces
     * it.
     */
    UserAccount m_account;
    UpdateAccountNetworkRequest m_nameRequest;
    UpdateLoginDetailsRequest m_loginDetailsRequest;
    VerifyLoginNetworkRequest m_verifyRequest;
    /**
     * Set by updateEmail and updatePhone before their request starts. The shared
     * loginDetailsObserver reads it to pick which progress bar to reset and which kind of code to
     * ask for.
     */
    boolean m_updatingEmail; // else phone

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAccountBinding.inflate(getLayoutInflater());
        // Links the picker to the phone field so the country and the number are read and checked
        // together, as onClickPhoneSave relies on.
        binding.fragmentAccountCountryPicker.registerCarrierNumberEditText(binding.activityAccountPhoneInput);
        addViewListeners();
        // The verify request is built once here with only its observer; the other two are rebuilt
        // with the account in setAccount.
        m_verifyRequest = new VerifyLoginNetworkRequest(verifyObserver);
        // Fills the views before the root is attached; the binding already holds them.
        setAccount();

        super.setContentView(binding.getRoot());
    }

    private void addViewListeners() {
        binding.activityAccountNameSave.setOnClickListener(v -> onClickNameSave());
        binding.activityAccountEmailSave.setOnClickListener(v -> onClickEmailSave());
        binding.activityAccountPhoneSave.setOnClickListener(v -> onClickPhoneSave());
        binding.activityAccountEmailPendingVerify.setOnClickListener(v -> onClickVerify(true));
        binding.activityAccountPhonePendingVerify.setOnClickListener(v -> onClickVerify(false));
        binding.activityAccountLogout.setOnClickListener(v -> onClickLogout());
    }

    // The requests update the account object they were made with, so they follow the current account
    void setAccount() {
        m_account = UserAccount.currentAccount();
        m_nameRequest = new UpdateAccountNetworkRequest(m_account, nameObserver);
        m_loginDetailsRequest = new UpdateLoginDetailsRequest(m_account, loginDetailsObserver);
        showAccount();
    }

    void showAccount() {
        binding.activityAccountNameInputFirst.setText(m_account.name_first);
        binding.activityAccountNameInputLast.setText(m_account.name_last);
        binding.activityAccountEmailInput.setText(m_account.email);
        binding.fragmentAccountCountryPicker.setFullNumber(m_account.phone); // its country and the number, as stored
        // Only an image value longer than three characters is loaded; a null or shorter value
        // leaves the image view as it was.
        if (m_account.profile_image != null && m_account.profile_image.length() > 3) {
            Picasso.get().load(m_account.profile_image).into(binding.activityAccountImage);
        }

        binding.activityAccountEmailPendingLabel.setText(m_account.email_pending);
        binding.activityAccountPhonePendingLabel.setText(m_account.phone_pending);
        // The heading shows when either kind is pending, while each row shows only for its own
        // kind.
        setVisible(m_account.hasPendingEmail() || m_account.hasPendingPhone(), binding.activityAccountPendingHeading);
        setVisible(m_account.hasPendingEmail(), binding.activityAccountEmailPendingLabel, binding.activityAccountEmailPendingVerify);
        setVisible(m_account.hasPendingPhone(), binding.activityAccountPhonePendingLabel, binding.activityAccountPhonePendingVerify);

        // Resets every progress bar and save button, so any reply that calls showAccount also ends
        // the busy state started by showProgress.
        setVisible(false, binding.activityAccountNameProgressbar, binding.activityAccountEmailProgressbar, binding.activityAccountPhoneProgressbar,
                binding.activityAccountEmailPendingProgressbar, binding.activityAccountPhonePendingProgressbar);
        setVisible(true, binding.activityAccountNameSave, binding.activityAccountEmailSave, binding.activityAccountPhoneSave);
    }

    /**
     * GONE removes the views from layout, unlike the INVISIBLE that showProgress gives a busy
     * button.
     */
    static void setVisible(boolean visible, View... views) {
        for (View view : views) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // the button gives way to its progress bar while its request runs
    static void showProgress(boolean busy, View button, View progressBar) {
        // INVISIBLE keeps the button's space in the layout while the progress bar shows in its
        // place.
        button.setVisibility(busy ? View.INVISIBLE : View.VISIBLE);
        progressBar.setVisibility(busy ? View.VISIBLE : View.GONE);
    }

    void onClickNameSave() {
        String first = binding.activityAccountNameInputFirst.getText().toString().trim();
        String last = binding.activityAccountNameInputLast.getText().toString().trim();
        // Each trimmed part needs at least two characters: "Jo" passes, but " J " trims to "J" and
        // is refused with a toast before any request is made.
        if (first.length() < 2 || last.length() < 2) {
            Alert.showToast(R.string.alert_nameEntryError_text);
            return;
        }
        showProgress(true, binding.activityAccountNameSave, binding.activityAccountNameProgressbar);
        m_nameRequest.updateAccount(first, last);
    }

    void onClickEmailSave() {
        String email = binding.activityAccountEmailInput.getText().toString().trim();
        // Android's built-in email pattern is checked against the trimmed text; a mismatch stops
        // here with a toast.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Alert.showToast(R.string.alert_invalid_email_text);
            return;
        }
        updateEmail(email);
    }

    void onClickPhoneSave() {
        // The picker checks the number against its selected country; a valid one is sent in full
        // with the leading plus and country code.
        if (!binding.fragmentAccountCountryPicker.isValidFullNumber()) {
            Alert.showToast(R.string.alert_phoneInvalid_text);
            return;
        }
        updatePhone(binding.fragmentAccountCountryPicker.getFullNumberWithPlus());
    }

    void updateEmail(String email) {
        m_updatingEmail = true;
        showProgress(true, binding.activityAccountEmailSave, binding.activityAccountEmailProgressbar);
        m_loginDetailsRequest.updateEmail(email);
    }

    void updatePhone(String phone) {
        m_updatingEmail = false;
        showProgress(true, binding.activityAccountPhoneSave, binding.activityAccountPhoneProgressbar);
        m_loginDetailsRequest.updatePhone(phone);
    }

    // A pending email or phone: send its code again or enter it
    void onClickVerify(boolean isEmail) {
        // Read at click time from the account the requests were built with.
        String pending = isEmail ? m_account.email_pending : m_account.phone_pending;
        Alert.showVerifySelectionAlert(isEmail, pending, isResend -> {
            // Resend goes through the normal update path with the same pending value, so its
            // success opens the code alert again via loginDetailsObserver.
            if (!isResend) showCodeAlert(isEmail);
            else if (isEmail) updateEmail(pending);
            else updatePhone(pending);
        });
    }

    void showCodeAlert(boolean isEmail) {
        Alert.showCodeAlert(isEmail ? R.string.alert_verify_email_title : R.string.alert_verify_phone_title, code -> {
            if (isEmail) {
                // The verify button gives way to its progress bar; verifyObserver restores it on
                // failure, and setAccount redraws the screen on success.
                showProgress(true, binding.activityAccountEmailPendingVerify, binding.activityAccountEmailPendingProgressbar);
                // Sends the pending email as it stands when the code is entered, together with
                // that code.
                m_verifyRequest.verifyEmailUpdateWithCode(m_account.email_pending, code);
            } else {
                showProgress(true, binding.activityAccountPhonePendingVerify, binding.activityAccountPhonePendingProgressbar);
                m_verifyRequest.verifyPhoneUpdateWithCode(m_account.phone_pending, code);
            }
        });
    }

    void onClickLogout() {
        Alert.showLogOutAlert(() -> {
            // Runs only after the person confirms: the account is logged out first, then
            // HomeActivity is shown.
            m_account.logout();
            show(HomeActivity.class);
        });
    }

    UpdateAccountNetworkRequest.Observer nameObserver = new UpdateAccountNetworkRequest.Observer() {
        @Override
        public void accountUpdate_succeeded(UserAccount user) {
            // Redraws from m_account, which also hides the name progress bar and restores the save
            // button.
            showAccount();
        }

        @Override
        public void accountVerification_failed(String message) {
            // Only the name button is restored; the rest of the screen keeps its state.
            showProgress(false, binding.activityAccountNameSave, binding.activityAccountNameProgressbar);
            Alert.showToast(message);
        }
    };

    UpdateLoginDetailsRequest.Observer loginDetailsObserver = new UpdateLoginDetailsRequest.Observer() {
        @Override
        public void accountUpdate_succeeded(String message) {
            // Redraws first so the new pending row shows, then asks for the code of whichever
            // field was just updated.
            showAccount();
            showCodeAlert(m_updatingEmail);
        }

        @Override
        public void accountUpdate_failed(String message) {
            // m_updatingEmail picks which save button to restore.
            if (m_updatingEmail) showProgress(false, binding.activityAccountEmailSave, binding.activityAccountEmailProgressbar);
            else showProgress(false, binding.activityAccountPhoneSave, binding.activityAccountPhoneProgressbar);
            Alert.showToast(message);
        }
    };

    VerifyLoginNetworkRequest.Observer verifyObserver = new VerifyLoginNetworkRequest.Observer() {
        @Override
        public void accountVerification_succeeded(UserAccount user, String message) {
            setAccount(); // the verified account has been saved as the current one
        }

        @Override
        public void accountVerification_failed(String message) {
            // Both pending progress bars are hidden because the failure does not say which verify
            // ran. Each verify button comes back only if its kind is still pending.
            setVisible(false, binding.activityAccountEmailPendingProgressbar, binding.activityAccountPhonePendingProgressbar);
            setVisible(m_account.hasPendingEmail(), binding.activityAccountEmailPendingVerify);
            setVisible(m_account.hasPendingPhone(), binding.activityAccountPhonePendingVerify);
            Alert.showToast(message);
        }
    };
}
