/*
 * Emits the route screen's footer: a padded Column holding a StationSearchFooter whose label and
 * two click handlers depend on edit mode and the station list. The Column node is built step by
 * step: a measure policy, node creation or reuse, updater writes and a materialized modifier.
 * Every group and node opened for it is closed in reverse order at the end. The two handlers,
 * AddStopAction and OpenMapsAction, are cached in their own groups and rebuilt only when the
 * states or the fragment they capture change.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package com.brisato.commercial_drivers.android.ui.route.createroute
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Arrangement

import bridge.ui.stringResource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Updater
import com.brisato.commercial_drivers.android.service.StationSearchItem
import app.routeplan.ui.AddStopAction
import app.routeplan.ui.OpenMapsAction
import routeui.StationSearchFooter
import androidx.compose.ui.node.ComposeUiNode
import ui.theme.Dimensions
import ui.theme.LocalDimensions
import androidx.compose.ui.layout.materializerOf
import outlines.ComposeOutlines
import androidx.compose.foundation.layout.padding
import bridge.foundation.columnMeasurePolicy
import com.brisato.commercial_drivers.android.R

class RouteSearchScreen(
    isEditMode: MutableState<Boolean>,
    stations: MutableState<List<StationSearchItem>>,
    val fragment: CreateRouteFragment
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * These properties hold the same MutableState objects passed to the constructor, so the casts back to
     * MutableState further down hold.
     */
    val isEditMode: State<Boolean> = isEditMode
    val stations: State<List<StationSearchItem>> = stations

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When changed masked with 0x11 equals 16 and skipping allows it, this pass is skipped.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifierCompanion = Modifier
            composer.startReplaceableGroup(-1754120712)
            // Dimensions come from LocalDimensions, and their contentPadding is applied around the
            // whole column.
            val dimens = composer.consume(LocalDimensions) as Dimensions
            composer.endReplaceableGroup()
            val modifier = modifierCompanion.padding(dimens.contentPadding)

            // Column layout
            composer.startReplaceableGroup(-483455358)
            // Children are stacked from the top and aligned to the start edge.
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
            composer.startReplaceableGroup(-1323940314)
            // compoundKeyHash identifies this position in the composition and is stored on the
            // node further down.
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            val skippableUpdate = materializerOf(modifier)
            // Emitting a node needs an Applier. Without one, invalidApplier() is called and the
            // body goes no further.
            if (composer.applier !is Applier) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first composition a new node is created from ComposeUiNode.Constructor. On later
            // passes the existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // Updater.set writes each value only on insert or when it differs from the stored one.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is written again when inserting is true or when the stored value
            // differs from the current hash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeOutlines.rememberAndApply(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            // The endReplaceableGroup just before endNode at the bottom pairs with the group
            // opened here.
            ComposeOutlines.materializeAndStartGroup(0, skippableUpdate, SkippableUpdater(composer), composer, 2058660585)

            // The button label switches between two string resources depending on isEditMode.
            val buttonText = stringResource(if (!isEditMode.value) R.string.done else R.string.save, composer)
            composer.startReplaceableGroup(-313415864)
            // The primary action reads isEditMode, so it is rebuilt when isEditMode, fragment or
            // stations changes.
            val primaryChanged = composer.changed(isEditMode) or composer.changed(fragment) or composer.changed(stations)
            var onClickValue = composer.rememberedValue()
            val empty = Composer.Empty
            if (primaryChanged || onClickValue === empty) {
                onClickValue = AddStopAction(
                    fragment,
                    isEditMode as MutableState<Boolean>,
                    stations as MutableState<List<StationSearchItem>>
                )
                composer.updateRememberedValue(onClickValue)
            }
            val onClick = onClickValue as Function0<*>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-313404157)
            // The secondary action does not take isEditMode, so only fragment or stations trigger
            // a rebuild.
            val secondaryChanged = composer.changed(fragment) or composer.changed(stations)
            var onSecondaryValue = composer.rememberedValue()
            if (secondaryChanged || onSecondaryValue === empty) {
                onSecondaryValue = OpenMapsAction(fragment, stations as MutableState<List<StationSearchItem>>)
                composer.updateRememberedValue(onSecondaryValue)
            }
            val onSecondaryClick = onSecondaryValue as Function0<*>
            composer.endReplaceableGroup()
            // The footer gets the resolved label and both cached handlers. It is emitted inside
            // the column node, before any of the column's groups are closed.
            StationSearchFooter(null, buttonText, onClick, onSecondaryClick, composer, 0)
            // Closing order mirrors the opens: this group first, then the node from
            // startReusableNode, then the groups opened before compositeKeyHash and before
            // measurePolicy.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
