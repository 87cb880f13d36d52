// Stands for androidx.compose.ui.Alignment under the readable package name alignment (Alignment.Start).
package alignment

object Alignment {
    @JvmField val start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
}
