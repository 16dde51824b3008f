/*
 * Built once per activity, the popup measures nothing until start() shows it over the activity's
 * content view. From then on every layout pass of the popup runs popupLayoutChanged, which reports
 * height changes to the observer until close() detaches it and dismisses the popup.
 */
package au.com.zalmenex.corestream.view.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import au.com.zalmenex.corestream.databinding.PopupwindowBinding;

// An invisible, full-height popup that resizes with the soft keyboard: how far its visible frame's bottom
// is above the lowest bottom seen in this orientation is the keyboard height, reported on change.
public class KeyboardHeightProvider extends PopupWindow {
    private final Activity m_activity;
    private final View m_popupView;
    private KeyboardHeightObserver m_observer;
    private int m_keyboardHeight;
    private int m_fullBottom;
    private int m_orientation;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        m_activity = activity;
        m_popupView = PopupwindowBinding.inflate(activity.getLayoutInflater()).getRoot();
        setContentView(m_popupView);
        // ADJUST_RESIZE lets the keyboard shrink this window's visible frame, which is what
        // popupLayoutChanged measures.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Zero width keeps the popup out of sight, while full height lets its frame reach the
        // screen bottom.
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        m_popupView.getViewTreeObserver().addOnGlobalLayoutListener(this::popupLayoutChanged);
    }

    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        m_observer = observer;
    }

    public void start() {
        View parentView = m_activity.findViewById(android.R.id.content);
        // Before the activity window is attached the token is null and nothing is shown, so
        // start() has to be called again later.
        if (!isShowing() && parentView != null && parentView.getWindowToken() != null) {
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public void close() {
        m_observer = null;
        dismiss();
    }

    private void popupLayoutChanged() {
        Rect visibleFrame = new Rect();
        m_popupView.getWindowVisibleDisplayFrame(visibleFrame);
        int orientation = m_activity.getResources().getConfiguration().orientation;
        if (orientation != m_orientation) {
            m_orientation = orientation;
            // Without this reset, a portrait bottom of 2000 would stay the maximum after rotating
            // to a landscape bottom of 1080, reporting 920 with no keyboard shown.
            m_fullBottom = 0;
        }
        m_fullBottom = Math.max(m_fullBottom, visibleFrame.bottom);
        int keyboardHeight = m_fullBottom - visibleFrame.bottom;
        // With no observer set, the stored height is left unchanged, so the first change after one
        // is set is reported.
        if (keyboardHeight != m_keyboardHeight && m_observer != null) {
            m_keyboardHeight = keyboardHeight;
            m_observer.onKeyboardHeightChanged(keyboardHeight, orientation);
        }
    }
}
