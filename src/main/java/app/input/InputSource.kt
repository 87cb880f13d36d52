/*
 * Inline Int wrapper whose toString gives Touch for 1, Keyboard for 2 and Error otherwise.
 */
package app.input

import kotlin.jvm.JvmInline

@JvmInline
value class InputSource(val value: Int) {

    override fun toString(): String = "${if(value == 0b0001) "Touch" else if(value == 0b0010) "Keyboard" else "Error"}"
}
