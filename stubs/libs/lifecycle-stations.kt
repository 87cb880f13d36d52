// AndroidX lifecycle: LiveData.getValue and MutableLiveData.setValue under their R8-shrunk names d and j,
// as the map screen's handlers (package app.ui.stations) call them.
package app.ui.stations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun <T> LiveData<T>.d(): T? = value
fun <T> MutableLiveData<T>.j(value: T) = setValue(value)
