/*
 * Checkout screen that shows the order's price summary, lets the user pick a shipping address and
 * a payment type, and then places the order through APIClient.saveOrder. The subtotal comes in as
 * an intent extra. onCreate wires the buttons and fills in the totals once. onResume rereads the
 * address keys from SharedPref, so a value stored while AddressesActivity is open shows up when
 * this screen resumes. The "sel_add" key is cleared in onDestroy, and "def_add" then becomes the
 * fallback.
 */
package com.elbevia.app.UI.Shop.SaveOrder

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.elbevia.app.Models.MyaddressesItem
import com.elbevia.app.Network.APIClient
import com.elbevia.app.R
import com.elbevia.app.UI.Home.HomeActivity
import com.elbevia.app.UI.Menu.Address.AddressesActivity
import com.elbevia.app.UI.Menu.WebViewActivity
import com.elbevia.app.Utilities.SharedPref
import com.elbevia.app.databinding.ActivitySaveOrderBinding

class SaveOrderActivity : AppCompatActivity() {
    private lateinit var binding : ActivitySaveOrderBinding
    private var shipAddress: MyaddressesItem? = null
    private var subtotal = 0.0
    private var total = 0.0
    private var discount = 0.0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySaveOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra yields 0.0, so every total then shows 0.0.
        subtotal = intent.getDoubleExtra("subtotal",0.0)


        binding.toolbar.pageTitleTxt.text = "Save Order"
        binding.toolbar.pageTitleTxt.visibility = View.VISIBLE
        binding.toolbar.pageTitleTxt.setTextColor(ContextCompat.getColor(this,R.color.primary))

        binding.toolbar.backBtn.setOnClickListener {
            finish()
        }

        binding.btnSetAddress.setOnClickListener {
            // Started with startActivity rather than for a result, so the chosen address is picked
            // up from SharedPref in onResume.
            val resultIntent = Intent(this, AddressesActivity::class.java)
            resultIntent.putExtra("select", true)
            startActivity(resultIntent)
        }

        // An empty field gets an error and takes focus. The entered text is sent to saveOrder at
        // checkout, not here.
        binding.btnPromo.setOnClickListener {
            val promo = binding.etPromo.text.toString()
            if (promo.isEmpty()){
                binding.etPromo.error = "Enter Promo Code"
                binding.etPromo.requestFocus()
            }
        }

        binding.btnCheckout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // The value is "2" when the card radio is checked and "1" otherwise. The same
                // value later decides where to navigate after success.
                val type = if (binding.radioCard.isChecked) "2" else "1"
                if (shipAddress != null){
                    // The loading overlay stays visible until either the success or the error
                    // callback hides it.
                    binding.loading.root.visibility = View.VISIBLE
                    APIClient.saveOrder(binding.etPromo.text.toString(),type,shipAddress?.id.toString(),object : (String,String)->Unit{
                        // The success callback receives the order id and a reference, and only the
                        // id is used.
                        override fun invoke(oID: String, oRef: String) {
                            binding.loading.root.visibility = View.GONE
                            if (type == "2"){
                                // For card payment, the web view is opened with the order id, and
                                // this screen closes.
                                val resultIntent = Intent(this@SaveOrderActivity, WebViewActivity::class.java)
                                resultIntent.putExtra("order", true)
                                resultIntent.putExtra("id", oID)
                                startActivity(resultIntent)
                                finish()
                            }else{
                                val resultIntent = Intent(this@SaveOrderActivity, HomeActivity::class.java)
                                resultIntent.putExtra("to", "myorders")
                                startActivity(resultIntent)
                                // finishAffinity closes this activity and the ones below it in the
                                // task, so Back from home cannot return to the checkout flow.
                                finishAffinity()
                            }
                        }
                    },object : (String)->Unit{
                        override fun invoke(error: String) {
                            binding.loading.root.visibility = View.GONE
                            Toast.makeText(this@SaveOrderActivity,error,Toast.LENGTH_SHORT).show()
                        }
                    })
                }else{
                    Toast.makeText(this@SaveOrderActivity,"Please select shipping address",Toast.LENGTH_SHORT).show()
                }
            }
        })

        // Runs once, after the subtotal has been read from the intent.
        calculateTotal()
    }

    override fun onResume() {
        super.onResume()
        // "sel_add" takes precedence over "def_add". When both are empty, the address card is
        // hidden and the prompt text is shown instead.
        if (SharedPref.getKey("def_add").isNotEmpty() || SharedPref.getKey("sel_add").isNotEmpty()){
            if (SharedPref.getKey("sel_add").isNotEmpty()) {
                shipAddress = Gson().fromJson(
                    SharedPref.getKey("sel_add"),
                    MyaddressesItem::class.java
                )
            }else if (SharedPref.getKey("def_add").isNotEmpty()) {
                shipAddress = Gson().fromJson(
                    SharedPref.getKey("def_add"),
                    MyaddressesItem::class.java
                )
            }
            binding.defAddress.addressName.text = shipAddress?.name
            binding.defAddress.addressTxt.text = shipAddress?.address
            binding.defAddress.addressPhone.text = shipAddress?.phone
            // Hides the row's action buttons, because the included address row is only displayed
            // here.
            binding.defAddress.btnsView.visibility = View.GONE
            binding.defAddress.root.visibility = View.VISIBLE
            binding.txtAddress.visibility = View.GONE
        }else{
            binding.txtAddress.visibility = View.VISIBLE
            binding.defAddress.root.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // Clearing the selection means the next checkout starts again from the default address.
        SharedPref.putKey("sel_add","")
        super.onDestroy()
    }

    /**
     * For example, subtotal 50.0 and discount 5.0 give "50.0", "-5.0" and "45.0 EUR".
     */
    private fun calculateTotal(){
        total = subtotal - discount
        binding.txtSubTotalPrice.text = subtotal.toString()
        binding.txtDiscountPrice.text = "-$discount"
        binding.txtTotalPrice.text = "$total EUR"
    }
}
