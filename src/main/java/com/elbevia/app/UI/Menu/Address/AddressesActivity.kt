/*
 * Lists the user's saved addresses and lets them add, edit or delete one, or pick one when opened
 * in select mode. The adapter holds the same addresses list as this activity, so getAddresses
 * refills that list in place and then notifies the adapter. onResume reloads the list every time
 * the screen comes back, and deleteAddress reloads it after a successful delete. The picked
 * address and the default address are stored in SharedPref as Gson JSON.
 */
package com.elbevia.app.UI.Menu.Address

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.elbevia.app.R
import com.elbevia.app.Models.AddressesResponse
import com.elbevia.app.Models.MyaddressesItem
import com.elbevia.app.Network.APIClient
import com.elbevia.app.UI.Menu.Address.Adapter.AddressAdapter
import com.elbevia.app.UI.Menu.Address.AddAddress.AddAddressActivity
import com.elbevia.app.Utilities.SharedPref
import com.elbevia.app.databinding.ActivityAddressesBinding

class AddressesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAddressesBinding
    private lateinit var adapter: AddressAdapter
    /**
     * This exact instance is handed to the adapter, so it must be changed in place with clear and
     * addAll; assigning a new list here would leave the adapter showing the old one.
     */
    private var addresses = ArrayList<MyaddressesItem>()

    /**
     * Passed to the adapter. It is false unless the caller sets the "select" extra.
     */
    private var select = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddressesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.pageTitleTxt.text = "Addresses"
        binding.toolbar.pageTitleTxt.visibility = View.VISIBLE
        binding.toolbar.pageTitleTxt.setTextColor(ContextCompat.getColor(this,R.color.primary))
        select = intent.getBooleanExtra("select", false)

        binding.toolbar.backBtn.setOnClickListener { finish() }

        // onSelect saves the chosen item as JSON under "sel_add" and then closes this screen.
        adapter = AddressAdapter(
            this,
            addresses,
            select,
            onSelect = {
                SharedPref.putKey("sel_add", Gson().toJson(it))
                finish()
            },
            onEdit = {
                startActivity(Intent(this, AddAddressActivity::class.java).apply {
                    // The item travels as an intent extra, so MyaddressesItem must be a type that
                    // putExtra accepts, such as Serializable or Parcelable.
                    putExtra("address", it)
                })
            },
            onDelete = {
                AlertDialog.Builder(this)
                    .setTitle("Delete Address")
                    .setMessage("Are you sure you want to delete this address?")
                    .setPositiveButton("Yes") { dialog, _ ->
                        dialog.dismiss()
                        // This runs only after the user taps Yes, and the id is sent as a string.
                        deleteAddress("${it.id}")
                    }
                    .setNegativeButton("No") { dialog, _ ->
                        dialog.dismiss()
                    }.show()

            }
        )
        binding.recyclerOtherAddress.adapter =adapter

        binding.btnAdd.setOnClickListener {
            // No extras are added here, so AddAddressActivity opens without an address.
            startActivity(Intent(this,AddAddressActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs after onCreate and after returning from AddAddressActivity, so adds and
        // edits appear without any result handling.
        getAddresses()
    }

    private fun getAddresses() {
        binding.loading.root.visibility = View.VISIBLE
        APIClient.getAddresses(
            onSuccess = { resp: AddressesResponse ->
                binding.loading.root.visibility = View.GONE
                addresses.clear()
                addresses.addAll(resp.myaddresses ?: listOf())
                // Remember the default address and show it first
                val defaultAdd = addresses.find { it.isDefault == true }
                if (defaultAdd != null) {
                    // For example, items A, B (default) and C become B, A, C. If no item is
                    // default, the server order is kept and "def_add" is left unchanged.
                    SharedPref.putKey("def_add",Gson().toJson(defaultAdd))
                    addresses.remove(defaultAdd)
                    addresses.add(0,defaultAdd)
                }
                adapter.notifyDataSetChanged()

            },
            onError = { err: String ->
                binding.loading.root.visibility = View.GONE
                Toast.makeText(this@AddressesActivity, err, Toast.LENGTH_SHORT).show()
            }
        )
    }

    /**
     * The overlay is shown here and hidden on success, and getAddresses then shows it again while
     * it reloads the list.
     */
    fun deleteAddress(id: String) {
        binding.loading.root.visibility = View.VISIBLE
        APIClient.deleteAddress(
            id,
            onSuccess = {
                binding.loading.root.visibility = View.GONE
                getAddresses()
            },
            onError = { err: String ->
                binding.loading.root.visibility = View.GONE
                Toast.makeText(this@AddressesActivity, err, Toast.LENGTH_SHORT).show()
            }
        )
    }
}
