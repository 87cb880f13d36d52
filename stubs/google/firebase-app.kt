// Stands for FirebaseApp (com.google.firebase): initializeApp keeps the application context that the
// other Firebase stand-ins use.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor() {
    companion object {
        internal var context: Context? = null
        private val app = FirebaseApp()

        @JvmStatic fun initializeApp(context: Context): FirebaseApp {
            this.context = context.applicationContext ?: context
            return app
        }
    }
}
