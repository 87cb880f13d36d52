// AndroidX appcompat under R8-shrunk names: b_2.a_2 = AlertDialog.Builder(context, theme).
package androidx.appcompat.app

import android.content.Context

object b_2 {
    @JvmStatic fun a_2(context: Context, themeResId: Int): AlertDialog.Builder = AlertDialog.Builder(context, themeResId)
}
