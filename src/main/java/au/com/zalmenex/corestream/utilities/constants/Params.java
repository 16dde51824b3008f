/*
 * Groups the string constants used to talk to the server. Json holds key strings, and ApiUrl holds
 * full endpoint addresses that all sit under one fixed host. ApiUrl.url() moves any endpoint onto
 * a base read from a system property, so the same constants can reach another server without being
 * edited.
 */
package au.com.zalmenex.corestream.utilities.constants;

public class Params
{
    public interface Json
    {
        // Status
        String status = "status";
        String status_authorised = "status_authorised";
        String status_waiting_approval = "status_waiting_approval";
        String status_blocked = "status_blocked";
        String status_not_found = "status_not_found";

        // Account
        String account_profiles = "account_profiles";
        String categories = "categories";

        // Error
        String error = "error";

        // Profile
        String profile = "profile";
        String profile_uid = "profile_uid";
        String profiles = "profiles";
        /**
         * The constant name and its value put the words in a different order; compare against the
         * value "id_category", not the name.
         */
        String category_id = "id_category";

        // Card
        String card = "card";
        String cards = "cards";
        String cards_deleted = "cards_deleted";
        String cards_count = "cards_count";
        String cards_limit = "cards_limit";
        String category_cards_remaining = "category_cards_remaining";
        /**
         * The name says html but the key sent and read is "card_templates".
         */
        String html_templates = "card_templates";
        String date_before = "date_before";
        String date_after = "date_after";
        String request_params = "request_params";
        String home_card_tiles = "home_card_tiles";

        // Identifiers
        String id_card = "id_card";
        String id_app_profile = "id_app_profile";
    }

    public interface ApiUrl
    {
        /**
         * Each endpoint must begin with exactly the host string, because url() strips
         * host.length() characters from the front before adding the chosen base.
         */
        String accountVerify = "https://api.service.example/v2/account-verify";
        String accountProfile = "https://api.service.example/v2/account-profile";
        String searchContent = "https://api.service.example/v2/search-content";
        String getContent = "https://api.service.example/v2/get-content";
        String cardContent = "https://api.service.example/v2/get-card";
        String profileSearch = "https://api.service.example/v2/profile-search";
        String saveCategories = "https://api.service.example/v2/save-account-categories";
        String pushSubscribe = "https://api.service.example/v2/push-subscribe";
        String accountLogin = "https://api.service.example/v2/account-login";
        String accountUpdate = "https://api.service.example/v2/account-update";
        String updatePhone = "https://api.service.example/v2/account-update-phone";
        String updatePhoneVerify = "https://api.service.example/v2/account-update-phone-verify";
        String updateEmail = "https://api.service.example/v2/account-update-email";
        String updateEmailVerify = "https://api.service.example/v2/account-update-email-verify";
        String getChats = "https://api.service.example/v2/get-chats";
        String getChatMessages = "https://api.service.example/v2/get-chat-messages";
        String sendMessage = "https://api.service.example/v2/send-message";

        // Setting: -Dcorestream.api.url=<base ending in /> (and corestream.translate.url) point the app at another server
        String host = "https://api.service.example/v2/";
        static String url(String apiUrl) { return System.getProperty("corestream.api.url", host) + apiUrl.substring(host.length()); }
        /**
         * Unlike url(), this does no host rewriting; the property, when set, replaces the whole
         * translation address.
         */
        static String translateUrl() { return System.getProperty("corestream.translate.url", "https://translation.googleapis.com/language/translate/v2"); }
    }
}
