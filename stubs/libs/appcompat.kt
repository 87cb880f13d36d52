// AndroidX appcompat under R8-shrunk names: b_2.a_2 = AlertDialog.Builder(context, theme);
// on AlertDialog.Builder: field a = its AlertParams P (f = mMessage, k = mCancelable, i/j = negative
// button text/listener), a(text, listener) = setPositiveButton; ActionBar.f() = hide().
package androidx.appcompat.app

import android.content.Context
import android.content.DialogInterface

object b_2 {
    @JvmStatic fun a_2(context: Context, themeResId: Int): AlertDialog.Builder = AlertDialog.Builder(context, themeResId)
}

val AlertDialog.Builder.a: AlertController.AlertParams
    get() = AlertDialog.Builder::class.java.getDeclaredField("P").apply { isAccessible = true }.get(this) as AlertController.AlertParams
var AlertController.AlertParams.f: CharSequence? get() = mMessage; set(v) { mMessage = v }
var AlertController.AlertParams.k: Boolean get() = mCancelable; set(v) { mCancelable = v }
var AlertController.AlertParams.i: CharSequence? get() = mNegativeButtonText; set(v) { mNegativeButtonText = v }
var AlertController.AlertParams.j: DialogInterface.OnClickListener? get() = mNegativeButtonListener; set(v) { mNegativeButtonListener = v }
fun AlertDialog.Builder.a(text: CharSequence?, listener: DialogInterface.OnClickListener?): AlertDialog.Builder = setPositiveButton(text, listener)

fun ActionBar.f() = hide()
