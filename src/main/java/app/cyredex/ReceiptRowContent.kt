/*
 * Lays out one receipt in a ConstraintLayout scope: a date, the product name, an 8 dp spacer, the
 * location and the liter quantity, each bound to one of five references. Each constraint block
 * after the date's is built from the previous child's reference. Every semantics setter and
 * constraint block is remembered in its own replaceable group and is rebuilt only when its key
 * (the index or that reference) reports changed, or when nothing is stored yet. Remembered slots
 * are matched by position, so these groups must keep their order.
 */
package app.cyredex
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import androidx.compose.foundation.layout.IntrinsicSize
import bridge.foundation.Spacer
import bridge.material3.Text
import com.brisato.commercial_drivers.android.service.ReceiptResult
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import ui.theme.AppColors
import ui.theme.AppTypography
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.graphics.Color

class ReceiptRowContent(
    val scope: androidx.constraintlayout.compose.ConstraintLayoutScope,
    val onHelpersChanged: () -> kotlin.Unit,
    val receipt: ReceiptResult,
    val index: Int
) : kotlin.Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the bits of changed masked with 0xb equal exactly 2 and composer.skipping is true, the
        // body is not run again.
        if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val scope = this.scope
            // This opens the group that the final composer.endReplaceableGroup() closes, so every startReplaceableGroup()/endReplaceableGroup() pair in
            // between must stay balanced.
            composer.startReplaceableGroup(1855048362)
            // References are created in this order: date, location, product, quantity, spacer
            val (dateRef, locationRef, productRef, quantityRef, spacerRef) = scope.createRefs()
            val transactionDate = receipt.transactionDate
            val formattedDate: String
            // A null date gives an empty date text. A non-null value goes through LocalDate.parse,
            // which expects ISO yyyy-MM-dd and throws DateTimeParseException during composition
            // for anything else. The pattern prints the full month name from the default locale,
            // the day without padding and a four-digit year.
            if (transactionDate != null) {
                formattedDate = LocalDate.parse(transactionDate).format(DateTimeFormatter.ofPattern("MMMM d, yyyy"))
            } else {
                formattedDate = ""
            }
            val typography = AppTypography.current(composer)
            val primaryText = AppColors.primaryText
            val dateStyle = typography.titleSmall.copy(color = Color(primaryText.toULong()))
            val companion = Modifier
            // Test tags carry the row index, so row 3 is tagged dateText_3, fuelProductName_3,
            // locationText_3 and quantityText_3.
            val dateTagged = companion.testTag("dateText_" + index)
            composer.startReplaceableGroup(-632887945)
            // composer.changed(index) compares against the index stored in this slot. A row moved
            // from index 2 to 5 gets a new DateTextTagSetter(5); an unchanged index keeps the
            // remembered instance.
            val dateIndexChanged = composer.changed(index)
            var dateSemantics = composer.rememberedValue()
            val empty = Composer.Empty
            if (dateIndexChanged || dateSemantics == empty) {
                dateSemantics = DateTextTagSetter(index)
                composer.updateRememberedValue(dateSemantics)
            }
            // rememberedValue returns Any?, so the stored setter is cast back to its function type
            // before use.
            val dateSemanticsBlock = dateSemantics as (SemanticsPropertyReceiver) -> kotlin.Unit
            composer.endReplaceableGroup()
            // The date text takes its max intrinsic width. DateTextConstraints is used directly
            // without remember because it takes no argument here.
            Text(
                formattedDate,
                with(scope) { dateTagged.semantics(properties = dateSemanticsBlock).width(IntrinsicSize.Max).constrainAs(dateRef, DateTextConstraints) },
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, dateStyle, composer, 0, 0, 65532
            )
            val product = receipt.product
            // The product style repeats the date style: titleSmall in the primary text color.
            val productStyle = AppTypography.current(composer).titleSmall.copy(color = Color(primaryText.toULong()))
            val productTagged = companion.testTag("fuelProductName_" + index)
            composer.startReplaceableGroup(-632869506)
            val productIndexChanged = composer.changed(index)
            var productSemantics = composer.rememberedValue()
            if (productIndexChanged || productSemantics == empty) {
                productSemantics = ProductNameSemantics(index)
                composer.updateRememberedValue(productSemantics)
            }
            val productSemanticsBlock = productSemantics as (SemanticsPropertyReceiver) -> kotlin.Unit
            composer.endReplaceableGroup()
            val productModifier = productTagged.semantics(properties = productSemanticsBlock).wrapContentWidth()
            composer.startReplaceableGroup(-632865334)
            // This block is keyed on dateRef, not index, so the product's constraint block is
            // rebuilt only when the date reference reports changed.
            val dateRefChanged = composer.changed(dateRef)
            var productConstraints = composer.rememberedValue()
            if (dateRefChanged || productConstraints == empty) {
                productConstraints = ProductNameConstraints(dateRef)
                composer.updateRememberedValue(productConstraints)
            }
            // Constraint blocks are held as Function1<*, *> here and cast to the ConstrainScope
            // receiver type at constrainAs.
            val productConstraintsBlock = productConstraints as Function1<*, *>
            composer.endReplaceableGroup()
            // The product name wraps its content width and is end-aligned with TextAlign.End.
            Text(
                product, with(scope) { productModifier.constrainAs(productRef, productConstraintsBlock as androidx.constraintlayout.compose.ConstrainScope.() -> Unit) }, 0L, 0L, null, null, null, 0L,
                null, TextAlign.End, 0L, 0, false, 0, 0, null, productStyle, composer, 0, 0, 65020
            )
            // The spacer has a fixed 8 dp height and no content. Its constraint block is keyed on
            // productRef.
            val spacerModifier = companion.height(8.dp)
            composer.startReplaceableGroup(-632853564)
            val productRefChanged = composer.changed(productRef)
            var spacerConstraints = composer.rememberedValue()
            if (productRefChanged || spacerConstraints == empty) {
                spacerConstraints = SpacerConstraints(productRef)
                composer.updateRememberedValue(spacerConstraints)
            }
            val spacerConstraintsBlock = spacerConstraints as Function1<*, *>
            composer.endReplaceableGroup()
            // This Spacer takes the composer first, then the constrained modifier.
            Spacer(composer, with(scope) { spacerModifier.constrainAs(spacerRef, spacerConstraintsBlock as androidx.constraintlayout.compose.ConstrainScope.() -> Unit) })
            val location = receipt.location
            val secondaryText = AppColors.secondaryText
            // Location and quantity use the smaller labelSmall style in the secondary text color,
            // which sets them apart from the date and product lines.
            val locationStyle = AppTypography.current(composer).labelSmall.copy(color = Color(secondaryText.toULong()))
            val locationTagged = companion.testTag("locationText_" + index)
            composer.startReplaceableGroup(-632841317)
            val locationIndexChanged = composer.changed(index)
            var locationSemantics = composer.rememberedValue()
            if (locationIndexChanged || locationSemantics == empty) {
                locationSemantics = LocationTextSemantics(index)
                composer.updateRememberedValue(locationSemantics)
            }
            val locationSemanticsBlock = locationSemantics as (SemanticsPropertyReceiver) -> kotlin.Unit
            composer.endReplaceableGroup()
            // fillMaxWidth lets the location text span the width it is given. Its constraint block
            // is keyed on spacerRef.
            val locationModifier = locationTagged.semantics(properties = locationSemanticsBlock).fillMaxWidth()
            composer.startReplaceableGroup(-632836986)
            val spacerRefChanged = composer.changed(spacerRef)
            var locationConstraints = composer.rememberedValue()
            if (spacerRefChanged || locationConstraints == empty) {
                locationConstraints = LocationTextConstraints(spacerRef)
                composer.updateRememberedValue(locationConstraints)
            }
            val locationConstraintsBlock = locationConstraints as Function1<*, *>
            composer.endReplaceableGroup()
            Text(
                location, with(scope) { locationModifier.constrainAs(locationRef, locationConstraintsBlock as androidx.constraintlayout.compose.ConstrainScope.() -> Unit) }, 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, locationStyle, composer, 0, 0, 65532
            )
            // The quantity is the string form of quantityInLiters followed by L; a value that
            // prints as 40 becomes 40L.
            val quantity = "${receipt.quantityInLiters}L"
            val quantityStyle = AppTypography.current(composer).labelSmall.copy(color = Color(secondaryText.toULong()))
            val quantityTagged = companion.testTag("quantityText_" + index)
            composer.startReplaceableGroup(-632824229)
            val quantityIndexChanged = composer.changed(index)
            var quantitySemantics = composer.rememberedValue()
            if (quantityIndexChanged || quantitySemantics == empty) {
                quantitySemantics = QuantityTextSemantics(index)
                composer.updateRememberedValue(quantitySemantics)
            }
            val quantitySemanticsBlock = quantitySemantics as (SemanticsPropertyReceiver) -> kotlin.Unit
            composer.endReplaceableGroup()
            // IntrinsicSize.Min holds the quantity text at its minimum intrinsic width. Its
            // constraint block is keyed on locationRef.
            val quantityModifier = quantityTagged.semantics(properties = quantitySemanticsBlock).width(IntrinsicSize.Min)
            composer.startReplaceableGroup(-632819711)
            val locationRefChanged = composer.changed(locationRef)
            var quantityConstraints = composer.rememberedValue()
            if (locationRefChanged || quantityConstraints == empty) {
                quantityConstraints = QuantityTextConstraints(locationRef)
                composer.updateRememberedValue(quantityConstraints)
            }
            val quantityConstraintsBlock = quantityConstraints as Function1<*, *>
            composer.endReplaceableGroup()
            val quantityConstrained = with(scope) { quantityModifier.constrainAs(quantityRef, quantityConstraintsBlock as androidx.constraintlayout.compose.ConstrainScope.() -> Unit) }
            Text(
                quantity, quantityConstrained, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                quantityStyle, composer, 0, 0, 65532
            )
            composer.endReplaceableGroup()
        }
    }
}
