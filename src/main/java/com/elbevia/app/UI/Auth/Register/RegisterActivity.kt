/*
 * Collects a new user's name, phone, email and password, checks them one field at a time when
 * Register is pressed, and hands valid input to the presenter. The presenter forwards the input
 * together with this activity as its view. A reply through onSuccess either opens activation with
 * the user's id and phone or falls back to onError, which shows a toast. Both paths hide the
 * loading overlay.
 */
package com.elbevia.app.UI.Auth.Register

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.elbevia.app.Models.AuthResponse
import com.elbevia.app.R
import com.elbevia.app.UI.Auth.Activate.ActivateActivity
import com.elbevia.app.UI.Auth.Login.LoginActivity
import com.elbevia.app.UI.Auth.Register.RegisterContract.RegisterViewInterface
import com.elbevia.app.databinding.ActivityRegisterBinding

class RegisterActivity: AppCompatActivity(), RegisterViewInterface {

    /**
     * Built during construction with this activity as its view; it is not used before the Register
     * click, which comes after onCreate has set up the binding.
     */
    private var presenter: RegisterPresenter = RegisterPresenter(this)
    private lateinit var binding: ActivityRegisterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Links the country picker to the mobile field so the validity check and the full-number
        // read below use what is typed there with the chosen country code.
        binding.ccp.registerCarrierNumberEditText(binding.etMobile)

        binding.toolBar.backBtn.setOnClickListener {
            finish()
        }
        binding.btnLogin.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
            // Finishing here keeps the register screen from staying under the login screen on the
            // back stack.
            finish()
        }
        binding.btnRegister.setOnClickListener {
            // Only the first failing check acts: it sets an error on that field and focuses it,
            // and the later fields are left unchecked. For example, an empty name with a bad email
            // flags only the name.
            if (binding.etName.text.toString().isEmpty()) {
                binding.etName.error = "Name is required!"
                binding.etName.requestFocus()
            }
            else if (binding.etMobile.text.toString().isEmpty()) {
                binding.etMobile.error = "Number is required!"
                binding.etMobile.requestFocus()
            }
            else if (!binding.ccp.isValidFullNumber) {
                binding.etMobile.error = "Number is not valid!"
                binding.etMobile.requestFocus()
            }
            else if (binding.etEmail.text.toString().isEmpty()) {
                binding.etEmail.error = "Email is required!"
                binding.etEmail.requestFocus()
            }
            else if (!Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.text.toString()).matches()) {
                binding.etEmail.error = "Email is not valid!"
                binding.etEmail.requestFocus()
            }
            else if (binding.etPassword.text.toString().isEmpty()) {
                binding.etPassword.error = "Password is required!"
                binding.etPassword.requestFocus()
            }
            else if (binding.etRePassword.text.toString().isEmpty()) {
                binding.etRePassword.error = "Password confirm is required!"
                binding.etRePassword.requestFocus()
            }
            else if (binding.etRePassword.text.toString() != binding.etPassword.text.toString()) {
                binding.etRePassword.clearFocus()
                Toast.makeText(this, "Passwords don't match!", Toast.LENGTH_SHORT).show()
            } else {
                // The overlay stays up until onSuccess or onError hides it.
                binding.loading.root.visibility = View.VISIBLE
                presenter.register(
                    binding.etName.text.toString(),
                    binding.etEmail.text.toString(),
                    binding.ccp.getFullNumberWithPlus(),
                    binding.etPassword.text.toString()
                )
            }
        }
    }

    override fun onSuccess(data: AuthResponse) {
        // Hides the overlay first so both branches leave it hidden.
        binding.loading.root.visibility = View.GONE
        // Code "2" sends the new user on to account activation
        if (data.user?.code == "2") {
            val intent = Intent(this, ActivateActivity::class.java)
            // The code check succeeded, so user is non-null inside this branch.
            intent.putExtra("id", data.user.id.toString())
            intent.putExtra("phone", data.user.phone.toString())
            startActivity(intent)
            // Finishing keeps the filled form out of the back stack behind activation.
            finish()
        } else {
            // Any other code, or a null user, reuses the error path with the server's message or a
            // generic string.
            onError(data.user?.msg ?: getString(R.string.something_wrong))
        }
    }

    override fun onError(msg: String) {
        binding.loading.root.visibility = View.GONE
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
