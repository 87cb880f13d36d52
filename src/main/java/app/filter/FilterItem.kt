/*
 * Pairs an integer id with a checked flag that defaults to false.
 */
package app.filter

data class FilterItem(val id: Int, val isChecked: Boolean = false)
