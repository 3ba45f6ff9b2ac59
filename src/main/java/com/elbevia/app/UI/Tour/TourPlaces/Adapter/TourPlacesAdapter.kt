/*
 * Shows a list of tour places, each row with its image, its name (with " - VR" added for VR
 * places), a fixed five-star rating and a favorite button. Tapping a row opens the details screen
 * with that place's item. Tapping the favorite button checks login at click time. A logged-in
 * user's tap goes to addFav or removeFav with the item id and a completion lambda. A logged-out
 * user gets a toast and the login screen. The PlacesItem objects in the list are changed in place,
 * so a row's liked state holds when it is rebound.
 */
package com.elbevia.app.UI.Tour.TourPlaces.Adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.elbevia.app.Models.PlacesItem
import com.elbevia.app.R
import com.elbevia.app.UI.Auth.Login.LoginActivity
import com.elbevia.app.UI.Tour.TourPlaceDetails.TourPlaceDetailsActivity
import com.elbevia.app.Utilities.SharedPref
import com.elbevia.app.databinding.ItemTourPlacesBinding
import com.squareup.picasso.Picasso

class TourPlacesAdapter(
        private val activity: Activity,
        private val list: List<PlacesItem>,
        private val addFav: (String?, () -> Unit) -> Unit,
        private val removeFav: (String?, () -> Unit) -> Unit
) : RecyclerView.Adapter<TourPlacesAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is made once per holder and reused each time the holder is rebound to
         * another position.
         */
        val binding = ItemTourPlacesBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_tour_places, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]

        Picasso.get().load(item.placeImg).into(holder.binding.placeImage)

        // Only vr == true adds the suffix, so null and false both give the plain name; for
        // example, "Castle" with vr true shows "Castle - VR".
        holder.binding.txtTitle.text = item.placeName + if (item.vr == true) " - VR" else ""
        holder.binding.rating.rating = 5f
        holder.binding.txtRating.text = "5"

        // A null isLiked counts as not liked and shows the outline icon.
        holder.binding.btnAddFav.setImageResource(
            if (item.isLiked == true) R.drawable.ic_add_fav_fill
            else R.drawable.ic_add_fav
        )


        // Listeners are set again on every bind, so the item and position they capture always
        // belong to the row currently shown.
        holder.binding.btnAddFav.setOnClickListener {


            if (SharedPref.isLogin()){
                // The flag and icon change only when removeFav or addFav calls back with the
                // completion lambda, so the icon stays as it is until the callback runs. The icon
                // is left alone if the holder has been rebound to another row by then.
                if (item.isLiked == true) removeFav.invoke(item.id.toString()) {
                    item.isLiked = false
                    if (holder.layoutPosition == position) holder.binding.btnAddFav.setImageResource(R.drawable.ic_add_fav)
                }
                else addFav.invoke(item.id.toString()) {
                    item.isLiked = true
                    if (holder.layoutPosition == position) holder.binding.btnAddFav.setImageResource(R.drawable.ic_add_fav_fill)
                }
            }
            else{
                Toast.makeText(activity,"Please login first", Toast.LENGTH_SHORT).show()
                activity.startActivity(Intent(activity,LoginActivity::class.java))
            }


        }

        holder.itemView.setOnClickListener {
            // The item goes in as the "place" extra, so PlacesItem has to fit a putExtra overload
            // such as Serializable or Parcelable.
            activity.startActivity(Intent(activity, TourPlaceDetailsActivity::class.java).putExtra("place", item))
        }


    }


}
