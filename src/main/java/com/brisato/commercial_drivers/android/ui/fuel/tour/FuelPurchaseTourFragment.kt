package com.brisato.commercial_drivers.android.ui.fuel.tour

import V5.P_2
import V5.w_2
import Y1.u_2
import Y1.v_2
import a2.b_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.nav.LocaleChecker
import app.ui.binding.PlayerBinding
import app.ui.util.setStatusBarLightMode
import app.util.AnalyticsLogger
import b2.K_2
import b2.o_2
import f2.C0_2
import f2.E_2
import f2.G0_2
import f2.S_2
import f2.Z_2
import f2.d0_2
import f2.s_2
import app.errors.AppActivity as HostActivity
import androidx.fragment.app.Fragment as BaseFragment
import tour.CloseClickListener
import tour.PlayerBindingInitializer

class FuelPurchaseTourFragment : BaseFragment() {

    var player: S_2? = null

    val binding: PlayerBinding by lazy(PlayerBindingInitializer(this))

    fun initializePlayer() {
        val ctx = context
        if (ctx != null) {
            // Build the player and attach it to the view
            val builder = s_2(ctx as HostActivity)
            // builder.t is read before it is set to true, so a second build from the same builder
            // would pass false here.
            b2.a_2.e(!builder.t)
            builder.t = true
            val newPlayer = S_2(builder)
            binding.playerView.setPlayer(newPlayer)
            // Only the English locale gets the English video. Every other locale plays the French
            // one.
            val mediaItems: P_2 = w_2.A(u_2.a(if (LocaleChecker.isEnglishLocale()) "file:///android_asset/en_fp_tour.mp4"
                    else "file:///android_asset/fr_fp_tour.mp4"))
            newPlayer.x0()
            val mediaSources = ArrayList<p2.w_2>()
            for (i in 0 until mediaItems.u) {
                val item = mediaItems.get(i) as u_2
                mediaSources.add(newPlayer.q.d(item))
            }
            // Replace the current playlist with the tour video
            newPlayer.x0()
            newPlayer.i0(newPlayer.g0)
            newPlayer.c0()
            newPlayer.G++
            val holders = newPlayer.o
            if (!holders.isEmpty()) {
                val size = holders.size
                // Removal runs from the last index down, so the indices still to be removed do not
                // shift.
                for (i in size - 1 downTo 0) {
                    holders.removeAt(i)
                }
                // L is told how many entries were removed. For example, 3 old entries give c(3).
                newPlayer.L = newPlayer.L.c(size)
            }
            val holderList = ArrayList<C0_2.c_2>()
            for (i in 0 until mediaSources.size) {
                val holder = C0_2.c_2(mediaSources[i], newPlayer.p)
                holderList.add(holder)
                holders.add(i, S_2.d_2(holder.b, holder.a))
            }
            // L is then told the new count, which is one for the single tour video.
            newPlayer.L = newPlayer.L.f(holderList.size)
            val timeline = G0_2(holders, newPlayer.L)
            val isEmpty = timeline.q()
            val windowCount = timeline.f
            if (!isEmpty && -1 >= windowCount) {
                throw Y1.s_2()
            }
            val startIndex = timeline.a(newPlayer.F)
            val maskedInfo = newPlayer.k0(newPlayer.g0, timeline, newPlayer.l0(timeline, startIndex, -9223372036854775807L))
            var playbackState = maskedInfo.e
            // State 1 is kept as it is. Otherwise, a start index inside a non-empty timeline gives
            // 2 and any other index gives 4. For example, with windowCount 1, startIndex 0 gives
            // 2.
            if (startIndex != -1 && playbackState != 1) {
                playbackState = if (!timeline.q() && startIndex < windowCount) {
                    2
                } else {
                    4
                }
            }
            val newInfo = maskedInfo.g(playbackState)
            val startPositionUs = K_2.I(-9223372036854775807L)
            val shuffleOrder = newPlayer.L
            val internalPlayer = newPlayer.k
            val update = d0_2.a_2(holderList, shuffleOrder, startIndex, startPositionUs)
            // The new list is passed to the internal player as message 17 together with the start
            // index and start position.
            internalPlayer.y.j(17, update).b()
            newPlayer.u0(newInfo, 0, 1, !newPlayer.g0.b.a.equals(newInfo.b.a) && !newPlayer.g0.a.q(), 4, newPlayer.h0(newInfo), -1, false)
            // Prepare and start playback
            newPlayer.h()
            newPlayer.q0(true)
            player = newPlayer
            binding.playerView.setPlayer(player)
        }
    }

    fun releasePlayer() {
        val current = player
        if (current != null) {
            current.c0()
            current.L()
            current.q0(current.n())
            current.N(1)
            val builder = StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(current))).append(" [AndroidXMedia3/1.3.1] [")
                    .append(K_2.e).append("] [")
            val modules = synchronized(v_2::class.java) {
                v_2.b
            }
            o_2.e("ExoPlayerImpl", builder.append(modules).append("]").toString())
            current.x0()
            if (K_2.a_5 < 21) {
                val track = current.O
                if (track != null) {
                    track.release()
                    current.O = null
                }
            }
            current.z.a()
            val focusManager = current.A
            focusManager.c = null
            focusManager.a()
            val internalPlayer = current.k
            // Ask the playback thread to release and wait for it
            val released = synchronized(internalPlayer) {
                if (!internalPlayer.Q && internalPlayer.A.thread.isAlive) {
                    internalPlayer.y.h(7)
                    internalPlayer.g0(Z_2(internalPlayer), internalPlayer.M)
                    internalPlayer.Q
                } else {
                    true
                }
            }
            // If the wait ends with Q still false, event 10 is sent to the listeners before they
            // are cleared on the next line.
            if (!released) {
                current.l.e(10, E_2())
            }
            current.l.d()
            current.i.f()
            current.t.c(current.r)
            val playbackInfo = current.g0
            if (playbackInfo.o) {
                current.g0 = playbackInfo.a()
            }
            val idleInfo = current.g0.g(1)
            current.g0 = idleInfo
            val resetInfo = idleInfo.b(idleInfo.b)
            current.g0 = resetInfo
            resetInfo.p = resetInfo.r
            current.g0.q = 0L
            current.r.a()
            current.h.d()
            current.n0()
            val surface = current.Q
            if (surface != null) {
                surface.release()
                current.Q = null
            }
            current.b0 = b_2.b
        }
        // Cleared even when no player existed, so the next onStart or onResume always builds a new
        // one.
        player = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            binding.root

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setStatusBarLightMode(true)
        // onStart has usually built the player already. This covers a resume after onPause, which
        // released it.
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
        binding.videoContainer.clipToOutline = true
        binding.closeButton.setOnClickListener(CloseClickListener(this))
    }
}
