/*
 * Records which cards a user account has saved, one row per pair of card id and account id, and
 * offers static helpers that query and change those rows through DBFlow. toggleSaved combines
 * doesSavedCardExist with either removeSavedCard or addSavedCard. resetSavedForProfile clears an
 * account's saves for every card that belongs to one profile.
 */
package au.com.zalmenex.corestream.data.models;

import au.com.zalmenex.corestream.data.views.CardEntity;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class SavedCard extends BaseModel
{
    // Properties
    public int saved_card_id;

    public int saved_id_card;

    public int saved_id_account;

    public boolean is_saved;

    // Removes all saves of the account for the cards of the profile
    public static void resetSavedForProfile (UserAccount a_userAccount, Profile a_profile)
    {
        // The inner join on the card id keeps only rows for cards of this profile, and the
        // and-clause keeps only this account's rows.
        List<SavedCard> allSaves = SQLite
                .select()
                .from(SavedCard.class)
                .innerJoin(Card.class)
                .on(SavedCard_Table.saved_id_card.withTable().eq(Card_Table.id_card.withTable()))
                .where(Card_Table.id_app_profile.withTable().eq(a_profile.id_app_profile))
                .and(SavedCard_Table.saved_id_account.withTable().eq(a_userAccount.id_account))
                .queryList();

        List<Integer> allIds = new ArrayList<>();

        for (SavedCard aSave : allSaves)
        {
            // Gathers primary keys so the delete below can target exactly the rows the join found.
            allIds.add(aSave.saved_card_id);
        }

        SQLite
                .delete(SavedCard.class)
                .where(SavedCard_Table.saved_card_id.in(allIds))
                .execute();
    }

    /**
     * Returns the state after the call: false when an existing save was removed, true when a new
     * one was added.
     */
    public static boolean toggleSaved (UserAccount a_currentUser, CardEntity a_card)
    {
        if (doesSavedCardExist(a_currentUser, a_card))
        {
            removeSavedCard(a_currentUser, a_card);
            return false;
        }

        addSavedCard(a_currentUser, a_card);
        return true;
    }

    public static void addSavedCard (UserAccount a_userAccount, CardEntity a_card)
    {
        SavedCard saved = new SavedCard();
        saved.saved_id_account = a_userAccount.id_account;
        saved.saved_id_card = a_card.id_card;
        saved.is_saved = true;

        // saved_card_id is still 0, so the adapter's exists check is false and save inserts a new
        // row with a fresh id.
        saved.save();
    }

    public static void removeSavedCard (UserAccount a_userAccount, CardEntity a_card)
    {
        // Removes every row for this card and account pair, including any duplicates.
        SQLite
                .delete()
                .from(SavedCard.class)
                .where(SavedCard_Table.saved_id_card.eq(a_card.id_card))
                .and(SavedCard_Table.saved_id_account.eq(a_userAccount.id_account))
                .execute();
    }

    public static boolean doesSavedCardExist (UserAccount a_userAccount, CardEntity a_card)
    {
        List<SavedCard> saved = SQLite
                .select()
                .from(SavedCard.class)
                .where(SavedCard_Table.saved_id_card.eq(a_card.id_card))
                .and(SavedCard_Table.saved_id_account.eq(a_userAccount.id_account))
                .queryList();

        // Any matching row counts; all matching rows are loaded just to test the size.
        return saved.size() > 0;
    }
}
