/*
 * Holds a screen's ConstraintLayout root, a button, a media3 PlayerView and a FrameLayout for the
 * player container. All are supplied by the caller, so the fields hold exactly what was passed,
 * nulls included.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

public final class PlayerBinding {
    public final Button button;
    public final FrameLayout playerContainer;
    public final PlayerView playerView;
    public final ConstraintLayout rootView;

    public PlayerBinding(final ConstraintLayout rootView, final Button button, final PlayerView playerView, final FrameLayout playerContainer) {
        this.rootView = rootView;
        this.button = button;
        this.playerView = playerView;
        this.playerContainer = playerContainer;
    }
}
