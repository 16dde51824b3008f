/*
 * Callback that receives an integer height and bottom value when the keyboard height changes.
 */
package au.com.zalmenex.corestream.view.utils;

public interface KeyboardHeightObserver {
    void onKeyboardHeightChanged(int height, int bottom);
}
