/*
 * Shows the orders returned by APIClient.myOrders in a list under a toolbar titled My Orders.
 * onCreate builds the views and binds OrdersAdapter to the orders list. onResume then reloads that
 * list each time the screen comes to the foreground. A loading overlay stays visible until either
 * the success callback or the error callback hides it.
 */
package com.elbevia.app.UI.Menu.Orders

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.elbevia.app.Models.OrderItem
import com.elbevia.app.Network.APIClient
import com.elbevia.app.R
import com.elbevia.app.UI.Menu.Orders.Adapter.OrdersAdapter
import com.elbevia.app.databinding.ActivityOrdersBinding

class OrdersActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOrdersBinding
    private lateinit var adapter: OrdersAdapter

    /**
     * The adapter shares this list by reference, so the list is changed in place rather than
     * replaced.
     */
    private var orders = ArrayList<OrderItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOrdersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.pageTitleTxt.text = "My Orders"
        binding.toolbar.pageTitleTxt.visibility = View.VISIBLE
        binding.toolbar.pageTitleTxt.setTextColor(ContextCompat.getColor(this, R.color.primary))
        binding.toolbar.backBtn.setOnClickListener { finish() }

        adapter = OrdersAdapter(this, orders)
        binding.recyclerOrders.adapter = adapter
    }

    override fun onResume() {
        super.onResume()

        binding.loading.root.visibility = View.VISIBLE
        APIClient.myOrders({
            binding.loading.root.visibility = View.GONE

            orders.clear()
            orders.addAll(it.response ?: listOf())
            // Reverses the response order, so a response of [A, B, C] is shown as C, B, A.
            orders.reverse()
            adapter.notifyDataSetChanged()
        }) {
            binding.loading.root.visibility = View.GONE
            // On failure the list keeps its previous contents and only the error message is shown.
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
    }
}
