/*
 * Writes a category's original title into a TextView; TranslatedCategoryText overrides setTitle to
 * show a translation.
 */
package au.com.zalmenex.corestream.data.translations;

import android.widget.TextView;

import au.com.zalmenex.corestream.data.views.CategoryEntity;

public class CategoryText{

	protected CategoryEntity category;

	public CategoryText( CategoryEntity entity ){
		category = entity;
	}

	public void setTitle( TextView textView ){
		textView.setText( category.title );
	}
}
