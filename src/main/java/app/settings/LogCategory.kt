package app.settings

/** The category a log line of the data layer is filed under. */
enum class LogCategory { System }
