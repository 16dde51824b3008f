/*
 * Callbacks for clicking or deleting the list cell at a position.
 */
package au.com.zalmenex.corestream.view.utils;

public interface CellActionListener {
  void cell_clicked(int position);
  boolean cell_deleted(int position);
}
