/*
 * Swaps fragments into one container of an activity and keeps the ID of the fragment it last
 * dispatched. show skips a fragment whose ID equals that current ID. When the activity is resumed,
 * show dispatches at once; otherwise it queues the request, and the lifecycle observer dispatches
 * the latest queued request on the next resume. goBack pops the back stack only while the activity
 * is resumed, and destroy detaches the observer.
 */
package au.com.zalmenex.corestream.view.utils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import au.com.zalmenex.corestream.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentNavigationManger<Frag extends Fragment & IFragmentID> {

    AppCompatActivity m_activity;
    FragmentManager m_manager;
    Lifecycle m_lifeCycle;
    int m_containerID;
    /**
     * Holds at most one request: show clears the list before adding, and showPendingTransactions
     * clears it before dispatching.
     */
    List<TransactionDetails> m_pendingList = new ArrayList<>();

    String m_currentFragmentID = null;

     public FragmentNavigationManger(AppCompatActivity activity, int containerID) {
        this.m_activity = activity;
        this.m_lifeCycle = activity.getLifecycle();
        // lifecycleObserver is declared below, but as a field initializer it is already assigned
        // when this constructor body runs.
        m_lifeCycle.addObserver(lifecycleObserver);
        this.m_manager = activity.getSupportFragmentManager();
        this.m_containerID = containerID;
    }

    public void destroy() {
        if (m_lifeCycle != null) {
            m_lifeCycle.removeObserver(lifecycleObserver);
        }
    }

    public void show(Frag fragmentIDClass, @AnimationType.IAnimationType int animationType) {
        show(fragmentIDClass, animationType, false);
    }

    public void show(Frag fragmentIDClass, @AnimationType.IAnimationType int animationType, boolean addToBackStack) {
        // For example, if the current ID is that of the fragment passed in, the call does nothing,
        // even when its animation or back-stack flag differs.
        if (!fragmentIDClass.fragmentID().equals(m_currentFragmentID)) {
            if (m_lifeCycle != null && m_lifeCycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                dispatchFragment(fragmentIDClass, animationType, addToBackStack);
            } else {
                m_pendingList.clear();
                m_pendingList.add(new TransactionDetails(fragmentIDClass, animationType, addToBackStack));
            }
        }
    }

    LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        void onResume() {
            showPendingTransactions();
        }
    };

    public final void dispatchFragment(Frag fragmentIDClass, @AnimationType.IAnimationType int animationType, boolean addToBackStack) {
        // Set before the transaction is committed, so a repeated show with the same ID is ignored
        // even before the replace has run.
        m_currentFragmentID = fragmentIDClass.fragmentID();

        FragmentTransaction transaction = m_manager.beginTransaction();

        if (addToBackStack) {
            transaction.addToBackStack(fragmentIDClass.fragmentID());
        } else {
            // Without a back stack entry, every stacked entry is popped synchronously first, so
            // the new fragment becomes the only one and goBack then returns false.
            if (m_manager.getBackStackEntryCount() > 0) {
                m_manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }

        // SLIDE_UP, SLIDE_DOWN and any other code set no custom animations.
        switch (animationType) {
            case AnimationType.NONE:
                break;

            case AnimationType.SLIDE_LEFT:
                transaction.setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right);
                break;

            case AnimationType.SLIDE_RIGHT:
                transaction.setCustomAnimations(R.anim.in_from_left, R.anim.out_to_right, R.anim.in_from_right, R.anim.out_to_left);
                break;
        }

        transaction.replace(m_containerID, fragmentIDClass, m_currentFragmentID);
        transaction.commit();

    }

    void showPendingTransactions() {
        if (m_pendingList.size() > 0) {
            TransactionDetails details = m_pendingList.get(m_pendingList.size() - 1);
            m_pendingList.clear();
            dispatchFragment(details.fragment, details.animationType, details.canGoBack);
        }
    }

    public boolean goBack() {
        if (m_manager.getBackStackEntryCount() > 0
                && m_lifeCycle != null && m_lifeCycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)
        ) {
            // Appending a suffix makes the stored ID differ from the ID just shown, so showing
            // that same fragment again is not skipped; a null ID becomes "nullback".
            m_currentFragmentID += "back";
            m_manager.popBackStack();
            return true;
        } else {
            return false;
        }
    }

    /**
     * A queued show request; canGoBack carries the addToBackStack flag.
     */
    class TransactionDetails {
        Frag fragment;
        int animationType;
        boolean canGoBack;

        public TransactionDetails(Frag fragment, int animationType, boolean canGoBack) {
            this.fragment = fragment;
            this.animationType = animationType;
            this.canGoBack = canGoBack;
        }
    }

    public String currentFragmentID() {
        return m_currentFragmentID;
    }

}
