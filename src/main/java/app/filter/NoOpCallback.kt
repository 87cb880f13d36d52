/*
 * Station callback that ignores its argument, used as the default selection listener.
 */
package app.filter

class NoOpCallback : (Station) -> Unit {
    override fun invoke(station: Station) {
    }
}
