/*
 * Persists per-install user preferences in one private SharedPreferences store and exposes them
 * through static getters and setters. init must run before any other call, because every method
 * reads the static store and init also builds the cached translation Language object.
 * setPreferences swaps in a different store but does not rebuild that object. Writes go through
 * apply, so they take effect in memory at once and reach disk asynchronously. Some getters also
 * write: supportCode and appInstanceID create and save an identifier when no valid one is stored,
 * notificationNumber advances a counter, and shouldShowHappinessScreens records its first-check
 * date and a shown count.
 */
package au.com.zalmenex.corestream.utilities.utils;

import android.content.Context;
import android.content.SharedPreferences;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.network.translate.data.Language;
import au.com.zalmenex.corestream.utilities.helpers.StringUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Date;
import java.util.Objects;

public class UserSettings {
	private static final String SHARED_PREFERENCES_NAME = "CoreStream";

	private static final String SUPPORT_CODE_KEY = "SupportCode";
	private static final String APP_INSTANCE_ID_KEY = "AppInstanceID";
	private static final String PREVIOUS_LOGGED_IN_KEY = "PreviousLoggedIn";
	private static final String PREVIOUS_LOGIN_TYPE_KEY = "PreviousLoginType";
	private static final String PREVIOUS_LOGIN_PHONE_KEY = "PreviousLoginPhone";
	private static final String PREVIOUS_SELECTED_CALENDAR_VIEW_INDEX = "PreviousCalendarViewIndex";
	private static final String PREVIOUS_LOGIN_VALUE_KEY = "PreviousLoginValue";
	private static final String PREVIOUS_LOGIN_COUNTRY_CODE_KEY = "PreviousLoginCountryCode";
	private static final String TRANSLATION_NAME_KEY = "TranslationName";
	private static final String TRANSLATION_TARGET_KEY = "TranslationTarget";
	private static final String NOTIFICATION_NUMBER_KEY = "NotificationNumber";
	private static final String CURRENT_PROFILE_KEY = "CurrentProfile";
	/**
	 * Null until init or setPreferences runs; every accessor dereferences it.
	 */
	private static SharedPreferences m_preferences;

	@SuppressWarnings("FieldCanBeLocal")
	private static final String AppDidBecomeActiveCountKey = "AppDidBecomeActiveCount";
	@SuppressWarnings("FieldCanBeLocal")
	private static final String HappinessScreenGaveRatingKey = "HappinessScreenGaveRating";
	@SuppressWarnings("FieldCanBeLocal")
	private static final String HappinessScreenPreviousDateKey = "HappinessScreenPreviousDateKey";
	@SuppressWarnings("FieldCanBeLocal")
	private static final String HappinessScreenPreviousActiveCountKey = "HappinessScreenPreviousActiveCountKey";
    @SuppressWarnings("FieldCanBeLocal")
	private static final String HappinessScreenShownCountKey = "HappinessScreenShownCount";
	private static final String OnboardingVideoKey = "OnboardingVideo";
	private static final String DisplayedOnboardingHintsKey = "DisplayedOnboardingHintsKey";
    private static final String DATA_MIGRATION_KEY = "DataMigration";
    private static final String FIREBASE_MESSAGING_TOKEN = "FirebaseMessagingToken";

    /**
     * Cached in memory so translationLanguage needs no store read. It is built by init, replaced
     * by setTranslationLanguage and rewritten in place by disableTranslation.
     */
    private static Language m_language;

	public static void init() {
        m_preferences = App.context().getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        FirebaseCrashlytics.getInstance().log( "Init User Settings > Generate Language Object");
        generateLanguageObject();
    }

	public static void setPreferences(SharedPreferences preferences) {
		m_preferences = preferences;
	}

	public static String supportCode() {
        // The stored code is upper-cased on read. Any value that is not exactly six characters,
        // including the empty default on first run, is replaced by a new random six-character
        // code, which is saved and returned.
        String supportCode = Objects.requireNonNull(m_preferences.getString(SUPPORT_CODE_KEY, "")).toUpperCase();
		if (supportCode.length() != 6) {
			supportCode = StringUtils.randomString(6).toUpperCase();
			SharedPreferences.Editor editor = m_preferences.edit();
			editor.putString(SUPPORT_CODE_KEY, supportCode);
			editor.apply();
		}
		return supportCode;
	}

