/*
 * Shows the settings menu. It titles the toolbar and greets the user by the name stored in
 * SharedPref under KEYs.NAME. Each button then opens another screen.
 */
package com.elbevia.app.UI.Menu.Settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.elbevia.app.Network.KEYs
import com.elbevia.app.R
import com.elbevia.app.UI.Menu.Address.AddressesActivity
import com.elbevia.app.UI.Menu.Favs.FavoritesActivity
import com.elbevia.app.UI.Menu.Orders.OrdersActivity
import com.elbevia.app.UI.Menu.Profile.ProfileActivity
import com.elbevia.app.Utilities.SharedPref
import com.elbevia.app.databinding.ActivitySettingsBinding

class SettingsActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.pageTitleTxt.text = "Settings"
        binding.toolbar.pageTitleTxt.visibility = View.VISIBLE
        binding.toolbar.pageTitleTxt.setTextColor(ContextCompat.getColor(this, R.color.primary))
        // The name goes on its own line after "Welcome,", and whatever getKey returns for NAME is
        // appended as it is.
        binding.txtWelcome.text = "Welcome,\n" + SharedPref.getKey(KEYs.NAME)

        // Back closes this activity. The four buttons below start new activities without finishing
        // this one, so pressing back in any of them returns to these settings.
        binding.toolbar.backBtn.setOnClickListener { finish() }
        binding.btnProfile.setOnClickListener { startActivity(Intent(this, ProfileActivity::class.java)) }
        binding.btnOrders.setOnClickListener { startActivity(Intent(this, OrdersActivity::class.java)) }
        binding.btnFavs.setOnClickListener { startActivity(Intent(this, FavoritesActivity::class.java)) }
        binding.btnAddress.setOnClickListener { startActivity(Intent(this, AddressesActivity::class.java)) }


    }
}
