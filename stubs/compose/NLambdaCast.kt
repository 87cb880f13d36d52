// Compose runtime's composable lambdas (ComposableLambda) handed on as the function type a library
// slot takes, by a plain JVM cast: Kotlin's `as` to a function type checks the arity the object
// reports first, and a ComposableLambda reports 2 (Function2 is the first of its interfaces), so
// `as @Composable RowScope.() -> Unit` (a Function3) fails on it.
package N

@Suppress("UNCHECKED_CAST")
fun <T> castLambda(lambda: Any?): T = lambda as T
