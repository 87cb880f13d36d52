// AndroidX lifecycle-viewmodel under R8-shrunk names: U1.a_2 = CreationExtras.
package U1

typealias a_2 = androidx.lifecycle.viewmodel.CreationExtras
