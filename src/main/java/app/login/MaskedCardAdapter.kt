/*
 * Shows stored card numbers as masked rows in a RecyclerView and reports row taps and remove-icon
 * taps through the two callbacks. A remove tap records selectedPosition. When that row is next
 * bound, it shows a progress indicator in place of its icon while loading is true.
 */
package app.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.hide
import app.ui.util.setVisible
import app.ui.util.show
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.databinding.ItemCardPrefilledBinding

/**
 * Lists card numbers. Tapping a row goes to onItemClick, and tapping its remove icon goes to
 * onItemRemove.
 */
class MaskedCardAdapter(
    val onItemClick: (String) -> Unit,
    val onItemRemove: (String) -> Unit
) :
    RecyclerView.Adapter<MaskedCardAdapter.CardViewHolder>() {

    var cards: List<String> = mutableListOf()
    /**
     * -1 means no row is selected. A remove tap sets it, and it goes back to -1 after that row's
     * next bind, so the selected state lasts for one bind only.
     */
    var selectedPosition = -1
    var loading = false

    class CardViewHolder(layout: ConstraintLayout) : RecyclerView.ViewHolder(layout) {
        val numberText: TextView = layout.findViewById(R.id.textCardNumber)
        val iconView: ImageView = layout.findViewById(R.id.buttonCheck)
        val progressView: View = layout.findViewById(R.id.progressBar)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        return CardViewHolder(
            ItemCardPrefilledBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        )
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        // Each card needs at least four characters, because substring(0..3) takes indices 0 to 3.
        // For example, 1234567890123456 is shown as 1234 *** *** 3456.
        val card = cards[position]

        // Shows only the first four and the last four digits
        val maskedCard = card?.let { "${it.substring(0..3)} *** *** ${it.takeLast(4)}" } ?: ""

        holder.numberText.text = maskedCard
        holder.itemView.setOnClickListener {
            onItemClick(card)
        }

        holder.iconView.setOnClickListener {
            selectedPosition = holder.adapterPosition
            onItemRemove(card)
        }
        // The selected row shows progress while loading is true, and the icon otherwise.
        if (selectedPosition == position) {
            holder.progressView.setVisible(loading)
            holder.iconView.setVisible(!loading)
            selectedPosition = -1
        } else {
            holder.progressView.hide()
            holder.iconView.show()
            // While loading is true, the other rows' icons are dimmed to half opacity and
            // disabled, so no second removal can be started.
            holder.iconView.alpha = if (!loading) 1f else 0.5f
            holder.iconView.isEnabled = !loading
        }
    }

    override fun getItemCount() = cards.size
}
