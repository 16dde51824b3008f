/*
 * Shows a progress screen while an external sign-in runs, and switches it to an error state when
 * showError is called. The activity reference is set in onStart, and only the label and progress
 * bar change.
 */
package au.com.zalmenex.corestream.view.fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.LoginActivity;
import au.com.zalmenex.corestream.databinding.FragmentLoginFacebookBinding;
import au.com.zalmenex.corestream.utilities.utils.Log;
import au.com.zalmenex.corestream.view.utils.IFragmentID;

// Fragment to indicate that access via Facebook is in progress
public class LoginFacebookFragment extends Fragment implements IFragmentID {

    private FragmentLoginFacebookBinding binding;
    LoginActivity m_activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginFacebookBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        m_activity = (LoginActivity) getActivity();
    }

    @Override
    public String fragmentID() {
        return this.getClass().toString();
    }

    /**
     * The binding must exist, so this only works after onCreateView; the raw response text goes
     * only to the log, never to the screen.
     */
    public void showError(String responseText) {
        Log.error("Facebook login error " + responseText);
        binding.fragmentLoginFacebookLabel.setText(R.string.sb_loginFacebook_error);
        // INVISIBLE hides the bar but keeps its space in the layout, so the label does not shift.
        binding.fragmentLoginFacebookProgressbar.setVisibility(View.INVISIBLE);
    }
}
