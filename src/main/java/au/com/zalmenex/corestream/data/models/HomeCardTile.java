/*
 * Persisted tile row, keyed by id_tile and linked to an app profile and a card. Static helpers
 * load or delete all tiles of one profile, and getCard resolves the card anew on each call. As an
 * ITranslationObject the tile is identified by its id, its update date and the fixed type "tile".
 * Each instance carries a TileText built for it at construction.
 */
package au.com.zalmenex.corestream.data.models;

import au.com.zalmenex.corestream.data.mapping.DataMapping;
import au.com.zalmenex.corestream.data.translations.TileText;
import au.com.zalmenex.corestream.network.translate.TranslationManager;
import au.com.zalmenex.corestream.network.translate.data.ITranslationObject;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;
import java.util.List;

public class HomeCardTile extends BaseModel implements ITranslationObject {

	public int id_tile;
	
	@DataMapping(mappingTypes = 2)
	public int id_app_profile;
	
	public boolean hidetitle;
	
	public int id_card;
	
	public int order;
	
	public float width;
	
	public String title;
	
	public String image_lowres;
	
	public String image;

	public Date date_updated;

	TileText m_tileText;

	Card m_card;
	
	public HomeCardTile() {
		super();
		// Runs for every instance, including those the table adapter creates before loading a row,
		// so the text object exists before id_tile and the other fields are filled.
		m_tileText = TranslationManager.textFactory().newTileText(this);
	}
	
	public static List<HomeCardTile> allForProfile(Profile profile) {
        // The true flag sorts by order ascending; a profile with no tiles yields an empty list.
        List<HomeCardTile> tracks = SQLite.select().from(HomeCardTile.class)
                .where(HomeCardTile_Table.id_app_profile.eq(profile.id_app_profile))
                .orderBy(HomeCardTile_Table.order, true)
                .queryList();
        
        return tracks;
	}

	public static void deleteAllForProfile(Profile profile) {
		// Removes all of the profile's tiles in one statement without loading them as models.
		SQLite.delete().from(HomeCardTile.class)
				.where(HomeCardTile_Table.id_app_profile.eq(profile.id_app_profile))
				.execute();
	}

	public Card getCard() {
		// Issues a lookup through Card on every call, using this tile's card id and profile id.
		return Card.excludedBatchCardWithCardId(id_card, id_app_profile);
	}

	public TileText tileText() {
		return m_tileText;
	}

	@Override
	public int object_id() {
		return id_tile;
	}

	@Override
	public Date object_date() {
		return date_updated;
	}

	@Override
	public String object_type() {
		return "tile";
	}
}
