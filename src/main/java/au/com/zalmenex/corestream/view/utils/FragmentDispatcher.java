/*
 * Holds a fragment request until the activity is resumed. dispatcherFragment passes a fragment
 * straight to showFragment when the lifecycle is at least RESUMED; otherwise it keeps that
 * fragment as the single pending entry. resume() then hands the last pending fragment to
 * showFragment.
 */
package au.com.zalmenex.corestream.view.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

public class FragmentDispatcher<Frag extends Fragment & IFragmentID> implements LifecycleObserver {

    private final FragmentActivity m_activity;
    private final Lifecycle m_lifeCycle;
    private final List<Frag> m_pendingList = new ArrayList<>();

     /**
      * Does not register itself with the lifecycle; resume() only runs if the caller adds this
      * object as an observer.
      */
     public FragmentDispatcher(FragmentActivity activity) {
        m_activity = activity;
        m_lifeCycle = activity.getLifecycle();
     }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void resume() {
        if (!m_pendingList.isEmpty()) {
            showFragment(m_pendingList.get(m_pendingList.size() -1));
        }
    }

    public final void dispatcherFragment(Frag fragmentIDClass) {
        if (m_lifeCycle != null && m_lifeCycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            showFragment(fragmentIDClass);
        } else {
            m_pendingList.clear();
            m_pendingList.add(fragmentIDClass);
        }
    }

    private final void showFragment(Frag fragment) {
    }

}
