/*
 * Supplies the string ID that FragmentNavigationManger compares in order to skip repeated shows.
 */
package au.com.zalmenex.corestream.view.utils;

public interface IFragmentID {
    String fragmentID();
}
