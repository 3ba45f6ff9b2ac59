/*
 * Shows the details of one tour place received through the launching intent and decides which
 * actions the user may take on it. onCreate reads the place, fills the image, title, date,
 * location and description views, then shows either a book/buy button or a my-tours button based
 * on the stored user type and the place's purchase and availability flags. VR places are bought
 * through a promo dialog that calls buyPlace, while other places open a booking form, and both
 * paths send logged-out users to login first. buyPlace sends the purchase and then routes by the
 * returned string.
 */
package com.elbevia.app.UI.Tour.TourPlaceDetails

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.elbevia.app.Models.PlacesItem
import com.elbevia.app.Network.APIClient
import com.elbevia.app.Network.KEYs
import com.elbevia.app.UI.Auth.Login.LoginActivity
import com.elbevia.app.UI.Home.HomeActivity
import com.elbevia.app.UI.Menu.WebViewActivity
import com.elbevia.app.UI.Tour.TourForm.TourFormActivity
import com.elbevia.app.UI.Tour.TourGallery.TourGalleryActivity
import com.elbevia.app.UI.Tour.TourVideo.VRVideosActivity
import com.elbevia.app.Utilities.DateFormat
import com.elbevia.app.Utilities.SharedPref
import com.elbevia.app.databinding.ActivityTourPlaceDetailsBinding
import com.squareup.picasso.Picasso

class TourPlaceDetailsActivity : AppCompatActivity() {
    lateinit var binding: ActivityTourPlaceDetailsBinding
    private lateinit var place: PlacesItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTourPlaceDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Every later step reads this field, so the intent must carry a PlacesItem under "place";
        // if the extra is missing the cast throws and the screen never draws.
        place = intent.getSerializableExtra("place") as PlacesItem
        Log.e("TAG", "PlaceDetails: ${place}")

        Picasso.get().load(place.placeImg).into(binding.placeImage)
        binding.txtTitle.text = "${place.placeName}${if (place.vr == true) " - VR" else ""}"
        // Recorded places show no start time; otherwise the date and time values are combined and
        // then formatted.
        binding.txtDate.text =
            if (place.recorded == true) "Recorded" else "Starts on ${DateFormat.dateTime(place.date + place.time)}"
        binding.txtLocation.text = place.locationName
        // The rating is fixed at 5 and does not come from the place data.
        binding.rating.rating = 5f
        binding.txtRate.text = "5"
        // Parsing twice lets text stored with escaped tags render: the inner pass decodes entities
        // into plain text, and the outer pass renders the tags that decoding revealed.
        binding.txtDesc.text =
            Html.fromHtml(Html.fromHtml(place.placeDetails).toString())

        // Admins and buyers get only the tours button; everyone else gets the book button, and
        // only if the place is available.
        if (SharedPref.getKey(KEYs.UType) == KEYs.ADMIN || place.isBought == true) {
            binding.btnBook.visibility = View.GONE
            binding.btnTours.visibility = View.VISIBLE
        } else {
            binding.btnTours.visibility = View.GONE
            if (place.isAvailable == true) {
                binding.btnBook.visibility = View.VISIBLE
            } else {
                binding.btnBook.visibility = View.GONE
            }
        }
        // VR places are bought directly, and the promo dialog passes the entered code to buyPlace.
        if (place.vr == true) {
            binding.btnBook.text = "Buy now for ${place.sellprice} EUR"
            binding.btnBook.setOnClickListener {
                if (SharedPref.isLogin()) {
                    PomoDialog.show(this) {
                        buyPlace(it)
                    }
                } else {
                    Toast.makeText(this, "Please login first", Toast.LENGTH_SHORT).show()
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }
        } else {
            binding.btnBook.text = "Book now for ${place.sellprice} EUR"
            binding.btnBook.setOnClickListener {
                if (SharedPref.isLogin()) {
                    var intent = Intent(this, TourFormActivity::class.java)
                    intent.putExtra("id", place.id)
                    intent.putExtra("title", place.placeName)
                    startActivity(intent)
                } else {
                    Toast.makeText(this, "Please login first", Toast.LENGTH_SHORT).show()
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }
        }

        binding.btnTours.setOnClickListener {
            var intent = Intent(this, HomeActivity::class.java)
            intent.putExtra("to", "mytours")
            startActivity(intent)
            // Clears this task's stack so that pressing back from the home screen does not return
            // to this place.
            finishAffinity()
        }

        binding.backBtn.setOnClickListener {
            finish()
        }
        binding.btnVideos.setOnClickListener {
            var intent = Intent(this, VRVideosActivity::class.java)
            // A null video list becomes empty, and wrapping it in an ArrayList lets it go into the
            // intent as a Serializable extra.
            intent.putExtra("videos", ArrayList(place.videos ?: listOf()))
            startActivity(intent)
        }
        binding.btnVR.setOnClickListener {
            var intent = Intent(this, VRVideosActivity::class.java)
            intent.putExtra("videos", ArrayList(place.videos ?: listOf()))
            startActivity(intent)
        }
        binding.btnGallery.setOnClickListener {
            // Tapping does nothing when the place has no gallery images.
            if (!place.gallery.isNullOrEmpty()) {
                val intent = Intent(this, TourGalleryActivity::class.java)
                intent.putExtra("place", place)
                startActivity(intent)
            }
        }
    }

    /**
     * Shows the loading overlay until either callback hides it. An empty success string means no
     * further step, so the user goes to my tours; a non-empty one is passed as "id" to the web
     * view with "order" false. Failure messages are shown as a toast.
     */
    fun buyPlace(promo: String) {
        binding.loading.root.visibility = View.VISIBLE
        APIClient.buyPlace(place.id.toString(), promo, {
            binding.loading.root.visibility = View.GONE
            if (it.isEmpty()) {
                val intent = Intent(this, HomeActivity::class.java)
                intent.putExtra("to", "mytours")
                startActivity(intent)
                finishAffinity()
            } else {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("order", false)
                intent.putExtra("id", it)
                startActivity(intent)
                finish()
            }
        }, {
            binding.loading.root.visibility = View.GONE
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
    }

}
