/*
 * Shows a single heading string in a row whose whole area reports clicks.
 */
package au.com.zalmenex.corestream.view.cells;

import au.com.zalmenex.corestream.databinding.CellHeadingBinding;
import au.com.zalmenex.corestream.view.utils.CellActionListener;

public class HeadingCell extends CellViewHolder {


    private final CellHeadingBinding binding;

    public HeadingCell(CellHeadingBinding binding)
    {
      super(binding.getRoot());

      this.binding = binding;
    }

    @Override
    public void setData(Object o, CellActionListener cellActionListener)
    {
      super.setData(o,cellActionListener);

      // The data object must be a String, or this cast throws ClassCastException.
      String heading = (String) o;

      binding.cellHeadingLabel.setText(heading);
    }

}
