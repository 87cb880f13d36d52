package com.brisato.commercial_drivers.android.extra

import android.os.Bundle
import android.view.ViewGroup

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner

import androidx.activity.ComponentActivity

import androidx.activity.compose.DefaultActivityContentLayoutParams

import home.HomeComposable

import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

import androidx.compose.ui.platform.ComposeView

class HomeComposeActivity : ComponentActivity() {

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      // Define the composable content
      val composable = HomeComposable.content

      // Try to get an existing compose view from the content view
      val root = window.decorView.findViewById<ViewGroup>(android.R.id.content)
      // Only the first child of the content view is checked; any other type gives null and a new
      // view is built instead.
      val existingComposeView = root.getChildAt(0) as? ComposeView

      if (existingComposeView != null) {
         // Reuse the existing compose view and replace its content
         existingComposeView.setParentCompositionContext(null)
         existingComposeView.setContent(composable)
      } else {
         // Create a new compose view
         val newComposeView = ComposeView(this).apply {
            setParentCompositionContext(null)
            setContent(composable)
         }

         // Attach owners to the decor view where none are set
         val rootView = window.decorView
         // Each value is set only when absent, so ones already on the decor view are kept. This
         // runs before setContentView, so they are in place when the new view is attached.
         if (rootView.findViewTreeLifecycleOwner() == null) {
            rootView.setViewTreeLifecycleOwner(this)
         }
         if (rootView.findViewTreeViewModelStoreOwner() == null) {
            rootView.setViewTreeViewModelStoreOwner(this)
         }
         if (rootView.findViewTreeSavedStateRegistryOwner() == null) {
            rootView.setViewTreeSavedStateRegistryOwner(this)
         }

         setContentView(newComposeView, DefaultActivityContentLayoutParams)
      }
   }
}
