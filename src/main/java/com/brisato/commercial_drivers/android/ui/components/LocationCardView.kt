/*
 * A card that inflates a place layout into itself and shows one of three panes: place details, an
 * error message or a loading indicator. It offers setters for text and click handlers. Only the
 * constructor that takes attributes inflates. A view built with the context-only constructor
 * leaves every lateinit field unset, so any setter throws until initViews is called. showGoodState
 * and showErrorState each hide the other two panes, and no method here shows loading.
 */
package com.brisato.commercial_drivers.android.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.buttons.BlockClickListener
import app.ui.buttons.BlockClickListenerAlt
import app.ui.buttons.BlockClickListenerLast
import app.ui.util.hide
import app.ui.util.show
import com.google.android.material.button.MaterialButton
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.Location
import java.util.Locale

class LocationCardView : RelativeLayout {
    lateinit var goodState: View
    lateinit var errorState: View
    lateinit var loading: View

    lateinit var title: TextView
    lateinit var distance: TextView
    lateinit var address: TextView
    lateinit var timings: TextView
    lateinit var mobilePayment: View

    lateinit var errorTitle: TextView
    lateinit var errorDetails: TextView

    lateinit var nearestDirections: Button
    lateinit var nearestServices: Button
    lateinit var directionsButton: Button
    lateinit var cta: MaterialButton

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context?) : super(context)

    /**
     * Inflates place_item_layout and attaches it to this view, then binds the fields. The first
     * three lookups throw a NullPointerException if the inflater or the view is missing. Mobile
     * payment starts hidden, and nothing in this class shows it again.
     */
    fun initViews() {
        val inflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
        val view = inflater?.inflate(R.layout.place_item_layout, this, true)

        goodState = view?.findViewById<View>(R.id.base_state)!!
        errorState = view.findViewById<View>(R.id.error_state)!!
        loading = view.findViewById<View>(R.id.loading)!!

        title = view.findViewById(R.id.title)
        distance = view.findViewById(R.id.distance)
        address = view.findViewById(R.id.address)
        timings = view.findViewById(R.id.timings)
        mobilePayment = view.findViewById(R.id.mobile_payment_available)
        errorTitle = view.findViewById(R.id.error_title)
        errorDetails = view.findViewById(R.id.error_body)

        mobilePayment.visibility = View.GONE

        // nearestDirections and directionsButton hold the same button, so setDirectionButtonTitle
        // and setDirectionsListener both act on one view.
        directionsButton = view.findViewById(R.id.nearest_place_directions_button)
        nearestDirections = directionsButton
        nearestServices = view.findViewById<Button>(R.id.see_more_services)!!
        cta = view.findViewById(R.id.more_info)
    }

    /**
     * Lowercases the whole city name and then raises only its first character, so "NEW YORK"
     * becomes "New york". Returns null when primaryCity is null.
     */
    private fun cityName(location: Location): String? {
        val rawName = location.primaryCity
            ?.lowercase()
            ?.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
            }
        return rawName
    }

    fun showErrorState() {
        errorState.show()
        goodState.hide()
        loading.hide()
    }

    fun showGoodState() {
        goodState.show()
        errorState.hide()
        loading.hide()
    }

    fun setTitle(title: String) {
        this.title.text = title
    }

    fun setDistance(distanceStr: String) {
        distance.text = distanceStr
    }

    fun setAddress(location: Location) {
        // A null city still leaves the separator, giving for example "12 Main St, ".
        val streetAddress = "${location.addressLine}, ${cityName(location) ?: ""}"
        address.text = streetAddress
    }

    fun setTimings(timing: String) {
        timings.text = timing
    }

    fun setErrorTitle(errorTitle: String) {
        this.errorTitle.show()
        this.errorTitle.text = errorTitle
    }

    fun setErrorDetails(errorDetails: String) {
        this.errorDetails.text = errorDetails
    }

    fun setServicesListener(block: () -> Unit) {
        nearestServices.setOnClickListener(BlockClickListenerLast(block))
    }

    fun setDirectionsListener(block: () -> Unit) {
        nearestDirections.setOnClickListener(BlockClickListener(block))
    }

    fun setDirectionButtonTitle(title: String) {
        directionsButton.text = title
    }

    fun setCtaText(ctaText: String) {
        cta.text = ctaText
    }

    fun setCTAListener(block: () -> Unit) {
        cta.setOnClickListener(BlockClickListenerAlt(block))
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
