/*
 * Fills each order row with the order's reference code, formatted date, status and total, and
 * nests an OrderItemAdapter for the order's products. Rows with payment method "2" show a payment
 * section that reflects the paid flag, and the pay button opens WebViewActivity for that order.
 * The adapter holds the caller's list by reference, so changes to that list appear once the caller
 * notifies the adapter.
 */
package com.elbevia.app.UI.Menu.Orders.Adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elbevia.app.Models.OrderItem
import com.elbevia.app.R
import com.elbevia.app.UI.Menu.WebViewActivity
import com.elbevia.app.Utilities.DateFormat
import com.elbevia.app.databinding.ItemOrdersBinding

class OrdersAdapter(private val activity: Activity, private val list: List<OrderItem>) : RecyclerView.Adapter<OrdersAdapter.ViewHolder>() {

    /** Views **/
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemOrdersBinding
        init {
            binding = ItemOrdersBinding.bind(itemView)
        }
    }

    /** Base Adapter **/
    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so holders are not shared between positions.
        return position
    }

    override fun getItemCount(): Int {
        return list.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(activity).inflate(R.layout.item_orders, parent, false)
        return ViewHolder(v)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]

        holder.binding.txtOrderID.text = "Order: #${item.refcode}"
        holder.binding.txtOrderDate.text = "Placed On ${DateFormat.format(item.orderdate.toString())}"
        holder.binding.txtOrderState.text = "Status: Processing"
        holder.binding.txtTotal.text = "${item.ordertotal} EUR"

        // Only payment method "2" shows the pay section. For example, paid "1" shows a green PAID
        // with no button, and any other paid value shows a red NOT PAID with the button.
        if (item.paymentmethod == "2") {
            if (item.paid == "1") {
                holder.binding.txtPaid.setTextColor(Color.GREEN)
                holder.binding.txtPaid.text = "PAID"
                holder.binding.btnPay.visibility = View.GONE
            } else {
                holder.binding.txtPaid.setTextColor(Color.RED)
                holder.binding.txtPaid.text = "NOT PAID"
                holder.binding.btnPay.visibility = View.VISIBLE
            }
            holder.binding.payView.visibility = View.VISIBLE
        } else {
            holder.binding.payView.visibility = View.GONE
        }

        // The listener is set again on every bind and replaces any earlier one, so it always uses
        // this row's item. It passes "order" = true and the order id as a string to
        // WebViewActivity.
        holder.binding.btnPay.setOnClickListener {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("order", true)
            intent.putExtra("id", item.id.toString())
            activity.startActivity(intent)
        }

        // A new nested adapter is created on each bind, and null products give an empty inner
        // list.
        holder.binding.recyclerOrderItems.adapter = OrderItemAdapter(activity, item.products ?: listOf())
    }
}
