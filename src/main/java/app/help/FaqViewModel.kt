package app.help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.errors.ResultViewModel
import app.repository.LoginRepository
import app.result.Result
import com.brisato.commercial_drivers.android.service.FaqResponse
import kotlinx.coroutines.launch

/**
 * The help center of FaqFragment: the FAQ section from getFaqs (the screen shows one title with its
 * questions), loaded once when the view model is made. isLoading is the screen's progress:
 * true until the call has answered.
 */
class FaqViewModel(private val loginRepository: LoginRepository) : ResultViewModel() {

    private val _helpCenter = MutableLiveData<FaqResponse>()
    val helpCenter: LiveData<FaqResponse> get() = _helpCenter

    private val _isLoading = MutableLiveData(true)
    val isLoading: LiveData<Boolean> get() = _isLoading

    init {
        viewModelScope.launch {
            val result = loginRepository.getFaqs()
            if (result is Result.Success) {
                (result.value as List<*>).firstOrNull()?.let { _helpCenter.value = it as FaqResponse }
            }
            _isLoading.value = false
        }
    }
}
