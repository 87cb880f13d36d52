package app.errors

/** ResultViewModel's default: a failure is never suppressed, so its mapped state is kept. */
class DefaultSuppressCheck : () -> Boolean {
    override fun invoke() = false
}
