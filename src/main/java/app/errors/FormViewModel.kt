package app.errors

import app.error.ErrorInfo
import app.util.SingleLiveEvent

/** What FormFragment observes of its view model: the messages of failed calls (ResultViewModel.results). */
interface FormViewModel {
    val results: SingleLiveEvent<ErrorInfo>
}
