/*
 * Builds the text wrappers for categories, cards and tiles. factoryForTranslation returns a
 * TranslatedTextFactory when translation is available and a plain TextFactory otherwise, so
 * callers ask the returned factory for wrappers and never check the flag again.
 */
package au.com.zalmenex.corestream.data.translations.factory;

import au.com.zalmenex.corestream.data.models.HomeCardTile;
import au.com.zalmenex.corestream.data.translations.CardText;
import au.com.zalmenex.corestream.data.translations.CategoryText;
import au.com.zalmenex.corestream.data.translations.TileText;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.data.views.CategoryEntity;

public class TextFactory {
	/**
	 * Protected, so instances come from factoryForTranslation or from a subclass.
	 */
	protected TextFactory() {
	}

	public static TextFactory factoryForTranslation(boolean isTranslationAvailable) {
		return isTranslationAvailable ? new TranslatedTextFactory() : new TextFactory();
	}
		
	public CategoryText newCategoryText(CategoryEntity category) {
		return new CategoryText(category);
	}
	
	public CardText newCardText(CardEntity card) {
		return new CardText(card);
	}
	
	public TileText newTileText(HomeCardTile tile) {
		return new TileText(tile);
	}
}
