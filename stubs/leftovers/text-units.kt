// Compose ui-unit's Density and TextUnitType under the readable package app.units (next to the
// copied TextUnit type packing there).
package app.units

typealias Density = androidx.compose.ui.unit.Density
typealias TextUnitType = androidx.compose.ui.unit.TextUnitType
