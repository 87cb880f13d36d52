/*
 * Binds a list screen whose root is a RelativeLayout and keeps a progress indicator, title,
 * RecyclerView, no-result text and a LinearLayout. bind checks the required children in a fixed
 * order and sets id just before each lookup, so the first missing child is the one named in the
 * thrown NullPointerException. Two of the required children are only checked for presence and are
 * not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brisato.commercial_drivers.android.R;

public final class ListBinding {
    public final RecyclerView list;
    public final AppCompatTextView noResult;
    public final CircularProgressIndicator progress;
    public final RelativeLayout rootView;
    public final LinearLayout sellerCodeLayout;
    public final AppCompatTextView title;

    public ListBinding(final RelativeLayout rootView, final CircularProgressIndicator progress, final AppCompatTextView title, final RecyclerView list, final AppCompatTextView noResult, final LinearLayout sellerCodeLayout) {
        this.rootView = rootView;
        this.progress = progress;
        this.title = title;
        this.list = list;
        this.noResult = noResult;
        this.sellerCodeLayout = sellerCodeLayout;
    }

    public static ListBinding bind(final View view) {
        // id of the view that is currently being looked up, reported if it is missing
        int id = R.id.frag_wallet;
        // frag_wallet and fragment_forgot_password_seller_code_layout must both exist for binding
        // to succeed, even though neither ends up in a field.
        final LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.frag_wallet);
        if (linearLayout != null) {
            id = R.id.fragment_forgot_password_seller_code_layout;
            if (ViewBindings.findChildViewById(view, R.id.fragment_forgot_password_seller_code_layout) != null) {
                id = R.id.progress;
                final CircularProgressIndicator progress = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress);
                if (progress != null) {
                    id = R.id.title;
                    final AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (title != null) {
                        id = R.id.list;
                        final RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list);
                        if (list != null) {
                            id = R.id.noResult;
                            final AppCompatTextView noResult = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.noResult);
                            if (noResult != null) {
                                id = R.id.sellerCodeLayout;
                                final LinearLayout sellerCodeLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.sellerCodeLayout);
                                if (sellerCodeLayout != null) {
                                    // The root is cast to RelativeLayout only after every child is
                                    // found, so a root of another type throws ClassCastException
                                    // instead of the NullPointerException below.
                                    return new ListBinding((RelativeLayout)view, progress, title, list, noResult, sellerCodeLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if progress and title are found but list is not, id was last set to
        // R.id.list, so the message names list and the later checks never run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
