/*
 * concat joins string, int, string, int in order, so concat("x=", 1, ",y=", 2) gives "x=1,y=2".
 * invoke only casts.
 */
package app.text.builders;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class IntPairConcatCallSite implements ListenerSet.Event<Object> {
    public static String concat(String s, int a, String b, int c) { return new StringBuilder(s).append(a).append(b).append(c).toString(); }
    @Override
    public void invoke(Object value) { ((Player.Listener) value).getClass(); }
}
