/*
 * Sets up autofill for a view: it looks up the system AutofillManager, throwing
 * IllegalStateException if none is available, and marks the view as important for autofill when
 * constructed.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package autofill

import android.view.View
import android.view.autofill.AutofillManager
import androidx.compose.ui.autofill.AutofillTree

class AutofillBinder(
    val view: View,
    val callback: AutofillTree
) : AutofillSupport {

    val autofillManager = view.context.getSystemService(AutofillManager::class.java) ?:
        throw IllegalStateException("Autofill service could not be located.")

    init {
        view.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
    }
}
