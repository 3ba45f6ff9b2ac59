/*
 * Lists ProductsItem entries as featured-product cards that show an image, a name, a rating with a
 * review count, and a price in EUR. Two taps are handled. The add-to-cart button hands the product
 * id to the addCart callback when SharedPref reports a login; otherwise it shows a toast and opens
 * LoginActivity. Tapping the card opens ProductDetails with the id and the whole item.
 */
package com.elbevia.app.UI.Home.Apdater

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.elbevia.app.Models.ProductsItem
import com.elbevia.app.R
import com.elbevia.app.UI.Auth.Login.LoginActivity
import com.elbevia.app.UI.Shop.ProductDetails.ProductDetails
import com.elbevia.app.Utilities.SharedPref
import com.elbevia.app.databinding.ItemProductFeaturedBinding
import com.squareup.picasso.Picasso

class ProductsAdapter(private val activity: Activity, private val list: MutableList<ProductsItem>,
private val addCart:(id:String)->Unit) :
    RecyclerView.Adapter<ProductsAdapter.ViewHolder>() {

    /**
     * Each position gets its own view type, so holders are not shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemProductFeaturedBinding.bind(itemView)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(activity)
                .inflate(R.layout.item_product_featured, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        Picasso.get().load(item.image).into(holder.binding.itemImage)
        holder.binding.txtTitle.text = item.name
        // For example, rate 4.5 and totalReviews 12 display as 4.5/5 (12 reviews).
        holder.binding.txtReviews.text ="${item.rate}/5 (${item.totalReviews} reviews)"
        holder.binding.txtPrice.text ="${item.sellPrice} EUR"

        holder.binding.btnAddCart.setOnClickListener {
            if (SharedPref.isLogin()){
                addCart(item.id.toString())
            }else{
                Toast.makeText(activity, "Please login first", Toast.LENGTH_SHORT).show()
                activity.startActivity(Intent(activity, LoginActivity::class.java))
            }
        }

        holder.itemView.setOnClickListener {
            // Passing the item as an extra relies on ProductsItem being Parcelable or Serializable
            // for this putExtra overload.
            activity.startActivity(Intent(activity, ProductDetails::class.java)
                .putExtra("id",item.id).putExtra("item",item))
        }

    }


    override fun getItemCount(): Int {
        return list.size
    }



}
