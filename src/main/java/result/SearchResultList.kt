package result

/** The state of a save or search: nothing yet, running, done with a value, or failed with an error. */
sealed interface SearchResultList<out T> {
    data object Empty : SearchResultList<Nothing>
    data object Loading : SearchResultList<Nothing>
    data class Success<out T>(val value: T) : SearchResultList<T>
    data class Failure(val error: Any?) : SearchResultList<Nothing>
}
