package home

/** The card's directions button before a station is shown: nothing to copy yet (LocationCardUpdater sets CopyAddressAction). */
class NoAddressAction : () -> Unit {
    override fun invoke() = Unit
}
