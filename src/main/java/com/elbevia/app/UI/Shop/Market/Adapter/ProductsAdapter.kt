/*
 * Binds a list of products to shop rows showing image, name, rating, price and a favourite icon.
 * Cart and favourite taps go to lambdas supplied by the caller. The favourite lambdas also receive
 * a callback. The adapter runs that callback to flip the item's isLiked flag and swap the icon, so
 * nothing changes until the caller invokes it. Logged-out users get a toast and are sent to
 * LoginActivity instead. Tapping a row opens ProductDetails with the product attached.
 */
package com.elbevia.app.UI.Shop.Market.Adapter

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
import com.elbevia.app.databinding.ItemProductShopBinding
import com.squareup.picasso.Picasso

class ProductsAdapter(
    private val activity: Activity,
    private val list: List<ProductsItem>,
    private val addCart: ((id: String) -> Unit),
    private val addFav: ((id: String, callback: () -> Unit) -> Unit),
    private val removeFav: ((id: String, callback: () -> Unit) -> Unit)
) : RecyclerView.Adapter<ProductsAdapter.ViewHolder>() {


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemProductShopBinding = ItemProductShopBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view =
            LayoutInflater.from(activity).inflate(R.layout.item_product_shop, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        Picasso.get().load(item.image).into(holder.binding.itemImage)
        holder.binding.txtTitle.text = item.name
        // For example, rate "4.5" and totalReviews "12" render as "4.5/5 (12 reviews)".
        holder.binding.txtReviews.text = item.rate + "/5 (" + item.totalReviews + " reviews)"
        holder.binding.txtPrice.text = item.sellPrice + " EUR"

        // Both branches set the icon because holders are recycled. Without the else branch, a
        // reused row would keep the previous item's filled heart. A null isLiked counts as not
        // liked.
        if (item.isLiked == true) {
            holder.binding.btnAddFav.setImageResource(R.drawable.ic_add_fav_fill)
        } else {
            holder.binding.btnAddFav.setImageResource(R.drawable.ic_add_fav)

        }

        // The listener reads isLiked when tapped rather than when bound, so it follows any change
        // a callback has already made.
        holder.binding.btnAddFav.setOnClickListener {
            if (SharedPref.isLogin()) {
                if (item.isLiked == true)
                    // The flag and icon change only when the caller runs this callback. A request
                    // that never calls back leaves the row as it was. Because the flag is stored
                    // on the item, a later rebind shows the same state.
                    removeFav.invoke(item.id.toString()) {
                        item.isLiked = false
                        holder.binding.btnAddFav.setImageResource(R.drawable.ic_add_fav)
                    }
                else
                    addFav.invoke(item.id.toString())
                    {
                        item.isLiked = true
                        holder.binding.btnAddFav.setImageResource(R.drawable.ic_add_fav_fill)

                    }
            } else {
                Toast.makeText(
                    activity,
                    "Please login first",
                    Toast.LENGTH_SHORT
                ).show()
                activity.startActivity(
                    Intent(
                        activity,
                        LoginActivity::class.java
                    )
                )
            }

        }
        // Adding to the cart has no callback, so the row shows no change afterwards.
        holder.binding.btnAddCart.setOnClickListener {
            if (SharedPref.isLogin())
                addCart.invoke(item.id.toString())
            else {
                Toast.makeText(
                    activity,
                    "Please login first",
                    Toast.LENGTH_SHORT
                ).show()
                activity.startActivity(
                    Intent(
                        activity,
                        LoginActivity::class.java
                    )
                )
            }

        }
        holder.itemView.setOnClickListener {
            activity.startActivity(
                Intent(activity, ProductDetails::class.java).apply {
                    putExtra("id", item.id)
                    // ProductDetails reads this extra with getSerializableExtra and casts it to
                    // ProductsItem, which is how the whole product reaches that screen.
                    putExtra("item", item)
                }
            )

        }
    }

    override fun getItemCount() = list.size
}
