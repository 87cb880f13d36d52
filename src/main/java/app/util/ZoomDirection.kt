package app.util

/** How the map's zoom changed since the camera last stopped. */
enum class ZoomDirection { ZOOM_IN, ZOOM_OUT, NO_CHANGE }
