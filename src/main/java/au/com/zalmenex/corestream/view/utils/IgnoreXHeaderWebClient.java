/*
 * Declares an empty class with no fields or methods.
 */
package au.com.zalmenex.corestream.view.utils;

public class IgnoreXHeaderWebClient {}
