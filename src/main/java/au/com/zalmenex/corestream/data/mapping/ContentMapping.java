/*
 * Maps JSON responses from the content service into stored Profile, Category, Card, HomeCardTile
 * and HtmlTemplate rows through DataMapper, then adjusts card and category flags with bulk DBFlow
 * SQLite updates and deletes. mapContent is the main path: for each profile entry it saves the
 * Profile, builds a ProfileContentResult, and for authorized profiles calls mapProfileContent.
 * mapProfileContent deletes, saves, validates and invalidates that profile's cards, categories and
 * tiles in a fixed order, then saves the profile's flags. mapSearchContent and mapAccountProfiles
 * are lighter entry points for search results and account category lists. The three public entry
 * points catch and log exceptions, so their callers get whatever was collected before a failure
 * instead of an exception.
 */
package au.com.zalmenex.corestream.data.mapping;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.models.Card;
import au.com.zalmenex.corestream.data.models.Card_Table;
import au.com.zalmenex.corestream.data.models.Category;
import au.com.zalmenex.corestream.data.models.Category_Table;
import au.com.zalmenex.corestream.data.models.HomeCardTile;
import au.com.zalmenex.corestream.data.models.HomeCardTile_Table;
import au.com.zalmenex.corestream.data.models.HtmlTemplate;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.utilities.utils.Log;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields; each method creates its own DataMapper instances, so one instance can map any
 * number of responses.
 */
public class ContentMapping {

    public ContentMapping() {
    }

    /**
     * Returns the number of categories saved across every "account_profiles" entry. A category
     * array adds to the count only when saveDataModels returns true; for example, profiles with 3
     * and 4 categories where the second save fails give 3. Each entry has its own catch, so a bad
     * entry skips only its own categories; a missing top-level array returns 0.
     */
    public int mapAccountProfiles(JSONObject response) {
        int categoryCount = 0;
        try {
            JSONArray profiles = response.getJSONArray("account_profiles");
            for (int i = 0; i < profiles.length(); i++) {
                try {
                    JSONObject profile = (JSONObject) profiles.get(i);
                    int id_app_profile = profile.getInt("id_app_profile");
                    JSONArray categories = getJsonArray(profile, "categories");

                    DataMapper mapping = new DataMapper();
                    Category[] allCategories = mapping.mapObjectArray(categories, Category.class, id_app_profile);
                    categoryCount += (mapping.saveDataModels()) ? allCategories.length : 0;
                } catch (JSONException e) {
                    Log.mappingException(e);
                } catch (Exception e) {
                    Log.mappingException(e);
                }
            }
            return categoryCount;
        } catch (JSONException e) {
            Log.mappingException(e);
            return categoryCount;
        } catch (Exception e) {
            Log.mappingException(e);
            return categoryCount;
        }
    }

