package app.fuel

import androidx.media3.common.Player
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.fuel.tour.FuelPurchaseTourFragment
import com.brisato.commercial_drivers.android.ui.fuel.tour.FuelTourActivity
import host.AndroidKeyStoreStandIn
import host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.util.Locale

/** The purchase tour: the tour activity plays the tour video of the device language and closes. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class FuelTourTest {
    private fun open(): Pair<FuelTourActivity, FuelPurchaseTourFragment> {
        val activity = Robolectric.buildActivity(FuelTourActivity::class.java).setup().get()
        return activity to activity.supportFragmentManager.findFragmentById(R.id.fuel_tour_container) as FuelPurchaseTourFragment
    }

    private fun FuelPurchaseTourFragment.video() = (binding.playerView.player as Player).currentMediaItem!!.localConfiguration!!.uri.toString()

    @Test
    fun theTourPlaysTheVideoOfTheLanguageAndCloses() {
        AndroidKeyStoreStandIn.install()
        Device.setAndroidId(null)
        RuntimeEnvironment.getApplication()
        val default = Locale.getDefault()
        try {
            Locale.setDefault(Locale.CANADA)
            val (activity, tour) = open()
            assertEquals("file:///android_asset/en_fp_tour.mp4", tour.video())
            tour.binding.button.performClick()
            assertTrue(activity.isFinishing)

            Locale.setDefault(Locale.CANADA_FRENCH)
            assertEquals("file:///android_asset/fr_fp_tour.mp4", open().second.video())
        } finally {
            Locale.setDefault(default)
        }
    }
}
