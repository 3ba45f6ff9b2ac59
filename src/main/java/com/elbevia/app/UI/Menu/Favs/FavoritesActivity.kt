/*
 * Shows the favourite tour places and products in two tabs, filled from one APIClient.getFavs
 * call. onCreate sets up the toolbar and the tabs, then builds one adapter per list; their
 * callbacks call APIClient.addToFavs or removeFromFavs with the type code "l" for places or "p"
 * for products. The activity keeps placesList and productsList and changes them in place, so each
 * change is followed by a notify on the matching adapter. getFavs runs last in onCreate, after
 * both adapters are assigned, because its success callback notifies them.
 */
package com.elbevia.app.UI.Menu.Favs

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.elbevia.app.Models.PlacesItem
import com.elbevia.app.Models.ProductsItem
import com.elbevia.app.Network.APIClient
import com.elbevia.app.R
import com.elbevia.app.UI.Shop.Cart.CartActivity
import com.elbevia.app.UI.Shop.Market.Adapter.ProductsAdapter
import com.elbevia.app.UI.Tour.TourPlaces.Adapter.TourPlacesAdapter
import com.elbevia.app.databinding.ActivityFavoritesBinding

class FavoritesActivity : AppCompatActivity() {
    lateinit var binding: ActivityFavoritesBinding
    /**
     * Handed to TourPlacesAdapter in onCreate; getFavs and the remove callback change this same
     * instance rather than assigning a new list.
     */
    var placesList: ArrayList<PlacesItem> = ArrayList()
    lateinit var placesAdapter: TourPlacesAdapter

