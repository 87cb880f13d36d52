/*
 * Hosts the card replacement form as Compose content inside a fragment. The view model holds the
 * form's state. The content collects its flows as Compose state and passes them, with the combined
 * field errors, to CardReplacementScreen. A change of result code shows
 * CardReplacementErrorDialog. On each resume the fragment hides the toolbar and the activity
 * content, and it makes the content visible again on pause.
 */
package com.brisato.commercial_drivers.android.ui.profile.replacement

import app.errors.AppActivity as HostActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.errors.FormFragment
import cardreplacement.CardReplacementViewModel
import kotlinx.coroutines.flow.asStateFlow
import app.profile.compose.LazyScreen
import ui.theme.DimensionsDefaults
import app.nav.ToolbarController
import app.errors.FormViewModel

class CardReplacementFragment : FormFragment() {
    /**
     * The view model is scoped to this fragment, the default owner for viewModels, but is built
     * with the host activity's default factory.
     */
    val viewModel by viewModels<CardReplacementViewModel>(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    /**
     * FormFragment sees the same view model instance.
     */
    override fun getFormViewModel(): FormViewModel =
        viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Returns null when the fragment has no context, so no view is created. Otherwise a single
        // ComposeView holds the whole screen.
        return context?.let { hostContext ->
            ComposeView(requireContext()).apply {
                // Disposes the composition when the fragment's view lifecycle is destroyed, not
                // when the window detaches.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                // Throws ClassCastException if any other activity type hosts the fragment.
                val host = hostContext as HostActivity
                setContent {
                    // Each collectAsState value recomposes the content when its flow emits.
                    val resultCode = viewModel.resultCode.asStateFlow().collectAsState()
                    val formState = viewModel.formState.collectAsState()
                    val cardNumber = viewModel.cardNumber.asStateFlow().collectAsState()
                    val code = viewModel.code.asStateFlow().collectAsState()
                    val cardNumberValidate = viewModel.cardNumberValidate.asStateFlow().collectAsState()
                    val codeValidate = viewModel.codeValidate.asStateFlow().collectAsState()

                    LazyScreen(
                        this@CardReplacementFragment,
                        modifier = Modifier.padding(
                            start = DimensionsDefaults.localDimensions.current.medium,
                            end = DimensionsDefaults.localDimensions.current.medium,
                            bottom = DimensionsDefaults.localDimensions.current.medium
                        ),
                    ) {
                        // The card number and code fields with their errors (the field's own check
                        // while typing, the submit's check after it), and the submit button.
                        CardReplacementScreen(
                            this@CardReplacementFragment,
                            cardNumber = cardNumber,
                            cardNumberError = fieldError(viewModel.cardNumberError.collectAsState(), cardNumberValidate),
                            pin = code,
                            pinError = fieldError(viewModel.pinError.collectAsState(), codeValidate),
                            submitEnabled = formState,
                        )
                    }

                    // Keyed on the result code value, so it runs on first composition and again on
                    // each change, creating and showing a new dialog every time.
                    LaunchedEffect(resultCode.value) {
                        CardReplacementErrorDialog(this@CardReplacementFragment, host, resultCode).show()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so returning to this screen hides the toolbar and the content
        // again.
        ToolbarController.hideToolbar(requireActivity())
        ToolbarController.setContentVisible(requireActivity(), false)
    }

    /** Restores the content hidden in onResume, as the other full-screen forms do. */
    override fun onPause() {
        super.onPause()
        ToolbarController.setContentVisible(requireActivity(), true)
    }
}
