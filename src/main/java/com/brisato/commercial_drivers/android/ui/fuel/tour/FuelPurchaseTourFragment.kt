/*
 * Plays a locale-specific tour video in a fragment with a close button. The player is created in
 * onStart and released in both onPause and onStop. onResume rebuilds the player only when it is
 * null, which covers a pause followed by a resume without a stop. The binding is created lazily on
 * first access and also supplies the root view.
 */
package com.brisato.commercial_drivers.android.ui.fuel.tour

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.nav.LocaleChecker
import app.ui.binding.PlayerBinding
import app.ui.util.setStatusBarLightMode
import app.util.AnalyticsLogger
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.errors.AppActivity as HostActivity
import androidx.fragment.app.Fragment
import tour.CloseClickListener
import tour.PlayerBindingInitializer

class FuelPurchaseTourFragment : Fragment() {

    var player: ExoPlayer? = null

    val binding: PlayerBinding by lazy(PlayerBindingInitializer(this))

    fun initializePlayer() {
        val ctx = context
        if (ctx != null) {
            // Build the player and attach it to the view
            val newPlayer = ExoPlayer.Builder(ctx as HostActivity).build()
            binding.playerView.setPlayer(newPlayer)
            // English locales get the English asset; every other locale gets the French one.
            newPlayer.setMediaItem(MediaItem.fromUri(if (LocaleChecker.isEnglishLocale()) "file:///android_asset/en_fp_tour.mp4"
                    else "file:///android_asset/fr_fp_tour.mp4"))
            // Prepare and start playback
            newPlayer.prepare()
            newPlayer.play()
            player = newPlayer
            binding.playerView.setPlayer(player)
        }
    }

    /**
     * Does nothing harmful when no player exists, as happens when onStop runs right after onPause
     * has already released it.
     */
    fun releasePlayer() {
        val current = player
        if (current != null) {
            current.release()
        }
        player = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            binding.rootView

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        setStatusBarLightMode(requireActivity(), true)
        // After onStart has built a player, this check skips building a second one.
        if (player == null) {
            initializePlayer()
        }
    }

    override fun onStart() {
        super.onStart()
        initializePlayer()
        AnalyticsLogger.logScreenView(this, "FuelPurchaseTour")
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clipping the container to its outline makes the video follow the container's background
        // shape.
        binding.playerContainer.clipToOutline = true
        binding.button.setOnClickListener(CloseClickListener(this))
    }
}
