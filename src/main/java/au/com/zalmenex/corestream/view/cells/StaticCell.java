/*
 * Wraps any supplied view as a list cell with no data binding of its own. It passes false as the
 * base constructor's second argument, which is the difference from StaticCellWithClickEvents.
 */
package au.com.zalmenex.corestream.view.cells;

import android.view.View;

import androidx.annotation.NonNull;

//----------------------------------------------------------------------------------------------------------------------------------------

public class StaticCell extends CellViewHolder
{
	/**
	 * The caller supplies the view directly instead of a generated binding.
	 */
	public StaticCell(@NonNull View androidView)
	{ super(androidView, false); }

	//------------------------------------------------------------------------------------------------------------------------------------

}

//----------------------------------------------------------------------------------------------------------------------------------------
