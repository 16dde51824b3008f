/*
 * Holds the link data for a card, found by using the card's id as the url row's key.
 */
package au.com.zalmenex.corestream.data.models;

import au.com.zalmenex.corestream.data.mapping.DataMapping;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class CardUrl extends BaseModel {
	@DataMapping(mappingTypes = {1, 2})
	public int id_card_url;
	public String url;
	public String url_android;
	public boolean status_external;

	/**
	 * Returns null from querySingle when no row has id_card_url equal to card.id_card.
	 */
	public static CardUrl get(Card card) {
		return SQLite
			.select()
			.from(CardUrl.class)
			.where(CardUrl_Table.id_card_url.eq(card.id_card))
			.querySingle();
	}

	/**
	 * Same lookup as the Card overload, for callers that hold only the id.
	 */
	public static CardUrl get(int card_id) {
		return SQLite
			.select()
			.from(CardUrl.class)
			.where(CardUrl_Table.id_card_url.eq(card_id))
			.querySingle();
	}
}
