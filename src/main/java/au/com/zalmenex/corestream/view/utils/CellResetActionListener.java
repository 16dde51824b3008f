/*
 * Adds a boolean reset callback to the cell click and delete callbacks.
 */
package au.com.zalmenex.corestream.view.utils;

public interface CellResetActionListener extends CellActionListener {
  boolean cell_reset(int position);
}
