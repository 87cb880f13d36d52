/*
 * Loads the receipt list once, when the view model is created, and exposes it together with a
 * loading flag as LiveData.
 */
package app.cyredex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.FuelRepository
import app.errors.ResultViewModel
import app.result.Result
import com.brisato.commercial_drivers.android.service.ReceiptResult
import kotlinx.coroutines.launch

class ReceiptHistoryViewModel(private val fuelRepository: FuelRepository) : ResultViewModel() {

    private val _receipts = MutableLiveData<List<ReceiptResult>>()
    val receiptsState: LiveData<List<ReceiptResult>>
        get() = _receipts

    val isLoading = MutableLiveData(false)

    init {
        // The flag is set before the launch so observers see loading right away, before the
        // repository call suspends.
        isLoading.value = true
        // viewModelScope cancels the load if the view model is cleared before the call returns.
        viewModelScope.launch {
            when (val result = fuelRepository.getReceipts()) {
                is Result.Success -> {
                    isLoading.value = false
                    _receipts.value = result.value as List<ReceiptResult>
                }
                is Result.Failure -> {
                    isLoading.value = false
                    // On failure, an empty list is published, so receiptsState gets a value on
                    // both paths, and isLoading is cleared on both paths too.
                    _receipts.value = emptyList()
                }
            }
        }
    }
}
