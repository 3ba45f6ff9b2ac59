/*
 * Plays one YouTube video with the display kept awake. The video id comes from the "video" extra,
 * or is empty if that extra is absent. The player view is tied to the activity lifecycle, loads
 * and starts the video once it reports ready, and is released in onDestroy before the superclass
 * call.
 */
package com.elbevia.app.UI.Players

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.elbevia.app.databinding.ActivityYoutubeStreamBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class YoutubePlayerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityYoutubeStreamBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ActivityYoutubeStreamBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val video = intent.getStringExtra("video")?:""


        //region Player Settings
        lifecycle.addObserver(binding.youtubePlayerView)
        binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            // Loading waits for onReady because the player only accepts commands after it has
            // initialised; playback starts at second 0.
            override fun onReady(youTubePlayer: YouTubePlayer) {
                val videoId = video
                youTubePlayer.loadVideo(videoId, 0f)
                youTubePlayer.play()
            }
        })


        binding.btnClose.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        binding.youtubePlayerView.release()
        super.onDestroy()
    }
}
