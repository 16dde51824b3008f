/*
 * Base holder shared by every cell type. It stores the listener passed to setData, and the
 * subclasses use it for clicks. Subclasses that support swiping call enableSwipe and override the
 * three swipe accessors. Cells without swipe keep the null and "" defaults.
 */
package au.com.zalmenex.corestream.view.cells;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import au.com.zalmenex.corestream.view.utils.CellActionListener;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

public abstract class CellViewHolder extends RecyclerView.ViewHolder {

    protected CellActionListener cellActionListener;
    public View view;
    protected Context context;

    protected boolean canSwipe = false;

    /**
     * This constructor always makes the whole item report clicks to the listener.
     */
    public CellViewHolder(View itemView ) {
        super(itemView);

        this.view = itemView;

        this.context = itemView.getContext();

        this.itemView.setOnClickListener(this::cell_clicked );
    }

    /**
     * When clickable is false, no whole-item listener is set. The swipe cells use this form and
     * wire their own top layer instead.
     */
    public CellViewHolder(View itemView, boolean clickable) {
        super(itemView);

        this.view = itemView;

        this.context = itemView.getContext();

        if (clickable)
            this.itemView.setOnClickListener(this::cell_clicked);
  }

    protected void enableSwipe()
    {
      canSwipe = true;
    }
    public boolean canSwipe()
    {
        return canSwipe;
    }

    /**
     * Subclasses call this first, so cellActionListener is set before their own binding or any
     * click can use it.
     */
    public void setData( Object data, CellActionListener cellActionListener)
    {
        this.cellActionListener = cellActionListener;
    }



    /**
     * Click handler for the whole item. It is null-guarded because a click may arrive before
     * setData has supplied a listener.
     */
    void cell_clicked(View view)
    {
        if (cellActionListener != null)
            cellActionListener.cell_clicked(this.getAdapterPosition());
    }


    public SwipeRevealLayout getSwipeRevealLayout()
    {
      return null;
    }
    public View getSwipeTopLayout()
    {
      return null;
    }
    public String getSwipeID()
    {
      return "";
    }

}
