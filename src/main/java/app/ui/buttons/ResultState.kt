/*
 * Models a result as content of any type, as empty, or as an error resource id.
 */
package app.ui.buttons

sealed interface ResultState {
    @JvmInline
    value class Content(val value: Any) : ResultState

    data object Empty : ResultState

    @JvmInline
    value class Error(val errorStringResourceId: Int) : ResultState
}
