/*
 * Gives every signup screen one SignupViewModel scoped to the hosting activity, so the signup
 * screens in one activity share form state, and hands it to FormFragment as the form model.
 */
package signup

import androidx.fragment.app.createViewModelLazy
import app.errors.FormFragment
import app.errors.FormViewModel

abstract class SignupBaseFragment : FormFragment() {
    /**
     * Built on first access; requireActivity throws if this is read before the fragment is
     * attached.
     */
    val viewModelLazy: Lazy<SignupViewModel> = createViewModelLazy(
        SignupViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory },
    )

    final override fun getFormViewModel(): FormViewModel = getViewModel()

    fun getViewModel() = viewModelLazy.value
}
