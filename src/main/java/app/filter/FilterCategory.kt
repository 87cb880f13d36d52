/*
 * Groups a list of filter items under one integer category id.
 */
package app.filter

data class FilterCategory(
  val id: Int,
  val filters: List<FilterItem>
)
