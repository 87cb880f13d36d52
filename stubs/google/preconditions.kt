// Stands for Google Play services' Preconditions (com.google.android.gms.common.internal).
package com.google.android.gms.common.internal

object Preconditions {
    @JvmStatic fun checkNotEmpty(s: String?): String {
        require(!s.isNullOrEmpty()) { "Given String is empty or null" }
        return s
    }
}
