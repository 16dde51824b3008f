// Stand-in for com.facebook.FacebookException (Facebook SDK not used here).
package com.facebook;

public class FacebookException extends RuntimeException {
}
