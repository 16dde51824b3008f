/*
 * Shows an empty-state label whose text can be replaced by a String passed to setData. When null
 * is passed, the label keeps the text it already has.
 */
package au.com.zalmenex.corestream.view.cells;

import androidx.annotation.NonNull;

import au.com.zalmenex.corestream.databinding.CellNoContentBinding;
import au.com.zalmenex.corestream.view.utils.CellActionListener;

//----------------------------------------------------------------------------------------------------------------------------------------

public class NoContentCell extends CellViewHolder
{
	private final CellNoContentBinding	binding;

	//------------------------------------------------------------------------------------------------------------------------------------

	public NoContentCell(@NonNull CellNoContentBinding androidBinding)
	{
		// Uses the one-argument base constructor, unlike the message cells, which pass false.
		super(androidBinding.getRoot());
		binding = androidBinding;
	}

	//------------------------------------------------------------------------------------------------------------------------------------

	@Override
	public void setData(Object aObject, CellActionListener aListener)
	{
		super.setData(aObject, aListener);
		// A null object leaves the current text unchanged, which may be the layout default or the
		// text from an earlier setData on this cell. A non-String object throws
		// ClassCastException.
		if (aObject != null)
			binding.cellNoContentLabel.setText((String) aObject);
	}

//------------------------------------------------------------------------------------------------------------------------------------

}

//----------------------------------------------------------------------------------------------------------------------------------------
