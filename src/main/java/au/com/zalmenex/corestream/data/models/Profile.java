/*
 * Stores profiles as database rows and carries the per-profile reads, resets and teardown. Rows
 * are keyed by profile_uid. The Card and Category queries here match on id_app_profile to find a
 * profile's content. Write paths call save() or delete() at once. Teardown runs in a fixed order:
 * cached images are evicted first, then card, tile and category rows are deleted, and the profile
 * row goes last.
 */
package au.com.zalmenex.corestream.data.models;

import android.graphics.Color;

import au.com.zalmenex.corestream.data.mapping.DataMapping;
import au.com.zalmenex.corestream.data.views.CategoryEntity;
import au.com.zalmenex.corestream.network.managers.CategorySettingsSync;
import au.com.zalmenex.corestream.network.responseparams.ProfileSearchItem;
import au.com.zalmenex.corestream.utilities.utils.CurrentProfile;
import au.com.zalmenex.corestream.utilities.utils.ProfileIconCache;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Profile extends BaseModel
{
	/**
	 * Primary key of the table, so saving a profile whose uid already exists updates that row.
	 */
	@DataMapping(mappingTypes = 1)
	public String profile_uid;
	public String api_url;
	public String api_key;
	public String name;
	public String name_short;
	public String location;
	public String colour_primary;
	public String colour_secondary;
	public boolean status_hidden;
	public Date date_updated;
	public String icon;
	public int id_card_oldest;
	/**
	 * Value the Card and Category queries here match on, and the key getProfileByID looks up.
	 */
	public int id_app_profile;
	/**
	 * Fractional seconds since the epoch. categorySettingsRequestRequired writes the required date
	 * this way, while the complete date is whatever setCategorySettingsRequestComplete is passed.
	 */
	public double category_settings_request_complete_date;
	public double category_settings_request_required_date;
	/**
	 * When true, recentUpdateDate returns null whatever dates exist. setAllProfileRequireNewData
	 * sets it on every row.
	 */
	public boolean should_ignore_dates;
	public boolean has_all_previous_data;
	
	
	/**
	 * Saves at once. Only uid, name, location and API details are copied, so if a row with this
	 * uid exists, it is rewritten with every other field at its default.
	 */
	public static Profile profileForSearchItem(ProfileSearchItem searchItem)
	{
		Profile profile = new Profile();
		profile.profile_uid = searchItem.profile_uid;
		profile.name = searchItem.name;
		profile.location = searchItem.location;
		profile.api_url = searchItem.api_url;
		profile.api_key = searchItem.api_key;
		profile.save();
		 return profile;
	}

	public int color()
	{
		int color = Color.DKGRAY;

		try {
			// Null, one-character or unparseable values keep dark gray. For example, "#FF0000"
			// gives red, while a value parseColor rejects throws and is swallowed.
			if (this.colour_primary != null && this.colour_primary.length() > 1)
			{
				color = Color.parseColor(this.colour_primary);
			}
		} catch (Exception ignored)
		{	}

		return color;
	}


	public List<HomeCardTile> homeTiles()
	{
		return HomeCardTile.allForProfile(this);
	}
	
	
	public static List<Profile> allProfiles()
	{
		return Profile.allOrderedByUid();
	}
	
	
	/**
	 * Hidden profiles are left out and the rest are sorted by uid ascending. allProfiles and
	 * allProfileUIDs both use this.
	 */
	public static List<Profile> allOrderedByUid()
	{
		return SQLite.select()
			.from(Profile.class)
				.where(Profile_Table.status_hidden.eq(false))
			.orderBy(Profile_Table.profile_uid, true)
			.queryList();
	}
	
	
	/**
	 * Hidden profiles are found here too. Returns null when no row matches.
	 */
	public static Profile getProfileByUid(String uid)
	{
		return SQLite.select()
			.from(Profile.class)
				.where(Profile_Table.profile_uid.is(uid))
			.querySingle();
	}
	
	
	public static Profile getProfileByID(int id)
	{
		return SQLite.select()
			.from(Profile.class)
				.where(Profile_Table.id_app_profile.is(id))
			.querySingle();
	}

	
	public static List<String> allProfileUIDs()
	{
		List<Profile> profilesOrdered = Profile.allOrderedByUid();
		List<String> arrayList = new ArrayList<>();
		
		for (Profile profile : profilesOrdered)
		{
			arrayList.add(profile.profile_uid);
		}
		
		return arrayList;
	}
	
	
	public List<Category> disabledOrArchivedCategories()
	{
		return Category.disabledOrArchivedCategoriesForProfile(this);
	}
	
	
	/**
	 * Counts every card that is not invalidated, whether or not it is batch-included.
	 */
	public long totalCards()
	{
		return SQLite.selectCountOf()
			.from(Card.class)
				.where(Card_Table.id_app_profile.eq(this.id_app_profile))
				.and(Card_Table.status_invalidated.eq(false))
			.count();
	}


	public void setCategorySettingsRequestComplete(double date)
	{
		this.category_settings_request_complete_date = date;
		this.save();
	}
	
	
	public List<CategoryEntity> getCategoryHierarchy()
	{
		return CategoryEntity.hierarchyForProfile(this);
	}


	public String toJson()
	{	
		return new Gson().toJson(this);
	}


	public Card oldestCardByDateSync()
	{
		List<Card> oldestList = SQLite.select()
			.from(Card.class)
				.where(Card_Table.id_app_profile.eq(this.id_app_profile))
				.and(Card_Table.status_invalidated.eq(false))
				.and(Card_Table.status_batch_included.eq(true))
			.orderBy(Card_Table.date_sync, true)
			.limit(1)
			.queryList();
		
		return oldestList.size() > 0 ? oldestList.get(0) : null;
	}


	/**
	 * When two cards share a date_sync, the higher id_card wins. Returns null when there is none.
	 */
	public Card latestCardByDateSync()
	{
		List<Card> newestList = SQLite.select()
			.from(Card.class)
				.where(Card_Table.id_app_profile.eq(this.id_app_profile))
				.and(Card_Table.status_invalidated.eq(false))
				.and(Card_Table.status_batch_included.eq(true))
			.orderBy(Card_Table.date_sync, false)
			.orderBy(Card_Table.id_card, false)
			.limit(1)
			.queryList();

		return newestList.size() > 0 ? newestList.get(0) : null;
	}


	public Category latestCategory()
	{
		List<Category> newestList = SQLite.select()
			.from(Category.class)
				.where(Category_Table.id_app_profile.eq(this.id_app_profile))
				.and(Category_Table.status_active.eq(true))
			.orderBy(Category_Table.date_updated, false)
			.limit(1)
			.queryList();

		return newestList.size() > 0 ? newestList.get(0) : null;
	}


	public void categorySettingsRequestRequired()
	{
		// Converts milliseconds to fractional seconds, so 2500 ms gives 2.5. The row is saved
		// before the sync is started.
		this.category_settings_request_required_date = (double) System.currentTimeMillis() / 1000;
		this.save();

		CategorySettingsSync.saveCategorySettings();
	}


	/**
	 * Returns the latest of up to three dates: the profile's date_updated, the newest synced
	 * card's date_sync and the newest active category's date_updated. Null dates are skipped, so a
	 * profile at 10:00 with a card at 12:00 and no category gives 12:00.
	 */
	public Date recentUpdateDate()
	{
		List<Date> datesList = new ArrayList<>();
		
		if (this.date_updated != null)
		{
			datesList.add(this.date_updated);
		}
		
		Card cardNewestSync = latestCardByDateSync();
		
		if (cardNewestSync != null && cardNewestSync.date_sync != null)
		{
			datesList.add(cardNewestSync.date_sync);
		}
		
		Category newestCategory = latestCategory();
		
		if (newestCategory != null && newestCategory.date_updated != null)
		{
			datesList.add(newestCategory.date_updated);
		}
		
		// The queries still run first; should_ignore_dates only forces the result to null.
		if (datesList.size() < 1 || this.should_ignore_dates)
		{
			return null;
		}
		
		datesList.sort(Collections.reverseOrder());
		
		return datesList.get(0);
	}


	public List<HomeCardTile> getOrderedHomeTiles()
	{
		return HomeCardTile.allForProfile(this);
	}

	
	/**
	 * Has no condition, so every row is updated, hidden ones included, and recentUpdateDate then
	 * returns null for each.
	 */
	public static void setAllProfileRequireNewData()
	{
		SQLite.update(Profile.class)
			.set(Profile_Table.should_ignore_dates.eq(true))
			.execute();
	}


	public static void destroyAll()
	{
		List<Profile> profiles = SQLite.select().from(Profile.class).queryList();
		
		for (Profile profile : profiles)
		{
			profile.destroyProfileAndContent();
		}
		
		// Every row was already deleted one by one above; this clears whatever is left.
		deleteAll();
	}


	public static void deleteAll() {
		SQLite.delete().from(Profile.class).execute();
	}


	/**
	 * Content is removed first, while this id_app_profile still finds it. The current profile is
	 * cleared whichever profile is deleted here.
	 */
	public void destroyProfileAndContent()
	{
		destroyContent();
		ProfileIconCache.removeIconForProfile(this);
		this.delete();
		//clear current profile
		CurrentProfile.setProfile(null);
		CurrentProfile.resetPreviousProfiles();
	}


	public void destroyContent()
	{
		// Invalidated cards are included, so every cached image URL is evicted from Picasso before
		// the rows holding those URLs are deleted.
		List<Card> cards = SQLite.select().from(Card.class).where(Card_Table.id_app_profile.eq(this.id_app_profile)).queryList();
		for (Card card : cards)
		{
			if (card.image != null) Picasso.get().invalidate(card.image);
			if (card.image_lowres != null) Picasso.get().invalidate(card.image_lowres);
		}
		List<HomeCardTile> tiles = HomeCardTile.allForProfile(this);
		for (HomeCardTile tile : tiles)
		{
			if (tile.image != null) Picasso.get().invalidate(tile.image);
		}

		Card.deleteAllForProfile(this);
		HomeCardTile.deleteAllForProfile(this);
		Category.deleteAllForProfile(this);
		//reset date
		this.date_updated = null;
		this.save();
	}


	public boolean hasData()
	{
		return this.name_short != null && this.name_short.length() > 0;
	}


	public String displayName()
	{
		if (this.hasData())
		{
			return this.name_short;
		} else
		{
			// With no short name, names over 10 characters are cut to their first 9. A
			// 12-character name gives 9 characters, and a 10-character name stays whole.
			return this.name.length() > 10 ? this.name.substring(0, 9) : this.name;
		}
	}


	public void reset()
	{
		this.destroyContent();
	}


	public void resetCategories()
	{
		// Turns view and notify back on for all of this profile's categories, then marks category
		// settings as required and starts the sync.
		SQLite.update(Category.class)
			.set(Category_Table.status_view.eq(true), Category_Table.status_notify.eq(true))
			.where(Category_Table.id_app_profile.eq(this.id_app_profile))
			.execute();

		this.categorySettingsRequestRequired();
	}


	public void resetCards()
	{
		UserAccount account = UserAccount.currentAccount();

		// Saved and archived cards are reset per account, so nothing happens without a current
		// account.
		if (account != null)
		{
			SavedCard.resetSavedForProfile(account, this);
			ArchivedCard.resetArchivedForProfile(account, this);
		}
	}
}
