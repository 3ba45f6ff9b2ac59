/*
 * Drives the registration, phone activation and login screens through Robolectric, against the
 * in-process server and seed accounts that AppTest prepares. Each test types into fields and
 * clicks buttons, then waits with idleUntil for a toast text, a started activity intent or a
 * stored session, since server replies arrive asynchronously on the main looper. opened inspects
 * intents while leaving them queued; next takes them and starts the target screen. Session and
 * remembered-login values are read back through SharedPref under the KEYs names.
 */
package com.elbevia.app.UI.Auth

import android.view.View
import android.widget.EditText
import com.elbevia.app.AppTest
import com.elbevia.app.Network.KEYs
import com.elbevia.app.R
import com.elbevia.app.UI.Auth.Activate.ActivateActivity
import com.elbevia.app.UI.Auth.Login.LoginActivity
import com.elbevia.app.UI.Auth.Register.RegisterActivity
import com.elbevia.app.UI.Home.HomeActivity
import com.elbevia.app.Utilities.SharedPref
import com.elbevia.app.databinding.NavHeaderMainBinding
import com.google.firebase.auth.PhoneAuthProvider
import com.hbb20.CountryCodePicker
import android.widget.CheckBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

class AuthTest : AppTest() {

    /**
     * setup runs the activity through create, start and resume before returning it, so its views
     * are ready for typing.
     */
    private fun <T : android.app.Activity> start(type: Class<T>) = Robolectric.buildActivity(type).setup().get()

    /** Fills the register form (Egyptian number) and sends it. */
    private fun RegisterActivity.fill(email: String, phone: String = "1009876543", rePass: String = "NewPass1") {
        type(R.id.etName, "Nadia Farouk")
        // With the picker set to EG, the expected full number is +20 followed by the typed digits,
        // so 1009876543 becomes +201009876543.
        findViewById<CountryCodePicker>(R.id.ccp).setCountryForNameCode("EG")
        type(R.id.etMobile, phone)
        type(R.id.etEmail, email)
        // The password is fixed and only the confirmation varies, so passing a different rePass
        // triggers the mismatch check.
        type(R.id.etPassword, "NewPass1")
        type(R.id.etRePassword, rePass)
        click(R.id.btnRegister)
    }

    /**
     * peek leaves the intent queued, so a test can poll it repeatedly and next can still take it
     * afterwards.
     */
    private fun opened(from: android.app.Activity) = shadowOf(from).peekNextStartedActivity()

    @Test
    fun registerFromTheDrawerOpensActivation() {
        val home = start(HomeActivity::class.java)
        // While logged out, the header button opens the login screen.
        NavHeaderMainBinding.bind(home.binding.navView.getHeaderView(0)).btnLoginLogout.performClick()
        val login = next(home, LoginActivity::class.java)
        login.click(R.id.btnRegister)
        val register = next(login, RegisterActivity::class.java)

        // The seed user's email is already taken, so the server refuses this first attempt with
        // that message and no activity opens.
        register.fill(USER, phone = "1001112222")
        idleUntil { ShadowToast.getTextOfLatestToast() == "The email has already been taken" }
        // fill retypes every field, so the second attempt differs only in its email and succeeds.
        register.fill("nadia@elbevia.example")
        idleUntil { opened(register) != null }
        val intent = opened(register)!!
        assertEquals(ActivateActivity::class.java.name, intent.component!!.className)
        assertEquals("+201009876543", intent.getStringExtra("phone"))
        // The server gives the new account id 3. That id and the full number travel to the
        // activation screen as extras.
        assertEquals("3", intent.getStringExtra("id"))
        assertTrue(register.isFinishing)
    }

