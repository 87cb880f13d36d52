/*
 * Holds an Android Context in one read-only property for other classes to use.
 */
package app.stations.ui

import android.content.Context

class ContextHolder(val context: Context) {
}
