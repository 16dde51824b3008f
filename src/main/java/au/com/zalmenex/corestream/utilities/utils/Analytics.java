/*
 * Sends app usage events: happiness screen actions go straight to Firebase Analytics as a
 * "happiness_screen_action" event carrying screen and action parameters, while a card action
 * starts a content fetch request for that card.
 */
package au.com.zalmenex.corestream.utilities.utils;

import android.os.Bundle;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.network.requests.AsyncCardContentNetworkRequest;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Analytics {

	public static void logHappinessAction(String action, String screen) {
		Bundle bundle = new Bundle();
		bundle.putString("screen", screen);
		bundle.putString("action", action);
		FirebaseAnalytics.getInstance(App.context()).logEvent("happiness_screen_action", bundle);
	}

	public static void logCardAction(CardEntity card) {
		new AsyncCardContentNetworkRequest().fetchCardContent(card);
	}
}
