// Stands for material3's default platform text style (tokens' DefaultTextStyle.platformStyle) under
// the readable package name platform.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package platform

import androidx.compose.ui.text.PlatformTextStyle

object PlatformStyleDefaults {
    @JvmField val platformStyle: PlatformTextStyle? = androidx.compose.material3.tokens.DefaultTextStyle.platformStyle
}
