/*
 * Shows a full-bleed splash layout and, in test mode only, a short toast. After a one-second delay
 * it hands this activity to NavigateAfterSplash, and every way it closes is drawn with no
 * transition animation.
 */
package com.brisato.commercial_drivers.android

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import base.NavigateAfterSplash
import app.di.SplashActivityBase
import app.startup.SecurityInfoReader
import app.ui.util.postDelayed

@SuppressLint("CustomSplashScreen")
class SplashActivity : SplashActivityBase() {
    companion object {
        const val NO_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)

        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges, so the splash draws
        // under the system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        if (SecurityInfoReader.appConfig.isTestMode) {
            Toast.makeText(this, "2024120416", Toast.LENGTH_SHORT).show()
        }


       // Schedules NavigateAfterSplash, built with this activity, through postDelayed with a 1000
       // ms delay.
       postDelayed(1000L, NavigateAfterSplash(this))
    }

   override fun finish() {
       super.finish()
       // Passing 0, 0 removes both the enter and the exit animation for this close.
       @Suppress("DEPRECATION")
       overridePendingTransition(0, 0)
   }

  override fun onPause() {
      super.onPause()
      if (isFinishing) {
          // Applied again at pause time whenever the activity is finishing, so the close stays
          // unanimated.
          @Suppress("DEPRECATION")
          overridePendingTransition(0, 0)
      }
   }
}
