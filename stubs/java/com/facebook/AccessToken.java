// Stand-in for com.facebook.AccessToken (no Facebook account here): the current token is null
// unless a test sets one with setCurrentAccessToken.
package com.facebook;

import java.util.Date;

public class AccessToken {
    private static AccessToken currentAccessToken;
    private final String m_token;
    private final String m_userId;
    private final Date m_expires;

    public AccessToken(String token, String userId, Date expires) {
        m_token = token;
        m_userId = userId;
        m_expires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        currentAccessToken = token;
    }

    public boolean isExpired() {
        return new Date().after(m_expires);
    }

    public String getUserId() {
        return m_userId;
    }

    public String getToken() {
        return m_token;
    }
}
