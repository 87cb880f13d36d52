// AndroidX lifecycle: MutableLiveData.setValue under its R8-shrunk name j, as the filter actions call it on a
// plain MutableLiveData (y_2 in lifecycle.kt declares it as a member for the app's subclasses).
package androidx.lifecycle

fun <T> MutableLiveData<T>.j(value: T) = setValue(value)
