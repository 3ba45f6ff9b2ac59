package com.elbevia.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elbevia.app.UI.Auth.Login.LoginActivity
import com.elbevia.app.Utilities.SharedPref
import com.google.firebase.database.FirebaseDatabase
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.util.concurrent.TimeUnit

/**
 * Base of the app's tests: the stand-in server runs in-process with fresh seed state, the
 * database stand-in is emptied, and Picasso's provider is set up as the manifest declares it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun startServer() {
        StubServer.start()
        StubServer.reset()
        FirebaseDatabase.resetForTests()
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.elbevia.app.com.squareup.picasso")
    }

    /** Runs the main looper (Volley's answers arrive there) until done() holds, or fails. */
    fun idleUntil(timeoutMs: Long = 8000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
        assertTrue("condition not reached in time", done())
    }

    /** Lets pending requests answer for a while, for checks that something did not happen. */
    fun idleFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
    }

    /** The activity that [from] started last, started and shown as the app would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertTrue("expected ${type.simpleName}, got ${intent.component}", intent.component?.className == type.name)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    fun Activity.error(id: Int) = findViewById<EditText>(id).error?.toString()

    /** Logs in through LoginActivity by email, as a user would, and waits for the session. */
    fun login(email: String = USER, password: String = USER_PASS) {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.type(R.id.etEmail, email)
        activity.type(R.id.etPassword, password)
        activity.click(R.id.btnLogin)
        idleUntil { SharedPref.isLogin() }
    }

    companion object {
        /** Seed accounts of stubs/server/seed.json. */
        const val USER = "user@elbevia.example"
        const val USER_PASS = "UserPass1"
        const val HOST = "host@elbevia.example"
        const val HOST_PASS = "HostPass1"
    }
}
