/*
 * Puts the same pixel gap on all four sides of every RecyclerView item, with the size read once
 * from a dimension resource.
 */
package au.com.zalmenex.corestream.view.adapters.decorators;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import au.com.zalmenex.corestream.App;

public class CellSpaceDectorator extends RecyclerView.ItemDecoration {

    /**
     * This is already in pixels. Because each item gets it on every side, two neighbouring items
     * end up 2 × space apart.
     */
    private int space;

    public CellSpaceDectorator(int resourceDimensionID) {
        this.space = App.context().getResources().getDimensionPixelSize(resourceDimensionID);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.top = space;
        outRect.bottom = space;
        outRect.right = space;
        outRect.left = space;
    }
}
