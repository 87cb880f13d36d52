package app.text.builders;

import app.media.events.PlaybackListener;
import app.media.util.ListenerList;

public final class TwoIntConcatCallSite implements ListenerList.Action {

    @Override
    public void checkTarget(Object value) { ((PlaybackListener) value).getClass(); }

    /**
     * For example, concat("id=", 3, ",n=", 4, ")") returns "id=3,n=4)". A null first argument
     * throws.
     */
    public static String concat(String a, int b, String c, int d, String e) { return new StringBuilder(a).append(b).append(c).append(d).append(e).toString(); }
}
