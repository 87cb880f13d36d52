// Stands for androidx.compose.ui.text.android.style.TypefaceSpan (library-internal) under the readable
// package name spans: TypefaceSpan(typeface), handed on as a span Object.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package spans

import android.graphics.Typeface

fun TypefaceSpan(typeface: Typeface): Any = androidx.compose.ui.text.android.style.TypefaceSpan(typeface)
