/*
 * Opens the tour activity under two default locales and checks which packaged video its player
 * loads, that playback reaches its end without a player error, and that the button finishes the
 * activity. The default locale is restored in a finally block so later tests in the same process
 * keep theirs.
 */
package app.fuel

import androidx.media3.common.Player
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.fuel.tour.FuelPurchaseTourFragment
import com.brisato.commercial_drivers.android.ui.fuel.tour.FuelTourActivity
import host.AndroidKeyStoreStandIn
import host.Device
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.time.Duration
import java.util.Locale

/** The purchase tour: the tour activity plays the tour video of the device language to its end and closes. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class FuelTourTest {
    private fun open(): Pair<FuelTourActivity, FuelPurchaseTourFragment> {
        val activity = Robolectric.buildActivity(FuelTourActivity::class.java).setup().get()
        return activity to activity.supportFragmentManager.findFragmentById(R.id.fuel_tour_container) as FuelPurchaseTourFragment
    }

    /**
     * Reads the URI of the player's current media item; it throws if no item is loaded, failing
     * the test instead of returning null.
     */
    private fun FuelPurchaseTourFragment.video() = (binding.playerView.player as Player).currentMediaItem!!.localConfiguration!!.uri.toString()

    /** The player loads the asset on its own thread while the main looper's clock runs; the video is found and ends. */
    private fun FuelPurchaseTourFragment.playsToTheEnd() {
        val p = player!!
        // Advances the main looper's clock 50 ms at a time, at most 100 rounds (5 s of looper
        // time), and sleeps 10 ms so the player's own thread can load the asset; it stops early
        // once playback has ended or failed.
        repeat(100) { if (p.playbackState != Player.STATE_ENDED && p.playerError == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) } }
        assertNull(p.playerError)
        assertEquals(Player.STATE_ENDED, p.playbackState)
    }

    @Test
    fun theTourPlaysTheVideoOfTheLanguageAndCloses() {
        // The key store and device id are set before the lazily loaded application is first
        // created, in the same order FuelHost uses.
        AndroidKeyStoreStandIn.install()
        Device.setAndroidId(null)
        RuntimeEnvironment.getApplication()
        val default = Locale.getDefault()
        try {
            Locale.setDefault(Locale.CANADA)
            val (activity, tour) = open()
            assertEquals("file:///android_asset/en_fp_tour.mp4", tour.video())
            tour.playsToTheEnd()
            tour.binding.button.performClick()
            assertTrue(activity.isFinishing)

            Locale.setDefault(Locale.CANADA_FRENCH)
            val fr = open().second
            assertEquals("file:///android_asset/fr_fp_tour.mp4", fr.video())
            fr.playsToTheEnd()
        } finally {
            Locale.setDefault(default)
        }
    }
}
