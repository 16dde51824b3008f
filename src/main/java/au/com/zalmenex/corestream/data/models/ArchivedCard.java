/*
 * Records which cards a user account has archived, as rows that pair a card id with an account id
 * in the ArchivedCard table. toggleArchived and setAsArchived choose between the existence check,
 * the insert helper and the delete helper. resetArchivedForProfile clears one account's rows for
 * the cards of one profile. The table has no uniqueness rule on the card and account pair, so
 * setAsArchived checks for a row before inserting.
 */
package au.com.zalmenex.corestream.data.models;

import au.com.zalmenex.corestream.data.views.CardEntity;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class ArchivedCard extends BaseModel {

    public int    archived_card_id;

    public int  archived_id_card;

    public int  archived_id_account;

    public boolean is_archived;

    public static void resetArchivedForProfile(UserAccount account, Profile profile) {

        // Joins on Card so the profile filter can be applied, because archive rows carry no
        // profile id.
        List<ArchivedCard> cards = SQLite.select()
                .from(ArchivedCard.class)
                .innerJoin(Card.class).on(ArchivedCard_Table.archived_id_card.withTable().eq(Card_Table.id_card.withTable()))
                .where(Card_Table.id_app_profile.withTable().eq(profile.id_app_profile))
                .and(ArchivedCard_Table.archived_id_account.withTable().eq(account.id_account))
                .queryList();

        List<Integer> cardIds = new ArrayList<>();

        for ( ArchivedCard card : cards ) cardIds.add(card.archived_card_id);

        // Deletes by the collected primary keys, so rows of other accounts or profiles are
        // untouched.
        SQLite.delete(ArchivedCard.class).where(ArchivedCard_Table.archived_card_id.in(cardIds)).execute();
    }

    /**
     * Returns the new state: true when a row was added, false when existing rows were removed.
     */
    public static boolean toggleArchived(UserAccount account, CardEntity card) {

        boolean exists = doesArchivedCardExist(account, card);

        if ( exists ) {

            removeArchivedCard(account, card);
            return false;

        } else {

            addArchivedCard(account, card);
            return true;
        }
    }

    public static void setAsArchived(boolean archive, UserAccount account, CardEntity card) {

        if ( ! archive ) {

            // Removes every matching row, so repeated calls or duplicate rows still leave none.
            removeArchivedCard(account, card);

        } else {

            boolean exists = doesArchivedCardExist(account, card);

            if ( ! exists ) {

                addArchivedCard(account, card);
            }
        }
    }

    public static void addArchivedCard(UserAccount account, CardEntity card) {

        ArchivedCard archivedCard = new ArchivedCard();
        archivedCard.archived_id_account = account.id_account;
        archivedCard.archived_id_card = card.id_card;
        archivedCard.is_archived = true;
        // archived_card_id is still 0 here, so the adapter's exists check fails and save inserts,
        // then writes the new autoincrement id back into the model.
        archivedCard.save();
    }

    public static void removeArchivedCard(UserAccount account, CardEntity card) {

        SQLite.delete()
                .from(ArchivedCard.class)
                .where(ArchivedCard_Table.archived_id_card.eq(card.id_card))
                .and(ArchivedCard_Table.archived_id_account.eq(account.id_account))
                .execute();
    }

    public static boolean doesArchivedCardExist(UserAccount account, CardEntity card) {

        List<ArchivedCard> archivedCards = SQLite.select()
                .from(ArchivedCard.class)
                .where(ArchivedCard_Table.archived_id_card.eq(card.id_card))
                .and(ArchivedCard_Table.archived_id_account.eq(account.id_account))
                .queryList();

        return archivedCards.size() > 0;
    }
}
