/*
 * Verifies a phone number with Firebase phone authentication, then asks the server to activate the
 * account. onCreate reads the id and phone extras and calls sendCode, which starts a 60-second
 * resend countdown and the Firebase request. The code field stays disabled until onCodeSent
 * supplies the verification id. Either automatic verification or a typed code accepted by
 * signInWithCredential leads to presenter.activate, with this activity as the view. The activity
 * then handles the results in onSuccess and onError.
 */
package com.elbevia.app.UI.Auth.Activate

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.elbevia.app.Models.AuthResponse
import com.elbevia.app.Network.KEYs
import com.elbevia.app.R
import com.elbevia.app.UI.Auth.Login.LoginContract
import com.elbevia.app.Utilities.SharedPref
import com.elbevia.app.databinding.ActivityActivateBinding
import java.util.concurrent.TimeUnit

class ActivateActivity : AppCompatActivity(), LoginContract.LoginViewInterface {
    
    private lateinit var binding: ActivityActivateBinding
    /**
     * Built with this activity as its view while the activity is constructed; it is only used
     * after onCreate has run.
     */
    private var presenter: ActivatePresenter = ActivatePresenter(this)
    
    var id = ""
    var phone = ""
    
    val auth: FirebaseAuth = Firebase.auth
    /**
     * Empty until onCodeSent runs. verifyWithCode needs it, which is why the verify button stays
     * disabled until then.
     */
    var verifyID = ""
    private var timer: CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActivateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        id = intent.getStringExtra("id")?:""
        phone = intent.getStringExtra("phone")?:""
        
        
        binding.toolBar.backBtn.setOnClickListener {
            finish()
        }
        // Input is blocked again until the new request's onCodeSent supplies a fresh verification
        // id.
        binding.btnResend.setOnClickListener {
            sendCode()
            binding.etCode.isEnabled = false
            binding.btnVerify.isEnabled = false
        }
        binding.btnVerify.setOnClickListener {
            // An empty code is rejected locally without any Firebase call.
            if (binding.etCode.text.toString().isEmpty()) {
                binding.etCode.requestFocus()
                binding.etCode.error = "Required field"
            }else {
                verifyWithCode(binding.etCode.text.toString())
            }
        }
        
        sendCode()
    }

    private fun sendCode() {
        binding.etCode.isEnabled = false
        binding.btnVerify.isEnabled = false
        binding.btnResend.isEnabled = false
        // Runs as long as the 60-second Firebase timeout below. Each tick shows whole seconds
        // left: with 45300 ms remaining, integer division displays "Resend after 45".
        timer = object : CountDownTimer(60000, 1000){
            override fun onTick(millisUntilFinished: Long) {
                binding.btnResend.text = "Resend after ${millisUntilFinished/1000}"
                binding.btnResend.setTextColor(Color.GRAY)
            }

            // Resend becomes available only here, so a new timer is never created while the
            // previous one is still running.
            override fun onFinish() {
                cancel()
                binding.btnResend.text = "Resend"
                binding.btnResend.setTextColor(ContextCompat.getColor(this@ActivateActivity , R.color.primary))
                binding.btnResend.isEnabled = true
            }

        }.start()
        val options = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber(phone)       // Phone number to verify
            .setTimeout(60L, TimeUnit.SECONDS)
            .setActivity(this)                 // Activity for callback binding
            .setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks(){
                // Called when Firebase confirms the number without a typed code. Activation then
                // proceeds the same way as after a successful verifyWithCode.
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                    binding.loading.root.visibility = View.VISIBLE
                    presenter.activate(id, phone)
                }

                // Any failure shows the error and closes the screen; onDestroy then stops the
                // countdown.
                override fun onVerificationFailed(e: FirebaseException) {
                    Toast.makeText(this@ActivateActivity, if (e.message != null)e.message else "Something went wrong, Please try again", Toast.LENGTH_SHORT).show()
                    finish()
                }

                // The resend token is not kept, so Resend starts a fresh verification rather than
                // a forced resend.
                override fun onCodeSent(
                    vID: String,
                    token: PhoneAuthProvider.ForceResendingToken
                ) {
                    binding.etCode.isEnabled = true
                    binding.btnVerify.isEnabled = true
                    verifyID = vID
                }

            }).build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    // The countdown must not outlive the screen, whether it closed on a failure or on Back.
    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    private fun verifyWithCode(code: String) {
        // Pairs the verification id from onCodeSent with the typed code.
        val credential = PhoneAuthProvider.getCredential(verifyID, code)
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this, OnCompleteListener {
                if (it.isSuccessful) {
                    Log.e("TAG", "signInWithCredential:success")
                    binding.loading.root.visibility = View.VISIBLE
                    presenter.activate(id, phone)
                } else {
                    Log.w("TAG", "signInWithCredential:failure", it.exception)
                    // A rejected code raises FirebaseAuthInvalidCredentialsException; every other
                    // failure gets the generic message.
                    if (it.exception is FirebaseAuthInvalidCredentialsException) {
                        Toast.makeText(this, "The Code entered is invalid", Toast.LENGTH_SHORT).show()
                    }else {
                        Toast.makeText(this, "Something went wrong, Please try again", Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }

    /**
     * Only a user code of "1" counts as activated. In that case the login flag, access token and
     * profile fields are saved to SharedPref before the screen closes. Any other code shows the
     * server's msg, or the fallback text when msg is null.
     */
    override fun onSuccess(data: AuthResponse) {
        binding.loading.root.visibility = View.GONE
        if (data.user?.code == "1"){
            SharedPref.setIsLogin()
            SharedPref.putKey(KEYs.TOKEN, data.accessToken.toString())
            SharedPref.putKey(KEYs.ID, data.user?.id.toString())
            SharedPref.putKey(KEYs.NAME, data.user?.name.toString())
            SharedPref.putKey(KEYs.MAIL, data.user?.email.toString())
            SharedPref.putKey(KEYs.MOB, data.user?.phone.toString())
            finish()
        }else {
            Toast.makeText(this, data.user?.msg?:getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Hides the spinner that onVerificationCompleted or verifyWithCode showed.
     */
    override fun onError(msg: String) {
        binding.loading.root.visibility = View.GONE
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
