/*
 * Finds the required child ImageView with id image inside a given view and wraps it. bind throws
 * NullPointerException naming that id when the child is absent; InputFieldBinding uses it for its
 * logo.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.brisato.commercial_drivers.android.R;

public final class ImageBinding {
    public final ImageView image;

    public ImageBinding(final ImageView image) {
        this.image = image;
    }

    public static ImageBinding bind(final View view) {
        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
        if (imageView != null) {
            // the root view has to be a LinearLayout
            final LinearLayout rootView = (LinearLayout) view;
            return new ImageBinding(imageView);
        }
        // getResourceName puts the resource name of image in the message instead of the bare
        // integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image)));
    }
}
