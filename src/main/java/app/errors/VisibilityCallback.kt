/*
 * Turns a visibility flag into a call to the owner's onHidden when the flag is false.
 */
package app.errors

class VisibilityCallback(private val owner: ViewModelFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (!visible) {
            owner.onHidden()
        }
    }
}
