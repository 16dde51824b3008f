/*
 * Writes a home tile's original title into a TextView; TranslatedTileText overrides setTitle to
 * show a translation.
 */
package au.com.zalmenex.corestream.data.translations;

import android.widget.TextView;

import au.com.zalmenex.corestream.data.models.HomeCardTile;

public class TileText {

    protected HomeCardTile tile;

    public TileText(HomeCardTile tile) {
        this.tile = tile;
    }

    public void setTitle(TextView textView) {
        textView.setText( this.tile.title);
    }
}
