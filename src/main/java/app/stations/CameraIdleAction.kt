package app.stations

import app.maps.MapController
import com.brisato.commercial_drivers.android.ui.map.StationsFragment

/**
 * The map screen's camera-idle listener: it holds the map and the screen; its body (recording the
 * zoom and how it changed) is in map.callback.CameraPositionCallback, into which the shrinker merged it.
 */
class CameraIdleAction(val map: MapController, val fragment: StationsFragment)
