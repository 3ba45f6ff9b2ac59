/*
 * Runs the login screen, where the user signs in with an email or a phone number plus a password.
 * Input is checked locally, and a valid request is passed to LoginPresenter. The result comes back
 * through onSuccess or onError, and both hide the loading overlay. On success, session values are
 * stored in SharedPref and the screen closes; an unactivated account is sent to ActivateActivity
 * instead. A single mode flag decides which input group is visible, which fields are validated and
 * which identifier is sent, and saved credentials prefill the form on start.
 */
package com.elbevia.app.UI.Auth.Login

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.elbevia.app.Models.AuthResponse
import com.elbevia.app.Network.KEYs
import com.elbevia.app.UI.Auth.Activate.ActivateActivity
import com.elbevia.app.UI.Auth.Register.RegisterActivity
import com.elbevia.app.Utilities.SharedPref
import com.elbevia.app.databinding.ActivityLoginBinding

class LoginActivity : AppCompatActivity(), LoginContract.LoginViewInterface {
    private lateinit var binding: ActivityLoginBinding
    /**
     * Built with this activity as its view, so the outcome of each request returns to onSuccess or
     * onError below.
     */
    private var presenter: LoginPresenter = LoginPresenter(this)

    /**
     * True while the email group is shown; flipped by btnLoginBy and also set when saved
     * credentials are restored.
     */
    private var byMail = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Ties the country picker to etMobile so isValidFullNumber and fullNumberWithPlus reflect
        // what is typed there.
        binding.ccp.registerCarrierNumberEditText(binding.etMobile)
        // A non-empty saved password marks remember-me as having been on, because logging in with
        // the box unchecked writes empty strings to all three keys.
        if (SharedPref.getKey(KEYs.log_PASS).isNotEmpty()) {
            binding.rememberCheckbox.isChecked = true
            val type = SharedPref.getKey(KEYs.log_TYPE)
            val username = SharedPref.getKey(KEYs.log_LOG)
            val password = SharedPref.getKey(KEYs.log_PASS)
            binding.etPassword.setText(password)
            if (type == "M") {
                binding.etEmail.setText(username)
                byMail = true
                binding.btnLoginBy.text = "Login by mobile number"
                binding.emailView.visibility = View.VISIBLE
                binding.phoneView.visibility = View.GONE
            } else {
                // The stored phone came from fullNumberWithPlus, so its plus sign is removed
                // before the value is handed back to the picker.
                binding.ccp.fullNumber = username.replace("+","")
                byMail = false
                binding.btnLoginBy.text = "Login by email"
                binding.phoneView.visibility = View.VISIBLE
                binding.emailView.visibility = View.GONE
            }

        }

        binding.toolBar.backBtn.setOnClickListener {
            finish()
        }

        // The label always names the mode not currently shown; the flag is flipped after the views
        // are swapped, so the branch reads the old mode.
        binding.btnLoginBy.setOnClickListener {
            if (byMail) {
                binding.btnLoginBy.text = "Login by email"
                binding.phoneView.visibility = View.VISIBLE
                binding.emailView.visibility = View.GONE
            } else {
                binding.btnLoginBy.text = "Login by mobile number"
                binding.emailView.visibility = View.VISIBLE
                binding.phoneView.visibility = View.GONE
            }
            byMail = !byMail
        }

        binding.btnRegister.setOnClickListener {
            val intent = Intent(this@LoginActivity, RegisterActivity::class.java)
            startActivity(intent)
            finish()
        }

        // Checks run in order (email empty, email pattern, mobile empty, picker validity, password
        // empty) and stop at the first failure, so each tap shows at most one error.
        binding.btnLogin.setOnClickListener {
            if (byMail && binding.etEmail.text.toString().isEmpty()) {
                binding.etEmail.error = "Email is required!"
                binding.etEmail.requestFocus()
                return@setOnClickListener
            } else if (byMail && !Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.text.toString())
                    .matches()
            ) {
                binding.etEmail.error = "Email is not valid!"
                binding.etEmail.requestFocus()
                return@setOnClickListener
            }

            if (!byMail && binding.etMobile.text.toString().isEmpty()) {
                binding.etMobile.error = "Mobile number is required!"
                binding.etMobile.requestFocus()
                return@setOnClickListener
            }

            if (!byMail && !binding.ccp.isValidFullNumber) {
                Toast.makeText(this@LoginActivity, "Number is not valid!", Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            if (binding.etPassword.text.toString().isEmpty()) {
                Toast.makeText(this@LoginActivity, "Password is required!", Toast.LENGTH_SHORT)
                    .show()
            }else{
                // save username & password
                if (binding.rememberCheckbox.isChecked) {
                    SharedPref.putKey(KEYs.log_TYPE, if (byMail) "M" else "P")
                    SharedPref.putKey(KEYs.log_LOG, if (byMail) binding.etEmail.text.toString() else  binding.ccp.fullNumberWithPlus)
                    SharedPref.putKey(KEYs.log_PASS, binding.etPassword.text.toString())
                } else {
                    SharedPref.putKey(KEYs.log_TYPE, "")
                    SharedPref.putKey(KEYs.log_LOG, "")
                    SharedPref.putKey(KEYs.log_PASS, "")


                }
                // The overlay stays visible until onSuccess or onError hides it.
                binding.loading.root.visibility = View.VISIBLE
                presenter.login(
                    if (byMail) binding.etEmail.text.toString() else binding.ccp.fullNumberWithPlus,
                    binding.etPassword.text.toString()
                )
            }



        }
    }

    override fun onSuccess(data: AuthResponse) {
        binding.loading.root.visibility = View.GONE
        // Matching "1" also proves user is non-null, so the reads below need no safe call; a null
        // user falls through to the final branch.
        if (data.user?.code == "1") {
            SharedPref.setIsLogin()
            SharedPref.putKey(KEYs.TOKEN, data.accessToken.toString())
            SharedPref.putKey(KEYs.ID, data.user.id.toString())
            SharedPref.putKey(KEYs.NAME, data.user.name.toString())
            SharedPref.putKey(KEYs.MAIL, data.user.email.toString())
            SharedPref.putKey(KEYs.MOB, data.user.phone.toString())
            SharedPref.putKey(KEYs.UType, data.user.usertype.toString())
            finish()
        } else if (data.user?.code == "0") {
            Toast.makeText(this@LoginActivity, "Your account is not activated", Toast.LENGTH_SHORT).show()
            val i = Intent(this@LoginActivity , ActivateActivity::class.java)
            i.putExtra("id" ,data.user.id.toString() )
            i.putExtra("phone" ,data.user.phone.toString() )
            startActivity(i)
            finish()
        } else {
            // Any other code, or a null user, shows the response's msg instead.
            Toast.makeText(this@LoginActivity, data.user?.msg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(msg: String) {
        binding.loading.root.visibility = View.GONE
        Toast.makeText(this@LoginActivity, msg, Toast.LENGTH_SHORT).show()
    }
}
