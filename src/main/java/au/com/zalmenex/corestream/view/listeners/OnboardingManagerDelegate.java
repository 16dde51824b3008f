/*
 * Callback asked whether a hint of the given integer type may be shown.
 */
package au.com.zalmenex.corestream.view.listeners;

public interface OnboardingManagerDelegate {
  boolean onboardingManager_canShowHintType(int type);
}
