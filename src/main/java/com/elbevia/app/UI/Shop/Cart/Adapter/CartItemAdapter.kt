/*
 * Binds cart items into rows that show image, name, price and quantity, and turns button taps into
 * the caller's callbacks. The adapter never changes the list or refreshes itself: plus and minus
 * pass the requested new quantity, and remove passes only the id.
 */
package com.elbevia.app.UI.Shop.Cart.Adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elbevia.app.Models.CartitemsItem
import com.elbevia.app.R
import com.elbevia.app.databinding.ItemCartBinding
import com.squareup.picasso.Picasso

class CartItemAdapter(
    private val activity: Activity,
    private val list: List<CartitemsItem>,
    private val plus: (id: String, quantity: Int) -> Unit,
    private val minus: (id: String, quantity: Int) -> Unit,
    private val remove: (id: String) -> Unit
) : RecyclerView.Adapter<CartItemAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemCartBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(activity).inflate(
            R.layout.item_cart,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun getItemCount() = list.size

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        Picasso.get().load(item.image).into(holder.binding.itemImage)
        holder.binding.txtTitle.text = item.name
        holder.binding.txtPrice.text = "Price: ${item.price} EUR"
        holder.binding.txtQuantity.text = "${item.quantity}"
        // Listeners are set again on every bind, so a recycled row never keeps the previous item's
        // handler.
        holder.binding.btnPlus.setOnClickListener {
            // A null quantity counts as 1, so plus then asks for 2.
            plus(item.id.toString(), (item.quantity ?: 1) + 1)
        }
        holder.binding.btnMinus.setOnClickListener {
            // Taps at quantity 1 or null are ignored, so this button never requests less than 1;
            // removal goes through btnRemove instead. For example, quantity 3 calls minus(id, 2).
            if ((item.quantity ?: 1) > 1) {
                minus(item.id.toString(), (item.quantity ?: 2) - 1)
            }
        }
        holder.binding.btnRemove.setOnClickListener {
            remove(item.id.toString())
        }
    }
}