	/**
	 * Replaces the code unconditionally, then pushes the new code into the Crashlytics user ID so
	 * crash reports follow the change.
	 */
	public static void updateSupportCode() {
		final String supportCode = StringUtils.randomString(6).toUpperCase();
		SharedPreferences.Editor editor = m_preferences.edit();
		editor.putString(SUPPORT_CODE_KEY, supportCode);
		editor.apply();
		setCrashlyticsUserID();
	}

	public static void setCrashlyticsUserID() {
		// The ID is the six-character support code, a hyphen, then the 32-character instance ID.
		// Either part is generated and saved here if it is not yet valid.
		FirebaseCrashlytics.getInstance().setUserId(supportCode() + "-" + appInstanceID());
	}

	public static String appInstanceID() {
		String appInstanceID = m_preferences.getString(APP_INSTANCE_ID_KEY, "");
		// Any stored value that is not exactly 32 characters long is regenerated. Once written,
		// the ID stays the same across launches.
		if (appInstanceID.length() != 32) {
			appInstanceID = StringUtils.randomString(32);
			SharedPreferences.Editor editor = m_preferences.edit();
			editor.putString(APP_INSTANCE_ID_KEY, appInstanceID);
			editor.apply();
		}
		return appInstanceID;
	}

	public static boolean hasUserHasPreviouslyLoggedIn() {
		return m_preferences.getBoolean(PREVIOUS_LOGGED_IN_KEY, false);
	}

	public static void setUserHasPreviouslyLoggedIn() {
		SharedPreferences.Editor editor = m_preferences.edit();
		editor.putBoolean(PREVIOUS_LOGGED_IN_KEY, true);
		editor.apply();
	}

	public static void setPreviousLoginPhone(final String phone, final String cc, final String value) {
		SharedPreferences.Editor editor = m_preferences.edit();
		// The type literal must match what didPreviouslyLoginWithPhone and
		// didPreviouslyLoginWithEmail compare against.
		editor.putString(PREVIOUS_LOGIN_TYPE_KEY, "phone");
		editor.putString(PREVIOUS_LOGIN_PHONE_KEY, phone);
		editor.putString(PREVIOUS_LOGIN_VALUE_KEY, value);
        editor.putString(PREVIOUS_LOGIN_COUNTRY_CODE_KEY, cc);
        editor.apply();
	}

	public static String getPreviousLoginCountryCode(final String defaultCC) {
        Log.message("default cc " + defaultCC);
		return m_preferences.getString(PREVIOUS_LOGIN_COUNTRY_CODE_KEY, defaultCC);
	}

	public static void setPreviousLoginEmail(final String email) {
		SharedPreferences.Editor editor = m_preferences.edit();
		// An email login changes only the type and value. The phone and country code from an
		// earlier phone login stay stored.
		editor.putString(PREVIOUS_LOGIN_TYPE_KEY, "email");
		editor.putString(PREVIOUS_LOGIN_VALUE_KEY, email);
		editor.apply();
	}

	public static boolean didPreviouslyLoginWithEmail() {
		String loginType = m_preferences.getString(PREVIOUS_LOGIN_TYPE_KEY, "");
		return (Objects.equals(loginType, "email"));
	}

	public static boolean didPreviouslyLoginWithPhone() {
		String loginType = m_preferences.getString(PREVIOUS_LOGIN_TYPE_KEY, "");
		return (Objects.equals(loginType, "phone"));
	}

	public static String getPreviouslyLoginValue() {
		return m_preferences.getString(PREVIOUS_LOGIN_VALUE_KEY, "");
	}

	public static String getPreviouslyLoginPhone() {
		return m_preferences.getString(PREVIOUS_LOGIN_PHONE_KEY, "");
	}

	public static int notificationNumber() {
		SharedPreferences.Editor editor = m_preferences.edit();
		// Reads, increments and stores in one call. With nothing stored, the default 1 becomes 2,
		// so the first number returned is 2, then 3, and so on.
		int no = m_preferences.getInt(NOTIFICATION_NUMBER_KEY, 1);
		no++;
		editor.putInt(NOTIFICATION_NUMBER_KEY, no);
		editor.apply();
		return no;
	}

