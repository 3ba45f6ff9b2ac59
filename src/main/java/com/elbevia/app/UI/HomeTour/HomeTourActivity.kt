/*
 * Shows the landing screen for one tour destination, with its title and four images all read from
 * the launching intent. Three buttons open the places, VR video and market screens, each keyed by
 * the same id. Back closes the screen.
 */
package com.elbevia.app.UI.HomeTour

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elbevia.app.UI.Shop.Market.MarketActivity
import com.elbevia.app.UI.Tour.TourPlaces.TourPlacesActivity
import com.elbevia.app.UI.Tour.TourVideo.VRVideosActivity
import com.elbevia.app.databinding.ActivityHomeTourBinding
import com.squareup.picasso.Picasso

class HomeTourActivity : AppCompatActivity() {
    private lateinit var binding: ActivityHomeTourBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeTourBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Calling toString() here means a missing extra becomes the text "null" rather than a null
        // value, so id and title are never null below.
        val id = intent.getStringExtra("id").toString()
        val title = intent.getStringExtra("title").toString()

        binding.pageName.text = title
        binding.titlePlaces.text = "$title Tours"

        // Each image URL comes from its own extra, and the "" + prefix turns a missing one into
        // the text "null" before it reaches load.
        Picasso.get().load("" + intent.getStringExtra("cover"))
            .into(binding.headerImage)
        Picasso.get().load("" + intent.getStringExtra("map"))
            .into(binding.placesImage)
        Picasso.get().load("" + intent.getStringExtra("vr"))
            .into(binding.vrImage)
        Picasso.get().load("" + intent.getStringExtra("ecom"))
            .into(binding.storeImage)

        binding.btnBack.setOnClickListener {
            finish()
        }
        // Only the places screen also gets the title; the VR and market screens receive just the
        // id.
        binding.btnTour.setOnClickListener {
            val i = Intent(this , TourPlacesActivity::class.java)
            i.putExtra("id" , id)
            i.putExtra("title" , title)
            startActivity(i)
        }
        binding.btnVR.setOnClickListener {
            val i = Intent(this , VRVideosActivity::class.java)
            i.putExtra("id" , id)
            startActivity(i)
        }

        binding.btnShop.setOnClickListener {
            val i = Intent(this , MarketActivity::class.java)
            i.putExtra("id" , id)
            startActivity(i)
        }
    }
}
