/*
 * A listener event whose invoke only casts each value to Player.Listener and calls no listener
 * method.
 */
package app.text.builders;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class EmptyDispatchCallSite implements ListenerSet.Event<Object> {
    @Override
    public void invoke(Object value) { ((Player.Listener) value).getClass(); }
}
