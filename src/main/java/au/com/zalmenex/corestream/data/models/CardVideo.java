/*
 * Holds a video url for a card, using the card's id as its key.
 */
package au.com.zalmenex.corestream.data.models;

import au.com.zalmenex.corestream.data.mapping.DataMapping;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class CardVideo extends BaseModel {
	@DataMapping(mappingTypes = {1, 2})
	public int id_card_video;
	public String url;

	/**
	 * Returns the row with id_card_video equal to card.id_card, or null when querySingle finds
	 * none.
	 */
	public static CardVideo get(Card card) {
		return SQLite
			.select()
			.from(CardVideo.class)
			.where(CardVideo_Table.id_card_video.eq(card.id_card))
			.querySingle();
	}
}
