/*
 * Holds one static instance that swaps fragments in a single container of a drawer activity. setUp
 * must run first: it stores the activity's fragment manager, the container ID and the drawer, and
 * routes navigation menu taps to navItem_pressed. The static show methods replace the container's
 * fragment in an animated transaction that is always added to the back stack, and goBack pops it.
 */
package au.com.zalmenex.corestream.view.managers;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.view.utils.AnimationType;

import com.google.android.material.navigation.NavigationView;

public class NavigationManager {

    private AppCompatActivity m_activity;
    private DrawerLayout m_drawer;
    private NavigationView m_navigationView;
    private int m_containerID;
    private FragmentManager m_mangager;
    /**
     * Created once in the static initializer and used by every static method, so a later setUp
     * call replaces the previous activity's references.
     */
    private static final NavigationManager sharedManager;

    static {
        sharedManager  = new NavigationManager();
    }

    private NavigationManager(){}

    public static void setUp(AppCompatActivity activity, int FragmentContainerID, NavigationView navigationView, DrawerLayout drawer) {
        sharedManager.m_activity = activity;
        sharedManager.m_mangager = activity.getSupportFragmentManager();
        sharedManager.m_containerID = FragmentContainerID;
        sharedManager.m_drawer = drawer;
        sharedManager.m_navigationView = navigationView;
        NavigationView.OnNavigationItemSelectedListener listener = item -> sharedManager.navItem_pressed(item);
        navigationView.setNavigationItemSelectedListener(listener);
    }

    public static void show(Fragment fragment) {
      sharedManager.showFragment(fragment);
    }

    public static void show(Fragment fragment, @AnimationType.IAnimationType int fragmentAnimation) {
        sharedManager.showFragment(fragment, fragmentAnimation);
    }

    public static void goBack() {
        // Pops only while more than one entry remains, so the first fragment shown, itself a back
        // stack entry, is never popped off.
        if (sharedManager.m_mangager.getBackStackEntryCount() > 1) {
          sharedManager.m_mangager.popBackStack();
        }
    }

    // View listeners
    boolean navItem_pressed(MenuItem item) {
    
        switch (item.getItemId()) {
        }
    
        // Close drawer
        m_drawer.closeDrawer(GravityCompat.START);
        // Returning true tells NavigationView the item was handled, so it is shown as selected.
        return true;
    }

    // Functions

    void showFragment(Fragment fragment){
        showFragment(fragment, AnimationType.SLIDE_LEFT);
    }

    void showFragment(Fragment fragment, @AnimationType.IAnimationType int fragmentAnimation){

        FragmentTransaction transaction = m_mangager.beginTransaction();
        transaction.addToBackStack(null);

        switch (fragmentAnimation) {
            case AnimationType.SLIDE_LEFT:
                transaction.setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right);
                break;

            case AnimationType.NONE:
                break;

            // Any other code, including SLIDE_RIGHT, SLIDE_UP and SLIDE_DOWN, gets the slide-left
            // animations.
            default:
                transaction.setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right);
                break;
        }

        transaction.replace(m_containerID, fragment);
        transaction.commit();

    }

}
