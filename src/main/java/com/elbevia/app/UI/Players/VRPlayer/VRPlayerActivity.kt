/*
 * Plays a single video in a Google VR video view, full screen in landscape, with the screen kept
 * on. onCreate reads the link, sets up the view's buttons, chooses the input format and starts
 * playback right away. onDestroy stops rendering and releases the player.
 */
package com.elbevia.app.UI.Players.VRPlayer

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.google.vr.sdk.widgets.video.VrVideoView
import com.elbevia.app.databinding.ActivityVRPlayerBinding

/**
 * Plays the "link" extra in the VR view, set up as in HostActivity.
 */
class VRPlayerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVRPlayerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding = ActivityVRPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val link = intent.getStringExtra("link") ?: ""

        binding.btnClose.setOnClickListener { finish() }

        // Only the stereo-mode button is offered; the fullscreen and info buttons are turned off.
        binding.vrPlayer.setStereoModeButtonEnabled(true)
        binding.vrPlayer.setFullscreenButtonEnabled(false)
        binding.vrPlayer.setInfoButtonEnabled(false)

        // The check is case-sensitive. A link ending in .m3u8 loads as HLS, while one ending in
        // .M3U8, or with no extra at all, uses the default format.
        val options = VrVideoView.Options()
        // Detection is by suffix only, as in HostActivity.
        if (link.endsWith("m3u8")) {
            options.inputFormat = VrVideoView.Options.FORMAT_HLS
        } else {
            options.inputFormat = VrVideoView.Options.FORMAT_DEFAULT
        }

        binding.vrPlayer.loadVideo(Uri.parse(link), options)
        binding.vrPlayer.playVideo()
    }

    override fun onDestroy() {
        // Rendering is paused before shutdown, and both run before super.onDestroy.
        binding.vrPlayer.pauseRendering()
        binding.vrPlayer.shutdown()
        super.onDestroy()
    }
}