	public static String currentProfileUID() {
		// Returns null, not an empty string, when no profile is selected;
		// setCurrentProfileUID(null) removes the key to restore that state.
		return m_preferences.getString(CURRENT_PROFILE_KEY, null);
	}

	public static void setCurrentProfileUID(String profileUID) {
		SharedPreferences.Editor editor = m_preferences.edit();
		if (profileUID == null) {
			editor.remove(CURRENT_PROFILE_KEY);
		} else {
			editor.putString(CURRENT_PROFILE_KEY, profileUID);
		}
		editor.apply();
	}

	public static int appDidBecomeActiveCount() {
		return m_preferences.getInt(AppDidBecomeActiveCountKey, 0);
	}

	public static void incrementDidBecomeActiveCount() {
		// This is the launch counter that shouldShowHappinessScreens checks and
		// setHappinessScreenShowed records as a baseline.
		final int didBecomeActiveCount = appDidBecomeActiveCount() + 1;
		SharedPreferences.Editor editor = m_preferences.edit();
		editor.putInt(AppDidBecomeActiveCountKey, didBecomeActiveCount);
		editor.apply();
	}

    public static boolean shouldShowHappinessScreens() {
        final SharedPreferences.Editor editor = m_preferences.edit();

        final boolean userHasGivenRating = m_preferences.getBoolean(HappinessScreenGaveRatingKey, false);
        final int happinessScreenPreviousActiveCount = m_preferences.getInt(HappinessScreenPreviousActiveCountKey, 0);
        long happinessScreenPreviousDate = m_preferences.getLong(HappinessScreenPreviousDateKey, 0);
        final int happinessScreenShownCount = m_preferences.getInt(HappinessScreenShownCountKey, 0);

        final long millisecInDay = 1000 * 60 * 60 * 24;

        final long date = new Date(System.currentTimeMillis()).getTime();

        // first check: start counting the request interval from now
        if (happinessScreenPreviousDate == 0) {
            editor.putLong(HappinessScreenPreviousDateKey, date);
            editor.apply();
            // Using the just-stored date makes dateDiff zero, so the first call always returns
            // false and starts the wait.
            happinessScreenPreviousDate = date;
        }

        long requestInterval;

        // The wait grows with the number of showings: 7 days before the first, 30 before the
        // second, and 90 before every later one.
        switch(happinessScreenShownCount){
            case 0:
                requestInterval = millisecInDay * 7;
                break;
            case 1:
                requestInterval = millisecInDay * 30;
                break;
            default:
                requestInterval = millisecInDay * 90;
                break;
        }

        // abs keeps the gap positive if the device clock was set back before the stored date.
        final long dateDiff = Math.abs(date - happinessScreenPreviousDate);


        // All four conditions must hold. Example: no rating, active count 10, previous active
        // count 4, shown count 1, last date 31 days ago gives 10 > 7, 10 > 9 and 31 days > 30, so
        // the result is true. With a previous active count of 5, the check 10 > 10 fails and the
        // result is false.
        boolean returnValue = (!userHasGivenRating &&
                appDidBecomeActiveCount() > 7 &&
                appDidBecomeActiveCount() > happinessScreenPreviousActiveCount + 5 &&
                dateDiff > requestInterval);

        if(returnValue){
            // The shown count rises here, but the date and active-count baseline change only in
            // setHappinessScreenShowed. Without that call, the next check still measures from the
            // earlier baseline.
            editor.putInt(HappinessScreenShownCountKey, happinessScreenShownCount+1);
            editor.apply();
        }

        return returnValue;
    }

    public static void setHappinessScreenShowed() {
        final int didBecomeActiveCount = appDidBecomeActiveCount();
        final SharedPreferences.Editor editor = m_preferences.edit();

        final long date = new Date(System.currentTimeMillis()).getTime();

        editor.putLong(HappinessScreenPreviousDateKey, date);
        editor.putInt(HappinessScreenPreviousActiveCountKey, didBecomeActiveCount);
        editor.apply();
    }

    public static void setHappinessScreenGaveRating() {
        final SharedPreferences.Editor editor = m_preferences.edit();
        editor.putBoolean(HappinessScreenGaveRatingKey, true);
        editor.apply();
    }

	public static boolean onboardVideoHasBeenViewed() {
		return m_preferences.getBoolean(OnboardingVideoKey, false);
	}

