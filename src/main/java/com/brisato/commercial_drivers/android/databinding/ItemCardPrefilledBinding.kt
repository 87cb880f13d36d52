/*
 * Wraps the root ConstraintLayout of an inflated item_card_prefilled row; inflate hands parent and
 * attachToParent to the inflater and casts what it returns.
 */
package com.brisato.commercial_drivers.android.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.brisato.commercial_drivers.android.R

/** View binding of item_card_prefilled (a registered card row: textCardNumber, buttonCheck, progressBar). */
class ItemCardPrefilledBinding(val root: ConstraintLayout) {
    companion object {
        /**
         * Lets Java callers write ItemCardPrefilledBinding.inflate without going through
         * Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemCardPrefilledBinding(inflater.inflate(R.layout.item_card_prefilled, parent, attachToParent) as ConstraintLayout)
    }
}
