/*
 * Collects a five-character login code, one character per input box, sends it for verification and
 * hands the verified account to the hosting LoginActivity. newFragment stores a LoginResponse in
 * the arguments, and onStart reads it back and builds the ordered list of the five boxes. The
 * filters, prefill and focus moves all index into that list, so they run only after it exists.
 * Typing moves focus forward box by box and a delete key moves it back. Any text in the last box
 * calls submitCode, whose result comes back through verificationObserver.
 */
package au.com.zalmenex.corestream.view.fragments.login;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.LoginActivity;
import au.com.zalmenex.corestream.data.models.UserAccount;
import au.com.zalmenex.corestream.databinding.FragmentLoginCodeBinding;
import au.com.zalmenex.corestream.network.requests.VerifyLoginNetworkRequest;
import au.com.zalmenex.corestream.network.responseparams.LoginResponse;
import au.com.zalmenex.corestream.view.utils.Alert;
import au.com.zalmenex.corestream.view.utils.IFragmentID;
import au.com.zalmenex.corestream.view.utils.TextChangedListener;

import com.google.common.collect.Lists;

import java.util.List;

public class LoginCodeFragment extends Fragment implements IFragmentID {

    /**
     * Bundle key shared by newFragment, which writes the LoginResponse, and onStart, which reads
     * it back.
     */
    static final String LOGIN_RESULT = "login_result";

    LoginActivity m_activity;
    private FragmentLoginCodeBinding binding;
    VerifyLoginNetworkRequest m_verificationRequest;
    /**
     * Position i holds code character i, and focus moves step through this order.
     */
    List<EditText> m_inputList;
    LoginResponse m_loginResult;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginCodeBinding.inflate(getLayoutInflater());
        addViewListeners();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The cast requires the host activity to be a LoginActivity; any other host throws
        // ClassCastException here.
        m_activity = (LoginActivity) getActivity();
        // requireArguments throws IllegalStateException when no arguments were set, so the
        // fragment should be built through newFragment.
        m_loginResult = (LoginResponse) requireArguments().getSerializable(LOGIN_RESULT);
        m_inputList = Lists.newArrayList(
                binding.fragmentLoginCodeInput0,
                binding.fragmentLoginCodeInput1,
                binding.fragmentLoginCodeInput2,
                binding.fragmentLoginCodeInput3,
                binding.fragmentLoginCodeInput4);

