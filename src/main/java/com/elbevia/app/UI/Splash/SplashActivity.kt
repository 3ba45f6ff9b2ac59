/*
 * Shows the splash layout for 2.5 seconds, then opens HomeActivity and finishes itself so Back
 * does not return here. A CountDownTimer kept in a field drives the delay, and onDestroy cancels
 * it.
 */
package com.elbevia.app.UI.Splash

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer

import androidx.appcompat.app.AppCompatActivity

import com.elbevia.app.R
import com.elbevia.app.UI.Home.HomeActivity

class SplashActivity : AppCompatActivity() {

    private var timer : CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // The timer runs 2500 ms with 100 ms ticks. Only onFinish acts, so the ticks do nothing.
        timer = object : CountDownTimer(2500, 100) {
            override fun onFinish() {
                timer?.cancel()
                startActivity(Intent(this@SplashActivity, HomeActivity::class.java))
                finish()
            }

            override fun onTick(millisUntilFinished: Long) {
            }

        }.start()

    }

    // Back during the splash closes the app; the timer must not open HomeActivity afterwards.
    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }
}
