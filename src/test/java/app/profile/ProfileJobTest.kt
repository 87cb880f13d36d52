/*
 * Drives the profile menu of a ProfileHost by test tag and checks three things: the destination
 * each row reaches, what the About and help screens show, and which intents they start.
 * TestBackend is started once for the class. Each test builds its own ProfileHost, and every step
 * acts on the screen the previous step left.
 */
package app.profile

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import app.TestBackend
import app.startup.LocalStorage
import app.storage.StorageKeys
import com.brisato.commercial_drivers.android.LoginActivity
import com.brisato.commercial_drivers.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.util.Calendar
import java.util.TimeZone

/** Profile menu, About and FAQ through the real screens of HomeActivity's graph, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w400dp-h2000dp")
class ProfileJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = TestBackend.start()
    }

    @Test
    fun eachRowOpensItsScreenAndSignOutReturnsToLogin() {
        val h = ProfileHost()
        // Labels are read by tag in menu order and compared by position, so a renamed or reordered
        // row fails here.
        assertEquals(listOf("Transaction history", "Replace card", "Change password", "Get help", "About"),
            listOf("transaction_history", "replace_card", "change_password", "get_help", "about").map(h.screen::text))
        assertTrue(h.screen.texts.any { it.equals("Sign out", ignoreCase = true) })
        for ((tag, destination) in listOf("transaction_history" to R.id.fuelTXHistoryFragment, "replace_card" to R.id.cardReplacementFragment,
            "change_password" to R.id.changePasswordFragment, "get_help" to R.id.faqFragment, "about" to R.id.aboutFragment)) {
            h.click(tag)
            assertEquals(tag, destination, h.nav.currentDestination?.id)
            // Popping back and waiting for privacyESplash before the next row makes every click
            // start from the menu.
            h.nav.popBackStack(); h.at(R.id.privacyESplash)
        }

        h.click("sign_out")
        var started: Intent? = null
        // The login start may come after the click, so the test waits for a non-null next started
        // activity. Reading it also takes it off the shadow's queue.
        h.until { started = shadowOf(h.activity).nextStartedActivity; started != null }
        assertEquals(LoginActivity::class.java.name, started!!.component!!.className)
        assertTrue(started!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The default passed here is true, so the check passes only when the extra is sent and set
        // to false.
        assertFalse(started!!.getBooleanExtra("LOGGED_OUT_MULTIPLE_DEVICES", true))
        assertEquals("", LocalStorage.get(StorageKeys.authToken))
    }

    @Test
    fun aboutShowsTheVersionAndOpensLegalAndTerms() {
        val h = ProfileHost()
        h.click("about"); h.at(R.id.aboutFragment)
        assertEquals("Version 3.0.0", h.screen.text("app_version"))

        h.click("legal_privacy")
        assertEquals(R.id.tocFragment, h.nav.currentDestination?.id)
        // Both links open tocFragment. Only the isTnc argument of the back-stack entry tells them
        // apart: false for legal and privacy, true for terms.
        assertFalse(h.nav.currentBackStackEntry!!.arguments!!.getBoolean("isTnc"))
        h.nav.popBackStack(); h.at(R.id.aboutFragment)

        h.click("terms_conditions")
        assertEquals(R.id.tocFragment, h.nav.currentDestination?.id)
        assertTrue(h.nav.currentBackStackEntry!!.arguments!!.getBoolean("isTnc"))
    }

    @Test
    fun faqOpensAnAnswerAndTheHelpCardStartsChatEmailAndCall() {
        val h = ProfileHost().apply { frames = true }
        h.click("get_help"); h.at(R.id.faqFragment)
        // The questions appear after the screen opens, so titles and tags are read only once some
        // faqQuestion_ tag exists.
        h.until { h.screen.tagsStartingWith("faqQuestion_").isNotEmpty() }
        assertEquals("Getting started", h.screen.text("faqQuestionTitle"))
        assertEquals(listOf("faqQuestion_1", "faqQuestion_2", "faqQuestion_3"), h.screen.tagsStartingWith("faqQuestion_"))

        h.click("faqQuestion_2"); h.at(R.id.faqDetailsFragment)
        assertEquals("Why do I get a code by text message?", h.screen.text("faqQuestion"))
        assertTrue(h.screen.text("faqAnswer").startsWith("Each login is confirmed with a 6-digit code"))
        h.click("buttonBackToTopQuestions"); h.at(R.id.faqFragment)

        // nextStartedActivity returns intents in start order and removes each one it returns, so
        // the email intent is read before the call button is clicked.
        val started = shadowOf(h.activity)
        h.click("buttonEmail")
        val email = started.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, email.action)
        // The chooser carries the mail intent in EXTRA_INTENT, and its data is the bare mailto:
        // URI.
        assertEquals("mailto:", email.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.data.toString())
        h.click("buttonCall")
        assertEquals(Intent.ACTION_DIAL, started.nextStartedActivity.action)
        // Chat is enabled only when the next hour in EST falls within 8..19.
        val open = Calendar.getInstance(TimeZone.getTimeZone("EST")).get(Calendar.HOUR_OF_DAY) + 1 in 8..19
        // Example: at 18:30 EST the next hour is 19, inside 8..19, so chat must be enabled. At
        // 19:30 the next hour is 20, and the button must carry Disabled.
        assertEquals(!open, SemanticsProperties.Disabled in h.screen.tagged("buttonChat").first().config)
        if (open) {
            h.click("buttonChat")
            assertEquals(Intent.ACTION_VIEW, started.nextStartedActivity.action)
        }
    }
}
