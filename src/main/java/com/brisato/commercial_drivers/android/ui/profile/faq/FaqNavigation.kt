package com.brisato.commercial_drivers.android.ui.profile.faq

import androidx.navigation.fragment.findNavController
import androidx.core.os.bundleOf
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.Questions

/** A question row's tap: its answer page, with the question and answer as arguments. */
fun FaqFragment.clickAction(question: Questions) {
    findNavController().navigate(
        R.id.action_faqFragment_to_faqDetailsFragment,
        bundleOf("FaqQuestion" to question.question, "FaqAnswer" to question.answer)
    )
}
