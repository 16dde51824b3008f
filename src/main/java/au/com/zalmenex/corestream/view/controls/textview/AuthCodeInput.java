/*
 * Collects a five-character code from five single-character inputs, forcing upper case and moving
 * focus forward as characters are typed and back as they are deleted. The text watchers of the
 * first four inputs route to setInputFocused, while non-empty text in the last one triggers
 * submitCode. getCode checks that each input holds exactly one character. Otherwise it clears all
 * inputs, shows a toast and returns null, so nothing reaches the listener.
 */
package au.com.zalmenex.corestream.view.controls.textview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.databinding.ControlCodeInputBinding;
import au.com.zalmenex.corestream.view.utils.Alert;
import au.com.zalmenex.corestream.view.utils.TextChangedListener;

import com.google.common.collect.Lists;

import java.util.List;

public class AuthCodeInput extends ConstraintLayout {

    private ControlCodeInputBinding binding;


    //region == Constructors ==
    public AuthCodeInput(@NonNull Context context) {
        super(context);
        setup(context);
    }

    public AuthCodeInput(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public AuthCodeInput(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }
    //endregion

    //region == Properties ==
    Listener m_listener;
    List<EditText> m_inputList;     //!< list of code inputs comprising of 5 elements
    //endregion

    //region == Internal Setup ==
    void setup(Context context) {
        binding = ControlCodeInputBinding.inflate(LayoutInflater.from(context), this, true);
        // List order sets the focus order and the index values used by setInputFocused and the
        // delete key handler.
        m_inputList = Lists.newArrayList(binding.controlCodeInput0, binding.controlCodeInput1, binding.controlCodeInput2, binding.controlCodeInput3, binding.controlCodeInput4);
        setUppercaseFilters();
        addViewListeners();
    }
    //endregion

    //region == TextChangeListener ==

    private void addViewListeners(){

		binding.controlCodeInput0.addTextChangedListener(new TextChangedListener<EditText>(binding.controlCodeInput0){
			@Override
			public void onTextChanged(EditText target, Editable s) {
				inputText0_changed(s);
			}
		});

		binding.controlCodeInput1.addTextChangedListener(new TextChangedListener<EditText>(binding.controlCodeInput1){
			@Override
			public void onTextChanged(EditText target, Editable s) {
				inputText1_changed(s);
			}
		});

		binding.controlCodeInput2.addTextChangedListener(new TextChangedListener<EditText>(binding.controlCodeInput2){
			@Override
			public void onTextChanged(EditText target, Editable s) {
				inputText2_changed(s);
			}
		});

		binding.controlCodeInput3.addTextChangedListener(new TextChangedListener<EditText>(binding.controlCodeInput3){
			@Override
			public void onTextChanged(EditText target, Editable s) {
				inputText3_changed(s);
			}
		});

		binding.controlCodeInput4.addTextChangedListener(new TextChangedListener<EditText>(binding.controlCodeInput4){
			@Override
			public void onTextChanged(EditText target, Editable s) {
				inputText4_changed(s);
			}
		});

    }

    public void inputText0_changed(Editable s){
        setInputFocused(0, s.toString());
    }

    public void inputText1_changed(Editable s){
        setInputFocused(1, s.toString());
    }

    public void inputText2_changed(Editable s){
        setInputFocused(2, s.toString());
    }

    public void inputText3_changed(Editable s){
        setInputFocused(3, s.toString());
    }

    public void inputText4_changed(Editable s){
        // The last input never moves focus forward, because index 5 would be past the list; any
        // text here submits instead.
        if(s.toString().length() < 1)
            setInputFocused(4, "");
        else
            submitCode();
    }
    //endregion

    //region == Input Management ==
    void submitCode(){
        String code = getCode();
        if( code != null )
            notifyListener(code);
    }

    String getCode(){
        StringBuilder sb = new StringBuilder();
        boolean isValid = true;
        for(EditText editText : m_inputList){
            String str = editText.getText().toString();
            // Empty inputs, and any holding more than one character, mark the code invalid, but
            // the loop still walks all five.
            if(str.length() == 1)
                sb.append(str);
            else
                isValid = false;
        }
        // Inputs holding a, B, c, D and E return ABCDE; the length check also requires five
        // characters in total.
        if( isValid && sb.length() == 5 ) return sb.toString().toUpperCase();

        for(EditText editText : m_inputList) {
            // Every input is cleared on failure, so the whole code has to be retyped.
            editText.setText("");
        }
        Alert.showToast(R.string.fragment_login_code_input_invalid);
        return null;
    }

    //Adds the all caps InputFilter to all of the inputs and
    //sets a on key lister that is used to clear and move current inputs back when
    //delete is pressed
    void setUppercaseFilters(){
        for(EditText editText : m_inputList) {
            InputFilter[] oldFilters = editText.getFilters();
            // The array is one longer so the existing filters are kept and AllCaps is appended
            // after them.
            InputFilter[] newFilters = new InputFilter[oldFilters.length + 1];
            System.arraycopy(oldFilters, 0, newFilters, 0, oldFilters.length);
            newFilters[oldFilters.length] = new InputFilter.AllCaps();
            editText.setFilters(newFilters);

            editText.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
                // Acting on ACTION_DOWN only keeps one key press from clearing twice, once on
                // press and once on release.
                if(keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    EditText editTextView = (EditText)v;
                    editTextView.setText("");
                    // indexOf gives this input's position, and empty text makes setInputFocused
                    // move focus one place back, staying at 0 for the first input.
                    setInputFocused(m_inputList.indexOf(editTextView), "");
                }
                // Returning false leaves the key event unconsumed, so the default delete handling
                // still runs.
                return false;
            });
        }
    }

    void setInputFocused(int currentFocusIndex, String text){
        // Empty text means a deletion and moves back, while any text moves forward: index 2 with
        // "" gives 1, with "X" gives 3, and index 0 with "" stays 0 because of the lower bound. No
        // upper bound is applied, so callers must not pass index 4 with text.
        int newIndex = Math.max(0, (text.length() < 1 ? currentFocusIndex - 1 : currentFocusIndex + 1));
        EditText view = m_inputList.get(newIndex);

        // Making the input focusable in touch mode lets requestFocus take effect while the device
        // is in touch mode.
        view.setFocusableInTouchMode(true);
        view.requestFocus();


    }
    //endregion

    //region == Observering ==
    public void setListener(Listener listener) {
        m_listener = listener;
    }

    public void notifyListener(String code){
        // With no listener set, the submitted code is dropped.
        if(m_listener != null) m_listener.code_submitted(code);
    }

    public interface Listener {
        void code_submitted(String code);
    }
    //endregion

}
