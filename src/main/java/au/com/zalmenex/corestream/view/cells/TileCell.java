/*
 * Binds a HomeCardTile to a title view and an image view. The tile's tileText() helper writes the
 * title. The hidetitle flag both hides the title and sets the image to full opacity, while a shown
 * title leaves the image at 0.7 alpha. The image is loaded through Picasso from the tile's image
 * string, or cleared when that string is missing or short.
 */
package au.com.zalmenex.corestream.view.cells;

import android.view.View;

import androidx.annotation.NonNull;

import au.com.zalmenex.corestream.data.models.HomeCardTile;
import au.com.zalmenex.corestream.databinding.CellHomeTileBinding;
import au.com.zalmenex.corestream.view.utils.CellActionListener;

import com.squareup.picasso.Picasso;

//----------------------------------------------------------------------------------------------------------------------------------------

public class TileCell extends CellViewHolder
{
	private final CellHomeTileBinding	binding;

	//------------------------------------------------------------------------------------------------------------------------------------

	public TileCell(@NonNull CellHomeTileBinding androidBinding)
	{
		super(androidBinding.getRoot());
		binding = androidBinding;
	}

	//------------------------------------------------------------------------------------------------------------------------------------

	@Override
	public void setData(Object aObject, CellActionListener aListener)
	{
		super.setData(aObject, aListener);
		HomeCardTile tTile = (HomeCardTile) aObject;
		// The tile's text object sets the title itself, so this cell does not format it.
		tTile.tileText().setTitle(binding.cellHomeTileTitle);

		binding.cellHomeTileTitle.setVisibility(tTile.hidetitle ? View.GONE : View.VISIBLE);
		// Two fixed alphas: 1.0 when the title is hidden and 0.7 when it is shown.
		binding.cellHomeTileImage.setAlpha(tTile.hidetitle ? 1.0f : 0.7f);
		// Only strings longer than three characters are loaded. For example, null, "" or "abc"
		// take the else branch.
		if (tTile.image != null && tTile.image.length() > 3)
			Picasso.get()
			       .load(tTile.image)
			       .into(binding.cellHomeTileImage);
		else
		{
			// Cancelling first stops a load started by an earlier bind of this cell from finishing
			// later and putting an old image into the cleared view.
			Picasso.get().cancelRequest(binding.cellHomeTileImage);
			binding.cellHomeTileImage.setImageDrawable(null);
		}
	}

	//------------------------------------------------------------------------------------------------------------------------------------

}

//----------------------------------------------------------------------------------------------------------------------------------------
