package app.ui.util

import androidx.fragment.app.Fragment

class RunnableAdapter(val payload: Any, val kind: Int) : Runnable {
    override fun run() {
        // kind 0 runs payload as a lambda, any other kind casts it to Fragment; a wrong type
        // throws ClassCastException.
        if (kind == 0) (payload as () -> Unit).invoke() else Fragment.i(payload as Fragment)
    }
}
