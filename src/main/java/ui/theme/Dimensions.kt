package ui.theme

import P0.f_2

/**
 * Every field has a default, so copy() can override single sizes. large and dp24 both default to
 * 24 and are independent.
 */
data class Dimensions(
    val extraSmall: f_2 = f_2(4f),
    val small: f_2 = f_2(8f),
    val medium: f_2 = f_2(16f),
    val large: f_2 = f_2(24f),
    val extraLarge: f_2 = f_2(32f),
    val default: f_2 = f_2(0f),
    val dp05: f_2 = f_2(0.5f),
    val dp2: f_2 = f_2(2f),
    val dp6: f_2 = f_2(6f),
    val dp9: f_2 = f_2(9f),
    val dp10: f_2 = f_2(10f),
    val dp12: f_2 = f_2(12f),
    val dp14: f_2 = f_2(14f),
    val dp18: f_2 = f_2(18f),
    val dp20: f_2 = f_2(20f),
    val dp22: f_2 = f_2(22f),
    val dp24: f_2 = f_2(24f),
    val dp26: f_2 = f_2(26f),
    val dp28: f_2 = f_2(28f),
    val dp30: f_2 = f_2(30f),
    val dp36: f_2 = f_2(36f),
    val dp38: f_2 = f_2(38f),
    val dp40: f_2 = f_2(40f),
    val dp44: f_2 = f_2(44f),
    val dp46: f_2 = f_2(46f),
    val dp56: f_2 = f_2(56f),
    val dp66: f_2 = f_2(66f),
)
