/*
 * Lets the user change their password. The save button checks that the old, new and repeated
 * password fields are filled and that the new and repeated entries match. It then shows a loading
 * overlay and sends the old and repeated passwords to APIClient.updatePassword. On success it
 * hides the overlay, shows a toast and closes the screen. On failure it hides the overlay and
 * shows the message it was given, leaving the form open for another try.
 */
package com.elbevia.app.UI.Menu.Profile

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.elbevia.app.Network.APIClient
import com.elbevia.app.R
import com.elbevia.app.databinding.ActivityPasswordBinding

class PasswordActivity : AppCompatActivity() {
    lateinit var binding : ActivityPasswordBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.pageTitleTxt.text = "Update Password"
        binding.toolbar.pageTitleTxt.visibility = View.VISIBLE
        binding.toolbar.pageTitleTxt.setTextColor(ContextCompat.getColor(this,R.color.primary))
        binding.toolbar.backBtn.setOnClickListener {
            finish()
        }

        binding.btnSave.setOnClickListener {


            // The checks run top to bottom and stop at the first empty field, so only that field
            // gets the error mark and focus.
            if(binding.etOldPassword.text.toString().isEmpty()) {
                binding.etOldPassword.error = "Required field"
                binding.etOldPassword.requestFocus()
                return@setOnClickListener
            }

            if(binding.etPassword.text.toString().isEmpty()) {
                binding.etPassword.error = "Required field"
                binding.etPassword.requestFocus()
                return@setOnClickListener
            }

            if(binding.etRePassword.text.toString().isEmpty()) {
                binding.etRePassword.error = "Required field"
                binding.etRePassword.requestFocus()
                return@setOnClickListener
            }

            // This is reached only when all three fields are filled, and a mismatch shows a toast
            // rather than a field error.
            if(binding.etRePassword.text.toString()!=binding.etPassword.text.toString()) {
                Toast.makeText(this,"Passwords don't match!",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            binding.loading.root.visibility = View.VISIBLE

            // The repeated entry is sent as the new password; after the match check above, it
            // equals etPassword.
            APIClient.updatePassword(binding.etOldPassword.text.toString(),binding.etRePassword.text.toString(),{

               binding.loading.root.visibility = View.GONE
               Toast.makeText(this,"Password updated successfully",Toast.LENGTH_SHORT).show()
               finish()

            },{
                binding.loading.root.visibility = View.GONE
                Toast.makeText(this,it,Toast.LENGTH_SHORT).show()
            })
        }
    }
}
