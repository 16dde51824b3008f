/*
 * Runs the login flow as a sequence of fragments in one container while a stepper shows the stage.
 * Every show call sets the stepper index before swapping the fragment. Forms reached from the
 * selection are pushed onto the back stack, while the privacy, selection and final screens replace
 * the content without an entry. Facebook login creates a manager that receives this activity's
 * results, and showCompletion reloads the current account before choosing between name entry and
 * completion.
 */
package au.com.zalmenex.corestream.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.models.UserAccount;
import au.com.zalmenex.corestream.databinding.ActivityLoginBinding;
import au.com.zalmenex.corestream.network.managers.FacebookManager;
import au.com.zalmenex.corestream.network.responseparams.LoginResponse;
import au.com.zalmenex.corestream.utilities.utils.UserSettings;
import au.com.zalmenex.corestream.view.fragments.login.LoginCodeFragment;
import au.com.zalmenex.corestream.view.fragments.login.LoginCompletionFragment;
import au.com.zalmenex.corestream.view.fragments.login.LoginEmailFragment;
import au.com.zalmenex.corestream.view.fragments.login.LoginFacebookFragment;
import au.com.zalmenex.corestream.view.fragments.login.LoginNameFragment;
import au.com.zalmenex.corestream.view.fragments.login.LoginPhoneFragment;
import au.com.zalmenex.corestream.view.fragments.login.LoginPrivacyFragment;
import au.com.zalmenex.corestream.view.fragments.login.LoginSelectionFragment;
import au.com.zalmenex.corestream.view.utils.AnimationType;
import au.com.zalmenex.corestream.view.utils.FragmentNavigationManger;
import au.com.zalmenex.corestream.view.utils.IFragmentID;

/*
    Login steps (stepper index): privacy, selection (0) -> email, phone or facebook, code (1) -> name, completion (2).
    end() returns to the screen the login was started from.
 */
public class LoginActivity extends AppCompatActivity {

    private ActivityLoginBinding binding;

    FragmentNavigationManger m_fragmentContainer;
    FacebookManager m_facebookManager;
    /**
     * Kept so that Facebook errors can be shown in the fragment that started the attempt.
     */
    LoginFacebookFragment m_facebookFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        // Close finishes at once, without stepping back through the forms.
        binding.activityLoginClose.setOnClickListener(v -> end());
        // The stepper callback returns whether it handled the change.
        binding.activityLoginStepper.setListener(this::stepIndex_changed);

        m_fragmentContainer = new FragmentNavigationManger(this, R.id.activity_login_container);

        // the privacy notice has been agreed to by anyone who has logged in before
        if (UserSettings.hasUserHasPreviouslyLoggedIn()) {
            showSelection();
        } else {
            show(new LoginPrivacyFragment(), 0, false);
        }

        // Sets the enter animation for this activity as it opens.
        overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_bottom);
        super.setContentView(binding.getRoot());
    }

    @Override
    protected void onDestroy() {
        if (m_fragmentContainer != null) {
            m_fragmentContainer.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook sign-in returns through the activity result; this applies only after
        // showFacebookLogin has created the manager.
        if (m_facebookManager != null) {
            m_facebookManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back pops one form first; when there is nothing left to pop, the activity finishes.
        if (!goBack()) {
            end();
        }
    }

    // The stepper only goes back, from the login forms to the selection
    boolean stepIndex_changed(int index) {
        // On the email form (index 1), tapping step 0 shows the selection and returns true; any
        // other tap, such as step 2, or step 0 while already on the selection, returns false.
        if (index == 0 && binding.activityLoginStepper.getCurrentIndex() == 1) {
            showSelection();
            return true;
        }
        return false;
    }

    <Frag extends Fragment & IFragmentID> void show(Frag fragment, int stepIndex, boolean addToBackStack) {
        // The stepper is set first so that it matches the fragment about to be shown.
        binding.activityLoginStepper.setStepIndex(stepIndex);
        m_fragmentContainer.show(fragment, AnimationType.SLIDE_LEFT, addToBackStack);
    }

    public void showSelection() {
        show(new LoginSelectionFragment(), 0, false);
    }

    public void showEmailLogin() {
        show(new LoginEmailFragment(), 1, true);
    }

    public void showPhoneLogin() {
        show(new LoginPhoneFragment(), 1, true);
    }

    public void showFacebookLogin() {
        // Each attempt gets a fresh fragment and manager, and login starts right after the
        // fragment is shown.
        m_facebookFragment = new LoginFacebookFragment();
        show(m_facebookFragment, 1, true);

        m_facebookManager = new FacebookManager(this);
        m_facebookManager.loginWithFacebook();
    }

    public void showFacebookError(String message) {
        // Errors are dropped when no fragment exists or its view is gone, for example after the
        // user went back.
        if (m_facebookFragment != null && m_facebookFragment.getView() != null) {
            m_facebookFragment.showError(message);
        }
    }

    public void showCodeForm(LoginResponse loginResponse) {
        show(LoginCodeFragment.newFragment(loginResponse), 1, true);
    }

    // Logged in: asks for a name when the account has none
    public void showCompletion(UserAccount account) {
        UserAccount.setCurrentAccount(); // the account given has been saved: the current one follows it
        // The account's name decides between the completion screen and the name form, both at step
        // 2.
        if (account.hasName()) {
            show(LoginCompletionFragment.newFragment(account), 2, false);
        } else {
            show(LoginNameFragment.newFragment(account), 2, false);
        }
    }

    public boolean goBack() {
        // The entries are counted before the pop. One entry means the pop returns to the
        // selection, so the stepper goes back to 0. For example, selection then email gives one
        // entry, and back resets the stepper. With the code form on top there are two entries, and
        // the stepper stays at 1.
        boolean toSelection = getSupportFragmentManager().getBackStackEntryCount() == 1;
        boolean wentBack = m_fragmentContainer.goBack();
        if (wentBack && toSelection) {
            binding.activityLoginStepper.setStepIndex(0);
        }
        return wentBack;
    }

    public void end() {
        finish();
    }

    public static void show() {
        Context context = App.getCurrentActivity();
        // With no activity in front, nothing starts.
        if (context == null) return;
        context.startActivity(new Intent(context, LoginActivity.class));
    }
}
