/*
 * Runs one of two callbacks chosen by an integer kind. For kind 0, it turns a checkbox Boolean
 * into a new FilterItem that carries the target's id, then passes that item to the stored
 * callback. For every other kind, it fills a LazyListScope with one header per group of history
 * entries, followed by that group's rows or by a placeholder row. Payload and target are untyped,
 * so each caller must pass the pair that fits its kind.
 */
package app.torberex.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.filter.FilterItem
import app.cyredex.ReceiptPlaceholderComposables
import com.brisato.commercial_drivers.android.ui.profile.history.FuelTxHistoryFragment
import com.brisato.commercial_drivers.android.ui.profile.history.ReceiptListLambda
import com.brisato.commercial_drivers.android.ui.profile.history.MonthHeaderItem

class ChangeHandler(
    private val kind: Int,
    private val payload: Any,
    private val target: Any
) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        // Kind 0 expects a Boolean value, a FilterItem callback and a FilterItem target; any other
        // kind expects the history grouping. Wrong types throw ClassCastException.
        return when (kind) {
            0 -> {
                val isChecked = value as Boolean
                (payload as (FilterItem) -> Unit)(
                    FilterItem(
                        (target as FilterItem).id,
                        isChecked
                    )
                )
            }
            else -> {
                val scope = value as LazyListScope
                val grouped = payload as Map<String, List<*>>
                val host = target as FuelTxHistoryFragment
                // index counts the groups in map iteration order and goes to MonthHeaderItem with the
                // heading.
                grouped.entries.forEachIndexed { index, entry ->
                    val transactions = entry.value
                    val heading = entry.key as String
                    // The heading is also the item key, and the headings are distinct because they
                    // are the keys of a Map.
                    scope.item(heading, content = MonthHeaderItem(heading, index))
                    if (transactions.isNotEmpty()) {
                        // These rows get null keys and a null content type, and ReceiptListLambda
                        // receives the whole list and the host so it can draw each index.
                        scope.items(
                            transactions.size,
                            null,
                            { null },
                            ReceiptListLambda(transactions, host)
                        )
                    } else {
                        // An empty group still gets one placeholder row under its header, so no
                        // header is left without anything beneath it.
                        scope.item(content = ReceiptPlaceholderComposables.placeholderItem)
                    }
                }
            }
        }
    }
}
