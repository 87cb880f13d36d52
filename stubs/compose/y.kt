// Stands for androidx.compose.foundation.gestures under the shrunk package name y: Orientation (C_2).
package y

typealias C_2 = androidx.compose.foundation.gestures.Orientation