    var productsList: ArrayList<ProductsItem> = ArrayList()
    lateinit var productAdapter: ProductsAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavoritesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.pageTitleTxt.text = "Favorites"
        binding.toolbar.pageTitleTxt.visibility = View.VISIBLE
        binding.toolbar.pageTitleTxt.setTextColor(
            ContextCompat.getColor(
                this@FavoritesActivity, R.color.primary
            )
        )
        binding.toolbar.backBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })


        val tabPlaces = binding.favsTab.newTab()
        // onTabSelected compares this tag with 0; any other tag, including a null tab, takes the
        // products branch.
        tabPlaces.tag = 0
        tabPlaces.text = "Tours"
        binding.favsTab.addTab(tabPlaces)

        val tabProducts = binding.favsTab.newTab()
        tabProducts.tag = 1
        tabProducts.text = "Products"
        binding.favsTab.addTab(tabProducts)

        // TabLayout selects the first added tab before this listener exists, so the listener never
        // runs for that first selection; getFavs sets the starting view for the Tours tab instead.
        binding.favsTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Hidden first so that each branch only has to show it when its own list is empty.
                binding.txtEmpty.visibility = View.GONE
                if (tab?.tag == 0) {
                    binding.recyclerProducts.visibility = View.GONE
                    if (placesList.isNotEmpty()) {
                        binding.recyclerTourPlaces.visibility = View.VISIBLE
                    } else {
                        binding.recyclerTourPlaces.visibility = View.GONE
                        binding.txtEmpty.text = "You have no favourite tours"
                        binding.txtEmpty.visibility = View.VISIBLE
                    }
                } else {
                    binding.recyclerTourPlaces.visibility = View.GONE
                    if (productsList.isNotEmpty()) {
                        binding.recyclerProducts.visibility = View.VISIBLE
                    } else {
                        binding.recyclerProducts.visibility = View.GONE
                        binding.txtEmpty.text = "You have no favourite products"
                        binding.txtEmpty.visibility = View.VISIBLE
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // The first callback adds a place. The loading overlay stays up until either the success
        // or the error callback runs. On success the adapter-supplied added callback runs before
        // the toast.
        placesAdapter = TourPlacesAdapter(this, placesList, { itemID, added ->
            binding.loading.root.visibility = View.VISIBLE
            APIClient.addToFavs(itemID, "l", {
                binding.loading.root.visibility = View.GONE
                added.invoke()
                Toast.makeText(this@FavoritesActivity, "Added to favourites successfully", Toast.LENGTH_SHORT).show()
            }, {
                binding.loading.root.visibility = View.GONE
                Toast.makeText(this@FavoritesActivity, it, Toast.LENGTH_SHORT).show()
            })
        }, { itemID, _ ->
            binding.loading.root.visibility = View.VISIBLE
            // The second argument from the adapter is ignored; the item is found by id alone.
            APIClient.removeFromFavs(itemID, "l", {
                binding.loading.root.visibility = View.GONE
                // Removes the first entry whose id matches, e.g. ids [5, 7, 9] with itemID 7 give
                // index 1, leaving [5, 9].
                placesList.removeAt(placesList.indexOfFirst { it.id == itemID })
                placesAdapter.notifyDataSetChanged()
            }, {
                binding.loading.root.visibility = View.GONE
                Toast.makeText(
                    this@FavoritesActivity,
                    it,
                    Toast.LENGTH_SHORT
                ).show()
            })
        })
        binding.recyclerTourPlaces.adapter = placesAdapter

        // The first callback opens the cart with the tapped item and a quantity passed as the
        // string "1", not an Int.
        productAdapter = ProductsAdapter(this, productsList, {
            startActivity(
                Intent(this@FavoritesActivity, CartActivity::class.java)
                    .putExtra("item", it)
                    .putExtra("quantity", "1")
            )

        }, { itemID, added ->
            binding.loading.root.visibility = View.VISIBLE
            // Same add flow as for places, but with the type code "p".
            APIClient.addToFavs(itemID, "p", {
                binding.loading.root.visibility = View.GONE
                added.invoke()
                Toast.makeText(this@FavoritesActivity, "Added to favourites successfully", Toast.LENGTH_SHORT).show()
            }, {
                binding.loading.root.visibility = View.GONE
                Toast.makeText(this@FavoritesActivity, it, Toast.LENGTH_SHORT).show()
            })
        }, { itemID, _ ->
            binding.loading.root.visibility = View.VISIBLE
            APIClient.removeFromFavs(itemID, "p", {
                binding.loading.root.visibility = View.GONE
                // Same lookup by id as for places, e.g. ids [3, 4] with itemID 3 remove index 0.
                productsList.removeAt(productsList.indexOfFirst { it.id == itemID })
                productAdapter.notifyDataSetChanged()
            }, {
                binding.loading.root.visibility = View.GONE
                Toast.makeText(
                    this@FavoritesActivity,
                    it,
                    Toast.LENGTH_SHORT
                ).show()
            })
        })
        binding.recyclerProducts.adapter = productAdapter




        // Called only after both adapters are assigned, since the success callback uses both
        // lateinit fields.
        getFavs()
    }

    private fun getFavs() {
        binding.loading.root.visibility = View.VISIBLE
        APIClient.getFavs({
            binding.loading.root.visibility = View.GONE

            // Cleared and refilled rather than replaced, so the adapter's list stays the same
            // instance; a null favourites object or null list gives an empty list.
            placesList.clear()
            placesList.addAll(it.favourites?.places ?: listOf())
            placesAdapter.notifyDataSetChanged()

            productsList.clear()
            productsList.addAll(it.favourites?.products ?: listOf())
            productAdapter.notifyDataSetChanged()

            // Builds the starting view for the Tours tab, which is the tab selected by default,
            // e.g. zero places shows the "no favourite tours" text.
            if (placesList.isEmpty().not()) {
                binding.recyclerTourPlaces.visibility = View.VISIBLE
            } else {
                binding.recyclerTourPlaces.visibility = View.GONE
                binding.txtEmpty.text = "You have no favourite tours"
                binding.txtEmpty.visibility = View.VISIBLE
            }
            // Products stay hidden until the Products tab is selected, and then onTabSelected
            // decides what to show.
            binding.recyclerProducts.visibility = View.GONE
        }, {
            // On failure both lists are hidden and the empty text is left unchanged; the error
            // message is not shown.
            binding.loading.root.visibility = View.GONE
            binding.recyclerTourPlaces.visibility = View.GONE
            binding.recyclerProducts.visibility = View.GONE
        })
    }
}
