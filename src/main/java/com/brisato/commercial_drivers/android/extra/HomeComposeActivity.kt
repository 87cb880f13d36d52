package com.brisato.commercial_drivers.android.extra

import android.os.Bundle
import android.view.ViewGroup

import androidx.lifecycle.c0_2
import androidx.lifecycle.d0_2

import c.k_2

import d.a_2

import home.HomeComposable

import t3.f_2

import androidx.compose.ui.platform.ComposeView

class HomeComposeActivity : k_2() {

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
         if (c0_2.a(rootView) == null) {
            c0_2.b(rootView, this)
         }
         if (d0_2.a(rootView) == null) {
            d0_2.b(rootView, this)
         }
         if (f_2.a(rootView) == null) {
            f_2.b(rootView, this)
         }

         setContentView(newComposeView, a_2.a)
      }
   }
}
