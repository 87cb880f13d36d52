/*
 * Action mode callback that refuses every action mode, so no contextual menu appears.
 */
package app.ui.util

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class EmptyActionModeCallback : ActionMode.Callback {
    override fun onCreateActionMode(
        mode: ActionMode?,
        menu: Menu?
    ): Boolean {
        // Returning false from creation aborts the action mode before it starts.
        return false
    }

    override fun onPrepareActionMode(
        mode: ActionMode?,
        menu: Menu?
    ): Boolean {
        return false
    }

    override fun onActionItemClicked(
        mode: ActionMode?,
        item: MenuItem?
    ): Boolean {
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode?) = Unit
}
