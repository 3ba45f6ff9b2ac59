/*
 * Shows the cart held on the server and lets the user change quantities, remove items, clear
 * everything and go on to checkout. Every change is a request through APIClient with this activity
 * as the listener. The add, remove and clear success callbacks only ask for the cart again, and
 * onCartSuccess then redraws the list, the subtotal and the empty or full view. The loading
 * overlay is shown before each request and hidden only in onCartSuccess or onError, so it stays up
 * through each change-then-reload chain.
 */
package com.elbevia.app.UI.Shop.Cart

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.elbevia.app.Models.CartResponse
import com.elbevia.app.Models.CartitemsItem
import com.elbevia.app.Network.APIClient
import com.elbevia.app.R
import com.elbevia.app.UI.Shop.Cart.Adapter.CartItemAdapter
import com.elbevia.app.UI.Shop.SaveOrder.SaveOrderActivity
import com.elbevia.app.databinding.ActivityCartBinding

class CartActivity : AppCompatActivity(), CartContract.CartViewInterface {

    private lateinit var binding: ActivityCartBinding
    private lateinit var adapter: CartItemAdapter

    /**
     * The adapter keeps this same list instance, so refreshes change it in place.
     */
    private val items = ArrayList<CartitemsItem>()
    /**
     * Recomputed on every cart load and handed to SaveOrderActivity as a Double extra named
     * subtotal.
     */
    private var subtotal = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolBar.pageTitleTxt.text = "My Cart"
        binding.toolBar.pageTitleTxt.visibility = View.VISIBLE
        binding.toolBar.pageTitleTxt.setTextColor(ContextCompat.getColor(this, R.color.primary))
        binding.toolBar.backBtn.setOnClickListener { finish() }
        binding.toolBar.moreBtn.visibility = View.VISIBLE
        // The toolbar's more button clears the whole cart; the reload follows in onClearSuccess.
        binding.toolBar.moreBtn.setOnClickListener {
            binding.loading.root.visibility = View.VISIBLE
            APIClient.clearCart(this)
        }

        // The first two callbacks both send the quantity they receive through addToCart as a
        // string, and the third removes by id. Each one only shows the overlay and leaves
        // redrawing to the reload that follows success.
        adapter = CartItemAdapter(this, items, { id, quantity ->
            binding.loading.root.visibility = View.VISIBLE
            APIClient.addToCart(id, quantity.toString(), this)
        }, { id, quantity ->
            binding.loading.root.visibility = View.VISIBLE
            APIClient.addToCart(id, quantity.toString(), this)
        }, { id ->
            binding.loading.root.visibility = View.VISIBLE
            APIClient.removeFromCart(id, this)
        })
        binding.recyclerCartItems.adapter = adapter

        // Checkout sends the subtotal from the latest cart load; until the first load succeeds it
        // is still 0.0.
        binding.btnCheckout.setOnClickListener {
            startActivity(Intent(this, SaveOrderActivity::class.java).apply {
                putExtra("subtotal", subtotal)
            })
        }

        binding.loading.root.visibility = View.VISIBLE
        // Senders put the product id under "item" and the quantity as a String; without an item
        // the cart is only shown. onAddSuccess then loads the cart.
        val item = intent.getStringExtra("item")
        if (item != null) {
            APIClient.addToCart(item, intent.getStringExtra("quantity") ?: "1", this)
        } else {
            APIClient.viewCart(this)
        }
    }

    override fun onCartSuccess(data: CartResponse) {
        binding.loading.root.visibility = View.GONE
        items.clear()
        items.addAll(data.cartItems ?: listOf())
        adapter.notifyDataSetChanged()

        // A missing price counts as 0 and a missing quantity as 1, as in CartItemAdapter.
        subtotal = items.sumOf { (it.price ?: 0.0) * (it.quantity ?: 1) }
        // For example, an item at 12.5 with quantity 2 plus an item with no price gives 25.0,
        // shown as "25.0 EUR".
        binding.txtTotalPrice.text = "$subtotal EUR"

        // An empty cart, or a missing cartItems list, switches to the empty message.
        if (items.isEmpty()) {
            binding.cartFullView.visibility = View.GONE
            binding.txtCartEmpty.visibility = View.VISIBLE
        } else {
            binding.cartFullView.visibility = View.VISIBLE
            binding.txtCartEmpty.visibility = View.GONE
        }
    }

    override fun onAddSuccess() {
        APIClient.viewCart(this)
    }

    override fun onRemoveSuccess() {
        APIClient.viewCart(this)
    }

    override fun onClearSuccess() {
        APIClient.viewCart(this)
    }

    /**
     * Failures of any cart request end here, and items and subtotal keep their last loaded values.
     */
    override fun onError(msg: String) {
        binding.loading.root.visibility = View.GONE
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
