/*
 * Launch scheme for a card notification. The data string carries a profile ID and a card ID, and a
 * tap opens the card screen on top of that profile's home screen. The constructor parses and
 * stores the IDs, and getPendingIntent builds the two-activity stack only when parsing has set the
 * valid flag.
 */
package au.com.zalmenex.corestream.data.launchscheme;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.activities.CardActivity;
import au.com.zalmenex.corestream.activities.HomeActivity;
import au.com.zalmenex.corestream.data.models.Card;

public class CardLaunchScheme extends LaunchScheme {

    Card m_card;
    int m_cardId;
    boolean m_hasValidData = false;
    public CardLaunchScheme(String data, int profile) {
        super(data, profile);

        // Expects exactly "profileId,cardId". For "3,42" the profile becomes 3, replacing the
        // profile passed in, and the card becomes 42. A non-numeric part throws
        // NumberFormatException out of the constructor.
        if (dataParts.length == 2) {
            resetDataWithCardId(Integer.parseInt(dataParts[1]), Integer.parseInt(dataParts[0]));
        }
    }

    void resetDataWithCardId(int cardId, int profileId) {
        // Any two parsable integers count as valid, with no range check on either ID.
        m_hasValidData = true;
        m_cardId = cardId;
        this.profileId = profileId;
        m_card = Card.excludedBatchCardWithCardId(cardId, profileId);
    }

    @Override
    public boolean isValid() {
        return m_hasValidData;
    }

    @Override
    public PendingIntent getPendingIntent(int requestCode) {
        if (!m_hasValidData)
            return null;

        Context context = App.context();

        Intent cardIntent = new Intent(context, CardActivity.class);
        cardIntent.putExtra(CardActivity.Params.cardID, m_cardId);
        cardIntent.putExtra(CardActivity.Params.profileID, profileId);
        cardIntent.putExtra("NotificationFlag", "NotificationFlag");

        Intent homeIntent = new Intent(context, HomeActivity.class);
        homeIntent.putExtra(HomeActivity.Params.profileId, profileId);
        homeIntent.putExtra("NotificationFlag", "NotificationFlag");

        PendingIntent pending = null;
        // Home is the bottom of the stack and the card is the top, so Back from the card lands on
        // Home. The clear-task flag on Home drops whatever task was there before.
        Intent[] intentArray = { homeIntent, cardIntent };
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // FLAG_ONE_SHOT lets this PendingIntent fire once, and FLAG_IMMUTABLE stops whoever sends
        // it from changing its intents.
        pending = PendingIntent.getActivities(
                context, requestCode, intentArray, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        return pending;
    }

}
