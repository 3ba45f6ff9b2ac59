/*
 * Binds the products of one order to rows of a list. Each row loads the product image with Picasso
 * and shows the title, the quantity and the total price in EUR. OrdersAdapter creates one of these
 * adapters for each order row and passes it that order's products.
 */
package com.elbevia.app.UI.Menu.Orders.Adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elbevia.app.Models.OrderProduct
import com.elbevia.app.Network.URLs
import com.elbevia.app.R
import com.elbevia.app.databinding.ItemOrderItemsBinding
import com.squareup.picasso.Picasso

class OrderItemAdapter(private val activity: Activity, private val list: List<OrderProduct>) : RecyclerView.Adapter<OrderItemAdapter.ViewHolder>() {

    /** Views **/
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemOrderItemsBinding
        init {
            binding = ItemOrderItemsBinding.bind(itemView)
        }
    }

    /** Base Adapter **/
    override fun getItemViewType(position: Int): Int {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position.
        return position
    }

    override fun getItemCount(): Int {
        return list.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(activity).inflate(R.layout.item_order_items, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]

        // Uses URLs.base when the product has no image.
        Picasso.get().load(item.image ?: URLs.base).into(holder.binding.itemImage)
        holder.binding.txtTitle.text = item.title
        holder.binding.txtQuantity.text = "Qty: " + item.quantity
        holder.binding.txtPrice.text = "${item.total} EUR"
    }
}
