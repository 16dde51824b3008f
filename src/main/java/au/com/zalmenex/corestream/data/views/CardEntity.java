/*
 * Holds one card row for list and detail screens, filled by DBFlow custom queries that join the
 * card with its event, phone, video, saved and archived rows. Every static list or lookup method
 * except cardsForCategory starts from baseQuery, then adds filters, ordering and a row limit, and
 * maps each result onto a new CardEntity. The constructor of each CardEntity attaches a CardText
 * from the current text factory. Instance methods read the flat fields and lazily fetch and cache
 * the profile and gallery images. They also write saved, archived and viewed state through the
 * model classes and mirror it in the public fields, so the entity reflects the change without a
 * reload.
 */
package au.com.zalmenex.corestream.data.views;

import android.text.format.DateUtils;

import au.com.zalmenex.corestream.activities.CardActivity;
import au.com.zalmenex.corestream.activities.HomeActivity;
import au.com.zalmenex.corestream.activities.VideoActivity;
import au.com.zalmenex.corestream.data.models.ArchivedCard;
import au.com.zalmenex.corestream.data.models.ArchivedCard_Table;
import au.com.zalmenex.corestream.data.models.CardCategory;
import au.com.zalmenex.corestream.data.models.CardCategory_Table;
import au.com.zalmenex.corestream.data.models.CardEvent;
import au.com.zalmenex.corestream.data.models.CardEvent_Table;
import au.com.zalmenex.corestream.data.models.CardFile;
import au.com.zalmenex.corestream.data.models.CardFile_Table;
import au.com.zalmenex.corestream.data.models.CardGallery;
import au.com.zalmenex.corestream.data.models.CardGalleryImage;
import au.com.zalmenex.corestream.data.models.CardGallery_Table;
import au.com.zalmenex.corestream.data.models.CardPhone;
import au.com.zalmenex.corestream.data.models.CardPhone_Table;
import au.com.zalmenex.corestream.data.models.CardUrl;
import au.com.zalmenex.corestream.data.models.CardUrl_Table;
import au.com.zalmenex.corestream.data.models.CardVideo;
import au.com.zalmenex.corestream.data.models.CardVideo_Table;
import au.com.zalmenex.corestream.data.models.Category;
import au.com.zalmenex.corestream.data.models.Category_Table;
import au.com.zalmenex.corestream.data.models.Chat;
import au.com.zalmenex.corestream.data.models.Chat_Table;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.data.models.Profile_Table;
import au.com.zalmenex.corestream.data.models.SavedCard;
import au.com.zalmenex.corestream.data.models.SavedCard_Table;
import au.com.zalmenex.corestream.data.models.UserAccount;
import au.com.zalmenex.corestream.data.translations.CardText;
import au.com.zalmenex.corestream.network.translate.TranslationManager;
import au.com.zalmenex.corestream.network.translate.data.ITranslationObject;
import au.com.zalmenex.corestream.utilities.managers.RecentUpdatesManager;
import au.com.zalmenex.corestream.utilities.utils.ExternalIntentUtil;

