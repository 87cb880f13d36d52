// Stands for Google Play services' Preconditions under its shrunk name n_2 (f = checkNotEmpty).
package F4

object n_2 {
    @JvmStatic fun f(s: String?): String {
        require(!s.isNullOrEmpty()) { "Given String is empty or null" }
        return s
    }
}