	public static void setOnboardVideoHasBeenViewed() {
		final SharedPreferences.Editor editor = m_preferences.edit();
		editor.putBoolean(OnboardingVideoKey, true);
		editor.apply();
	}


	public static boolean translationEnabled() {
        // Translation counts as on whenever a target language code is stored, whatever the name
        // key holds.
        return m_preferences.getString(TRANSLATION_TARGET_KEY, null) != null;
    }

    private static void generateLanguageObject() {
        Log.translation("generateLanguageObject");
        m_language = new Language();
        if( translationEnabled() ) {
            m_language.language = m_preferences.getString(TRANSLATION_TARGET_KEY, null);
            m_language.name = m_preferences.getString(TRANSLATION_NAME_KEY, null);
        } else {
            m_language.language = null;
            // When translation is off, the code is null and the name is the localized off label,
            // so the setting can still be shown by name.
            m_language.name = App.context().getResources().getString(R.string.userSettings_transation_off);
        }
    }

    public static Language translationLanguage() {
		return m_language;
    }

    public static void setTranslationLanguage(Language language) {
	    if(language == null) {
            disableTranslation();
        } else {
            // A new Language is built from the argument's fields rather than keeping the caller's
            // object.
            m_language = new Language(language.language, language.name);
            final SharedPreferences.Editor editor = m_preferences.edit();
            editor.putString(TRANSLATION_TARGET_KEY, m_language.language);
            editor.putString(TRANSLATION_NAME_KEY, m_language.name);
            editor.apply();
        }
    }

    public static void disableTranslation() {
        // Rewrites the cached object in place instead of replacing it, so init must have created
        // it first. Anyone holding the object returned by translationLanguage sees the change.
        m_language.language = null;
        m_language.name = App.context().getResources().getString(R.string.userSettings_transation_off);
        final SharedPreferences.Editor editor = m_preferences.edit();
        editor.remove(TRANSLATION_TARGET_KEY);
        editor.remove(TRANSLATION_NAME_KEY);
        editor.apply();
    }

    public static void setCalendarViewIndex( int index) {
	    SharedPreferences.Editor editor = m_preferences.edit();
	    editor.putInt(PREVIOUS_SELECTED_CALENDAR_VIEW_INDEX, index );
        editor.apply();
    }

    public static int previousCalendarViewIndex() {
	    // Defaults to index 1 when no view has been picked yet.
	    return m_preferences.getInt(PREVIOUS_SELECTED_CALENDAR_VIEW_INDEX,1);
    }

    public static void setDataMigrationVersion(final float newVersion) {
		SharedPreferences.Editor editor = m_preferences.edit();
		editor.putFloat(DATA_MIGRATION_KEY, newVersion );
		editor.apply();
	}

	public static void resetOnboardHints() {
		SharedPreferences.Editor editor = m_preferences.edit();
		editor.remove(DisplayedOnboardingHintsKey);
		editor.apply();
	}

	public static void setOnboardHintAsViewed(int hintID) {
		String onboardingHints = m_preferences.getString(DisplayedOnboardingHintsKey,"");
		// Hints are kept as one string of entries such as ",-3-,-12-". A repeated call appends the
		// same entry again, and the contains check still works.
		onboardingHints += ",-" + hintID + "-";

		SharedPreferences.Editor editor = m_preferences.edit();
		editor.putString(DisplayedOnboardingHintsKey, onboardingHints );
		editor.apply();
	}

	public static boolean hasOnboardHintBeenDisplayed(int hintID) {
		String onboardingHints = m_preferences.getString(DisplayedOnboardingHintsKey,"");
		// The dashes around the ID stop partial matches: a lookup for hint 1 searches for "-1-",
		// which does not occur in ",-12-".
		return onboardingHints.contains("-" + hintID + "-");
	}

    public static void setFirebaseMessagingToken(String newToken) {
	    // A null token is ignored and the stored one stays; the getter returns an empty string if
	    // none was ever saved.
	    if( newToken != null ) {
            SharedPreferences.Editor editor = m_preferences.edit();
            editor.putString(FIREBASE_MESSAGING_TOKEN, newToken);
            editor.apply();
        }
    }

    public static String getFirebaseMessagingToken() {
	    return m_preferences.getString(FIREBASE_MESSAGING_TOKEN,"");
    }

}
