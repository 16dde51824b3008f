/*
 * Caches profile icon paths in two static maps, one keyed by numeric profile ID and one by profile
 * UID, and passes those paths to Picasso to fill image views or to fetch bitmaps. Each entry point
 * checks its map first. On a miss it looks the profile up and stores the icon path before loading.
 * The maps are shared by every caller for the life of the process, and entries are dropped only
 * through removeIconForProfile.
 */
package au.com.zalmenex.corestream.utilities.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import au.com.zalmenex.corestream.data.models.Chat;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.data.views.CardEntity;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.HashMap;

public class ProfileIconCache {
	/**
	 * Either map may hold a null or empty path. Once a key is present it is not looked up again,
	 * so a profile whose icon was null stays without an icon until its entry is removed.
	 */
	static HashMap< Integer, String > m_profileIDImagePathMap = new HashMap<>();
    static HashMap< String, String > m_profileUIDImagePathMap = new HashMap<>();
	
	public static void loadIcon(final CardEntity cardEntity, final ImageView imageview) {
		if( imageview == null ) {
			Log.error( "Error: ProfileIconCache::loadIcon imageView is null" );
			return;
		}
		
		// not cached yet, so look the profile up and cache its icon path
		if( !m_profileIDImagePathMap.containsKey(cardEntity.id_app_profile)) {
			Profile profile = cardEntity.getProfile();
			// When getProfile returns null nothing is stored, so the lookup is retried on the next
			// call, and this call falls through to the error log.
			if( profile != null) {
				m_profileIDImagePathMap.put(profile.id_app_profile, profile.icon);
                m_profileUIDImagePathMap.put(profile.profile_uid, profile.icon );
			}
		}

		String string = m_profileIDImagePathMap.get(cardEntity.id_app_profile);
		if (string != null && !string.equals("")) {
			Picasso.get().load(m_profileIDImagePathMap.get(cardEntity.id_app_profile)).into(imageview);
		} else {
			Log.error("Error: Failed to get getting profile icon");
		}
	}

    public static void loadIcon(final Chat chat, final ImageView imageview) {
        // Only the UID map is filled here, because the chat is matched by profile UID. A missing
        // or empty path leaves the view as it was, without logging.
        if(!m_profileUIDImagePathMap.containsKey(chat.profile_uid)) {
            Profile profile = chat.getProfile();
            if( profile != null) {
                m_profileUIDImagePathMap.put(profile.profile_uid, profile.icon );
            }
        }

        String iconPath = m_profileUIDImagePathMap.get(chat.profile_uid);
        if (iconPath != null && !iconPath.isEmpty()) {
            Picasso.get().load(iconPath).into(imageview);
        }
    }

    public static void loadIcon(final Profile profile, ImageView imageview ) {
        // Paths of three characters or fewer count as no icon: neither map changes and the view is
        // not loaded.
        if (profile.icon != null && profile.icon.length() > 3) {
            m_profileIDImagePathMap.put(profile.id_app_profile, profile.icon );
            m_profileUIDImagePathMap.put(profile.profile_uid, profile.icon );
            Picasso.get().load(profile.icon).into(imageview);
        }
    }

	// Loads the bitmap synchronously on the calling thread
	public static Bitmap bitmapForProfile(final int profileID) {
		// A cached path goes straight to Picasso. A miss looks the profile up by ID and caches it
		// under both keys first. Any load failure or rejected path returns null.
		if(m_profileIDImagePathMap.containsKey(profileID)) {
			try {
				return Picasso.get().load( m_profileIDImagePathMap.get(profileID) ).get();
			} catch (IOException | IllegalArgumentException e) {
				Log.error( "bitmapForProfile :: could not load bitmap from cache");
				return null;
			}
		} else {
			Profile profile = Profile.getProfileByID(profileID);
			if( profile != null ) {
				m_profileIDImagePathMap.put(profile.id_app_profile, profile.icon );
                m_profileUIDImagePathMap.put(profile.profile_uid, profile.icon );
				try {
					return Picasso.get().load(profile.icon).get();
				} catch (IOException | IllegalArgumentException e) {
					Log.error( "bitmapForProfile :: could not load bitmap for profile");
					return null;
				}
			}
		}
		return null;
	}

    public static void removeIconForProfile(Profile profile) {
        // Entries are removed only when the icon passes the same length check used when loading;
        // otherwise both maps keep their entries.
        if (profile.icon != null && profile.icon.length() > 3) {
            m_profileIDImagePathMap.remove(profile.id_app_profile);
            m_profileUIDImagePathMap.remove(profile.profile_uid);
        }
    }
}