        setUppercaseFilters();
        m_verificationRequest = new VerifyLoginNetworkRequest(verificationObserver);
        binding.fragmentLoginCodeSubtitle.setText(m_loginResult.user_message);
        showKeyboard(binding.fragmentLoginCodeInput0);
        // Prefilling calls setText on every box, which fires each text listener; the fifth box's
        // change reaches submitCode, so a prefilled code is sent without typing.
        populateWithCode();
    }

    void populateWithCode() {
        // Prefill runs only when the code has exactly one character per box; a four-character
        // code, for example, leaves all boxes empty.
        if (m_loginResult.code == null) {
            return;
        }
        if (m_loginResult.code.length() != m_inputList.size()) {
            return;
        }
        // fill in text fields
        for (int i = 0; i < m_inputList.size(); i++) {
            m_inputList.get(i).setText(Character.toString(m_loginResult.code.charAt(i)));
        }
    }

    @Override
    public String fragmentID() {
        // Class.toString prefixes the name, giving "class
        // au.com.zalmenex.corestream.view.fragments.login.LoginCodeFragment".
        return this.getClass().toString();
    }

    private void addViewListeners() {
        binding.fragmentLoginCodeResend.setOnClickListener( v-> resendButton_click());
        binding.fragmentLoginCodeInput0.addTextChangedListener(new TextChangedListener<EditText>(binding.fragmentLoginCodeInput0) {
            @Override
            public void onTextChanged(EditText target, Editable s) {
                inputText0_changed(s);
            }
        } );
        binding.fragmentLoginCodeInput1.addTextChangedListener(new TextChangedListener<EditText>(binding.fragmentLoginCodeInput1) {
            @Override
            public void onTextChanged(EditText target, Editable s) {
                inputText1_changed(s);
            }
        } );
        binding.fragmentLoginCodeInput2.addTextChangedListener(new TextChangedListener<EditText>(binding.fragmentLoginCodeInput2) {
            @Override
            public void onTextChanged(EditText target, Editable s) {
                inputText2_changed(s);
            }
        } );
        binding.fragmentLoginCodeInput3.addTextChangedListener(new TextChangedListener<EditText>(binding.fragmentLoginCodeInput3) {
            @Override
            public void onTextChanged(EditText target, Editable s) {
                inputText3_changed(s);
            }
        } );
        binding.fragmentLoginCodeInput4.addTextChangedListener(new TextChangedListener<EditText>(binding.fragmentLoginCodeInput4) {
            @Override
            public void onTextChanged(EditText target, Editable s) {
                inputText4_changed(s);
            }
        } );
    }

    public void resendButton_click() {
        m_activity.goBack();
    }

    /**
     * Boxes 0 to 3 only move focus: text advances to the next box, and an empty box keeps focus
     * where it is.
     */
    public void inputText0_changed(Editable s) {
        String input = s.toString();
        setInputFocused(0, input);
    }

    public void inputText1_changed(Editable s) {
        String input = s.toString();
        setInputFocused(1, input);
    }

    public void inputText2_changed(Editable s) {
        String input = s.toString();
        setInputFocused(2, input);
    }

    public void inputText3_changed(Editable s) {
        String input = s.toString();
        setInputFocused(3, input);
    }

    public void inputText4_changed(Editable s) {
        String input = s.toString();
        // An empty last box keeps focus on itself; any character there submits the whole code.
        if (input.length() < 1) {
            setInputFocused(4, "");
        } else {
            // submit code here
            submitCode();
        }
    }

    void submitCode() {
        showProgress(true);
        hideKeyboard();
        // getCode returns null after clearing the boxes and showing a toast, and in that case no
        // request is sent.
        String login = getCode();

        if (login != null) {
            m_verificationRequest.verifyAccountWithCode(login, m_loginResult.verificationParams());
        }
    }

    /**
     * On success the account goes to the activity. On failure the resend button is revealed and
     * the response text is shown as a toast.
     */
    VerifyLoginNetworkRequest.Observer verificationObserver = new VerifyLoginNetworkRequest.Observer() {
        @Override
        public void accountVerification_succeeded(UserAccount userAccount, String token) {
            showProgress(false);
            /// login successful
            m_activity.showCompletion(userAccount);
        }

        @Override
        public void accountVerification_failed(String responseText) {
            showProgress(false);
            binding.fragmentLoginCodeResend.setVisibility(View.VISIBLE);

            showMessage(responseText);
        }
    };

    void showMessage(String message) {
        Alert.showToast(message);
    }

    void setUppercaseFilters() {
        for (EditText textField : m_inputList) {
            // AllCaps is appended to the filters the box already has rather than replacing them,
            // so the existing filters stay in force.
            InputFilter fr[] = textField.getFilters();
            InputFilter[] fr2 = new InputFilter[fr.length + 1];
            System.arraycopy(fr, 0, fr2, 0, fr.length);
            fr2[fr2.length - 1] = new InputFilter.AllCaps();
            textField.setFilters(fr2);
            // On key down, delete clears this box and moves focus back one box. Returning false
            // lets the key's default handling continue.
            textField.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    EditText editText = (EditText) v;
                    editText.setText("");
                    int position = m_inputList.indexOf(editText);
                    // setText("") has already fired the text listener, which kept focus here; this
                    // call then steps it back. For example, delete in box 3 moves focus to box 2,
                    // and delete in box 0 stays at 0.
                    setInputFocused(position, "", true);
                }
                return false;
            });
        }
    }

    void showKeyboard(EditText textField) {
        textField.requestFocus();
        InputMethodManager imm = (InputMethodManager) m_activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    void hideKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) m_activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(requireView().getWindowToken(), 0);
    }

    void setInputFocused(int index, String inputText) {
        setInputFocused(index, inputText, false);
    }

    /**
     * Non-empty text moves focus forward and backspace moves it back, both clamped to the list
     * bounds. For example, index 2 with "A" gives 3, and index 4 with "A" gives min(4, 5) = 4.
     * Empty text without backspace leaves the index unchanged.
     */
    void setInputFocused(int index, String inputText, boolean backspace) {
        if (inputText.length() > 0) {
            int maxIndex = m_inputList.size() - 1;
            index++;    // move focus forward
            index = Math.min(maxIndex, index);
        } else if (backspace) {
            index--;
            index = Math.max(0, index);
        }
        // move focus to the input text field by index provided
        EditText textField = m_inputList.get(index);
        // Making the box focusable in touch mode lets requestFocus take effect while the user is
        // touching the screen.
        textField.setFocusableInTouchMode(true);
        textField.requestFocus();
    }

    String getCode() {
        boolean isValid = true;
        StringBuilder builder = new StringBuilder();
        for (EditText textField : m_inputList) {
            String inputText = textField.getText().toString();
            // A box holding anything other than exactly one character makes the whole code
            // invalid.
            if (inputText.length() == 1) {
                builder.append(inputText);
            } else {
                isValid = false;
            }
        }
        // Both the per-box check and the total of 5 must pass. The code is upper-cased here as
        // well as by the AllCaps filters.
        if (isValid && builder.length() == 5) {
            return builder.toString().toUpperCase();
        } else {
            // reset input fields
            for (EditText textField : m_inputList) {
                textField.setText("");
            }
            Alert.showToast(R.string.fragment_login_code_input_invalid);
        }
        return null;
    }

    void showProgress(boolean visible) {
        binding.fragmentLoginCodeProgressbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Carries the LoginResponse through the fragment arguments so onStart can read it back.
     */
    public static LoginCodeFragment newFragment(LoginResponse loginResult) {
        LoginCodeFragment fragment = new LoginCodeFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(LOGIN_RESULT, loginResult);
        fragment.setArguments(arguments);
        return fragment;
    }
}
