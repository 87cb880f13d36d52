/*
 * Zero-argument callback that calls the adapter's onOpenSettings handler.
 */
package app.ui.stations

class OpenSettingsCtaAction(
    val adapter: StationsAdapter,
) : () -> kotlin.Unit {
    override fun invoke() {
        adapter.onOpenSettings()
    }
}
