/*
 * concat joins five alternating parts, so concat("(", 1, ",", 2, ")") yields "(1,2)". invoke only
 * casts its value to Player.Listener.
 */
package app.text.builders;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class TwoIntConcatCallSite implements ListenerSet.Event<Object> {

    @Override
    public void invoke(Object value) { ((Player.Listener) value).getClass(); }

    public static String concat(String a, int b, String c, int d, String e) { return new StringBuilder(a).append(b).append(c).append(d).append(e).toString(); }
}
