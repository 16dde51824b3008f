/*
 * Turns card actions into Android intents started from App.getCurrentActivity(): dialling or
 * texting a number, opening file and link URLs, playing videos, adding calendar events and opening
 * maps. The phone, file, URL and video entry points first log the card through Analytics and mark
 * it viewed; addToCalendar, showFullMap and getDirections do neither. openUrl and the map methods
 * catch ActivityNotFoundException and log it. The dialler, SMS and calendar starts are not wrapped
 * in a catch.
 */
package au.com.zalmenex.corestream.utilities.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.data.models.CardFile;
import au.com.zalmenex.corestream.data.models.CardUrl;
import au.com.zalmenex.corestream.data.views.CardEntity;

public class ExternalIntentUtil {
    public static void showPhone(CardEntity card) {
        Analytics.logCardAction(card);
        card.setAsViewed();
        // status_sms chooses an SMS compose screen over the dialler for the same number.
        if(card.status_sms) {
            openSMS(card.number);
        }
        else {
            openPhoneDialer(card.number);
        }
    }

    public static void openFile(CardEntity card) {
        Analytics.logCardAction(card);
        card.setAsViewed();
        // Nothing is opened when the card has no file record or the file's URL is empty.
        CardFile card_file = CardFile.get(card.id_card);
        if (card_file != null && !TextUtils.isEmpty(card_file.url)) {
            ExternalIntentUtil.openUrl(card_file.url);
        }
    }

    public static void openUrl(CardEntity card) {
        Analytics.logCardAction(card);
        card.setAsViewed();
        CardUrl card_url = CardUrl.get(card.id_card);
        if (card_url == null) {
            return;
        }

        // The Android-specific URL is tried first; the general url is used only when no activity
        // could handle it, or when url_android is empty.
        if (!TextUtils.isEmpty(card_url.url_android)) {
            if (!ExternalIntentUtil.openUrl(card_url.url_android)) {
                ExternalIntentUtil.openUrl(card_url.url);
            }
        } else if (!TextUtils.isEmpty(card_url.url)) {
            ExternalIntentUtil.openUrl(card_url.url);
        }
    }

    public static void openVideo(CardEntity card) {
        card.setAsViewed();
        Analytics.logCardAction(card);
        if(card.video_url.contains("youtube:")) {
            String URL = card.video_url.split("//")[1];
            String appUrl = "vnd.youtube:" + URL;
            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(card.video_url));

            try {
                App.getCurrentActivity().startActivity(appIntent);
            } catch (ActivityNotFoundException ex) {
                App.getCurrentActivity().startActivity(webIntent);
            }
        }
    }

    public static void addToCalendar(CardEntity card) {
        Intent calenderIntent = new Intent(Intent.ACTION_INSERT);
        calenderIntent.setData(CalendarContract.Events.CONTENT_URI);
        // Start and end are passed as epoch milliseconds taken from the card's Date fields.
        calenderIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, card.date_start.getTime());
        calenderIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, card.date_end.getTime());
        calenderIntent.putExtra(CalendarContract.Events.TITLE, card.title);
        calenderIntent.putExtra(CalendarContract.Events.DESCRIPTION, card.summary);
        calenderIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, card.location);
        App.getCurrentActivity().startActivity(calenderIntent);
    }

    public static void showFullMap(CardEntity card) {
        // For example, lat -33.8, lng 151.2 and location "Town Hall" give
        // "geo:-33.8,151.2?q=Town%20Hall".
        String mapIntent = "geo:" + card.lat + "," + card.lng + "?q=" + Uri.encode(card.location);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapIntent));
        // Pinning the Google Maps package makes the start throw ActivityNotFoundException when
        // that app is absent; the exception is caught and logged.
        intent.setPackage("com.google.android.apps.maps");

        try {
            App.getCurrentActivity().startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Log.error("Error: openUrl: Could not open maps");
        }
    }

    public static void getDirections(CardEntity card) {
        // In the Google Maps navigation URI, mode=d selects driving directions.
        String mapIntent = "google.navigation:q=" + card.lat + "," + card.lng + "&mode=d";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapIntent));
        intent.setPackage("com.google.android.apps.maps");

        try {
            App.getCurrentActivity().startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Log.error("Error: openUrl: Could not open maps with directions");
        }
    }

    private static void openPhoneDialer(String number) {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + number));
        App.getCurrentActivity().startActivity(dialIntent);
    }

    private static void openSMS(String number) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setData(Uri.parse("sms:" + number));
        App.getCurrentActivity().startActivity(sendIntent);
    }

    /**
     * Returns true once an activity starts. It returns false for a null URL or when no activity
     * handles the intent, which lets openUrl(CardEntity) fall back to the general url.
     */
    public static boolean openUrl(String url) {
        if(url == null) return false;
        if(!url.contains(":")) url = "https://" + url;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));

        try {
            App.getCurrentActivity().startActivity(intent);
        }
		catch (ActivityNotFoundException ex) {
			Log.error("Error: openUrl: Could not start activity to open URL: " + url);
			return false;
        }
		return true;
    }
}
