/*
 * Holds a user account as a DBFlow row and keeps a static cache of the current account. Only
 * setCurrentAccount fills the cache, by looking up the row with is_logged_in set. login saves this
 * account with the flag set before refreshing the cache. logout clears the flag on every row
 * before refreshing, so the cache then reports no user. After each change, registered observers
 * are told: they get this account after login and null after logout.
 */
package au.com.zalmenex.corestream.data.models;

import au.com.zalmenex.corestream.utilities.utils.UserSettings;
import au.com.zalmenex.corestream.utilities.utils.WeakReferenceList;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

public class UserAccount extends BaseModel
{
    public interface Observer
    {
        void userAccount_didChange(UserAccount a_account);
    }

    public int id_account;

    public String email;

    public String email_pending;

    public String phone;

    public String phone_pending;

    public String profile_image;

    public String login_key;

    public boolean is_logged_in;

    public boolean finger_login_verified;

    // Extended user details
    public String name_first;

    public String name_last;

    public String address_1;

    public String address_2;

    public String address_3;

    public String address_city;

    public String address_state;

    public String address_country;

    public String address_postcode;

    /**
     * Value of currentUserId() while no row has is_logged_in set.
     */
    static final int LOGGED_OUT_USER_ID = -1;

    // Statics
    private static WeakReferenceList<Observer> s_observers = new WeakReferenceList<>();
    /**
     * Only setCurrentAccount writes these three, so they stay in step and reflect the database as
     * of its last call.
     */
    private static UserAccount s_currentUserAccount = null;
    private static int s_currentUserId = LOGGED_OUT_USER_ID;
    private static boolean s_hasCurrentAccount = false;

    public boolean hasName ()
    {
        // Both parts need at least two characters: "Al" with "Li" passes, but a one-letter first
        // name fails.
        return (name_first != null && name_last != null && name_first.length() > 1 && name_last.length() > 1);
    }

    public boolean hasEmail ()
    {
        return (email != null && email.length() > 1);
    }

    public boolean hasPhone ()
    {
        return (phone != null && phone.length() > 1);
    }

    public boolean hasPendingEmail ()
    {
        return (email_pending != null && email_pending.length() > 1);
    }

    public boolean hasPendingPhone ()
    {
        return (phone_pending != null && phone_pending.length() > 1);
    }

    public void login ()
    {
        // Update the support code
        UserSettings.updateSupportCode();

        // Reset the DB to be ready for the new user
        List<UserAccount> existingAccounts = getAllUsers();

        // Flush if any stored account is not this one
        if (existingAccounts.size() != 0)
        {
            // With no stored accounts nothing is cleared. More than one row, or a single row with
            // another id, removes all profiles and accounts so the new user starts with none left
            // over.
            if (existingAccounts.size() != 1)
            {
                Profile.destroyAll();
                UserAccount.deleteAll();
            }
            else
            {
                UserAccount user = existingAccounts.get(0);

                if (user.id_account != this.id_account)
                {
                    Profile.destroyAll();
                    UserAccount.deleteAll();
                }
            }
        }

        // Save the user details to the local db
        this.is_logged_in = true;
        // Must come before setCurrentAccount, which reads the logged-in flag from the database
        // rather than from this object.
        this.save();

        // Set the state of the account
        UserAccount.setCurrentAccount();

        // Make sure all of the profiles refresh
        Profile.setAllProfileRequireNewData();

        // Set persistent data
        UserSettings.setUserHasPreviouslyLoggedIn();

        // Notify all of the observers
        notifyObservers();
    }

    /**
     * Deletes chats, cards, categories and translations but keeps account and profile rows. The
     * update then clears is_logged_in on every row, not just this one, so setCurrentAccount finds
     * none and leaves the cache as null, false and -1.
     */
    public void logout ()
    {
        // Erase the chats, cards, categories and translations
        Chat.destroyAll();
        Card.deleteAll();
        Category.deleteAll();
        DataTranslation.deleteAll();

        // Remove all user login tags
        SQLite
                .update(UserAccount.class)
                .set(UserAccount_Table.is_logged_in.eq(false))
                .execute();

        // Clean up the details
        UserAccount.setCurrentAccount();

        // Notify all of the observers
        notifyObserversOfLogout();
    }

    public static void setCurrentAccount()
    {
        s_currentUserAccount = UserAccount.findCurrentAccount();
        s_hasCurrentAccount = (s_currentUserAccount != null);
        s_currentUserId = s_hasCurrentAccount ? s_currentUserAccount.id_account : LOGGED_OUT_USER_ID;
    }

    private static UserAccount findCurrentAccount ()
    {
        // querySingle yields one matching row, or null when no row is flagged.
        UserAccount currentUser = SQLite
                .select()
                .from(UserAccount.class)
                .where(UserAccount_Table.is_logged_in.eq(true))
                .querySingle();

        return currentUser;
    }

    public static UserAccount currentAccount ()
    {
        return s_currentUserAccount;
    }

    public static int currentUserId ()
    {
        return s_currentUserId;
    }

    public static boolean hasCurrentAccount ()
    {
        return s_hasCurrentAccount;
    }

    static void deleteAll ()
    {
        SQLite
                .delete()
                .from(UserAccount.class)
                .execute();
    }

    static List<UserAccount> getAllUsers ()
    {
        return SQLite
                .select ()
                .from (UserAccount.class)
                .queryList();
    }

    /*
        Observer functionality
     */

    public static void addObserver (Observer a_observer)
    {
        s_observers.add(a_observer);
    }

    void notifyObservers ()
    {
        // Observers get this instance, which after login is not the object cached by
        // setCurrentAccount.
        for (Observer observer : s_observers.values())
        {
            observer.userAccount_didChange(this);
        }
    }

    void notifyObserversOfLogout ()
    {
        for (Observer observer : s_observers.values())
        {
            // Null tells observers that no user is signed in.
            observer.userAccount_didChange(null);
        }
    }
}
