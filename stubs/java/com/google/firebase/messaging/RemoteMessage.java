// Stand-in for com.google.firebase.messaging.RemoteMessage (FCM cannot be reached here): the string
// extras of a push as its data map, "from" as its sender.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> m_data = new HashMap<>();
    private final String m_from;

    public RemoteMessage(Bundle bundle) {
        m_from = bundle.getString("from");
        for (String key : bundle.keySet()) {
            String value = bundle.getString(key);
            if (value != null && !key.equals("from")) {
                m_data.put(key, value);
            }
        }
    }

    public Map<String, String> getData() {
        return m_data;
    }

    public String getFrom() {
        return m_from;
    }
}
