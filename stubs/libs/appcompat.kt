// AndroidX appcompat under R8-shrunk names: b_2.a_2 = AlertDialog.Builder(context, theme);
// on AlertDialog.Builder: field a = its AlertParams P (f = mMessage, k = mCancelable, i/j = negative
// button text/listener), a(text, listener) = setPositiveButton; ActionBar.f() = hide().
package androidx.appcompat.app

import android.content.Context
import android.content.DialogInterface

object b_2 {
    @JvmStatic fun a_2(context: Context, themeResId: Int): AlertDialog.Builder = AlertDialog.Builder(context, themeResId)
}

val AlertDialog.Builder.a: BuilderParams get() = BuilderParams(this)

/** The Builder's AlertParams P (a package-private class, so reached by its public field names). */
class BuilderParams(builder: AlertDialog.Builder) {
    private val p = AlertDialog.Builder::class.java.getDeclaredField("P").apply { isAccessible = true }.get(builder)
    private fun field(name: String) = p.javaClass.getField(name)
    var f: CharSequence? get() = field("mMessage").get(p) as CharSequence?; set(v) = field("mMessage").set(p, v)
    var k: Boolean get() = field("mCancelable").getBoolean(p); set(v) = field("mCancelable").setBoolean(p, v)
    var i: CharSequence? get() = field("mNegativeButtonText").get(p) as CharSequence?; set(v) = field("mNegativeButtonText").set(p, v)
    var j: DialogInterface.OnClickListener?
        get() = field("mNegativeButtonListener").get(p) as DialogInterface.OnClickListener?
        set(v) = field("mNegativeButtonListener").set(p, v)
}
fun AlertDialog.Builder.a(text: CharSequence?, listener: DialogInterface.OnClickListener?): AlertDialog.Builder = setPositiveButton(text, listener)

fun ActionBar.f() = hide()
