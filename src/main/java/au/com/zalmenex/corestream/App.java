package au.com.zalmenex.corestream;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

import au.com.zalmenex.corestream.utilities.events.AppLifecycleCallbacks;

public class App extends Application {

    private static App m_instance;
    private static WeakReference<Activity> m_currentActivity = new WeakReference<>(null);

    public static Context context() {
        return m_instance;
    }

    public static Activity getCurrentActivity() {
        return m_currentActivity.get();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        m_instance = this;

        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks() {
            @Override
            public void onAppEnteredBackground() {
            }

            @Override
            public void onAppEnteredForeground() {
            }

            @Override
            public void currentActivityUpdated(Activity activity) {
                m_currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, int numberOfStarted) {
            }
        });
    }
}