    @Test
    fun activationChecksTheSmsCodeThenStoresTheSession() {
        val register = start(RegisterActivity::class.java)
        register.fill("nadia@elbevia.example")
        idleUntil { opened(register) != null }
        val activate = next(register, ActivateActivity::class.java)
        // The test treats the verify button becoming enabled as the point when a code has been
        // sent.
        idleUntil { activate.findViewById<View>(R.id.btnVerify).isEnabled }
        assertEquals("+201009876543", PhoneAuthProvider.getLastPhoneNumber())
        val code = PhoneAuthProvider.getLastCode()

        // Chooses a wrong code that can never equal the real one: 111111 when the real code is
        // 000000, otherwise 000000.
        activate.type(R.id.etCode, if (code == "000000") "111111" else "000000")
        activate.click(R.id.btnVerify)
        idleUntil { ShadowToast.getTextOfLatestToast() == "The Code entered is invalid" }
        // A rejected code must not store any session.
        assertFalse(SharedPref.isLogin())

        activate.type(R.id.etCode, code)
        activate.click(R.id.btnVerify)
        idleUntil { SharedPref.isLogin() }
        assertTrue(activate.isFinishing)
        assertEquals("3", SharedPref.getKey(KEYs.ID))
        assertEquals("nadia@elbevia.example", SharedPref.getKey(KEYs.MAIL))
        assertEquals("+201009876543", SharedPref.getKey(KEYs.MOB))
        // The token's exact value comes from the server, so the test only checks that a
        // non-trivial token was stored.
        assertTrue(SharedPref.getKey(KEYs.TOKEN).length > 10)
    }

