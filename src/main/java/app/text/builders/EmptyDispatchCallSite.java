package app.text.builders;

import app.media.events.PlaybackListener;
import app.media.util.ListenerList;

public final class EmptyDispatchCallSite implements ListenerList.Action {
    @Override
    public void checkTarget(Object value) { ((PlaybackListener) value).getClass(); }
}
