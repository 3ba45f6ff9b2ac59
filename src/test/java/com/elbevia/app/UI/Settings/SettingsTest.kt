/*
 * Covers the account screens reached from the home drawer (settings, profile and password, saved
 * addresses, contact and about) against the stub server. fromDrawer logs in and opens a screen as
 * the drawer would. The tests then drive forms with click and type, check field errors and toasts,
 * and read results back from SharedPref or the stub server. The address helpers lay the list out
 * at a fixed size so each row has a view, and save fills AddAddressActivity and waits for it to
 * close. Tests that touch the password clear the session and log in again to check what the server
 * now accepts.
 */
package com.elbevia.app.UI.Settings

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import com.elbevia.app.AppTest
import com.elbevia.app.Network.KEYs
import com.elbevia.app.R
import com.elbevia.app.UI.Home.HomeActivity
import com.elbevia.app.UI.Menu.About.AboutActivity
import com.elbevia.app.UI.Menu.Address.AddAddress.AddAddressActivity
import com.elbevia.app.UI.Menu.Address.AddressesActivity
import com.elbevia.app.UI.Menu.Contact.ContactActivity
import com.elbevia.app.UI.Menu.Favs.FavoritesActivity
import com.elbevia.app.UI.Menu.Orders.OrdersActivity
import com.elbevia.app.UI.Menu.Profile.PasswordActivity
import com.elbevia.app.UI.Menu.Profile.ProfileActivity
import com.elbevia.app.UI.Menu.Settings.SettingsActivity
import com.elbevia.app.UI.Shop.SaveOrder.SaveOrderActivity
import com.elbevia.app.Utilities.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StubServer

class SettingsTest : AppTest() {

    /**
     * Throws ClassCastException if the newest dialog is not an androidx AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Logged in, HomeActivity's drawer item [item] picked; the screen it opens. */
    private fun <T : Activity> fromDrawer(item: Int, type: Class<T>): T {
        login()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Opened without animation, so the drawer is already open when the menu action runs.
        home.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        home.binding.navView.menu.performIdentifierAction(item, 0)
        // Clears the toasts from login and Home, so later toast checks, including the null check
        // on About, see only the opened screen's toasts.
        ShadowToast.reset()
        return next(home, type)
    }

    /** Row [i] of the address list, laid out. */
    private fun row(a: Activity, i: Int): View {
        val rv = a.findViewById<RecyclerView>(R.id.recyclerOtherAddress)
        // RecyclerView creates holders only for laid-out positions, so the list is measured and
        // laid out at 1080x1920 first; a row that does not fit in that area has no holder, and the
        // !! throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun names(a: Activity): List<String> {
        val n = a.findViewById<RecyclerView>(R.id.recyclerOtherAddress).adapter!!.itemCount
        // Lays the list out again for each row and reads the addressName texts in adapter order.
        return (0 until n).map { row(a, it).findViewById<TextView>(R.id.addressName).text.toString() }
    }

    /** Fills AddAddressActivity, picks [country] from its dialog, sets the switch and saves. */
    private fun save(form: AddAddressActivity, name: String, country: String?, default: Boolean?) {
        form.type(R.id.etName, name); form.type(R.id.etEmail, "$name@mail.example")
        form.type(R.id.etPhone, "+201001112233"); form.type(R.id.etAddress, "$name street 1")
        // A null country keeps the form's current country, as when editing, and a null default
        // leaves the switch as it loaded.
        if (country != null) {
            // The dialog lists form.countries, so the test waits for them to load, and the clicked
            // index is the named country's position in that list.
            idleUntil { form.countries.isNotEmpty() }
            form.click(R.id.btnCountry)
            dialog().listView.performItemClick(null, form.countries.indexOfFirst { it.name == country }, 0)
        }
        if (default != null) form.findViewById<CompoundButton>(R.id.switchDefault).isChecked = default
        form.click(R.id.btnAdd)
        // The wait ends when the form closes after the save click.
        idleUntil { form.isFinishing }
    }

