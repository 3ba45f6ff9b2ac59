/*
 * Shows the user's bought tours in a list and reloads them from the server each time the screen
 * comes to the front. onCreate builds the adapter once around the shared tours list. getMyTours
 * then clears and refills that same list in place and notifies the adapter, so the adapter's
 * reference must stay pointed at this one instance. The admin flag is read from SharedPref only at
 * creation and is passed to the adapter for every row.
 */
package com.elbevia.app.UI.Menu.MyTours

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.elbevia.app.Models.MyboughtplacesItem
import com.elbevia.app.Network.APIClient
import com.elbevia.app.Network.KEYs
import com.elbevia.app.Utilities.SharedPref
import com.elbevia.app.databinding.ActivityMyToursBinding

class MyToursActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMyToursBinding

    /**
     * The adapter holds this exact ArrayList, so it is only cleared and refilled, never
     * reassigned.
     */
    private var tours = ArrayList<MyboughtplacesItem>()
    private lateinit var adapter: UserToursAdapter
    private var isAdmin = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyToursBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.pageTitleTxt.text = "My Tours"
        binding.toolbar.pageTitleTxt.visibility = View.VISIBLE
        binding.toolbar.backBtn.setOnClickListener {
            finish() // Return to previous activity
        }

        // Determine if user is admin
        isAdmin = SharedPref.getKey(KEYs.UType) == KEYs.ADMIN

        adapter = UserToursAdapter(this, tours, isAdmin)
        binding.recyclerTourPlaces.adapter = adapter
    }

    /**
     * onResume also runs on return from activities the rows start, so the statuses are fetched
     * again each time.
     */
    override fun onResume() {
        super.onResume()
        getMyTours()
    }

    private fun getMyTours() {
        binding.loading.root.visibility = View.VISIBLE
        APIClient.myPlaces(
            { res ->
                binding.loading.root.visibility = View.GONE
                tours.clear()
                // A null list from the server counts as empty, which then shows txtEmpty.
                tours.addAll(res.myboughtplaces ?: listOf())
                adapter.notifyDataSetChanged()

                if (tours.isEmpty()) {
                    binding.txtEmpty.visibility = View.VISIBLE
                } else {
                    binding.txtEmpty.visibility = View.GONE
                }
            },
            { msg ->
                binding.loading.root.visibility = View.GONE
                // On failure the previous rows stay as they were, and only the spinner is hidden.
                Toast.makeText(this@MyToursActivity, msg, Toast.LENGTH_SHORT).show()
            }
        )
    }
}
