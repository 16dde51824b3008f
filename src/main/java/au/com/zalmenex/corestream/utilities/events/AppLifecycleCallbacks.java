/*
 * Turns per-activity lifecycle callbacks into app-level foreground and background events by
 * counting started activities. It also forwards the resumed activity and each creation to
 * subclasses through four abstract hooks.
 */
package au.com.zalmenex.corestream.utilities.events;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Used to monitor lifecycle of the whole App, and encapsulates state of the currently visible activity
 */
public abstract class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks
{
    private int m_numberOfStarted = 0;

    @Override
    public void onActivityStarted(Activity activity)
    {
        // On the first start from zero, for example a return from background, foreground is
        // reported before the count becomes 1.
        if (m_numberOfStarted == 0)
        {
            onAppEnteredForeground();
        }
        m_numberOfStarted++;
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        currentActivityUpdated(activity);
    }

    @Override
    public void onActivityPaused(Activity activity)
    {

    }

    @Override
    public void onActivityStopped(Activity activity)
    {
        // When an app switches between its own activities, the new one starts before the old one
        // stops. The count therefore stays above 0 during the switch and only falls to 0 when the
        // last activity stops.
        m_numberOfStarted--;
        if (m_numberOfStarted == 0)
        {
            onAppEnteredBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {

    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
        // Hands subclasses the current started count, so a creation at 0 can be told apart from
        // one made while activities are already started.
        onActivityCreated(activity, m_numberOfStarted);
    }

    public abstract void onAppEnteredBackground();
    public abstract void onAppEnteredForeground();
    public abstract void currentActivityUpdated(Activity activity);
    public abstract void onActivityCreated(Activity activity, int numberOfStarted);
}
