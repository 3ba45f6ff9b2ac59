/*
 * Shows the places of one tour, grouped into one tab per tour location. onCreate reads the tour id
 * and title from the intent. It also wires the back button, the tab listener and the favourite
 * callbacks, then asks the presenter for the tour's locations. onLocationsSuccess builds the tabs
 * and loads the first location's places. Selecting a tab loads that location's places into the
 * shared placesList, which the adapter displays. Every network result returns through the three
 * view callbacks, and each of them hides the loading overlay.
 */
package com.elbevia.app.UI.Tour.TourPlaces

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.elbevia.app.Models.LocationsResponse
import com.elbevia.app.Models.PlacesResponse
import com.elbevia.app.Models.PlacesItem
import com.elbevia.app.Network.APIClient
import com.elbevia.app.UI.Tour.TourPlaces.Adapter.TourPlacesAdapter
import com.elbevia.app.databinding.ActivityTourPlacesBinding

class TourPlacesActivity:AppCompatActivity(),TourPlacesContract.TourPlacesViewInterface {
    /**
     * The presenter holds this activity as its view, so each request it starts ends in
     * onLocationsSuccess, onPlacesSuccess or onError here.
     */
    private var presenter = TourPlacesPresenter(this)
    /**
     * The adapter shares this exact list, so it is refilled in place rather than replaced.
     */
    private val placesList  = ArrayList<PlacesItem>()
    private lateinit var adapter:TourPlacesAdapter
    lateinit var binding: ActivityTourPlacesBinding
    /**
     * Stays empty until a tab is selected, which keeps onResume from reloading before any location
     * is chosen.
     */
    var selectedLoc = ""
    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTourPlacesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes the text "null" instead of throwing, because toString is called
        // on a nullable value.
        val id = intent.getStringExtra("id").toString()
        val title = intent.getStringExtra("title").toString()

        binding.pageTitleTxt.text = title
        binding.backBtn.setOnClickListener(object:View.OnClickListener {
            override fun onClick(view:View) {
                finish()
            }
        })
        binding.locationsTab.addOnTabSelectedListener(object:TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab:TabLayout.Tab?) {
                // Shows the loader and hides the old list while the new location loads;
                // onPlacesSuccess shows the list again.
                binding.loading.root.visibility = View.VISIBLE
                binding.recyclerTourPlaces.visibility = View.GONE
                // The tag holds the location id that onLocationsSuccess stored on the tab.
                selectedLoc = tab?.tag.toString()
                presenter.getPlaces(selectedLoc)
            }
            override fun onTabUnselected(tab:TabLayout.Tab?) {
            }
            override fun onTabReselected(tab:TabLayout.Tab?) {
            }
        })
        // Each favourite callback gets a place id and a completion function, which runs only on
        // server success, so the item's state changes only after the call succeeds.
        adapter = TourPlacesAdapter(this,placesList,{placeId,added ->
            binding.loading.root.visibility = View.VISIBLE
            APIClient.addToFavs(placeId,"l",{msg ->
                binding.loading.root.visibility = View.GONE
                added()
                Toast.makeText(this,"Added to favourites successfully",Toast.LENGTH_SHORT).show()
            },{msg ->
                binding.loading.root.visibility = View.GONE
                Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
            })
        },{placeId,removed ->
            binding.loading.root.visibility = View.VISIBLE
            APIClient.removeFromFavs(placeId,"l",{msg ->
                binding.loading.root.visibility = View.GONE
                removed()
                Toast.makeText(this,"Removed from favourites successfully",Toast.LENGTH_SHORT).show()
            },{msg ->
                binding.loading.root.visibility = View.GONE
                Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
            })
        })
        binding.recyclerTourPlaces.adapter = adapter
        binding.loading.root.visibility = View.VISIBLE
        presenter.getLocations(id)
    }
    override fun onResume() {
        super.onResume()
        // Reloads only after a location is chosen and has shown places, so returning to this
        // screen refreshes favourite states.
        if (selectedLoc.length > 0 && placesList.size > 0) {
            presenter.getPlaces(selectedLoc)
        }
    }

    override fun onLocationsSuccess(data:LocationsResponse) {
        // A null or empty location list leaves nothing to show, so the screen closes.
        if (data.locations.isNullOrEmpty()) {
            Toast.makeText(this,"No locations found for this tour",Toast.LENGTH_SHORT).show()
            finish()
        } else {
            presenter.getPlaces(data.locations[0].id.toString())
            data.locations.forEach {
                val newTab = binding.locationsTab.newTab()
                newTab.tag = it.id
                newTab.text = it.locationName
                binding.locationsTab.addTab(newTab)
            }
        }
    }

    override fun onPlacesSuccess(data:PlacesResponse) {
        binding.loading.root.visibility = View.GONE
        // On an empty result, placesList keeps its old items, and a list hidden by a tab switch
        // stays hidden.
        if (data.places.isNullOrEmpty()) {
            Toast.makeText(this,"No places found for this location",Toast.LENGTH_SHORT).show()
        } else {
            placesList.clear()
            placesList.addAll(data.places)
            adapter.notifyDataSetChanged()
            binding.recyclerTourPlaces.visibility = View.VISIBLE
        }
    }

    override fun onError(msg:String) {
        // Hides the loader whatever request failed, so the screen does not stay blocked.
        binding.loading.root.visibility = View.GONE
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
    }
}
