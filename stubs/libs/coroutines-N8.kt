// kotlinx.coroutines internals under R8-shrunk names: N8.e_2 = ContextScope. The app only keeps scopes under
// this name (compose's remembered scopes among them, which are no ContextScope), so it stands for CoroutineScope.
package N8

typealias e_2 = kotlinx.coroutines.CoroutineScope
