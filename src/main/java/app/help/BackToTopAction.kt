package app.help

import androidx.navigation.fragment.findNavController
import com.brisato.commercial_drivers.android.ui.profile.faq.FaqDetailsFragment

/** The answer page's button: back to the list of questions. */
class BackToTopAction(private val fragment: FaqDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
