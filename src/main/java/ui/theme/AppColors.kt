package ui.theme
import L.*
import g0.*

import L.a0_2
import L.b0_2
import g0.u_2
import g0.w_2
import androidx.compose.ui.graphics.Color

object AppColors {

    val colors: a0_2
    val backgroundLight: u_2
    val white: u_2
    val black: u_2
    val outline: u_2
    val secondary: u_2
    val tertiary: u_2
    val surfaceVariant: u_2
    val onSurface: u_2
    val error: u_2

    // Colors read by the screens; placeholder values that tell the roles apart
    val titleFont: u_2 = Color(4281545523L)
    val primary: u_2 = Color(4280391411L)
    val text: u_2 = Color(4279505940L)
    val divider: u_2 = Color(4292269782L)
    val accent: u_2 = Color(4294944550L)
    val backgroundColor: u_2 = Color(4294967295L)

    // Packed Color values (Color.value) for the hand-driven composables
    val primaryText: Long = Color(0xFF141414).value.toLong()
    val secondaryText: Long = Color(0xFF666666).value.toLong()
    val screenBackground: Long = Color(0xFFF5F5F5).value.toLong()
    val dividerColor: Long = Color(0xFFD6D6D6).value.toLong()
    val cardBackground: Long = Color(0xFFFFFFFF).value.toLong()

    init {
        // The arguments to b0_2.d below are positional. Reordering them moves each colour into
        // another slot, and onPrimaryColor fills four of the slots.
        val primaryColor = w_2.c(4293132331L)
        val onPrimaryColor = u_2.c
        val primaryContainerColor = w_2.c(4284900966L)
        val secondaryColor = u_2.b
        val onSecondaryColor = w_2.c(4294309365L)
        val secondaryContainerColor = w_2.c(4281545523L)
        val onSecondaryContainerColor = w_2.c(4294309365L)
        val tertiaryColor = w_2.c(4281545523L)
        val onTertiaryColor = w_2.c(4293132331L)
        val backgroundColor = w_2.c(4291940817L)
        // The last argument is the mask of parameters left at their defaults
        colors = b0_2.d(
            primaryColor,
            onPrimaryColor,
            primaryContainerColor,
            onPrimaryColor,
            onPrimaryColor,
            secondaryColor,
            onSecondaryColor,
            secondaryContainerColor,
            onSecondaryContainerColor,
            tertiaryColor,
            onTertiaryColor,
            w_2.c(4281545523L),
            onPrimaryColor,
            backgroundColor,
            -80732260
        )
        w_2.c(4293132331L)
        w_2.c(4290624957L)
        w_2.c(4279374354L)
        w_2.c(4280558628L)
        w_2.c(4280163870L)
        w_2.c(4290624957L)
        w_2.c(4289724448L)
        M.c_2.a
        // backgroundLight repeats primaryColor's value, and outline repeats
        // secondaryContainerColor and tertiaryColor. Editing one does not change the others.
        backgroundLight = Color(4293132331L)
        w_2.c(4278190080L)
        white = Color(4294967295L)
        w_2.c(4294309365L)
        w_2.c(4279573575L)
        w_2.c(4278849059L)
        w_2.c(4292726214L)
        w_2.c(4286611584L)
        w_2.c(4294396934L)
        w_2.c(4284466478L)
        w_2.c(4282740712L)
        w_2.c(4288548635L)
        w_2.c(4279213602L)
        w_2.c(4294944550L)
        w_2.c(4294960486L)
        black = Color(4278190080L)
        w_2.c(4279834905L)
        outline = Color(4281545523L)
        // secondary repeats primaryContainerColor's value.
        secondary = Color(4284900966L)
        tertiary = Color(4288256409L)
        surfaceVariant = Color(4291611852L)
        w_2.c(4292269782L)
        onSurface = Color(4293651435L)
        // error uses the same value as onSecondaryColor and onSecondaryContainerColor.
        error = Color(4294309365L)
        w_2.c(4294967295L)
        w_2.c(4293388263L)
        w_2.c(4291611852L)
        w_2.c(4288256409L)
        w_2.c(4284900966L)
        w_2.c(4281545523L)
        w_2.c(4280887593L)
        w_2.c(4279505940L)
        w_2.c(4278848010L)
    }
}
