package app.ui.stations

/**
 * The "reload" CTA of the adapter's no-station card. That card is never bound (an empty list has no
 * rows; the map screen shows its info card, whose reload fetches the stations, instead), so it does nothing.
 */
class ReloadClickAction : () -> Unit {
    override fun invoke() {}
}
