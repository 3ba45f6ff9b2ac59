/*
 * Sets up a video page that keeps the display awake while it is open, reads the link and intro
 * extras from the launching intent, and lets either the toolbar back button or the on-screen back
 * button leave the page.
 */
package com.elbevia.app.UI.Players

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.elbevia.app.databinding.ActivityTourVideoBinding

class ExoVideoActivity : AppCompatActivity() {

    lateinit var binding: ActivityTourVideoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ActivityTourVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val link = intent.getStringExtra("link")
        val intro = intent.getStringExtra("intro")

        binding.toolBar.backBtn.setOnClickListener { onBackPressed() }
        binding.btnBack.setOnClickListener { onBackPressed() }




    }

    override fun onDestroy() {


        super.onDestroy()
    }

}
