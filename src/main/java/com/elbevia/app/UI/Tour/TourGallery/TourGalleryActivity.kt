/*
 * Shows the gallery of a place passed in the launching Intent under the "place" key. That extra
 * must be a PlacesItem, or the cast fails and onCreate throws. Two back controls both finish the
 * screen. The previous and next buttons step one position away from the first fully visible item.
 */
package com.elbevia.app.UI.Tour.TourGallery

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.elbevia.app.Models.PlacesItem
import com.elbevia.app.UI.Tour.TourGallery.Adapter.GalleryAdapter
import com.elbevia.app.databinding.ActivityTourGalleryBinding

class TourGalleryActivity : AppCompatActivity() {

    lateinit var binding: ActivityTourGalleryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTourGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val model = intent.getSerializableExtra("place") as PlacesItem

        binding.toolBar.backBtn.setOnClickListener {
            finish()
        }
        binding.btnBack.setOnClickListener {
            finish()
        }
        // A null gallery becomes an empty list, so the screen shows no items instead of failing.
        binding.recyclerGallery.adapter = GalleryAdapter(this, model.gallery ?: emptyList())
        // Snapping settles scrolling on one item, which keeps "first completely visible" a stable
        // index for the step buttons.
        val helper = LinearSnapHelper()
        helper.attachToRecyclerView(binding.recyclerGallery)

        binding.btnPrevComing.setOnClickListener {
            try {
                // If the layout manager is not a LinearLayoutManager, the cast throws and the
                // empty catch makes the tap do nothing. Example: when item 3 is fully visible,
                // this scrolls to 2.
                val currentIndex = (binding.recyclerGallery.layoutManager as LinearLayoutManager)
                    .findFirstCompletelyVisibleItemPosition()
                binding.recyclerGallery.smoothScrollToPosition(currentIndex - 1)
            } catch (e: Exception) {
            }
        }

        binding.btnNextComing.setOnClickListener {
            try {
                val currentIndex = (binding.recyclerGallery.layoutManager as LinearLayoutManager)
                    .findFirstCompletelyVisibleItemPosition()
                // Mirrors the previous button, so when item 3 is fully visible this scrolls to 4.
                binding.recyclerGallery.smoothScrollToPosition(currentIndex + 1)
            } catch (e: Exception) {
            }
        }
    }
}