    @Test
    fun settingsWelcomesAndOpensItsScreens() {
        val settings = fromDrawer(R.id.nav_settings, SettingsActivity::class.java)
        assertEquals("Welcome,\nSara Ahmed", settings.text(R.id.txtWelcome))
        val screens = mapOf(R.id.btnProfile to ProfileActivity::class.java, R.id.btnOrders to OrdersActivity::class.java,
            R.id.btnFavs to FavoritesActivity::class.java, R.id.btnAddress to AddressesActivity::class.java)
        // nextStartedActivity pops the queue, so each button is checked against its own intent.
        for ((button, screen) in screens) {
            settings.click(button)
            assertEquals(screen.name, shadowOf(settings).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun profileShowsTheUserAndSavesANewNameThatShowsEverywhere() {
        val settings = fromDrawer(R.id.nav_settings, SettingsActivity::class.java)
        settings.click(R.id.btnProfile)
        val profile = next(settings, ProfileActivity::class.java)
        assertEquals("Sara Ahmed", profile.text(R.id.etName))
        assertEquals(USER, profile.text(R.id.etEmail))
        assertEquals("+201001234567", profile.binding.ccp.fullNumberWithPlus)

        // An empty name is refused on the screen with a field error, before the save goes any
        // further.
        profile.type(R.id.etName, "")
        profile.click(R.id.btnSave)
        assertEquals("Required field", profile.error(R.id.etName))
        profile.type(R.id.etName, "Sara Nour")
        profile.click(R.id.btnSave)
        idleUntil { profile.isFinishing }
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast())
        // The stored name is the server's, read back by getUser, and the next screens show it.
        idleUntil { SharedPref.getKey(KEYs.NAME) == "Sara Nour" }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals("Sara Nour", home.binding.navView.getHeaderView(0).findViewById<TextView>(R.id.txtUserName).text)
        assertEquals("Welcome,\nSara Nour", Robolectric.buildActivity(SettingsActivity::class.java).setup().get().text(R.id.txtWelcome))
    }

    @Test
    fun passwordChangeShowsTheServersRefusalThenSaves() {
        val settings = fromDrawer(R.id.nav_settings, SettingsActivity::class.java)
        settings.click(R.id.btnProfile)
        val profile = next(settings, ProfileActivity::class.java)
        profile.click(R.id.btnPass)
        val pass = next(profile, PasswordActivity::class.java)
        pass.type(R.id.etOldPassword, "Wrong1"); pass.type(R.id.etPassword, "NewPass2"); pass.type(R.id.etRePassword, "NewPass2")
        // Reset so the wait below ends on the server's answer, not on an earlier toast.
        ShadowToast.reset()
        pass.click(R.id.btnSave)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The old password is not correct", ShadowToast.getTextOfLatestToast())
        assertFalse(pass.isFinishing)

        pass.type(R.id.etOldPassword, USER_PASS)
        pass.click(R.id.btnSave)
        idleUntil { pass.isFinishing }
        assertEquals("Password updated successfully", ShadowToast.getTextOfLatestToast())
        // Clearing the session makes login really sign in, so it succeeds only if the server
        // accepted NewPass2.
        SharedPref.clearSharedPreferences()
        login(USER, "NewPass2")
    }

    @Test
    fun passwordChecksRunInFieldOrderBeforeAnyRequest() {
        login()
        val pass = Robolectric.buildActivity(PasswordActivity::class.java).setup().get()
        // Each save fills one more field, and the error and the focus must land on the first field
        // that is still empty.
        val steps = listOf(R.id.etOldPassword to USER_PASS, R.id.etPassword to "NewPass2", R.id.etRePassword to "NewPass3")
        for ((field, value) in steps) {
            pass.click(R.id.btnSave)
            assertEquals("Required field", pass.error(field))
            assertTrue(pass.findViewById<View>(field).isFocused)
            pass.type(field, value)
        }
        pass.click(R.id.btnSave)
        // The new and repeated passwords differ (NewPass2 against NewPass3), so the check on the
        // screen stops the save.
        assertEquals("Passwords don't match!", ShadowToast.getTextOfLatestToast())
        idleFor(300)
        assertFalse(pass.isFinishing)
        SharedPref.clearSharedPreferences()
        // Logging in with the old password after clearing shows that the server's password was
        // left unchanged.
        login(USER, USER_PASS)
    }

    @Test
    fun addressesAddTwoEditOneDeleteOneAfterYes() {
        val settings = fromDrawer(R.id.nav_settings, SettingsActivity::class.java)
        settings.click(R.id.btnAddress)
        // Built from the intent Settings started, so the list gets the same extras as in the app,
        // and the controller is kept for pausing and resuming later.
        val list = Robolectric.buildActivity(AddressesActivity::class.java, shadowOf(settings).nextStartedActivity).setup()
        val addresses = list.get()
        idleFor(300)
        assertEquals(0, addresses.findViewById<RecyclerView>(R.id.recyclerOtherAddress).adapter!!.itemCount)

        addresses.click(R.id.btnAdd)
        save(next(addresses, AddAddressActivity::class.java), "Home", "Egypt", false)
        addresses.click(R.id.btnAdd)
        // The country list comes from the cache at once, before the server answers.
        val second = next(addresses, AddAddressActivity::class.java)
        // The first form already loaded the countries, so the second one has all 6 at once from
        // the cache.
        assertEquals(6, second.countries.size)
        save(second, "Office", "Italy", true)
        // Pausing and resuming makes the list reload once the forms have closed.
        list.pause().resume()
        // The default is shown first and cached for checkout.
        idleUntil { names(addresses) == listOf("Office", "Home") }
        // def_add holds the default address as JSON text, so the test matches its name field.
        assertTrue(SharedPref.getKey("def_add").contains("\"name\":\"Office\""))
        assertEquals(View.VISIBLE, row(addresses, 0).findViewById<View>(R.id.txtDefault).visibility)
        assertEquals(View.GONE, row(addresses, 1).findViewById<View>(R.id.txtDefault).visibility)

        // Editing the default keeps it the default.
        row(addresses, 0).findViewById<View>(R.id.btnEdit).performClick()
        val edit = next(addresses, AddAddressActivity::class.java)
        assertEquals("Office", edit.text(R.id.etName))
        assertEquals("Italy", edit.text(R.id.etCountry))
        assertEquals("Update", edit.text(R.id.btnAdd))
        assertTrue(edit.findViewById<CompoundButton>(R.id.switchDefault).isChecked)
        // Passing null for both country and default changes only the name, keeping Italy and the
        // default flag.
        save(edit, "Work", null, null)
        list.pause().resume()
        idleUntil { names(addresses) == listOf("Work", "Home") }
        assertTrue(SharedPref.getKey("def_add").contains("\"name\":\"Work\""))

        row(addresses, 1).findViewById<View>(R.id.btnDelete).performClick()
        // The negative button keeps the row, and only the positive one deletes it.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idleFor(300)
        assertEquals(listOf("Work", "Home"), names(addresses))
        row(addresses, 1).findViewById<View>(R.id.btnDelete).performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { names(addresses) == listOf("Work") }
    }

    @Test
    fun addAddressRequiresEachFieldThenTheCountry() {
        login()
        val form = Robolectric.buildActivity(AddAddressActivity::class.java).setup().get()
        for (field in listOf(R.id.etName, R.id.etEmail, R.id.etPhone, R.id.etAddress)) {
            form.click(R.id.btnAdd)
            // Each click reports the first empty field, and typing "x" is enough to pass that
            // check.
            assertEquals("Required field!", form.error(field))
            form.type(field, "x")
        }
        form.click(R.id.btnAdd)
        // Once every text field is filled, the missing country is reported by a toast instead of a
        // field error.
        assertEquals("Please select your country", ShadowToast.getTextOfLatestToast())
        idleFor(300)
        assertFalse(form.isFinishing)
    }

    @Test
    fun checkoutPicksAnAddressInSelectMode() {
        login()
        val addresses = Robolectric.buildActivity(AddressesActivity::class.java).setup().get()
        addresses.click(R.id.btnAdd)
        // Home is saved as the default, so it lists ahead of Office.
        save(next(addresses, AddAddressActivity::class.java), "Home", "Egypt", true)
        addresses.click(R.id.btnAdd)
        save(next(addresses, AddAddressActivity::class.java), "Office", "Italy", false)

        val checkout = Robolectric.buildActivity(SaveOrderActivity::class.java).setup()
        checkout.get().click(R.id.btnSetAddress)
        // Opened from checkout, the list runs in select mode: edit and delete are hidden, and
        // select finishes the screen at once and stores the pick in sel_add.
        val select = next(checkout.get(), AddressesActivity::class.java)
        idleUntil { names(select) == listOf("Home", "Office") }
        val office = row(select, 1)
        assertEquals(View.GONE, office.findViewById<View>(R.id.btnEdit).visibility)
        assertEquals(View.GONE, office.findViewById<View>(R.id.btnDelete).visibility)
        office.findViewById<View>(R.id.btnSelect).performClick()
        assertTrue(select.isFinishing)
        assertTrue(SharedPref.getKey("sel_add").contains("\"name\":\"Office\""))
        // Pausing and resuming makes checkout read the picked address again.
        checkout.pause().resume()
        assertEquals("Office", checkout.get().findViewById<View>(R.id.defAddress).findViewById<TextView>(R.id.addressName).text)
    }

    @Test
    fun contactShowsMailAndPhoneAndSendsOnlyAFullForm() {
        val contact = fromDrawer(R.id.nav_contact, ContactActivity::class.java)
        // Email and phone come from the server, so the test waits until the email text is filled.
        idleUntil { contact.text(R.id.txtEmail).isNotEmpty() }
        assertEquals("hello@elbevia.example", contact.text(R.id.txtEmail))
        assertEquals("+39 06 0000 0000", contact.text(R.id.txtPhone))

        val steps = listOf(R.id.etName to "Sara", R.id.etEmail to USER, R.id.etMessage to "Hello")
        for ((field, value) in steps) {
            contact.click(R.id.btnSend)
            assertEquals("Required field!", contact.error(field))
            assertTrue(contact.findViewById<View>(field).isFocused)
            contact.type(field, value)
        }
        // The three refused sends put nothing on the server.
        assertTrue(StubServer.contactMessages().isEmpty())
        contact.click(R.id.btnSend)
        idleUntil { contact.isFinishing }
        assertEquals("Thank you, Your message sent successfully", ShadowToast.getTextOfLatestToast())
        val sent = StubServer.contactMessages().single()
        assertEquals("Hello", sent.get("msg").asString)
        assertEquals(USER, sent.get("email").asString)
    }

    @Test
    fun aboutRendersTheServersHtml() {
        val about = fromDrawer(R.id.nav_about, AboutActivity::class.java)
        idleUntil { about.text(R.id.txtAbout).isNotEmpty() }
        assertTrue(about.text(R.id.txtAbout).startsWith("About Elbevia"))
        // No tag characters remain, so the HTML was rendered rather than shown as raw text, and
        // the missing toast means no error was reported.
        assertFalse(about.text(R.id.txtAbout).contains("<"))
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
