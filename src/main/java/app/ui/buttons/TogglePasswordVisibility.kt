package app.ui.buttons

import androidx.compose.runtime.MutableState

/**
 * Callback para o botão que Mostra/Oculta a senha.
 */
class TogglePasswordVisibility(
    val passwordVisibleState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Flipping the shared state makes the field recompose, which swaps the visual
        // transformation and the trailing icon together.
        passwordVisibleState.value = !passwordVisibleState.value
    }
}
