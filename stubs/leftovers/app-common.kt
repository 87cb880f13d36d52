// An R8 outline (no library holds it) under the readable name the copied Media3 AIT entry in
// app/broadcast/ait uses for the end of its toString: append s and suffix, then build the text.
package app.common

object AppContext {
    @JvmStatic fun appendToString(builder: StringBuilder, s: String?, suffix: String) = builder.append(s).append(suffix).toString()
}
