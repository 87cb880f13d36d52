/*
 * Shows the fuel tour promo page, whose button opens FuelTourActivity when clicked.
 */
package app.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.fuel.tour.FuelTourActivity

class FuelTourPromoFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_fuel_tour, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val button = view.findViewById<Button>(R.id.onboarding_tour_got_it_button)

        // Each click starts a new FuelTourActivity from the fragment's current context.
        button.setOnClickListener {
            val commencePopupIntent = Intent(context, FuelTourActivity::class.java)
            context?.startActivity(commencePopupIntent)
        }

    }
}
