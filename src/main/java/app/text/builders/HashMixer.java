package app.text.builders;

import app.media.events.PlaybackListener;
import app.media.util.ListenerList;

public final class HashMixer implements ListenerList.Action {
    /**
     * For example, combineHash(2, 10, 31) returns (10 + 2) * 31 = 372. Overflow wraps silently.
     */
    public static int combineHash(int i, int h, int m) { return (h + Integer.hashCode(i)) * m; }

    @Override
    public void checkTarget(Object value) { ((PlaybackListener) value).getClass(); }
}
