package au.com.zalmenex.corestream.view.utils;

import android.text.Editable;
import android.text.TextWatcher;

// A TextWatcher that hands the changed text to onTextChanged together with the view it watches
public abstract class TextChangedListener<T> implements TextWatcher {
    private final T m_target;

    public TextChangedListener(T target) {
        m_target = target;
    }

    public abstract void onTextChanged(T target, Editable s);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onTextChanged(m_target, s);
    }
}
