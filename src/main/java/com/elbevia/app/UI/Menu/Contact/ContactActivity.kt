/*
 * Shows a contact screen that loads the contact email and phone from the server and lets the user
 * send a message. On creation it sets up the toolbar, shows the loading overlay and calls
 * APIClient.about, and both of its callbacks hide the overlay again. The send button checks the
 * name, email and message in that order and stops at the first empty one. Only when all three are
 * filled does it call APIClient.sendContact.
 */
package com.elbevia.app.UI.Menu.Contact

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.elbevia.app.Network.APIClient
import com.elbevia.app.R
import com.elbevia.app.databinding.ActivityContactBinding

class ContactActivity: AppCompatActivity() {
    /**
     * Set in onCreate before any view is touched, so every later use of it comes after inflation.
     */
    lateinit var binding: ActivityContactBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.pageTitleTxt.text = "Contact us"
        binding.toolbar.pageTitleTxt.visibility = View.VISIBLE
        binding.toolbar.pageTitleTxt.setTextColor(ContextCompat.getColor(this@ContactActivity, R.color.primary))
        binding.toolbar.backBtn.setOnClickListener { finish() }
        binding.loading.root.visibility = View.VISIBLE
        APIClient.about({
            binding.loading.root.visibility = View.GONE
            // The safe calls pass null instead of throwing when response or contact is missing.
            binding.txtEmail.text = it.response?.contact?.email
            binding.txtPhone.text = it.response?.contact?.phone
        }, {
            binding.loading.root.visibility = View.GONE
            // The failure callback's value becomes the toast text, and the screen stays open.
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })

        binding.btnSend.setOnClickListener {
            // Only an empty field fails this check, so a name of " " has length 1 and passes.
            if (binding.etName.text.toString().length == 0) {
                binding.etName.requestFocus()
                binding.etName.error = "Required field!"
            } else if (binding.etEmail.text.toString().length == 0) {
                binding.etEmail.requestFocus()
                binding.etEmail.error = "Required field!"
            } else if (binding.etMessage.text.toString().length == 0) {
                binding.etMessage.requestFocus()
                binding.etMessage.error = "Required field!"
            } else {
                // The overlay stays visible until one of the two callbacks below hides it.
                binding.loading.root.visibility = View.VISIBLE

                APIClient.sendContact(
                    binding.etName.text.toString(),
                    binding.etEmail.text.toString(),
                    binding.etMessage.text.toString(), {
                        binding.loading.root.visibility = View.GONE
                        Toast.makeText(this, "Thank you, Your message sent successfully", Toast.LENGTH_SHORT).show()
                        // The screen closes only on success, so after a failure the entered text
                        // stays for another try.
                        finish()
                    }, {
                        binding.loading.root.visibility = View.GONE
                        Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                    })
            }
        }
    }
}
