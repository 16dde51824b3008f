/*
 * Shows the login choice screen and forwards each of its three button taps to the matching show
 * method on the hosting LoginActivity. The binding is inflated and the listeners attached in
 * onCreateView, but the activity reference is only taken in onStart, so the click handlers depend
 * on onStart having run.
 */
package au.com.zalmenex.corestream.view.fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import au.com.zalmenex.corestream.activities.LoginActivity;
import au.com.zalmenex.corestream.databinding.FragmentLoginSelectionBinding;
import au.com.zalmenex.corestream.view.utils.IFragmentID;

public class LoginSelectionFragment extends Fragment implements IFragmentID {

    LoginActivity m_activity;

    private FragmentLoginSelectionBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentLoginSelectionBinding.inflate(getLayoutInflater());

        addViewListeners();

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The cast assumes the host is a LoginActivity; the click handlers below call through this
        // field.
        m_activity = (LoginActivity) getActivity();
    }

    @Override
    public String fragmentID() {
        // Yields the class description, such as "class ...LoginSelectionFragment", so every
        // instance of this class shares one ID.
        return getClass().toString();
    }

    // View Listeners
    
    private void addViewListeners() {
        binding.fragmentLoginSelectionButtonEmail.setOnClickListener(v -> email_clicked());
        binding.fragmentLoginSelectionButtonPhone.setOnClickListener(v -> phone_clicked());
        binding.fragmentLoginSelectionButtonFacebook.setOnClickListener(v -> facebook_clicked());
    }

    public void email_clicked() {
        m_activity.showEmailLogin();
    }

    public void phone_clicked() {
        m_activity.showPhoneLogin();
    }

    public void facebook_clicked() {
        m_activity.showFacebookLogin();
    }

}
