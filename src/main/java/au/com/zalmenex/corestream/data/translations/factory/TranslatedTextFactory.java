/*
 * Supplies the translated variant of each text wrapper for categories, cards and tiles. It
 * overrides all three TextFactory methods so that each one returns its Translated subclass, built
 * from the same entity or tile. factoryForTranslation hands out this instance when translation is
 * available.
 */
package au.com.zalmenex.corestream.data.translations.factory;

import au.com.zalmenex.corestream.data.models.HomeCardTile;
import au.com.zalmenex.corestream.data.translations.CardText;
import au.com.zalmenex.corestream.data.translations.CategoryText;
import au.com.zalmenex.corestream.data.translations.TileText;
import au.com.zalmenex.corestream.data.translations.TranslatedCardText;
import au.com.zalmenex.corestream.data.translations.TranslatedCategoryText;
import au.com.zalmenex.corestream.data.translations.TranslatedTileText;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.data.views.CategoryEntity;

public class TranslatedTextFactory extends TextFactory {
	/**
	 * Protected, so outside this package the factory is reached only through
	 * TextFactory.factoryForTranslation.
	 */
	protected TranslatedTextFactory() {
	}

	@Override
	public CategoryText newCategoryText(CategoryEntity category) {
		return new TranslatedCategoryText(category);
	}
	
	@Override
	public CardText newCardText(CardEntity card) {
		return new TranslatedCardText(card);
	}
	
	@Override
	public TileText newTileText(HomeCardTile tile) {
		return new TranslatedTileText(tile);
	}
}
