/*
 * Hosts the fuel tour layout and hides the support action bar every time the activity resumes.
 */
package com.brisato.commercial_drivers.android.ui.fuel.tour

import android.os.Bundle
import com.brisato.commercial_drivers.android.R

class FuelTourActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fuel_tour)
    }

    override fun onResume() {
        super.onResume()
        supportActionBar?.hide()
    }
}
