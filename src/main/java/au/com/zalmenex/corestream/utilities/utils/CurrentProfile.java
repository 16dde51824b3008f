/*
 * Tracks the current profile by storing its UID in UserSettings and resolving it to a Profile on
 * every read, so a UID whose profile is gone reads as no profile. Setting the profile notifies
 * every observer in the WeakReferenceList. The notification also reports whether the set of
 * profile UIDs differs from a stored snapshot.
 */
package au.com.zalmenex.corestream.utilities.utils;

import androidx.annotation.Nullable;

import au.com.zalmenex.corestream.data.models.Profile;

import java.util.List;

public class CurrentProfile {

	private CurrentProfile() {
	}

	public interface Observer {
		void currentProfile_didChange(Profile profile, boolean profileListChanged);
	}

	private static WeakReferenceList<Observer> s_observerList = new WeakReferenceList<Observer>();

	/**
	 * The snapshot is taken when the class initialises. It is replaced by resetPreviousProfiles,
	 * or by haveProfilesBeenModified whenever that method sees a difference.
	 */
	private static List<String> s_previousProfileUIDs = Profile.allProfileUIDs();

	public static @Nullable
	Profile getProfile() {
		String currentProfileUID = UserSettings.currentProfileUID();
		if (currentProfileUID == null) {
			return null;
		}
		return Profile.getProfileByUid(currentProfileUID);
	}

	public static void resetPreviousProfiles() {
		s_previousProfileUIDs = Profile.allProfileUIDs();
	}

	/**
	 * A null profile or a profile with an empty UID clears the stored UID, and observers are
	 * notified in either case.
	 */
	public static void setProfile(@Nullable Profile profile) {
		if(profile != null && profile.profile_uid.length() > 0) {
			UserSettings.setCurrentProfileUID(profile.profile_uid);
		}
		else {
			UserSettings.setCurrentProfileUID(null);
		}
		notifyObservers();
	}

	public static boolean isCurrent(@Nullable Profile profile) {
		if (profile == null || UserSettings.currentProfileUID() == null) {
			return false;
		}
		return profile.profile_uid.equals(UserSettings.currentProfileUID());
	}

	public static boolean isSet() {
		return getProfile() != null;
	}

	/**
	 * Uses list equality, so the same UIDs in a different order also count as modified. A true
	 * result replaces the snapshot, so a second call with no further changes returns false.
	 */
	public static boolean haveProfilesBeenModified() {
		List<String> profileUIDs = Profile.allProfileUIDs();
		boolean modified = !s_previousProfileUIDs.equals(profileUIDs);
		if (modified) {
			s_previousProfileUIDs = profileUIDs;
			return true;
		}
		return false;
	}

	public static void addObserver(Observer observer) {
		s_observerList.add(observer);
	}

	private static void notifyObservers() {
		Profile profile = getProfile();
		// Calling this here advances the snapshot, so the observers receive the change and a later
		// direct call will not report it again.
		boolean modified = haveProfilesBeenModified();
		for (Observer observer : s_observerList.values()) {
			observer.currentProfile_didChange(profile, modified);
		}
	}
}
