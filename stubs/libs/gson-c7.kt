// Gson's @SerializedName under the shrunk name c7.b_2, as the force-update record (service/ForceUpdate)
// names it; that record is an input of the force-update check, which this tidy leaves untouched, so the
// name stays for it alone.
package c7

typealias b_2 = com.google.gson.annotations.SerializedName
