/*
 * Shows and edits the user's profile. The fields are filled in from the SharedPref name, mail and
 * mobile values. Saving sends only the name through APIClient.updateUser while a loading overlay
 * is shown. On success it calls APIClient.getUser and closes, and on failure it shows the message
 * it was given. A second button opens PasswordActivity.
 */
package com.elbevia.app.UI.Menu.Profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.elbevia.app.Network.APIClient
import com.elbevia.app.Network.KEYs
import com.elbevia.app.R
import com.elbevia.app.Utilities.SharedPref
import com.elbevia.app.databinding.ActivityProfileBinding

class ProfileActivity : AppCompatActivity() {
    lateinit var binding: ActivityProfileBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.pageTitleTxt.text = "Profile"
        binding.toolbar.pageTitleTxt.visibility = View.VISIBLE
        binding.toolbar.pageTitleTxt.setTextColor(ContextCompat.getColor(this,R.color.primary))
        binding.toolbar.backBtn.setOnClickListener {
            finish()
        }

        // This is registered before setFullNumber below so the picker has an edit text to put the
        // stored number's digits into.
        binding.ccp.registerCarrierNumberEditText(binding.etMobile)

        binding.etName.setText(SharedPref.getKey(KEYs.NAME))
        binding.etEmail.setText(SharedPref.getKey(KEYs.MAIL))
        binding.ccp.setFullNumber(SharedPref.getKey(KEYs.MOB))

        binding.btnSave.setOnClickListener {


            // Only the name is checked, since it is the only value sent on save.
            if(binding.etName.text.toString().isEmpty()) {
                binding.etName.error = "Required field"
                binding.etName.requestFocus()
                return@setOnClickListener
            }

            binding.loading.root.visibility = View.VISIBLE

            APIClient.updateUser(binding.etName.text.toString(),{

               binding.loading.root.visibility = View.GONE
               // getUser gets no callbacks and finish() follows at once, so the screen closes
               // without waiting for the refreshed data.
               APIClient.getUser()
               Toast.makeText(this,"Profile updated successfully",Toast.LENGTH_SHORT).show()
               finish()

            },{
                binding.loading.root.visibility = View.GONE
                Toast.makeText(this,it,Toast.LENGTH_SHORT).show()
            })
        }

        binding.btnPass.setOnClickListener {
            startActivity(Intent(this, PasswordActivity::class.java))
        }
    }
}
