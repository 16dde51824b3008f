/*
 * Wraps any supplied view as a list cell with no data binding. It uses the one-argument base
 * constructor, while StaticCell passes false as a second argument.
 */
package au.com.zalmenex.corestream.view.cells;

import android.view.View;

import androidx.annotation.NonNull;

//----------------------------------------------------------------------------------------------------------------------------------------

public class StaticCellWithClickEvents extends CellViewHolder
{
	/**
	 * Nothing else is set up, so all behaviour comes from the base class.
	 */
	public StaticCellWithClickEvents(@NonNull View androidView)
	{ super(androidView); }

	//------------------------------------------------------------------------------------------------------------------------------------
}

//----------------------------------------------------------------------------------------------------------------------------------------
