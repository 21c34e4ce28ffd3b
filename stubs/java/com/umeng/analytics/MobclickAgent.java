// Stand-in for Umeng analytics (the served build lacks setPageCollectionMode/PageMode): records what it is told.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobclickAgent {
    public enum PageMode {
        LEGACY_MANUAL
    }

    /** Event ids reported through onEvent, oldest first. */
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());
    public static volatile PageMode pageMode;

    public static void onEvent(Context context, String eventId) {
        EVENTS.add(eventId);
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
