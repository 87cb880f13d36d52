package result

/** The state of a save or search: nothing yet, running, done with a value, or failed with an error. */
sealed interface SaveResult<out T> {
    data object Empty : SaveResult<Nothing>
    data object Loading : SaveResult<Nothing>
    data class Success<out T>(val value: T) : SaveResult<T>
    data class Failure(val error: Any?) : SaveResult<Nothing>
}
