/*
 * Shows a form that either creates a new address or edits one passed in through the intent, then
 * submits it through APIClient and closes on success. The country picker reads a shared countries
 * list, filled first from a JSON copy cached in SharedPref and then replaced by a network call
 * started at the end of onCreate. Whether the intent carries an "address" extra decides the title,
 * the button label, the prefilled fields and whether updateAddress or addAddress is called.
 */
package com.elbevia.app.UI.Menu.Address.AddAddress

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.elbevia.app.Models.AllCountriesItem
import com.elbevia.app.Models.AllCountriesResponse
import com.elbevia.app.Models.MyaddressesItem
import com.elbevia.app.Network.APIClient
import com.elbevia.app.R
import com.elbevia.app.Utilities.SharedPref
import com.elbevia.app.databinding.ActivityAddAddressBinding

class AddAddressActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAddAddressBinding
    /**
     * Non-null only in edit mode; at submit it routes the request to updateAddress with its id
     * instead of addAddress.
     */
    private var address: MyaddressesItem? = null
    /**
     * Country id kept as a string; empty means no country has been picked and blocks submission.
     */
    var selectedCountry = ""
    /**
     * Filled by the cache load and the network refresh, and read by the picker. Each load clears
     * it first, so entries never pile up.
     */
    val countries = ArrayList<AllCountriesItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // An empty stored value skips parsing and leaves the list empty until the network reply
        // arrives.
        if (SharedPref.getKey("all_countries").isNotEmpty()) {
            val res = Gson().fromJson(SharedPref.getKey("all_countries"), AllCountriesResponse::class.java)
            countries.clear()
            countries.addAll(res.countries ?: listOf())
        }

        binding.toolbar.backBtn.setOnClickListener { finish() }

        if (intent.getSerializableExtra("address") != null) {
            address = intent.getSerializableExtra("address") as MyaddressesItem
            binding.txtTitle.text = "Update Address"
            binding.btnAdd.text = "Update"
            
            binding.etName.setText(address?.name)
            binding.etEmail.setText(address?.email)
            binding.etPhone.setText(address?.phone)
            binding.etAddress.setText(address?.address)
            selectedCountry = address?.countryid.toString()
            binding.etCountry.text = address?.countryname
            binding.etCountry.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.switchDefault.isChecked = address?.isDefault == true
        }

        binding.btnCountry.setOnClickListener {
            // Names are built at click time from the current list, so the tapped index which
            // points to the same position in countries.
            val names = countries.map { it.name }.toTypedArray()
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.select_country))
                .setItems(names) { _, which ->
                    selectedCountry = countries[which].id.toString()
                    binding.etCountry.text = countries[which].name
                    binding.etCountry.setTextColor(ContextCompat.getColor(this, R.color.black))
                }.show()
        }

        binding.btnAdd.setOnClickListener {
            // Checks stop at the first empty field, which gets the error and focus. Only emptiness
            // is tested, so spaces pass. With email and phone both empty, only email is marked.
            if (binding.etName.text.toString().isEmpty()) {
                binding.etName.error = "Required field!"
                binding.etName.requestFocus()
            } else if (binding.etEmail.text.toString().isEmpty()) {
                binding.etEmail.error = "Required field!"
                binding.etEmail.requestFocus()
            } else if (binding.etPhone.text.toString().isEmpty()) {
                binding.etPhone.error = "Required field!"
                binding.etPhone.requestFocus()
            } else if (binding.etAddress.text.toString().isEmpty()) {
                binding.etAddress.error = "Required field!"
                binding.etAddress.requestFocus()
            } else if (selectedCountry.isEmpty()) {
                Toast.makeText(this, "Please select your country", Toast.LENGTH_SHORT).show()
            } else {
                // The overlay is shown before the request and hidden in both the success and error
                // callbacks.
                binding.loading.root.visibility = View.VISIBLE
                if (address != null) {
                    APIClient.updateAddress(address?.id.toString(),
                        binding.etName.text.toString(),
                        binding.etEmail.text.toString(),
                        binding.etPhone.text.toString(),
                        binding.etAddress.text.toString(),
                        selectedCountry,
                        binding.switchDefault.isChecked,
                        {
                            binding.loading.root.visibility = View.GONE
                            finish()
                        },
                        { e ->
                            binding.loading.root.visibility = View.GONE
                            // The error value becomes the toast text, and the form stays open for
                            // another try.
                            Toast.makeText(this, e, Toast.LENGTH_SHORT).show()
                        })
                } else {
                    APIClient.addAddress(binding.etName.text.toString(),
                        binding.etEmail.text.toString(),
                        binding.etPhone.text.toString(),
                        binding.etAddress.text.toString(),
                        selectedCountry,
                        binding.switchDefault.isChecked,
                        {
                            binding.loading.root.visibility = View.GONE
                            finish()
                        },
                        { e ->
                            binding.loading.root.visibility = View.GONE
                            Toast.makeText(this, e, Toast.LENGTH_SHORT).show()
                        })
                }
            }
        }

        // Its result replaces the cached entries. The failure callback does nothing, so the cached
        // list stays in use.
        APIClient.allCountries({ res ->
            countries.clear()
            countries.addAll(res.countries ?: listOf())
        }, {})
    }
}
