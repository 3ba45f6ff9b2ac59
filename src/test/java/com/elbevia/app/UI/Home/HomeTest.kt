/*
 * Drives the home screen and its drawer against the seeded server. home() starts HomeActivity and
 * waits until the country spinner holds more than its first entry and the loading view is hidden,
 * so every test begins with the no-country content loaded. Choosing a country, from the spinner or
 * the fly-to sheet, reloads the sections and hides the empty ones. The drawer menu and header
 * change with the login state stored in SharedPref. The last test feeds messages straight into the
 * push service and inspects the notification manager's shadow.
 */
package com.elbevia.app.UI.Home

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.elbevia.app.AppTest
import com.elbevia.app.Network.KEYs
import com.elbevia.app.R
import com.elbevia.app.Services.FirebaseService
import com.elbevia.app.UI.Auth.Login.LoginActivity
import com.elbevia.app.UI.Menu.About.AboutActivity
import com.elbevia.app.UI.Menu.Contact.ContactActivity
import com.elbevia.app.UI.Menu.MyTours.MyToursActivity
import com.elbevia.app.UI.Menu.Orders.OrdersActivity
import com.elbevia.app.UI.Menu.Settings.SettingsActivity
import com.elbevia.app.UI.Shop.Market.MarketActivity
import com.elbevia.app.UI.Splash.SplashActivity
import com.elbevia.app.Utilities.SharedPref
import com.elbevia.app.databinding.NavHeaderMainBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class HomeTest : AppTest() {

    private fun home(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // More than one entry means the country list has arrived, since position 0 stays the
        // no-country entry. A hidden loading view means the content request has answered.
        idleUntil { home.binding.home.spinnerCountries.count > 1 && home.binding.home.loading.root.visibility == View.GONE }
        return home
    }

    private fun count(r: RecyclerView) = r.adapter!!.itemCount

    private fun header(home: HomeActivity) = NavHeaderMainBinding.bind(home.binding.navView.getHeaderView(0))

    /**
     * nextStartedActivity removes the intent it returns, so repeated calls see each started screen
     * once, in order.
     */
    private fun started(home: HomeActivity) = shadowOf(home).nextStartedActivity?.component?.className

    @Test
    fun homeShowsNoCountryThenAPickedOneAndHidesEmptySections() {
        val h = home().binding.home
        assertEquals(0, h.spinnerCountries.selectedItemPosition)
        assertEquals(View.VISIBLE, h.viewSelectCountryFlyTo.visibility)
        assertEquals(View.GONE, h.viewSelectedCountryHead.visibility)
        // Seed content with no country chosen: two products, one current tour and one upcoming
        // tour.
        assertEquals(2, count(h.recyclerProducts))
        assertEquals(1, count(h.recyclerCurrentTours))
        assertEquals(1, count(h.recyclerComingTours))

        // Italy: one current tour, none upcoming. Not setSelection(1): Robolectric's shadow of it
        // calls the listener itself, then the spinner's own notification does again, and the
        // second Italy reply could land after the no-country reload below.
        h.spinnerCountries.setSelection(1, false)
        // Waits for both the name and the hidden loading view, so the assertions below see Italy's
        // full reply.
        idleUntil { h.txtCountryName.text.toString() == "Italy" && h.loading.root.visibility == View.GONE }
        assertTrue(h.txtCountryIntro.text.toString().startsWith("From the Colosseum"))
        assertEquals(View.VISIBLE, h.viewSelectedCountryView.visibility)
        assertEquals(View.GONE, h.viewSelectCountryFlyTo.visibility)
        assertEquals(2, count(h.recyclerExperiences))
        assertEquals(1, count(h.recyclerProducts))
        // Italy has no upcoming tours, so that section is hidden rather than shown empty.
        assertEquals(View.GONE, h.viewComing.visibility)

        // Clicking the weather text returns to the no-country state and reloads the original
        // sections.
        h.txtCountryWeather.performClick()
        idleUntil { h.viewSelectCountryFlyTo.visibility == View.VISIBLE && h.loading.root.visibility == View.GONE }
        assertEquals("", h.txtCountryName.text.toString())
        assertEquals(View.GONE, h.viewExperiences.visibility)
        assertEquals(View.VISIBLE, h.viewComing.visibility)
        assertEquals(2, count(h.recyclerProducts))
    }

    @Test
    fun flyToPicksACountryOrClears() {
        val home = home()
        val h = home.binding.home
        // Opens the fly-to bottom sheet through the drawer menu item.
        home.binding.navView.menu.performIdentifierAction(R.id.nav_fly, 0)
        var sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // Runs posted work so the sheet's country list receives its items.
        idleMain()
        val list = sheet.findViewById<RecyclerView>(R.id.recyclerCountry)!!
        assertEquals(3, count(list)) // without the placeholder
        // Without a measure and layout pass the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Position 2 is Egypt, which has no tours or products, so those sections must be hidden.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // Egypt: no tours, no products
        assertFalse(sheet.isShowing)
        idleUntil { h.txtCountryName.text.toString() == "Egypt" && h.loading.root.visibility == View.GONE }
        // Picking from the sheet shows the country without moving the spinner off position 0.
        assertEquals(0, h.spinnerCountries.selectedItemPosition)
        assertEquals(View.GONE, h.viewProducts.visibility)
        assertEquals(View.GONE, h.viewComing.visibility)
        assertEquals(0, count(h.recyclerCurrentTours))
        assertEquals(1, count(h.recyclerExperiences))

        home.binding.navView.menu.performIdentifierAction(R.id.nav_fly, 0)
        sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // The close button clears the country as well as dismissing the sheet.
        sheet.findViewById<View>(R.id.btnClose)!!.performClick()
        assertFalse(sheet.isShowing)
        idleUntil { h.viewSelectCountryFlyTo.visibility == View.VISIBLE && h.loading.root.visibility == View.GONE }
        assertEquals(2, count(h.recyclerProducts))
    }

    @Test
    fun drawerItemsAndHeaderFollowTheLogin() {
        var home = home()
        val menu = home.binding.navView.menu
        // While logged out, the header offers Login and hides the name, the cart is hidden, and
        // the account items are hidden.
        assertEquals("Login", header(home).btnLoginLogout.text.toString())
        assertEquals(View.GONE, header(home).txtUserName.visibility)
        assertEquals(View.GONE, home.binding.home.btnCart.visibility)
        listOf(R.id.nav_mytours, R.id.nav_myorders, R.id.nav_settings).forEach { assertFalse(menu.findItem(it).isVisible) }
        // Public items still open their screens without a login. started consumes each intent, so
        // each item's screen is checked on its own.
        mapOf(R.id.nav_shop to MarketActivity::class.java, R.id.nav_contact to ContactActivity::class.java,
            R.id.nav_about to AboutActivity::class.java).forEach { (item, screen) ->
            menu.performIdentifierAction(item, 0)
            assertEquals(screen.name, started(home))
        }
        header(home).btnLoginLogout.performClick()
        assertEquals(LoginActivity::class.java.name, started(home))

        // Logs in as the seed user, then starts a new home screen, which reads the stored session.
        login()
        home = home()
        // While logged in, the header shows sign out and the user's name, the cart appears, and
        // each account item is visible and opens its screen.
        assertEquals("Sign out", header(home).btnLoginLogout.text.toString())
        assertEquals("Sara Ahmed", header(home).txtUserName.text.toString())
        assertEquals(View.VISIBLE, home.binding.home.btnCart.visibility)
        mapOf(R.id.nav_mytours to MyToursActivity::class.java, R.id.nav_myorders to OrdersActivity::class.java,
            R.id.nav_settings to SettingsActivity::class.java).forEach { (item, screen) ->
            assertTrue(home.binding.navView.menu.findItem(item).isVisible)
            home.binding.navView.menu.performIdentifierAction(item, 0)
            assertEquals(screen.name, started(home))
        }

        // WebViewActivity's return address opens My Orders / My Tours over a home screen
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).putExtra("to", "myorders")
        // A "to" extra of myorders makes the home screen start the orders screen at once.
        home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        assertEquals(OrdersActivity::class.java.name, started(home))
    }

    @Test
    fun logoutClearsTheSessionButKeepsTheRememberedLogin() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Ticks remember before logging in, so the credentials are stored alongside the session.
        login.findViewById<CheckBox>(R.id.rememberCheckbox).isChecked = true
        login.findViewById<EditText>(R.id.etEmail).setText(USER)
        login.findViewById<EditText>(R.id.etPassword).setText(USER_PASS)
        login.findViewById<View>(R.id.btnLogin).performClick()
        idleUntil { SharedPref.isLogin() }
        val home = home()
        header(home).btnLoginLogout.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Confirms the logout dialog; idleMain then runs the work it posts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleMain()
        assertFalse(SharedPref.isLogin())
        assertEquals("", SharedPref.getKey(KEYs.TOKEN))
        // Logout clears the session token but leaves the remembered login and password.
        assertEquals(USER, SharedPref.getKey(KEYs.log_LOG))
        assertEquals(USER_PASS, SharedPref.getKey(KEYs.log_PASS))
        assertEquals("Logged out successfully", ShadowToast.getTextOfLatestToast())
        assertTrue(home.isFinishing)
        // The home screen finishes and starts a new instance of itself, now logged out.
        val fresh = next(home, HomeActivity::class.java)
        assertEquals("Login", header(fresh).btnLoginLogout.text.toString())
    }

    @Test
    fun pushStoresTheTokenAndShowsNotificationsThatOpenTheApp() {
        val service = Robolectric.buildService(FirebaseService::class.java).create().get()
        // The service saves the new messaging token under the key fcmToken.
        service.onNewToken("token-1")
        assertEquals("token-1", SharedPref.getKey("fcmToken"))

        val nm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // A message with only data fields must not show a notification.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("from", "x"); putString("k", "v") }))
        assertEquals(0, nm.allNotifications.size)

        // The gcm.notification title and body keys make this a notification message, which the
        // service must show.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1"); putString("gcm.notification.title", "Tour starts"); putString("gcm.notification.body", "Join now")
        }))
        // single fails unless exactly one shown notification has this title.
        val shown = nm.allNotifications.single { it.extras.getString("android.title") == "Tour starts" }
        assertEquals("Join now", shown.extras.getString("android.text"))
        // Tapping the notification opens SplashActivity, so the app starts from its normal entry.
        assertEquals(SplashActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }
}
