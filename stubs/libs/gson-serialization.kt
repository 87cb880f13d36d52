// Gson's @SerializedName under the readable name serialization.SerializedName, as the app config response
// (service/AppConfigResponse, which carries the force-update record) names it; that response is an input of
// the force-update check, which this tidy leaves untouched, so the name stays for it alone.
package serialization

typealias SerializedName = com.google.gson.annotations.SerializedName
