package ui.theme
import androidx.compose.runtime.*
import L.*

import com.brisato.commercial_drivers.android.R
import D0.C_2
import I0.A_2
import I0.q_2
import I0.r_2
import L.U1_2
import androidx.compose.runtime.Composer
import P0.s_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

object AppTypography {

    /**
     * Each Inter font resource is paired with the A_2 weight it is registered under.
     */
    val fontFamily = r_2(
        listOf<I0.j>(
            q_2.a(R.font.inter_regular, A_2.v),
            q_2.a(R.font.inter_semibold, A_2.x),
            q_2.a(R.font.inter_medium, A_2.y)
        )
    )

    /**
     * These are base styles; each one gets fontFamily and possibly a size, weight and line height
     * below.
     */
    val defaultTypography = U1_2(0)

    /** The app typography, for hand-driven callers. */
    fun current(composer: Composer): U1_2 = typography(composer)

    /** The app typography, for @Composable callers. */
    val typography: U1_2
        @Composable get() = typography(currentComposer)

    @Composable
    operator fun invoke(): U1_2 = typography(currentComposer)

    // Default text styles with the app font; the last argument of C_2.a is the mask of unchanged fields
    fun typography(composer: Composer): U1_2 {
        // The styles are rebuilt on every call. Keep this keyed call and composer.endReplaceableGroup() paired.
        composer.startReplaceableGroup(-1804241301)
        val base = defaultTypography
        val displayLarge = C_2.a(base.a, 0L, 0L, null, fontFamily, 0L, 0L, null, null, 16777183)
        val displayMedium = C_2.a(base.b, 0L, 0L, null, fontFamily, 0L, 0L, null, null, 16777183)
        val displaySmall = C_2.a(base.c, 0L, 0L, null, fontFamily, 0L, 0L, null, null, 16777183)
        // The final mask must follow the fields set. Rows with a line height use 16646105, rows
        // with only size and weight use 16777177, and rows with only the font use 16777183.
        val headlineLarge = C_2.a(base.d, 0L, s_2.b(26), A_2.x, fontFamily, 0L, s_2.b(34), null, null, 16646105)
        val headlineMedium = C_2.a(base.e, 0L, s_2.b(24), A_2.x, fontFamily, 0L, 0L, null, null, 16777177)
        val headlineSmall = C_2.a(base.f, 0L, s_2.b(22), A_2.x, fontFamily, 0L, 0L, null, null, 16777177)
        val titleLarge = C_2.a(base.g, 0L, s_2.b(22), A_2.y, fontFamily, 0L, 0L, null, null, 16777177)
        val titleMedium = C_2.a(base.h, 0L, s_2.b(18), A_2.x, fontFamily, 0L, s_2.b(26), null, null, 16646105)
        val titleSmall = C_2.a(base.i, 0L, s_2.b(18), A_2.v, fontFamily, 0L, s_2.b(26), null, null, 16646105)
        val bodyLarge = C_2.a(base.j, 0L, s_2.b(16), A_2.x, fontFamily, 0L, s_2.b(20), null, null, 16646105)
        val bodyMedium = C_2.a(base.k, 0L, s_2.b(16), A_2.w, fontFamily, 0L, 0L, null, null, 16777177)
        val bodySmall = C_2.a(base.l, 0L, s_2.b(14), A_2.v, fontFamily, 0L, s_2.b(18), null, null, 16646105)
        val labelLarge = C_2.a(base.m, 0L, s_2.b(14), A_2.x, fontFamily, 0L, s_2.b(18), null, null, 16646105)
        val labelMedium = C_2.a(base.n, 0L, s_2.b(12), A_2.w, fontFamily, 0L, 0L, null, null, 16777177)
        val labelSmall = C_2.a(base.o, 0L, s_2.b(12), A_2.v, fontFamily, 0L, 0L, null, null, 16777177)
        // The fifteen styles are positional and must stay in display, headline, title, body, label
        // order.
        val typography = U1_2(
            displayLarge,
            displayMedium,
            displaySmall,
            headlineLarge,
            headlineMedium,
            headlineSmall,
            titleLarge,
            titleMedium,
            titleSmall,
            bodyLarge,
            bodyMedium,
            bodySmall,
            labelLarge,
            labelMedium,
            labelSmall
        )
        composer.endReplaceableGroup()
        return typography
    }
}
