// Stands for androidx.compose.animation.core.AnimationSpecKt under the readable package name
// animation: tween(durationMillis).
package animation

import androidx.compose.animation.core.TweenSpec

object AnimationSpecs {
    @JvmStatic fun <T> tween(durationMillis: Int): TweenSpec<T> = androidx.compose.animation.core.tween(durationMillis)
}
