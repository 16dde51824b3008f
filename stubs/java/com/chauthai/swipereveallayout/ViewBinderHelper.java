// Stand-in for com.chauthai.swipereveallayout.ViewBinderHelper (not served): keeps each bound id's
// open state across recycled SwipeRevealLayouts; with openOnlyOne, opening one closes the others.
package com.chauthai.swipereveallayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {
    private final Map<String, SwipeRevealLayout> m_layouts = new HashMap<>();
    private final Set<String> m_openIds = new HashSet<>();
    private boolean m_openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        m_openOnlyOne = openOnlyOne;
    }

    public void bind(SwipeRevealLayout layout, String id) {
        m_layouts.values().remove(layout);
        m_layouts.put(id, layout);
        layout.m_listener = (l, open) -> {
            if (!open) {
                m_openIds.remove(id);
                return;
            }
            if (m_openOnlyOne) {
                for (String other : new ArrayList<>(m_openIds)) {
                    if (!other.equals(id)) {
                        closeLayout(other);
                    }
                }
            }
            m_openIds.add(id);
        };
        if (m_openIds.contains(id)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
    }

    public void closeLayout(String id) {
        m_openIds.remove(id);
        SwipeRevealLayout layout = m_layouts.get(id);
        if (layout != null) {
            layout.close(true);
        }
    }
}