    /**
     * Returns CardEntity objects for the cards in a search response after saving each profile and
     * its cards; entries without a "profile" object are skipped.
     */
    public List<CardEntity> mapSearchContent(JSONObject response) {
        List<CardEntity> cardEntities = new ArrayList<CardEntity>();
        try {

            JSONArray profiles = response.getJSONArray("profiles");
            for (int i = 0; i < profiles.length(); i++) {

                JSONObject profile = (JSONObject) profiles.get(i);
                if(!profile.has("profile")) continue;
                JSONObject profileData = profile.getJSONObject("profile");
                // Get Profile from response
                DataMapper newProfileMapping = new DataMapper();
                Profile initilizeProfile = newProfileMapping.mapObject(profileData, Profile.class);

                if (newProfileMapping.saveDataModels()) { // Get Profile to foreign key on Business Objects

                    JSONArray requestCards = getJsonArray(profile, "cards");
                    // A profile entry without "cards" returns at once with the entities already
                    // collected, so later profiles in the response are not processed.
                    if (requestCards == null) return cardEntities;
                    List<Integer> resultCardIds = new ArrayList<>();
                    for (int cc = 0; cc < requestCards.length(); cc++) {
                        // id_card is read as a string and parsed, so a non-numeric id throws,
                        // reaches the outer catch and ends processing of every remaining profile.
                        resultCardIds.add(Integer.parseInt(requestCards.getJSONObject(cc).getString("id_card")));
                    }


                    // This lookup must run before the cards are saved below; after the save every
                    // returned id would already exist and none would count as new.
                    List<Integer> matchingCardIds = getCardIds(SQLite.select(Card_Table.id_card).from(Card.class).where(Card_Table.id_card.in(resultCardIds)).queryList());

                    Log.message("resultCardIds " +resultCardIds.size());
                    Log.message("matchingCardIds " +matchingCardIds.size());

                    // What remains are ids that were not stored before this search; for example,
                    // results {5,7,9} with only 7 stored leave {5,9}.
                    resultCardIds.removeAll(matchingCardIds);

                    Log.message("final resultCardIds " +resultCardIds.size());

                    DataMapper dataMapping = new DataMapper();
                    Card[] allCards = dataMapping.mapObjectArray(requestCards, Card.class, initilizeProfile.id_app_profile);

                    if(!dataMapping.saveDataModels()) return cardEntities;

                    // Those newly stored cards get status_invalidated true and
                    // status_batch_included false, the reverse of what
                    // validateAllCardsForProfileInCardArray sets.
                    if (resultCardIds.size() > 0) // cards not stored before are excluded from batching
                        excludeFromBatchingAllCardsForProfile(initilizeProfile, resultCardIds);

                    if (allCards.length > 0)
                        cardEntities.addAll(CardEntity.cardEntitiesInCards(allCards));

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.mappingException(e);
        }
        return cardEntities;
    }

    /**
     * Returns one ProfileContentResult per profile entry, except entries marked not found, which
     * are deleted and skipped. Without "request_params" nothing is saved and an empty list is
     * returned. Card templates are saved once, after the profile loop.
     */
    public List<ProfileContentResult> mapContent(JSONObject response) {
        Log.mapping("mapContent");
        List<ProfileContentResult> results = new ArrayList<ProfileContentResult>();
        try {

            if(response.has("request_params") == false) {
                return results;
            }
            JSONArray requestProfileData = response.getJSONObject("request_params").getJSONArray("profiles");

            JSONArray profiles = response.getJSONArray("profiles");
            for (int i = 0; i < profiles.length(); i++) {
                ProfileContentResult newResult = new ProfileContentResult();

                JSONObject profile = (JSONObject) profiles.get(i);

                // Get Profile from response
                Profile initilizeProfile;
                boolean isData = true;
                if (profile.has("profile")) {
                    DataMapper newProfileMapping = new DataMapper();
                    JSONObject profileData = profile.getJSONObject("profile");
                    initilizeProfile = newProfileMapping.mapObject(profileData, Profile.class);

                    if (newProfileMapping.saveDataModels()) { // Get Profile to foreign key on Business Objects
                        newResult.profile_uid = initilizeProfile.profile_uid;
                        // bool treats only the string values "true" or "1" as authorized; a
                        // missing status key counts as denied.
                        newResult.authorized = bool(profile, "status");
                        if (!newResult.authorized) {
                            boolean isWaitingApproval = bool(profile, "status_waiting_approval");
                            if (isWaitingApproval)
                                newResult.errorMessage = getStringFormat(R.string.auth_message_waiting_approval_format, initilizeProfile.name);
                            else
                                newResult.errorMessage = getStringFormat(R.string.auth_message_denied_access_format, initilizeProfile.name);
                            // The Profile row saved above is kept; only its content is removed,
                            // and the result carries the waiting or denied message.
                            initilizeProfile.destroyContent();

                        } else {
                            int totalItemChanges = mapProfileContent(initilizeProfile, profile, requestProfileData);
                            newResult.numberOfUpdates = totalItemChanges;
                        }

                    } else {
                        isData = false;
                    }


                } else if (profile.has("profile_uid") && profile.has("status_not_found") && profile.getBoolean("status_not_found")){
                    Profile deleteProfile = Profile.getProfileByUid(profile.getString("profile_uid"));
                    deleteProfile.destroyProfileAndContent();
                    Log.message("Profile not found so delete  " +profile.getString("profile_uid"));
                    continue;
                } else {
                    isData = false;
                }


                // When profile data is missing or fails to save, the result stays authorized but
                // carries the invalid-data message. This branch reads "profile_uid" directly, so
                // an entry without it throws into the outer catch, which ends the loop and also
                // skips the template save.
                if (!isData) {
                    Profile profileExits = Profile.getProfileByUid(profile.getString("profile_uid"));
                    newResult.profile_uid = profileExits.profile_uid;
                    newResult.authorized = true;
                    newResult.errorMessage = getStringFormat(R.string.error_message_profileDataInvalid_format, profileExits.name);
                }

                results.add(newResult);

            }


            // Runs only if every profile entry was handled without an exception reaching the outer
            // catch.
            JSONArray cardTemplates = getJsonArray(response, "card_templates");
            DataMapper mapping = new DataMapper();
            HtmlTemplate[] allHTMLTemplates = mapping.mapObjectArray(cardTemplates, HtmlTemplate.class);
            mapping.saveDataModels();


        } catch (JSONException e) {
            e.printStackTrace();
            Log.mappingException(e);
        } catch (Exception e) {
            e.printStackTrace();
            Log.mappingException(e);
        }
        return results;
    }

    /**
     * Returns the sum of deleted cards plus saved categories, cards and tiles. The order matters:
     * deletions, category save and inheritance fixes, card save, viewed marking, tile save and
     * pruning, validation of received cards, then invalidation or category counts, and finally
     * profile.save to persist the profile flags. Only JSONException is caught here; other
     * exceptions propagate to mapContent.
     */
    int mapProfileContent(Profile profile, JSONObject response, JSONArray requestedProfiles) {
        Log.mapping("mapProfileContent");
        int totalItemChanges = 0;
        try {

            // The request params are expected to hold an entry whose profile_uid matches this
            // profile; otherwise this is null and the has() calls below fail.
            JSONObject requestParams = getRequestParamsForProfile(profile, requestedProfiles);

            // requestedAllCards ends up true only when neither date_after nor date_before is a
            // non-empty string; for example, date_after "" with no date_before gives true.
            boolean requestedAllCards = (requestParams.has("date_after") && requestParams.getString("date_after").length() >= 1);
            if(!requestedAllCards)
                requestedAllCards = (requestParams.has("date_before") && requestParams.getString("date_before").length() >= 1);
            requestedAllCards = !requestedAllCards; // Invert to State requested all cards

            // A single-category request is recognised by "category_cards_remaining" in the
            // response together with exactly one requested profile.
            boolean isRequestingSingleCategory = (response.has("category_cards_remaining") && requestedProfiles.length() == 1);

            boolean shouldIgnoreDates = false;
            // should_ignore_dates is reset to false on every content mapping and persisted by
            // profile.save below.
            profile.should_ignore_dates = shouldIgnoreDates;
            if (requestedAllCards || isRequestingSingleCategory) {
                int cards_count = response.getInt("cards_count");
                int cards_limit = response.getInt("cards_limit");

                // A count below the limit means everything older has been received; for example,
                // 40 of 50 sets has_all_previous_data true, while 50 of 50 sets it false.
                profile.has_all_previous_data = (cards_count >= cards_limit) == false;
            }

            JSONArray allCardsDeleted = getJsonArray(response, "cards_deleted");
            JSONArray cardsJson = getJsonArray(response, "cards");
            JSONArray categories = getJsonArray(response, "categories");
            JSONArray homeTiles = getJsonArray(response, "home_card_tiles");

            // Deletions are counted by rows actually removed, before any new categories or cards
            // are saved.
            totalItemChanges += deleteAllCardsIn(allCardsDeleted, profile);


            DataMapper mapping = new DataMapper();
            Category[] allCategories = mapping.mapObjectArray(categories, Category.class, profile.id_app_profile);
            totalItemChanges += (mapping.saveDataModels()) ? allCategories.length : 0;

            // Both inheritance passes reload each category by id, so they must run after the save
            // above to see the new values.
            setCategoryStatusViewedSameAsParent(allCategories);
            setCategoryStatusNotifySameAsParent(allCategories);


            DataMapper cardMapping = new DataMapper();
            Card[] allCards = cardMapping.mapObjectArray(cardsJson, Card.class, profile.id_app_profile);
            totalItemChanges += (cardMapping.saveDataModels()) ? allCards.length : 0;

            // Runs after the card save, so cards received in this response are also marked viewed.
            if (requestedAllCards) {
                // Mark all cards of the profile as viewed
                setAllCardsAsViewdedForProfile(profile);
            }

            DataMapper tileMapping = new DataMapper();
            HomeCardTile[] allHomeCardTiles = tileMapping.mapObjectArray(homeTiles, HomeCardTile.class,profile.id_app_profile);
            totalItemChanges += (tileMapping.saveDataModels()) ? allHomeCardTiles.length : 0;
            // Removes this profile's tiles missing from the response; an empty tile array leaves
            // the stored tiles untouched.
            deleteHomeCardTilesNotIn(allHomeCardTiles, profile);


            final List<Integer> cardIds = getCardIds(allCards);

            // Cards received are valid and not invalidated
            validateAllCardsForProfileInCardArray(profile, cardIds);

            // A single-category request only updates that category's remaining count. Otherwise, a
            // response whose count reached its limit invalidates every other card of the profile,
            // resets all category counts, and overrides has_all_previous_data to false.
            if(isRequestingSingleCategory){
                updateCategoryRemainingCardCount(response, requestParams, profile);
            }else if(existingCardsRequireInvadiation(response)){
                invalidateAllCardsForProfileExceptInCardIdArray(profile, cardIds);
                clearAllCategoriesRemainingCardCount(profile);
                profile.has_all_previous_data = false;
            }

            // Persists has_all_previous_data and should_ignore_dates; a JSONException earlier
            // skips this save.
            profile.save();


        } catch (JSONException e) {
            e.printStackTrace();
            Log.mappingException(e);
        }

        return totalItemChanges;
    }

    /**
     * For each category with status_view true and a parent, walks up while every ancestor is also
     * viewed. If the walk reaches an unviewed ancestor, every category collected on the way is
     * reset to unviewed in one update; if it reaches a top category (parent 0 or less) that is
     * viewed, nothing changes. Example: C viewed, parent B viewed, parent A unviewed resets C and
     * B; with A viewed and parent 0, nothing is reset.
     */
    void setCategoryStatusViewedSameAsParent(Category[] categories){
        try {
            List<Integer> inheritViewedParentInfo = new ArrayList<Integer>();

            for (Category category : categories) {
                Category setHasViewed = Category.getCategoryById(category.id_category);
                List<Integer> categoryIds = new ArrayList<>();

                boolean parentLoopNext = (setHasViewed.status_view && setHasViewed.parent > 0);

                while(parentLoopNext){

                    categoryIds.add(setHasViewed.id_category);

                    Category parentCategory = setHasViewed.getParentCategory();
                    if(parentCategory.status_view){
                        parentLoopNext = parentCategory.parent > 0;
                        setHasViewed = parentCategory;
                    }else{
                        parentLoopNext = false;
                        inheritViewedParentInfo.addAll(categoryIds);
                    }

                } //For each parent cat


            }

            if(inheritViewedParentInfo.size() > 0)
                SQLite.update(Category.class).set(Category_Table.status_view.eq(false)).where(Category_Table.id_category.in(inheritViewedParentInfo)).execute();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Applies the same upward walk as the viewed pass to status_notify: collected categories are
     * reset to false only when an ancestor without status_notify is reached.
     */
    void setCategoryStatusNotifySameAsParent(Category[] categories) {
        try {
            List<Integer> inheritViewedParentInfo = new ArrayList<Integer>();

            for (Category category : categories) {
                Category setHasViewed = Category.getCategoryById(category.id_category);
                List<Integer> categoryIds = new ArrayList<>();

                boolean parentLoopNext = (setHasViewed.status_notify && setHasViewed.parent > 0);

                while(parentLoopNext){

                    categoryIds.add(setHasViewed.id_category);

                    Category parentCategory = setHasViewed.getParentCategory();
                    if(parentCategory.status_notify){
                        parentLoopNext = parentCategory.parent > 0;
                        setHasViewed = parentCategory;
                    }else{
                        parentLoopNext = false;
                        inheritViewedParentInfo.addAll(categoryIds);
                    }

                } //For each parent cat


            }

            if(inheritViewedParentInfo.size() > 0)
                SQLite.update(Category.class).set(Category_Table.status_notify.eq(false)).where(Category_Table.id_category.in(inheritViewedParentInfo)).execute();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Marks every category of the profile as not fully received and stores 999999 as its
     * yet-to-retrieve count.
     */
    public void clearAllCategoriesRemainingCardCount(Profile profile){
        SQLite.update(Category.class)
                .set(Category_Table.has_received_all_cards.eq(false),
                        Category_Table.number_of_cards_yet_to_retreive.eq(999999))
                .where(Category_Table.id_app_profile.is(profile.id_app_profile)).execute();
    }

    /**
     * The request params must carry "id_category". A remaining count of 0 sets
     * has_received_all_cards true; for example, 12 remaining stores false and 12.
     */
    public void updateCategoryRemainingCardCount(JSONObject response,JSONObject requestParams, Profile profile) throws JSONException {

        int id_category = requestParams.getInt("id_category");
        int remaining = response.getInt("category_cards_remaining");

        boolean hasReceivedAllCards = (remaining == 0) ? true : false;
        SQLite.update(Category.class)
                .set(Category_Table.has_received_all_cards.eq(hasReceivedAllCards),
                        Category_Table.number_of_cards_yet_to_retreive.eq(remaining))
                .where(Category_Table.id_app_profile.is(profile.id_app_profile))
                .and(Category_Table.id_category.is(id_category)).execute();

    }

    /**
     * An empty id list returns without updating, so a response with no cards leaves every card of
     * the profile unchanged.
     */
    public void invalidateAllCardsForProfileExceptInCardIdArray(Profile profile, List<Integer> cardIds) {
        if(cardIds.size() < 1) return;
        SQLite.update(Card.class).set(Card_Table.status_invalidated.eq(true))
                .where(Card_Table.id_app_profile.is(profile.id_app_profile))
                .and(Card_Table.id_card.notIn(cardIds)).execute();
    }

    /**
     * Received cards get status_invalidated false and status_batch_included true, clearing any
     * flags set by excludeFromBatchingAllCardsForProfile or an earlier invalidation.
     */
    public void validateAllCardsForProfileInCardArray(Profile profile, List<Integer> cardIds) {
        if(cardIds.size() < 1) return;
        SQLite.update(Card.class)
                .set(Card_Table.status_invalidated.eq(false),
                        Card_Table.status_batch_included.eq(true))
                .where(Card_Table.id_app_profile.is(profile.id_app_profile))
                .and(Card_Table.id_card.in(cardIds)).execute();
    }

    public void deleteHomeCardTilesNotIn(HomeCardTile[] homeCardTiles, Profile profile) {
        if(homeCardTiles.length < 1) return;
        List<Integer> tileIds = getTileIds(homeCardTiles);

        SQLite.delete(HomeCardTile.class)
                .where(HomeCardTile_Table.id_app_profile.is(profile.id_app_profile))
                .and(HomeCardTile_Table.id_tile.notIn(tileIds)).execute();
    }

    /**
     * Deleted ids arrive as plain integers. The return is the number of rows removed, which is
     * lower than the id count when some cards were never stored; a null array returns 0.
     */
    public int deleteAllCardsIn(JSONArray allCardsDeleted, Profile profile){
        if (allCardsDeleted == null) return 0;
        try {
            List<Integer> cardIds = new ArrayList<>();
            for(int a = 0 ; a < allCardsDeleted.length(); a++){
                cardIds.add(allCardsDeleted.getInt(a));
            }
            long rowsDelted = SQLite.delete(Card.class)
                    .where(Card_Table.id_app_profile.is(profile.id_app_profile))
                    .and(Card_Table.id_card.in(cardIds)).executeUpdateDelete();

            return (int) rowsDelted;
        } catch (JSONException e) {
            Log.mappingException(e);
            return 0;
        }
    }


    public void setAllCardsAsViewdedForProfile(Profile profile){
        SQLite.update(Card.class)
                .set(Card_Table.has_been_viewed.eq(true))
                .where(Card_Table.id_app_profile.is(profile.id_app_profile))
                .execute();
    }

    /**
     * Has no empty-list check of its own; mapSearchContent calls it only when the list is
     * non-empty.
     */
    void excludeFromBatchingAllCardsForProfile(Profile profile, List<Integer> cardIds){
        SQLite.update(Card.class).set(Card_Table.status_invalidated.eq(true),
                Card_Table.status_batch_included.eq(false))
                .where(Card_Table.id_app_profile.is(profile.id_app_profile))
                .and(Card_Table.id_card.in(cardIds)).execute();
    }


    public List<Integer> getTileIds(HomeCardTile[] homeCardTiles){
        List<Integer> tileIds = new ArrayList<>();
        for(HomeCardTile card: homeCardTiles){
            tileIds.add(card.id_tile);
        }
        return tileIds;
    }

    /**
     * Overload for query results, such as the id lookup in mapSearchContent.
     */
    public List<Integer> getCardIds(List<Card> cards){
        List<Integer> cardIds = new ArrayList<>();
        for(Card card: cards){
            cardIds.add(card.id_card);
        }
        return cardIds;
    }

    /**
     * Overload for arrays returned by DataMapper.mapObjectArray.
     */
    public List<Integer> getCardIds(Card[] cards){
        List<Integer> cardIds = new ArrayList<>();
        for(Card card: cards){
            cardIds.add(card.id_card);
        }
        return cardIds;
    }

    /**
     * Returns the first entry whose profile_uid equals the profile's, or null when none matches or
     * an entry cannot be read.
     */
    public JSONObject getRequestParamsForProfile(Profile profile, JSONArray profileParams){

        try {
            for(int d = 0; d < profileParams.length(); d++){
                JSONObject searchProfile = profileParams.getJSONObject(d);
                String profileUID = searchProfile.getString("profile_uid");
                if(profileUID.equals(profile.profile_uid)){
                    return searchProfile;
                }
            }

        } catch (JSONException e) {
            Log.mappingException(e);
        }

        return null;
    }



    /**
     * Formats a string resource with a single argument through the application context.
     */
    String getStringFormat(int resource, String formatValue) {
        String format = App.context().getString(resource, formatValue);
        return format;
    }

    /**
     * org.json's getString converts booleans and numbers to text, so JSON true and 1 both match
     * here. A missing key is logged and gives false.
     */
    boolean bool(JSONObject node, String key) {
        try {
            String status = node.getString(key);
            if (status.equals("true") || status.equals("1")) {
                return true;
            }

        } catch (JSONException jsonex) {
            Log.mappingException(jsonex);
        }


        return false;
    }

    /**
     * Returns null both when the key is absent and when its value is not an array; the parse error
     * is dropped without logging.
     */
    JSONArray getJsonArray(JSONObject response, String key) {
        JSONArray array = null;
        try {
            if (response.has(key))
                array = response.getJSONArray(key);
        } catch (JSONException e) {

        }
        return array;
    }


    /**
     * Example: cards_limit 100 with cards_count 100 returns true. A missing or non-integer key
     * falls into the catch and returns false.
     */
    boolean existingCardsRequireInvadiation(JSONObject jsonContent) {
        boolean removeAllCards = false;
        try {
            int card_limit = jsonContent.getInt("cards_limit");
            int previous_card_count = jsonContent.getInt("cards_count");
            // A card count at or above the limit means the existing cards must be invalidated
            if (previous_card_count >= card_limit)
                removeAllCards = true;
        } catch (Exception ex){

        }
        return removeAllCards;

    }


}
