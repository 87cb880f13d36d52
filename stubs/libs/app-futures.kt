// Stands for androidx.concurrent.futures.CallbackToFutureAdapter.Completer under the readable name
// app.futures.CompletionState.
package app.futures

typealias CompletionState = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
