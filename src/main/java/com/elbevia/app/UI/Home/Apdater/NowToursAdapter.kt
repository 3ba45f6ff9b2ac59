/*
 * Shows CurrenttoursItem entries as item_book_now rows with an image, a title and a city, and
 * opens HomeTourActivity when a row is tapped. It builds the same intent extras as the
 * upcoming-tours adapter (id, title, cover, map, vr and ecom), so HomeTourActivity receives the
 * same keys whichever list was tapped.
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
import com.elbevia.app.databinding.ItemBookNowBinding
import com.squareup.picasso.Picasso

class NowToursAdapter(private val activity: Activity, private val list: MutableList<CurrenttoursItem>) :
    RecyclerView.Adapter<NowToursAdapter.ViewHolder>() {


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemBookNowBinding.bind(itemView)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(activity)
                .inflate(R.layout.item_book_now, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        Picasso.get().load(item.image).into(holder.binding.itemImage)
        holder.binding.txtTitle.text = item.title
        holder.binding.txtCity.text = item.city

        // These keys must match the names HomeTourActivity reads. The listener is set again on
        // each bind, so it always targets the item at this position.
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
