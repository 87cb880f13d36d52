package app.ui.util

import androidx.fragment.app.Fragment

class RunnableAdapter(val payload: Any, val kind: Int) : Runnable {
    override fun run() {
        // kind 0 runs payload as a lambda, any other kind starts the postponed enter transition of payload as a Fragment; a wrong type
        // throws ClassCastException.
        if (kind == 0) (payload as () -> Unit).invoke() else (payload as Fragment).startPostponedEnterTransition()
    }
}
