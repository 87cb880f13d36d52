package com.brisato.commercial_drivers.android.ui.profile

import app.auth.TokenStore
import app.auth2.AuthRepository
import app.di.AppModule
import app.di.LoginRedirect
import app.main.MainViewModel
import app.nav.NavControllerLookup
import app.profile.compose.ProfileAction
import app.profile.compose.ProfileFragmentAction
import app.startup.LocalStorage
import app.util.DefaultDispatchers
import com.brisato.commercial_drivers.android.R

/** The models handed to a page the profile opens. */
object User {
    /** The page goes back to the profile when it is done. */
    class GoBackPage

    /** Login, after the profile's sign-out. */
    class ProfileToLoginPage
}

/** A page of the profile menu by its name, with its model. */
data class NavContent(val page: String, val model: Any? = null) {
    /** Runs once the page is shown; the pages read nothing more from here. */
    fun onPostCreate() = Unit
}

/**
 * The profile's pages by name, joined to the home graph: change password and transaction history
 * through ProfileAction/ProfileFragmentAction (action_profileFragment_to_changePasswordFragment / _to_fuelTxHistoryFragment), the others
 * through their actions; a root page (login) starts its activity as the only one of a new task.
 */
class ProfileNavManager(private val fragment: ProfileFragment) {
    /** Opens [page] over the profile; null for a name the graph doesn't know. */
    fun present(page: String, model: Any? = null): NavContent? {
        when (page) {
            "change_password" -> ProfileAction(fragment, 1).invoke()
            "transaction_history" -> ProfileFragmentAction(fragment, 1).invoke()
            "replace_card" -> navigate(R.id.action_profileFragment_to_cardReplacementFragment)
            "get_help" -> navigate(R.id.action_profileFragment_to_faqFragment)
            "about" -> navigate(R.id.action_profileFragment_to_aboutFragment)
            else -> return null
        }
        return NavContent(page, model)
    }

    /** Makes [content]'s page the only one; login is the one root page the profile opens. */
    fun setRoot(content: NavContent): NavContent? {
        if (content.page != "login") return null
        LoginRedirect(fragment.requireContext(), loggedOutElsewhere = false).run()
        return content
    }

    private fun navigate(actionId: Int) = NavControllerLookup.findNavController(fragment).navigate(actionId)
}

val ProfileFragment.navManager: ProfileNavManager get() = ProfileNavManager(this)

/** The view model the sign-out row resets: the fragment's MainViewModel. */
val ProfileFragment.userViewModel: MainViewModel get() = viewModel

/** Sign-out: ends the session on the server, then forgets the stored token and login flag. */
suspend fun MainViewModel.reset() {
    val app = getApplication<android.app.Application>()
    AuthRepository(app, AppModule.provideApiService(app), DefaultDispatchers(), TokenStore(app)).logout()
    LocalStorage.resetStoredValue()
}
