/*
 * Holds a WebView, a title TextView and two nested bindings, an ImageBinding and a
 * ContainerBinding for links, all supplied by the caller. The nested bindings must be built before
 * this constructor runs, since nothing is looked up here.
 */
package app.ui.binding;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebViewBinding {
    public final ImageBinding imageContainer;
    public final ContainerBinding links;
    public final TextView title;
    public final WebView webView;

    public WebViewBinding(final ConstraintLayout constraintLayout, final ImageBinding imageContainer, final ContainerBinding links, final TextView title, final WebView webView) {
        this.imageContainer = imageContainer;
        this.links = links;
        this.title = title;
        this.webView = webView;
    }
}
