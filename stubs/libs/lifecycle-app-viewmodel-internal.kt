// AndroidX lifecycle-viewmodel under a readable name the decompiled files use: ViewModelKey.VIEW_MODEL_KEY =
// ViewModelProvider.VIEW_MODEL_KEY.
package app.viewmodel.internal

import androidx.lifecycle.ViewModelProvider

object ViewModelKey {
    @JvmField val VIEW_MODEL_KEY = ViewModelProvider.VIEW_MODEL_KEY
}
