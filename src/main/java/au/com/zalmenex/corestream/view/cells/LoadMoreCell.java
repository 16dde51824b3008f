/*
 * Wraps the root view of an inflated load-more layout as a list cell. It does not override
 * setData, so any binding comes only from the base class.
 */
package au.com.zalmenex.corestream.view.cells;

import androidx.annotation.NonNull;

import au.com.zalmenex.corestream.databinding.CellLoadmoreBinding;

//----------------------------------------------------------------------------------------------------------------------------------------

public class LoadMoreCell extends CellViewHolder
{
	/**
	 * The binding is not stored, because no child view is used afterwards.
	 */
	public LoadMoreCell(@NonNull CellLoadmoreBinding androidBinding)
	{ super(androidBinding.getRoot()); }

	//------------------------------------------------------------------------------------------------------------------------------------

}

//----------------------------------------------------------------------------------------------------------------------------------------
