/*
 * Shows a list of CurrenttoursItem rows in a RecyclerView. Each row is inflated from
 * item_upcoming_tours and shows an image loaded by Picasso, a title, a date and a city. Tapping a
 * row opens HomeTourActivity and passes the tour's id, title and image fields as intent extras.
 * The adapter reads the caller's list by position on every bind, so changes to that list show only
 * after the adapter is notified.
 */
package com.elbevia.app.UI.Home.Apdater

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elbevia.app.Models.CurrenttoursItem
import com.elbevia.app.R
import com.elbevia.app.UI.HomeTour.HomeTourActivity
import com.elbevia.app.databinding.ItemUpcomingToursBinding
import com.squareup.picasso.Picasso

class ComingAdapter(private val activity: Activity, private val list: MutableList<CurrenttoursItem>) :
    RecyclerView.Adapter<ComingAdapter.ViewHolder>() {


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemUpcomingToursBinding.bind(itemView)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(activity)
                .inflate(R.layout.item_upcoming_tours, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        Picasso.get().load(item.image).into(holder.binding.itemImage)
        holder.binding.txtTitle.text = item.title
        holder.binding.upcomingDate.text = item.date
        holder.binding.txtLocation.text = item.city

        // The listener captures the item from this bind, so a recycled row opens the tour it
        // currently shows.
        holder.itemView.setOnClickListener {
            activity.startActivity(Intent(activity, HomeTourActivity::class.java)
                .putExtra("id",item.id)
                .putExtra("title",item.title)
                .putExtra("cover",item.image)
                .putExtra("map",item.mapImage)
                .putExtra("vr",item.vrvideoImage)
                .putExtra("ecom",item.ecommerceImage))
        }

    }


    override fun getItemCount(): Int {
        return list.size
    }



}
