// Compose ui's InputModeManager under the readable name app.input.InputSourceSupplier: the current
// input mode read as its Int value (InputSource = InputMode).
package app.input

interface InputSourceSupplier {
    fun getSource(): Int
}
