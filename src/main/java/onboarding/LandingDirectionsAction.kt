package onboarding

/** The landing card's directions button before a nearest station is known: nothing to direct to yet. */
class LandingDirectionsAction : () -> Unit {
    override fun invoke() = Unit
}