    @Test
    fun loginByMobileRemembersTheFormAndStoresTheSession() {
        val login = start(LoginActivity::class.java)
        // Switches the form to phone login, after which the phone view must be visible.
        login.click(R.id.btnLoginBy)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.phoneView).visibility)
        // Italy's calling code 39 joined to 3331234567 gives the seed host's number,
        // +393331234567.
        login.findViewById<CountryCodePicker>(R.id.ccp).setCountryForNameCode("IT")
        login.type(R.id.etMobile, "3331234567")
        login.type(R.id.etPassword, HOST_PASS)
        login.findViewById<CheckBox>(R.id.rememberCheckbox).isChecked = true
        login.click(R.id.btnLogin)
        idleUntil { SharedPref.isLogin() }
        assertTrue(login.isFinishing)
        assertEquals("1", SharedPref.getKey(KEYs.ID))
        assertEquals("Marco Rossi", SharedPref.getKey(KEYs.NAME))
        assertEquals(HOST, SharedPref.getKey(KEYs.MAIL))
        assertEquals("+393331234567", SharedPref.getKey(KEYs.MOB))
        assertEquals(KEYs.ADMIN, SharedPref.getKey(KEYs.UType))
        assertTrue(SharedPref.getKey(KEYs.TOKEN).isNotEmpty())
        // No log line may contain the stored token.
        assertTrue(ShadowLog.getLogs().none { it.msg.contains(SharedPref.getKey(KEYs.TOKEN)) })

        // Because the checkbox was ticked, a fresh login screen must restore the phone form, the
        // full number and the password.
        val again = start(LoginActivity::class.java)
        assertTrue(again.findViewById<CheckBox>(R.id.rememberCheckbox).isChecked)
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.phoneView).visibility)
        assertEquals("+393331234567", again.findViewById<CountryCodePicker>(R.id.ccp).fullNumberWithPlus)
        assertEquals(HOST_PASS, again.findViewById<EditText>(R.id.etPassword).text.toString())
    }

    @Test
    fun rememberedEmailLoginRefillsAndUncheckingForgetsIt() {
        // Seeds a remembered email login before the screen starts. Type M is expected to show the
        // email form, as checked below.
        SharedPref.putKey(KEYs.log_TYPE, "M"); SharedPref.putKey(KEYs.log_LOG, USER); SharedPref.putKey(KEYs.log_PASS, USER_PASS)
        val login = start(LoginActivity::class.java)
        assertEquals(USER, login.findViewById<EditText>(R.id.etEmail).text.toString())
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.emailView).visibility)
        // Unticking before a successful login must wipe the remembered password now, and the
        // remembered email on the next start.
        login.findViewById<CheckBox>(R.id.rememberCheckbox).isChecked = false
        login.click(R.id.btnLogin)
        idleUntil { SharedPref.isLogin() }
        assertEquals("", SharedPref.getKey(KEYs.log_PASS))
        val again = start(LoginActivity::class.java)
        assertFalse(again.findViewById<CheckBox>(R.id.rememberCheckbox).isChecked)
        assertEquals("", again.findViewById<EditText>(R.id.etEmail).text.toString())
    }

    @Test
    fun registerFlagsOnlyTheFirstFailingField() {
        val r = start(RegisterActivity::class.java)
        // Each click reports only the first failing field, in the order name, mobile, email,
        // password, confirmation. The test fills the fields one at a time to walk through that
        // order.
        r.click(R.id.btnRegister)
        assertEquals("Name is required!", r.error(R.id.etName))
        r.type(R.id.etName, "Nadia")
        r.click(R.id.btnRegister)
        assertEquals("Number is required!", r.error(R.id.etMobile))
        r.findViewById<CountryCodePicker>(R.id.ccp).setCountryForNameCode("EG")
        r.type(R.id.etMobile, "123")
        r.click(R.id.btnRegister)
        assertEquals("Number is not valid!", r.error(R.id.etMobile))
        r.type(R.id.etMobile, "1009876543")
        r.click(R.id.btnRegister)
        assertEquals("Email is required!", r.error(R.id.etEmail))
        r.type(R.id.etEmail, "nadia@")
        r.click(R.id.btnRegister)
        assertEquals("Email is not valid!", r.error(R.id.etEmail))
        r.type(R.id.etEmail, "nadia@elbevia.example")
        r.click(R.id.btnRegister)
        assertEquals("Password is required!", r.error(R.id.etPassword))
        r.type(R.id.etPassword, "NewPass1")
        r.click(R.id.btnRegister)
        assertEquals("Password confirm is required!", r.error(R.id.etRePassword))
        r.type(R.id.etRePassword, "Other")
        r.click(R.id.btnRegister)
        // A password mismatch is reported by toast, not as a field error.
        assertEquals("Passwords don't match!", ShadowToast.getTextOfLatestToast())
        // Gives any stray request time to answer before checking that nothing opened and the
        // loading view stayed hidden.
        idleFor(300)
        assertNull(opened(r))
        assertEquals(View.GONE, r.findViewById<View>(R.id.loading).visibility)
    }

    @Test
    fun loginChecksFieldsThenServerReplies() {
        val login = start(LoginActivity::class.java)
        login.click(R.id.btnLogin)
        assertEquals("Email is required!", login.error(R.id.etEmail))
        login.type(R.id.etEmail, "user@")
        login.click(R.id.btnLogin)
        assertEquals("Email is not valid!", login.error(R.id.etEmail))
        login.type(R.id.etEmail, USER)
        login.click(R.id.btnLogin)
        // Unlike the email errors, a missing password is shown by toast.
        assertEquals("Password is required!", ShadowToast.getTextOfLatestToast())
        login.type(R.id.etPassword, "wrong")
        login.click(R.id.btnLogin)
        // A wrong password reaches the server, whose reply is shown as this toast.
        idleUntil { ShadowToast.getTextOfLatestToast() == "Wrong email, phone number or password" }

        login.click(R.id.btnLoginBy)
        login.click(R.id.btnLogin)
        assertEquals("Mobile number is required!", login.error(R.id.etMobile))
        login.type(R.id.etMobile, "12")
        login.click(R.id.btnLogin)
        // A too-short number is rejected locally by toast, so no session appears.
        assertEquals("Number is not valid!", ShadowToast.getTextOfLatestToast())
        assertFalse(SharedPref.isLogin())
    }

    @Test
    fun loginOfAnInactiveAccountOpensActivation() {
        val register = start(RegisterActivity::class.java)
        register.fill("nadia@elbevia.example")
        idleUntil { opened(register) != null }
        // Takes the registration's activation intent off the queue, so the poll below waits for
        // the login's own intent.
        shadowOf(register).nextStartedActivity
        val login = start(LoginActivity::class.java)
        login.type(R.id.etEmail, "nadia@elbevia.example")
        login.type(R.id.etPassword, "NewPass1")
        login.click(R.id.btnLogin)
        idleUntil { opened(login) != null }
        // Logging into the registered but not yet activated account shows this toast. Instead of
        // storing a session, it opens activation with the same id and number.
        assertEquals("Your account is not activated", ShadowToast.getTextOfLatestToast())
        val intent = opened(login)!!
        assertEquals(ActivateActivity::class.java.name, intent.component!!.className)
        assertEquals("3", intent.getStringExtra("id"))
        assertEquals("+201009876543", intent.getStringExtra("phone"))
        assertFalse(SharedPref.isLogin())
    }
}
