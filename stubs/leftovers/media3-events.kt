// Media3's Player.Listener under the readable name app.media.events.PlaybackListener.
package app.media.events

import androidx.media3.common.Player

interface PlaybackListener : Player.Listener
