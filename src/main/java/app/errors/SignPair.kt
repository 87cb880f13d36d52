package app.errors

/** The extension form of ImmersiveBaseFragment.signPair, as the observers call it. */
fun Int.signPair() = ImmersiveBaseFragment.signPair(this)
