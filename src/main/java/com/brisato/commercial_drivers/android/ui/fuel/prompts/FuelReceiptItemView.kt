/*
 * A two-text row that inflates its own layout into itself and shows a name beside a value.
 */
package com.brisato.commercial_drivers.android.ui.fuel.prompts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.brisato.commercial_drivers.android.R
import java.util.Locale

open class FuelReceiptItemView(
        context: Context,
        attrs: AttributeSet
) : LinearLayout(context, attrs) {

    lateinit var nameTv: TextView
    lateinit var valueTv: TextView

    init {
        val inflater = this.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
        val root = inflater?.inflate(R.layout.fuel_receipt_item_view, this, true)
        // The !! throws if the inflated layout lacks either id, so a bad layout fails when the
        // view is built rather than on first use.
        nameTv = root?.findViewById<TextView>(R.id.view_transaction_summary_item_name)!!
        valueTv = root?.findViewById<TextView>(R.id.view_transaction_summary_item_value)!!
    }

    fun setName(name: String) {
        // Locale.ROOT keeps the uppercasing independent of the device language.
        nameTv.text = name.uppercase(Locale.ROOT)
    }

    fun setValue(value: String?) {
        valueTv.text = value
    }
}
