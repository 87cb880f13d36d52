// Shrunk names of Google Play services Tasks (stand-ins in ../tasks.kt).
package i5

typealias f_2<T> = com.google.android.gms.tasks.OnCompleteListener<T>
typealias l_2<T> = com.google.android.gms.tasks.Task<T>