import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CardEntity implements ITranslationObject {
	/**
	 * Fifteen minutes in milliseconds (15 * 60 * 1000 = 900000). hasHtml treats cached HTML stored
	 * further than this from the current time, in either direction, as stale.
	 */
	static final float kMaxHtmlCacheTime = (15 * 60) * 1000;
	public int id_app_profile;
	public int id_card;
	public int id_html_template;
	public String card_type;
	public boolean status_sms;
	public boolean status_messenger;

	public boolean status_hero;

	/**
	 * is_saved and is_archived change in memory only through toggleSaved, toggleArchived and
	 * setAsArchived, and only when an account is signed in. has_been_viewed is set by setAsViewed.
	 */
	public boolean is_archived;
	public boolean is_saved;
	public boolean has_been_viewed;

	public Date last_viewed_date;
	public Date date_start;

	public Date date_end;
	public Date date_updated;

	public Date date_content_updated;
	/**
	 * Local time at which the HTML in card_content was stored. hasHtml compares it with the clock,
	 * so it is dereferenced whenever card_content is non-null and the two update dates match.
	 */
	public Date local_date_content_updated;

	public String image;
	public String image_lowres;
	public String video_url;

	public String title;
	public String card_content;
	public String summary;
	public String location;

	public float lat;
	public float lng;
	public String number;

	public String number_display;
	/**
	 * Lazy caches filled by getGalleryImages and getProfile. Nothing clears them, so later
	 * database changes are not seen through this instance.
	 */
	List<CardGalleryImage> m_imageList;
	Profile m_profile;

	/**
	 * Created once in the constructor and returned by cardText(), so the choice between translated
	 * and plain text is fixed when the entity is built.
	 */
	CardText m_cardText;

	public CardEntity() {
		// The factory is read from TranslationManager at construction, and the wrapper receives
		// this instance while all its fields still hold their default values.
		m_cardText = TranslationManager.textFactory().newCardText(this);
	}

	public Profile getProfile() {
		// A null query result is not cached, so a missing profile is queried again on every call.
		if (m_profile == null) {
			m_profile = SQLite.select().from(Profile.class).where(Profile_Table.id_app_profile.eq(id_app_profile)).querySingle();
		}

		return m_profile;
	}

	public Chat chat() {
		// Only messenger-enabled cards look up a chat. The row is fetched fresh on each call and
		// is null when no chat matches id_card.
		if (status_messenger) {
			return SQLite.select().from(Chat.class).where(Chat_Table.id_card.eq(id_card)).querySingle();
		}

		return null;
	}

	public au.com.zalmenex.corestream.data.models.Card card() {
		// Loads the full model graph in order: the card row, then its card_data, then only the
		// child record that matches card_type. Types with no case, such as html or form, load no
		// child record.
		au.com.zalmenex.corestream.data.models.Card card = au.com.zalmenex.corestream.data.models.Card.getCard(id_app_profile, id_card);
		card.load();

		if (card.card_data != null) {
			card.card_data.load();
			switch (card_type) {
				case "event":
					card.card_data.event.load();
					break;

				case "phone":
				case "sms":
					card.card_data.phone.load();
					break;

				case "file":
					card.card_data.file.load();
					break;

				case "url":
					card.card_data.url.load();
					break;

				case "video":
					card.card_data.video.load();
					break;
			}
		}
		return card;
	}

	public CardText cardText() {
		return m_cardText;
	}

	public float htmlTopPadding() {
		// Returns a top padding fraction. It is 0.6 for an event whose location is longer than one
		// character, 0.56 for a hero html or form card that has a thumbnail, and 0 otherwise.
		if (card_type.equals("event") && location != null && location.length() > 1) {
			return 0.6F;
		} else if (status_hero && (card_type.equals("html") || card_type.equals("form")) && hasThumbnail()) {
			return 0.56F;
		} else {
			return 0F;
		}
	}

	public boolean hasEventData() {
		// A location of one character or less counts as no event data, which is the same test
		// htmlTopPadding uses.
		return location != null && location.length() > 1;
	}

	public boolean hasHeroImage() {
		// The length thresholds here and in hasThumbnail (more than 2 and more than 3 characters)
		// treat very short strings as absent, not only null or empty ones.
		return status_hero && image != null && image.length() > 2;
	}

	public boolean hasThumbnail() {
		return image_lowres != null && image_lowres.length() > 3;
	}

	public boolean hasHtml() {
		// True only when HTML is cached, was saved for the current update (date_updated equals
		// date_content_updated), and was stored within kMaxHtmlCacheTime of now. For example, HTML
		// stored 10 minutes ago gives 600000 ≤ 900000, which is true, while 20 minutes gives
		// 1200000, which is false.
		return card_content != null && date_updated.equals(date_content_updated) && !(Math.abs(local_date_content_updated.getTime() - Calendar.getInstance().getTime().getTime()) > kMaxHtmlCacheTime);
	}

	public String timeAgo() {
		// Relative text from Android DateUtils, measured against the current time, or an empty
		// string when there is no update date.
		return date_updated == null ? "" : DateUtils.getRelativeTimeSpanString(date_updated.getTime()).toString();
	}

	public void toggleSaved() {
		// With no signed-in account nothing is stored and is_saved keeps its value. Otherwise the
		// field takes whatever state SavedCard.toggleSaved returns.
		UserAccount account = UserAccount.currentAccount();

		if (account != null) {
			is_saved = SavedCard.toggleSaved(account, this);
		}
	}

	public void toggleArchived() {
		// Works the same way as toggleSaved: is_archived follows the result of
		// ArchivedCard.toggleArchived, and nothing changes without an account.
		UserAccount account = UserAccount.currentAccount();

		if (account != null) {
			is_archived = ArchivedCard.toggleArchived(account, this);
		}
	}

	public void setAsArchived(boolean isArchived) {
		UserAccount account = UserAccount.currentAccount();

		if (account != null) {
			// The field is assigned after the store call and inside the account check, so memory
			// and storage change together or not at all.
			ArchivedCard.setAsArchived(isArchived, account, this);
			is_archived = isArchived;
		}
	}

	public void setAsViewed() {
		// Persists the view by card id and mirrors it in the in-memory fields. Only after the
		// database write does it ask RecentUpdatesManager to recount.
		au.com.zalmenex.corestream.data.models.Card.setAsViewed(id_card);

		has_been_viewed = true;
		last_viewed_date = new Date();

		RecentUpdatesManager.sharedManager.updateRecentCount();
	}

	public List<CardGalleryImage> getGalleryImages() {
		if (m_imageList == null) {
			m_imageList = CardGalleryImage.getForCard(id_card);
		}

		return m_imageList;
	}

	public void show() {
		// Routes by card_type. Phone and sms cards go to ExternalIntentUtil.showPhone, and url and
		// file cards go through the other ExternalIntentUtil helpers. Video and categorylink cards
		// open their own screens. Every other type, including html and form, opens CardActivity.
		switch (card_type) {
			case "phone":
			case "sms":
				ExternalIntentUtil.showPhone(this);
				break;

			case "url":
				ExternalIntentUtil.openUrl(this);
				break;

			case "file":
				ExternalIntentUtil.openFile(this);
				break;

			case "video":
				VideoActivity.showWithCard(this);
				break;

			case "categorylink":
				HomeActivity.showCategory(this);
				break;

			default:
				CardActivity.showWithCard(this);
				break;
		}
	}

	private static From<au.com.zalmenex.corestream.data.models.Card> baseQuery() {
		// The current user id is bound into the saved and archived joins, so those columns reflect
		// only this user's rows.
		int idAccount = UserAccount.currentUserId();

		// The account checks sit inside the ON clauses of the SavedCard and ArchivedCard joins,
		// not in WHERE. As a result, cards with no row for this account still come back, with null
		// saved and archived columns, and callers read a null archived_id_card as not archived.
		// CardVideo's url is aliased to video_url so that it fills the field of that name.
		return SQLite.select(
				au.com.zalmenex.corestream.data.models.Card_Table.status_messenger.withTable(),
				Property.allProperty(au.com.zalmenex.corestream.data.models.Card.class),
				Property.allProperty(CardEvent.class),
				Property.allProperty(CardPhone.class),
				Property.allProperty(SavedCard.class),
				Property.allProperty(ArchivedCard.class),
				CardVideo_Table.url.withTable().as("video_url")
		).from(au.com.zalmenex.corestream.data.models.Card.class)
				.leftOuterJoin(CardEvent.class).on(au.com.zalmenex.corestream.data.models.Card_Table.id_card.withTable().eq(CardEvent_Table.id_card_event.withTable()))
				.leftOuterJoin(CardPhone.class).on(au.com.zalmenex.corestream.data.models.Card_Table.id_card.withTable().eq(CardPhone_Table.id_card_phone.withTable()))
				.leftOuterJoin(CardVideo.class).on(au.com.zalmenex.corestream.data.models.Card_Table.id_card.withTable().eq(CardVideo_Table.id_card_video.withTable()))
				.leftOuterJoin(SavedCard.class).on(au.com.zalmenex.corestream.data.models.Card_Table.id_card.withTable().eq(SavedCard_Table.saved_id_card.withTable())
						, SavedCard_Table.saved_id_account.withTable().eq(idAccount)
				)
				.leftOuterJoin(ArchivedCard.class).on(au.com.zalmenex.corestream.data.models.Card_Table.id_card.withTable().eq(ArchivedCard_Table.archived_id_card.withTable())
						, ArchivedCard_Table.archived_id_account.withTable().eq(idAccount)
				);
	}

	public static CardEntity get(int profileId, int cardId) {
		// Returns the single matching card with its joined columns, or null when the profile and
		// card pair has no row.
		return baseQuery()
				.where(au.com.zalmenex.corestream.data.models.Card_Table.id_app_profile.eq(profileId))
				.and(au.com.zalmenex.corestream.data.models.Card_Table.id_card.eq(cardId))
				.queryCustomSingle(CardEntity.class);
	}

	public static List<CardEntity> cardEntitiesInCards(au.com.zalmenex.corestream.data.models.Card[] inCards) {
		// Each id adds the ORDER BY term `Card`.`id_card` = id DESC. That comparison is 1 only for
		// the matching row, so rows come back in the order of inCards. For example, ids [7, 3]
		// return card 7 first, then card 3. Ids with no row are simply absent from the result.
		List<Integer> cardIds = new ArrayList<>();
		List<OrderBy> order = new ArrayList<>();

		for (au.com.zalmenex.corestream.data.models.Card card : inCards) {
			cardIds.add(card.id_card);
			order.add(OrderBy.fromString("`Card`.`id_card` = " + card.id_card + " DESC"));
		}

		return baseQuery()
				.where(au.com.zalmenex.corestream.data.models.Card_Table.id_card.in(cardIds))
				.orderByAll(order)
				.queryCustomList(CardEntity.class);
	}

	public static List<CardEntity> latest() {
		// Returns cards in a visible or sticky category that are not invalidated and not archived
		// by the current user. The category inner joins can repeat a card once per category, so
		// groupBy on id_card keeps one row each. Rows are sorted newest update first, with
		// ascending id breaking ties, and at most 50 are returned.
		return baseQuery()
				.innerJoin(CardCategory.class).on(au.com.zalmenex.corestream.data.models.Card_Table.id_card.withTable().eq(CardCategory_Table.id_card.withTable()))
				.innerJoin(Category.class).on(CardCategory_Table.id_category.withTable().eq(Category_Table.id_category.withTable()))
				.where(OperatorGroup.clause().or(Category_Table.status_view.eq(true)).or(Category_Table.sticky.eq(true)))
				.and(au.com.zalmenex.corestream.data.models.Card_Table.status_invalidated.eq(false))
				.and(ArchivedCard_Table.archived_id_card.isNull())
				.groupBy(au.com.zalmenex.corestream.data.models.Card_Table.id_card.withTable())
				.orderBy(au.com.zalmenex.corestream.data.models.Card_Table.date_updated, false)
				.orderBy(au.com.zalmenex.corestream.data.models.Card_Table.id_card, true)
				.limit(50)
				.queryCustomList(CardEntity.class);
	}

	public static List<CardEntity> savedCards() {
		// Returns only cards the current user saved with is_saved true and has not archived,
		// newest update first, at most 200.
		return baseQuery()
				.where(au.com.zalmenex.corestream.data.models.Card_Table.status_invalidated.eq(false))
				.and(SavedCard_Table.is_saved.eq(true))
				.and(ArchivedCard_Table.archived_id_card.isNull())
				.orderBy(au.com.zalmenex.corestream.data.models.Card_Table.date_updated, false)
				.orderBy(au.com.zalmenex.corestream.data.models.Card_Table.id_card, true)
				.limit(200)
				.queryCustomList(CardEntity.class);
	}

	public static List<CardEntity> viewedHistoryCards() {
		// Returns cards that have a last viewed date and are neither invalidated nor archived,
		// most recent view first, at most 200.
		return baseQuery()
				.where(au.com.zalmenex.corestream.data.models.Card_Table.status_invalidated.eq(false))
				.and(ArchivedCard_Table.archived_id_card.isNull())
				.and(au.com.zalmenex.corestream.data.models.Card_Table.last_viewed_date.isNotNull())
				.orderBy(au.com.zalmenex.corestream.data.models.Card_Table.last_viewed_date, false)
				.orderBy(au.com.zalmenex.corestream.data.models.Card_Table.id_card, true)
				.limit(200)
				.queryCustomList(CardEntity.class);
	}

	public static List<CardEntity> archivedCards() {
		// Unlike the other lists, this one keeps archived rows: it requires the current user's
		// archive row with is_archived true.
		return baseQuery()
				.where(au.com.zalmenex.corestream.data.models.Card_Table.status_invalidated.eq(false))
				.and(ArchivedCard_Table.is_archived.eq(true))
				.orderBy(au.com.zalmenex.corestream.data.models.Card_Table.date_updated, false)
				.orderBy(au.com.zalmenex.corestream.data.models.Card_Table.id_card, true)
				.limit(200)
				.queryCustomList(CardEntity.class);
	}

	public static List<CardEntity> eventCards(Profile profile) {
		// Uses the same visibility and archive filters as latest, restricted to event cards, with
		// the soonest start first, at most 500, and one row per card through groupBy.
		return baseQuery()
				.innerJoin(CardCategory.class).on(au.com.zalmenex.corestream.data.models.Card_Table.id_card.withTable().eq(CardCategory_Table.id_card.withTable()))
				.innerJoin(Category.class).on(CardCategory_Table.id_category.withTable().eq(Category_Table.id_category.withTable()))
				.where(OperatorGroup.clause().or(Category_Table.status_view.eq(true)).or(Category_Table.sticky.eq(true)))
				.and(au.com.zalmenex.corestream.data.models.Card_Table.status_invalidated.eq(false))
				.and(ArchivedCard_Table.archived_id_card.isNull())
				.and(au.com.zalmenex.corestream.data.models.Card_Table.card_type.eq("event"))
				.and((profile == null) ? au.com.zalmenex.corestream.data.models.Card_Table.id_app_profile.withTable().greaterThan(-9999) : au.com.zalmenex.corestream.data.models.Card_Table.id_app_profile.withTable().eq(profile.id_app_profile))
				.groupBy(au.com.zalmenex.corestream.data.models.Card_Table.id_card.withTable())
				.orderBy(CardEvent_Table.date_start, true)
				.orderBy(au.com.zalmenex.corestream.data.models.Card_Table.id_card, true)
				.limit(500)
				.queryCustomList(CardEntity.class);
	}

	public static List<CardEntity> cardsForCategory(CategoryEntity category) {
		return cardsForCategory(category.id_category, category.id_app_profile);
	}

	public static List<CardEntity> cardsForCategory(Category category) {
		return cardsForCategory(category.id_category, category.id_app_profile);
	}

	static List<CardEntity> cardsForCategory(int category_id_category, int appProfileId) {
		UserAccount account = UserAccount.currentAccount();
		// With no signed-in account, -1 is used as the account id in the saved and archived joins.
		int account_id_account = account == null ? -1 : account.id_account;

		// The cutoff is exactly 24 hours before now, so events that started within the last day
		// still show. For example, at noon an event that started at 13:00 the previous day is
		// kept, while one that started at 11:00 is dropped.
		Date todaysDate = new Date(new Date().getTime() - (24 * 60 * 60 * 1000));

		// Builds its own query instead of using baseQuery: it selects all columns and also joins
		// file, gallery and url rows. Cards without an event row pass the date filter through the
		// IS NULL branch. Results are ordered by event start ascending, and because SQLite sorts
		// nulls first, non-event cards lead. Ties are broken by newest update, then by id.
		return SQLite
				.select()
				.from(au.com.zalmenex.corestream.data.models.Card.class)
				.innerJoin(CardCategory.class).on(au.com.zalmenex.corestream.data.models.Card_Table.id_card.withTable().eq(CardCategory_Table.id_card.withTable()))
				.leftOuterJoin(CardFile.class).on(au.com.zalmenex.corestream.data.models.Card_Table.id_card.withTable().eq(CardFile_Table.id_card_file.withTable()))
				.leftOuterJoin(CardVideo.class).on(au.com.zalmenex.corestream.data.models.Card_Table.id_card.withTable().eq(CardVideo_Table.id_card_video.withTable()))
				.leftOuterJoin(CardGallery.class).on(au.com.zalmenex.corestream.data.models.Card_Table.id_card.withTable().eq(CardGallery_Table.id_card_gallery.withTable()))
				.leftOuterJoin(CardPhone.class).on(au.com.zalmenex.corestream.data.models.Card_Table.id_card.withTable().eq(CardPhone_Table.id_card_phone.withTable()))
				.leftOuterJoin(CardUrl.class).on(au.com.zalmenex.corestream.data.models.Card_Table.id_card.withTable().eq(CardUrl_Table.id_card_url.withTable()))
				.leftOuterJoin(CardEvent.class).on(au.com.zalmenex.corestream.data.models.Card_Table.id_card.withTable().eq(CardEvent_Table.id_card_event.withTable()))
				.leftOuterJoin(SavedCard.class).on(au.com.zalmenex.corestream.data.models.Card_Table.id_card.withTable().eq(SavedCard_Table.saved_id_card.withTable()),
						SavedCard_Table.saved_id_account.withTable().eq(account_id_account))
				.leftOuterJoin(ArchivedCard.class).on(au.com.zalmenex.corestream.data.models.Card_Table.id_card.withTable().eq(ArchivedCard_Table.archived_id_card.withTable()),
						ArchivedCard_Table.archived_id_account.withTable().eq(account_id_account))
				.where(CardCategory_Table.id_category.eq(category_id_category))
				.and(au.com.zalmenex.corestream.data.models.Card_Table.id_app_profile.eq(appProfileId))
				.and(ArchivedCard_Table.archived_card_id.isNull())
				.and(OperatorGroup.clause().or(CardEvent_Table.date_start.isNull()).or(CardEvent_Table.date_start.greaterThan(todaysDate)))
				.orderBy(CardEvent_Table.date_start.withTable(), true)
				.orderBy(au.com.zalmenex.corestream.data.models.Card_Table.date_updated.withTable(), false)
				.orderBy(au.com.zalmenex.corestream.data.models.Card_Table.id_card.withTable(), true)
				.queryCustomList(CardEntity.class);
	}

	// ITranslationObject

	@Override
	public int object_id() {
		// Identifies the card to the translation layer by id_card, dates it by date_updated, and
		// types it as "card".
		return id_card;
	}

	@Override
	public Date object_date() {
		return date_updated;
	}

	@Override
	public String object_type() {
		return "card";
	}
}
