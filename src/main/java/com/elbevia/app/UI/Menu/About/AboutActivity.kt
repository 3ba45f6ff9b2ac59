/*
 * Shows an about screen whose text comes from the server. onCreate wires the back button to close
 * the screen, shows the loading overlay, then calls APIClient.about; both callbacks hide the
 * overlay, with success rendering the about content as HTML into txtAbout and failure showing the
 * error text in a short toast.
 */
package com.elbevia.app.UI.Menu.About

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.elbevia.app.Models.AboutResponse
import com.elbevia.app.Network.APIClient
import com.elbevia.app.databinding.ActivityAboutBinding

class AboutActivity : AppCompatActivity() {
    private lateinit var binding:ActivityAboutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.backBtn.setOnClickListener {  finish() }
        // The overlay stays up until one of the two callbacks runs.
        binding.loading.root.visibility=View.VISIBLE
        APIClient.about(
            onSuccess = {resp:AboutResponse ->
                binding.loading.root.visibility=View.GONE
                binding.txtAbout.text= Html.fromHtml(resp.response?.aboutContent)
            },
            onError = {err:String ->
                binding.loading.root.visibility=View.GONE
                Toast.makeText(this@AboutActivity,err,Toast.LENGTH_SHORT).show()
            }
        )
    }
}
