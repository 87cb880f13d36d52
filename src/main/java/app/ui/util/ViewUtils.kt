package app.ui.util

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.EditText
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.applyCanvas
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

fun EditText.setOnTextChanged(action: String.() -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable becomes the string "null" here.
            s.toString().action()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })
}

// Toggles FLAG_SECURE on the host activity's window (blocks screenshots and screen recording).
fun Fragment.setSecureScreen(secure: Boolean) {
    // Does nothing while the fragment has no activity.
    activity?.let { activity ->
        if (secure) {
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}

fun View?.hide() {
    this?.visibility = View.GONE
}

fun View?.makeInvisible() {
    this?.visibility = View.INVISIBLE
}

fun View.setTopMarginDp(marginDp: Float) {
    // Views whose params carry no margins are left untouched.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        // toInt truncates: 1.5 dp at density 1.5 is 2.25 px, giving 2.
        val marginInPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            marginDp,
            context.resources.displayMetrics
        ).toInt()
        params.topMargin = marginInPx
        // Setting the params again requests a layout, so a view already laid out moves.
        layoutParams = params
    }
}


/**
 * Changes the status bar color and icon appearance based on the given flag (Android 12 and newer only).
 *
 * @param forLightMode true for light mode (dark icons), false for dark mode (light icons).
 */
fun setStatusBarLightMode(activity: FragmentActivity, forLightMode: Boolean) {
    val window: Window = activity.window
    // Below API 31, or with no insets controller, the status bar is left as it is.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val insetsController = window.insetsController

        if (insetsController != null) {
            if (forLightMode) {
                // Light Status Bar (Dark Icons)
                insetsController.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
                // Transparent background for light mode
                window.statusBarColor = ContextCompat.getColor(activity, android.R.color.transparent)
            } else {
                // Dark Status Bar (Light Icons)
                insetsController.setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
                // Red background for dark mode
                window.statusBarColor = ContextCompat.getColor(activity, android.R.color.holo_red_dark)
            }
        }
    }
}



fun createBitmapDescriptor(context: Context, @DrawableRes resourceId: Int): BitmapDescriptor {
    val resources = context.resources
    // Throws if the drawable resolves to null.
    val resourceDrawable = ResourcesCompat.getDrawable(resources, resourceId, null)!!
    // Needs positive intrinsic sizes; drawables reporting -1 make createBitmap throw.
    val bitmap = Bitmap.createBitmap(
        resourceDrawable.intrinsicWidth,
        resourceDrawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    bitmap.applyCanvas {
        resourceDrawable.apply {
            // width and height resolve to the canvas, i.e. the bitmap's intrinsic size.
            setBounds(0, 0, width, height)
            draw(this@applyCanvas)
        }
    }
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}

fun View?.show() {
    this?.visibility = View.VISIBLE
}

fun View.setVisible(visible: Boolean) {
    // Hiding uses GONE, so the view also gives up its layout space.
    if (visible) show() else hide()
}

// Posts on the current thread's looper; does nothing if the thread has none.
fun postDelayed(delay: Long, callback: () -> Unit) {
    Looper.myLooper()?.let { looper ->
        Handler(looper).postDelayed(RunnableAdapter(callback, 0), delay)
    }
}
