package app.help

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

// The semantics of the FAQ screens' texts and button: each gives its element the description that
// matches its test tag.

class FaqQuestionTitleSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) { receiver.contentDescription = "faqQuestionTitle" }
}

class FaqQuestionSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) { receiver.contentDescription = "faqQuestion" }
}

class FaqAnswerSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) { receiver.contentDescription = "faqAnswer" }
}

class BackToTopSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) { receiver.contentDescription = "buttonBackToTopQuestions" }
}
