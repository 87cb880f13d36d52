// kotlin.math's roundToInt under the readable package name math.
package math

import kotlin.math.roundToInt as round

fun Float.roundToInt(): Int = round()
