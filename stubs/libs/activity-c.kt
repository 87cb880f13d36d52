// AndroidX activity under R8-shrunk names: c.k_2 = ComponentActivity.
package c

typealias k_2 = androidx.activity.ComponentActivity
