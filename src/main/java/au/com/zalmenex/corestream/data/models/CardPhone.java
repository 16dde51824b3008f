/*
 * Holds one phone record per card, found by using the card's id as the phone row's key.
 */
package au.com.zalmenex.corestream.data.models;

import au.com.zalmenex.corestream.data.mapping.DataMapping;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class CardPhone extends BaseModel {
	@DataMapping(mappingTypes = {1, 2})
	public int id_card_phone;
	public String number;
	public String number_display;
	public boolean status_sms;

	/**
	 * Returns the phone row whose id_card_phone equals card.id_card; querySingle gives null when
	 * no row matches.
	 */
	public static CardPhone get(Card card) {
		return SQLite
			.select()
			.from(CardPhone.class)
			.where(CardPhone_Table.id_card_phone.eq(card.id_card))
			.querySingle();
	}
}
