// AndroidX activity-compose: the default LayoutParams (WRAP_CONTENT both ways) that its setContent lays the
// ComposeView out with, a private value of the library (DefaultActivityContentLayoutParams in
// ComponentActivity.kt); extra/HomeComposeActivity, which does what setContent does, reads it here.
@file:JvmName("DefaultActivityContentLayoutParamsStandIn")
package androidx.activity.compose

import android.view.ViewGroup

@JvmField val DefaultActivityContentLayoutParams =
    ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
