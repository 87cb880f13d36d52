/*
 * combineHash adds i's hash (i itself) to h and multiplies by m, so combineHash(2, 5, 31) = 217.
 * invoke only casts.
 */
package app.text.builders;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class HashMixer implements ListenerSet.Event<Object> {
    public static int combineHash(int i, int h, int m) { return (h + Integer.hashCode(i)) * m; }

    @Override
    public void invoke(Object value) { ((Player.Listener) value).getClass(); }
}
