/*
 * Binds a list of gallery items to RecyclerView rows and shows one image per row. Each row is
 * inflated from item_gallery, and Picasso loads the item's image value into it. The activity is
 * used only to get the inflater. The adapter never changes the list, so the row count always
 * equals list.size.
 */
package com.elbevia.app.UI.Tour.TourGallery.Adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elbevia.app.Models.GalleryItem
import com.elbevia.app.R
import com.elbevia.app.databinding.ItemGalleryBinding
import com.squareup.picasso.Picasso

class GalleryAdapter(
    private val activity: Activity,
    private val list: List<GalleryItem>
) : RecyclerView.Adapter<GalleryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(activity).inflate(R.layout.item_gallery, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        // Picasso loads the image asynchronously, so it may appear after binding returns.
        Picasso.get().load(model.image).into(holder.binding.galleyImage)
    }

    override fun getItemCount() = list.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view binding is created once per holder, so each rebind reuses the looked-up image
         * view.
         */
        val binding = ItemGalleryBinding.bind(itemView)
    }
}
