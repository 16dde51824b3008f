/*
 * Binds an integer count to the single label of a list cell. A count above zero shows the "show
 * archived categories" text, and zero or a negative count shows the "hide" text.
 */
package au.com.zalmenex.corestream.view.cells;

import androidx.annotation.NonNull;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.databinding.CellShowCategoriesBinding;
import au.com.zalmenex.corestream.view.utils.CellActionListener;

//----------------------------------------------------------------------------------------------------------------------------------------

public class HiddenCategoriesCell extends CellViewHolder
{
	/**
	 * Kept so setData can reach the label after construction; the base class receives only the
	 * root view.
	 */
	private final CellShowCategoriesBinding	binding;

	//------------------------------------------------------------------------------------------------------------------------------------

	public HiddenCategoriesCell(@NonNull CellShowCategoriesBinding androidBinding)
	{
		super(androidBinding.getRoot());
		binding = androidBinding;
	}

	//------------------------------------------------------------------------------------------------------------------------------------

	@Override
	public void setData(Object aObject, CellActionListener aListener)
	{
		super.setData(aObject, aListener);
		// Unboxes straight to int, so a null object throws NullPointerException and a non-Integer
		// throws ClassCastException.
		int tCount = (Integer) aObject;
		// For example, a count of 3 picks the show string and 0 picks the hide string.
		binding.cellHomeSimpleLabel.setText((tCount > 0) ? R.string.vc_cardCollection_cell_archivedCategories_show_button : R.string.vc_cardCollection_cell_archivedCategories_hide_button);
	}

	//------------------------------------------------------------------------------------------------------------------------------------

}

//----------------------------------------------------------------------------------------------------------------------------------------
