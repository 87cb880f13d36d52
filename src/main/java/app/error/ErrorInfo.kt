package app.error

/** How an error message is shown: a dialog, or a full-screen error ("Title:Body"). */
enum class ErrorDisplay { DIALOG, FULL_SCREEN }

/**
 * A message to show for a failed call: the server's error code string, its message and details,
 * how it is displayed, the dialog title ("Error" shows the generic server-error heading) and the
 * destination a full-screen error opens on close (0: none).
 */
data class ErrorInfo(
    val errorCode: Any? = null,
    val message: String? = null,
    val details: String? = null,
    val displayType: ErrorDisplay = ErrorDisplay.DIALOG,
    val title: String = "Error",
    val destinationId: Int = 0,
) {
    constructor(errorCode: Int, errorMessage: String) : this(errorCode, errorMessage, null)
}
