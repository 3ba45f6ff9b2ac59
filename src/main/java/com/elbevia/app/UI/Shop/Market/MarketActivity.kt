/*
 * Shows shop products grouped into category tabs, loading them through the presenter and handling
 * favourites directly through APIClient. onCreate builds the adapter and the tab listener, then
 * requests categories. onCatsSuccess adds one tab per category, and TabLayout selects the first
 * tab added, which fires onTabSelected and requests that category's products. One loading overlay
 * covers every request, and productsList is shared with the adapter.
 */
package com.elbevia.app.UI.Shop.Market

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.elbevia.app.Models.CategoriesResponse
import com.elbevia.app.Models.ProductsItem
import com.elbevia.app.Models.ProductsResponse
import com.elbevia.app.Network.APIClient
import com.elbevia.app.R
import com.elbevia.app.UI.Shop.Cart.CartActivity
import com.elbevia.app.UI.Shop.Market.Adapter.ProductsAdapter
import com.elbevia.app.databinding.ActivityMarketBinding

class MarketActivity : AppCompatActivity(), MarketContract.MarketViewInterface {

    lateinit var binding: ActivityMarketBinding
    private var tourID : String? = null
    /**
     * The presenter gets this activity as its view when the field is initialised, before onCreate
     * runs.
     */
    private var presenter = MarketPresenter(this)
    /**
     * The adapter holds this same instance, so it is refilled in place and never reassigned.
     */
    private val productsList = arrayListOf<ProductsItem>()
    private lateinit var adapter : ProductsAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMarketBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This may be null if the extra is missing; it is passed to the presenter as it stands.
        tourID = intent.getStringExtra("id")

        binding.toolBar.pageTitleTxt.text = getString(R.string.elbevia_shop)
        binding.toolBar.pageTitleTxt.visibility = View.VISIBLE
        binding.toolBar.backBtn.setOnClickListener {
            finish()
        }

        // Opening the cart passes the tapped item with a fixed quantity of "1", sent as a string
        // extra.
        adapter = ProductsAdapter(this, productsList, {
            val intent = Intent(this, CartActivity::class.java)
            intent.putExtra("item", it)
            intent.putExtra("quantity","1")
            startActivity(intent)
        },{ productID, add ->
            binding.loading.root.visibility = View.VISIBLE
            APIClient.addToFavs(productID,"p", {
                binding.loading.root.visibility = View.GONE
                // The adapter's add action runs only after the server confirms, so the row changes
                // only on success.
                add()
                Toast.makeText(this, "Added to favourites successfully", Toast.LENGTH_SHORT).show()
            },{
                binding.loading.root.visibility = View.GONE
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            })
        },{ productID, remove ->
            binding.loading.root.visibility = View.VISIBLE
            APIClient.removeFromFavs(productID,"p",{
                binding.loading.root.visibility = View.GONE
                // On failure the row is left unchanged and only the message is shown.
                remove()
                Toast.makeText(this, "Removed from favourites successfully", Toast.LENGTH_SHORT).show()
            },{
                binding.loading.root.visibility = View.GONE
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            })
        })
        binding.recyclerProducts.adapter = adapter

        // The listener is added before categories are requested, so it catches the automatic
        // selection of the first tab.
        binding.categoriesTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding.loading.root.visibility = View.VISIBLE
                // The list stays hidden until onProductsSuccess shows it again.
                binding.recyclerProducts.visibility = View.GONE
                presenter.getProductByCat(tourID, tab?.tag.toString())
            }

            // Reselecting the current tab does not reload its products.
            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })

        // onCatsSuccess leaves the spinner up unless there is no category; onProductsSuccess or
        // onError hides it.
        binding.loading.root.visibility = View.VISIBLE
        presenter.getCategories()
    }

    override fun onCatsSuccess(data: CategoriesResponse) {
        // Null categories add no tabs and are handled by the check below.
        data.categories?.forEach {
            val tab = binding.categoriesTab.newTab()
            tab.tag = it.id
            tab.text = it.name
            binding.categoriesTab.addTab(tab)
        }
        // With no category no tab is selected and no product request runs.
        if (binding.categoriesTab.tabCount == 0) {
            binding.loading.root.visibility = View.GONE
        }
    }

    override fun onProductsSuccess(data: ProductsResponse) {
        binding.loading.root.visibility = View.GONE
        productsList.clear()
        // Null products leave an empty but visible list.
        productsList.addAll(data.products ?: emptyList())
        adapter.notifyDataSetChanged()

        binding.recyclerProducts.visibility = View.VISIBLE
    }

    override fun onError(msg: String) {
        // The recycler is left as it was, so after a failed product request the list stays hidden.
        binding.loading.root.visibility = View.GONE
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
