/*
 * Shows one fuel receipt as labelled rows filled from the fragment's arguments, and lets the
 * driver share the detail section. The toolbar is shown on resume and hidden on pause, and a
 * screen view is logged on every start. Each row gets a localized label and the matching string
 * argument, and the date and time arguments are reformatted for display first. The share button
 * hands this fragment to ShareReceiptClickListener, which reads dispatcherProvider and
 * detailSection from it when tapped.
 */
package app.fuel.receipt

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.nav.ToolbarController
import app.util.AnalyticsLogger
import app.util.DispatcherProvider
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelReceiptItemView
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone

open class FuelReceiptDetailFragment : FuelReceiptBaseFragment() {
    final override fun onPause() {
        super.onPause()
        ToolbarController.hideToolbar(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        ToolbarController.showToolbar(requireActivity())
    }

    /**
     * ShareReceiptClickListener reads this on each share tap, so as a lateinit it must be assigned
     * before then or the tap throws UninitializedPropertyAccessException.
     */
    lateinit var dispatcherProvider: DispatcherProvider
    lateinit var titleView: TextView
    private lateinit var txNumberView: FuelReceiptItemView
    private lateinit var txCardNumberView: FuelReceiptItemView
    private lateinit var txPumpNumberView: FuelReceiptItemView
    private lateinit var txProductView: FuelReceiptItemView
    private lateinit var txQtyLtrView: FuelReceiptItemView
    private lateinit var txDateView: FuelReceiptItemView
    private lateinit var txTimeView: FuelReceiptItemView
    lateinit var detailSection: LinearLayout
    final override fun onStart() {
        super.onStart()
        AnalyticsLogger.logScreenView(this, "FuelReceipt")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is looked up before the share listener is attached, because that listener passes
        // this layout to the receipt sharer.
        detailSection = view.findViewById(R.id.detail_section)
        titleView = view.findViewById(R.id.detailBodyTitle)
        view.findViewById<View>(R.id.detailShareButton)
            .setOnClickListener(ShareReceiptClickListener(this))
        txNumberView = view.findViewById(R.id.driverToTxNumberView)
        txNumberView.setName(getString(R.string.transaction_number_label))
        txNumberView.setValue(arguments?.getString("TX_NUMBER"))
        txCardNumberView = view.findViewById(R.id.driverToTxCardNumberView)
        txCardNumberView.setName(getString(R.string.card_number_label))
        txCardNumberView.setValue(arguments?.getString("TX_CARD_NUMBER"))
        txPumpNumberView = view.findViewById(R.id.driverToTxPumpNumberView)
        txPumpNumberView.setName(getString(R.string.pump_number_label))
        txPumpNumberView.setValue(arguments?.getString("TX_PUMP_NUMBER"))
        txProductView = view.findViewById(R.id.driverToTxProductView)
        txProductView.setName(getString(R.string.product_label))
        txProductView.setValue(arguments?.getString("TX_PRODUCT"))
        txQtyLtrView = view.findViewById(R.id.driverToTxQtyLtrView)
        txQtyLtrView.setName(getString(R.string.quantity_label))
        txQtyLtrView.setValue(arguments?.getString("TX_QUANTITY"))
        txDateView = view.findViewById(R.id.driverToTxDateView)
        txDateView.setName(getString(R.string.date_label))
        // TX_DATE must be an ISO date such as yyyy-MM-dd, or LocalDate.parse throws. The month
        // name follows the default locale, and a missing argument shows an empty value.
        txDateView.setValue(arguments?.getString("TX_DATE")?.let { dateString ->
            val date = LocalDate.parse(dateString)
            date.format(DateTimeFormatter.ofPattern("MMMM d, yyyy"))
        } ?: "")
        txTimeView = view.findViewById(R.id.driverToTxTimeView)
        txTimeView.setName(getString(R.string.time_label))
        // TX_TIME is parsed as 24-hour HH:mm:ss and printed as 12-hour time, so 14:05:00 becomes
        // 2:05 PM in an English locale. Both formats use the default time zone, so no shift
        // occurs. Unparseable text throws ParseException, and a missing argument shows an empty
        // value.
        txTimeView.setValue(arguments?.getString("TX_TIME")?.let { timeString ->
            val oldFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            val date = oldFormat.parse(timeString)
            val newFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
            newFormat.setTimeZone(TimeZone.getDefault())
            var formattedTime = newFormat.format(date)
            // Some locales print the day period as "a.m." / "p.m."
            formattedTime = formattedTime.replace("a.m.", "AM")
            // Only this last replace is the lambda's result, and it becomes the row value.
            formattedTime.replace("p.m.", "PM")
        } ?: "")
    }
}
