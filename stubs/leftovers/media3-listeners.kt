// Media3's Player.Listener and ListenerSet.Event under the readable names the copied listener
// dispatch call sites (app/text/builders) use: app.media.events.PlaybackListener and
// app.media.util.ListenerList.Action (its invoke written as checkTarget).
package app.media.util

import androidx.media3.common.util.ListenerSet

object ListenerList {
    fun interface Action : ListenerSet.Event<Any> {
        fun checkTarget(value: Any?)
        override fun invoke(listener: Any) = checkTarget(listener)
    }
}
