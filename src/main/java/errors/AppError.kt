package errors

/** Errors the screens show for rules of their own (not from the backend). */
sealed interface AppError {
    /** A route name that can't be saved: blank, or already taken by another route. */
    sealed interface RouteName : AppError {
        data object Empty : RouteName
        data object Duplicate : RouteName
    }
}
