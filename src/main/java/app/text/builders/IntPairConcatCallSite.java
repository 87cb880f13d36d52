package app.text.builders;

import app.media.events.PlaybackListener;
import app.media.util.ListenerList;

public final class IntPairConcatCallSite implements ListenerList.Action {
    /**
     * For example, concat("x", 1, ":", 2) returns "x1:2". A null s throws.
     */
    public static String concat(String s, int a, String b, int c) { return new StringBuilder(s).append(a).append(b).append(c).toString(); }
    @Override
    public void checkTarget(Object value) { ((PlaybackListener) value).getClass(); }
}
