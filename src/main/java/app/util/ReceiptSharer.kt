/*
 * Shares a view as an image: the view is drawn into a bitmap, saved as a JPEG in the shared
 * Pictures collection through MediaStore on the provider's background dispatcher, and the content
 * URI is offered through a system share chooser.
 */
package app.util

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import kotlinx.coroutines.withContext

class ReceiptSharer(
    private val context: Context,
    private val dispatcherProvider: DispatcherProvider
) {
    suspend fun shareReceipt(view: View) {
        val uri = view.createBitmap().toUri()

        val shareIntent = Intent(SHARE_ACTION).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_SUBJECT, "Wholesale Mobile App")
            putExtra(Intent.EXTRA_TEXT, "")
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        val chooseIntent = Intent.createChooser(shareIntent, "Fuel Receipt")
        context.startActivity(chooseIntent)
    }

    private fun View.createBitmap(): Bitmap {
        // Bitmap.createBitmap throws when width or height is zero, so the view must already be
        // laid out.
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
            draw(Canvas(it))
        }
        return bmp
    }

    private suspend fun Bitmap.toUri(): Uri {
        return withContext(dispatcherProvider.coroutineContext) {
            val contentValues = ContentValues()
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, FILE_NAME)
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            contentValues.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES
            )
            // Setting IS_PENDING to 1 keeps the entry hidden from other apps until the JPEG is
            // fully written and the flag is cleared below.
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 1)

            val contentResolver = context.contentResolver

            var root: Uri? = null
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            root = uri

            val outputStream = if (uri != null) contentResolver.openOutputStream(uri) else null
            // When insert returns null, no stream is opened and nothing is written; the throw at
            // the end then reports the failure.
            outputStream?.use { stream ->
                compress(Bitmap.CompressFormat.JPEG, 70, stream)
            }

            contentValues.clear()
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)

            if (root != null) {
                contentResolver.update(
                    root,
                    contentValues,
                    null,
                    null
                )
            }

            root ?: throw RuntimeException("MediaStore failed for some reason")
        }
    }

    companion object {
        private const val SHARE_ACTION = "android.intent.action.SEND"

        /**
         * The timestamp is taken once, when the companion object initialises, so every receipt
         * saved in one process gets the same display name.
         */
        val FILE_NAME = "fuel-receipt_${System.currentTimeMillis()}.jpg"
    }
}
