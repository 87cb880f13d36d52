// AndroidX activity under R8-shrunk names: c.k_2 = ComponentActivity, OnBackPressedDispatcher.b = addCallback.
package c

typealias k_2 = androidx.activity.ComponentActivity

fun androidx.activity.OnBackPressedDispatcher.b(callback: androidx.activity.OnBackPressedCallback) = addCallback(callback)
