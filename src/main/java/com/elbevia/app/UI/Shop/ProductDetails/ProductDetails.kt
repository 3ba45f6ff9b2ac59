/*
 * Shows one product received from the previous screen and lets the user choose a quantity of at
 * least one. Adding to the cart opens CartActivity with the product id and quantity, then closes
 * this screen. Logged-out users are sent to login and this screen stays open.
 */
package com.elbevia.app.UI.Shop.ProductDetails

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.elbevia.app.Models.ProductsItem
import com.elbevia.app.R
import com.elbevia.app.UI.Auth.Login.LoginActivity
import com.elbevia.app.UI.Shop.Cart.CartActivity
import com.elbevia.app.Utilities.SharedPref
import com.elbevia.app.databinding.ActivityProductDetailsBinding
import com.squareup.picasso.Picasso

class  ProductDetails : AppCompatActivity() {

    lateinit var binding: ActivityProductDetailsBinding
    /**
     * Starts at 1; the minus button never lowers it below 1, and plus has no upper limit.
     */
    var quantity = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolBar.pageTitleTxt.text = this.getString(R.string.elbevia_shop)
        binding.toolBar.pageTitleTxt.visibility = View.VISIBLE
        binding.toolBar.backBtn.setOnClickListener { finish() }

        // The screen depends on the caller having put a ProductsItem under the "item" key.
        var item = intent.getSerializableExtra("item") as ProductsItem

        Picasso.get().load(item.image).into(binding.itemImage)
        binding.txtTitle.text = item.name
        // Details go through fromHtml twice. The first pass turns entity-encoded markup such as
        // &lt;b&gt; into tags, and the second parses those tags.
        binding.txtDesc.text = item.intro + "\n\n" + Html.fromHtml(Html.fromHtml(item.details).toString())

        // A null rate shows five stars; a rate of "3.5" shows three and a half.
        binding.rating.rating = item.rate?.toFloat() ?: 5.0f
        binding.txtRate.text = item.rate

        binding.itemPrice.text = item.sellPrice + " EUR"


        binding.btnPlus.setOnClickListener {
            quantity++
            binding.txtQuantity.text = quantity.toString()
        }
        binding.btnMinus.setOnClickListener {
            if (quantity > 1) {
                quantity--
                binding.txtQuantity.text = quantity.toString()
            }
        }

        
        binding.btnAddCart.setOnClickListener {
            if (SharedPref.isLogin()){
                startActivity(Intent(this, CartActivity::class.java).apply {
                    // Here the "item" key carries only the id, unlike the extra this screen
                    // received. Quantity is sent as a String.
                    putExtra("item", item.id)
                    putExtra("quantity", quantity.toString())
                })
                // Finishing here means pressing back from the cart skips this screen.
                finish()
            }else{
                Toast.makeText(this, "Please login first", Toast.LENGTH_SHORT).show()
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }


    }
}
