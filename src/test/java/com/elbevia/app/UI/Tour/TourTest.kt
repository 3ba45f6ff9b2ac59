/*
 * Robolectric tests walk the tour screens from Home through a tour's overview, its places, a
 * place's details, booking, buying, the gallery and the video players. The helpers build on each
 * other: openTour() taps a Home row, openPlaces() opens the places screen from it, and openPlace()
 * opens one place's details. Each step builds its screen from the intent the previous screen
 * started. Bookings and purchases go to the test server, and the tests read them back through
 * StubServer; Payments.markPaid changes a purchase's state mid-test. The players are driven
 * through their shadows and bridges instead of real playback.
 */
package com.elbevia.app.UI.Tour

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.elbevia.app.AppTest
import com.elbevia.app.Network.TourVideosSuccessListener
import com.elbevia.app.Network.URLs
import com.elbevia.app.R
import com.elbevia.app.UI.Auth.Login.LoginActivity
import com.elbevia.app.UI.Home.HomeActivity
import com.elbevia.app.UI.HomeTour.HomeTourActivity
import com.elbevia.app.UI.Menu.WebViewActivity
import com.elbevia.app.UI.Players.ExoVideoActivity
import com.elbevia.app.UI.Players.VRPlayer.VRPlayerActivity
import com.elbevia.app.UI.Players.YoutubePlayerActivity
import com.elbevia.app.UI.Shop.Market.MarketActivity
import com.elbevia.app.UI.Tour.TourForm.TourFormActivity
import com.elbevia.app.UI.Tour.TourGallery.TourGalleryActivity
import com.elbevia.app.UI.Tour.TourPlaceDetails.TourPlaceDetailsActivity
import com.elbevia.app.UI.Tour.TourPlaces.TourPlacesActivity
import com.elbevia.app.UI.Tour.TourVideo.VRVideosActivity
import com.google.vr.sdk.widgets.video.VrVideoView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.Payments
import server.StubServer

class TourTest : AppTest() {

    /**
     * A generic findViewById, so callers choose the view type at the call site.
     */
    private fun <T : View> View.v(id: Int): T = findViewById(id)
    private fun click(root: View, id: Int) = root.findViewById<View>(id).performClick()

    /**
     * Instead of waiting for a layout pass, this forces one: it scrolls to pos, then measures and
     * lays out the list at a fixed 1080 x 4000 px so the holder is bound at once.
     */
    private fun row(rv: RecyclerView, pos: Int): View {
        rv.scrollToPosition(pos)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        // If no holder exists after layout, the test fails with the position and item count rather
        // than a null pointer.
        return rv.findViewHolderForAdapterPosition(pos)?.itemView ?: error("no row $pos of ${rv.adapter?.itemCount}")
    }

    /** Home, then the first current (or upcoming) tour. */
    private fun openTour(upcoming: Boolean = false): HomeTourActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val rv = if (upcoming) home.binding.home.recyclerComingTours else home.binding.home.recyclerCurrentTours
        // Before the adapter is set, its count reads as 0, so the wait holds until rows exist.
        idleUntil { rv.adapter?.itemCount ?: 0 > 0 }
        row(rv, 0).performClick()
        // The overview is built from the intent that Home started for that row.
        return next(home, HomeTourActivity::class.java)
    }

    private fun openPlaces(upcoming: Boolean = false): TourPlacesActivity {
        val tour = openTour(upcoming)
        // Buttons on the overview are looked up from the window's decor view.
        click(tour.root(), R.id.btnTour)
        val places = next(tour, TourPlacesActivity::class.java)
        idleUntil { places.binding.recyclerTourPlaces.adapter!!.itemCount > 0 }
        idleFor(500) // the first tab's places are asked twice (explicitly and by selecting it)
        return places
    }

    private fun HomeTourActivity.root(): View = window.decorView

    /** Place details of the pos-th place of the first location (101 VR, 102 walk; 104 upcoming). */
    private fun openPlace(pos: Int, upcoming: Boolean = false): TourPlaceDetailsActivity {
        val places = openPlaces(upcoming)
        // Clicking a row opens that place's details screen.
        row(places.binding.recyclerTourPlaces, pos).performClick()
        return next(places, TourPlaceDetailsActivity::class.java)
    }

    private fun visible(v: View) = v.visibility == View.VISIBLE

    @Test
    fun job9_tourOverviewShowsImagesAndOpensPlacesVideosShop() {
        val tour = openTour()
        val root = tour.root()
        assertEquals("Rome Highlights", root.v<TextView>(R.id.pageName).text.toString())
        for (id in listOf(R.id.headerImage, R.id.placesImage, R.id.vrImage, R.id.storeImage)) {
            // Images load asynchronously, so the test waits for each one until it has a drawable.
            idleUntil { root.v<ImageView>(id).drawable != null }
        }
        click(root, R.id.btnTour)
        // The intent is taken off the queue and checked rather than launched. It must carry the
        // tour's id and title.
        val places = shadowOf(tour).nextStartedActivity
        assertEquals(TourPlacesActivity::class.java.name, places.component!!.className)
        assertEquals("1", places.getStringExtra("id"))
        assertEquals("Rome Highlights", places.getStringExtra("title"))
        click(root, R.id.btnVR)
        // The VR button opens the videos screen with the same tour id.
        assertEquals("1", next(tour, VRVideosActivity::class.java).intent.getStringExtra("id"))
        click(root, R.id.btnShop)
        val shop = shadowOf(tour).nextStartedActivity
        assertEquals(MarketActivity::class.java.name, shop.component!!.className)
        // The shop button passes the tour id on to the market.
        assertEquals("1", shop.getStringExtra("id"))
    }

    @Test
    fun job10_placesPerLocationAndFavouriteHeart() {
        var places = openPlaces()
        val tabs = places.binding.locationsTab
        // The first tour has two locations; the first is selected and holds two places.
        assertEquals(2, tabs.tabCount)
        assertEquals(0, tabs.selectedTabPosition)
        assertEquals("Colosseum", tabs.getTabAt(0)!!.text)
        val rv = places.binding.recyclerTourPlaces
        assertEquals(2, rv.adapter!!.itemCount)
        assertEquals("Colosseum Live - VR", row(rv, 0).v<TextView>(R.id.txtTitle).text.toString())
        tabs.getTabAt(1)!!.select()
        // Switching tabs reloads the list, so the wait is on the list being visible and on the new
        // count of 1.
        idleUntil { visible(rv) && rv.adapter!!.itemCount == 1 }
        assertEquals("Vatican Museums - VR", row(rv, 0).v<TextView>(R.id.txtTitle).text.toString())
        // a guest is sent to log in
        click(row(rv, 0), R.id.btnAddFav)
        assertEquals(LoginActivity::class.java.name, shadowOf(places).nextStartedActivity.component!!.className)

        // From here the same flow runs as a logged-in user, on a newly opened places screen.
        login()
        places = openPlaces()
        val heart = row(places.binding.recyclerTourPlaces, 0).v<ImageView>(R.id.btnAddFav)
        heart.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Added to favourites successfully" }
        assertEquals(R.drawable.ic_add_fav_fill, shadowOf(heart.drawable).createdFromResId)
        // A newly opened screen still shows the heart filled, so the state outlives the screen
        // that set it. Tapping the heart again removes the favourite.
        val again = openPlaces()
        val kept = row(again.binding.recyclerTourPlaces, 0).v<ImageView>(R.id.btnAddFav)
        assertEquals(R.drawable.ic_add_fav_fill, shadowOf(kept.drawable).createdFromResId)
        kept.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Removed from favourites successfully" }
        assertEquals(R.drawable.ic_add_fav, shadowOf(kept.drawable).createdFromResId)
    }

    @Test
    fun job11_placeDetails() {
        val details = openPlace(0)
        val b = details.binding
        assertEquals("Colosseum Live - VR", b.txtTitle.text.toString())
        // The date, location and price come from the place's data. For this user the Buy button
        // shows and the tours button does not.
        assertEquals("Starts on Sep 01, 2027 10:00 AM", b.txtDate.text.toString())
        assertEquals("Colosseum", b.txtLocation.text.toString())
        assertEquals("Buy now for 20.00 EUR", b.btnBook.text.toString())
        assertTrue(visible(b.btnBook))
        assertFalse(visible(b.btnTours))
    }

    private fun openForm(): TourFormActivity {
        login()
        val details = openPlace(1)
        // The walk place, 102, is booked rather than bought, so its button reads Book with its own
        // price.
        assertEquals("Book now for 35.00 EUR", details.binding.btnBook.text.toString())
        details.binding.btnBook.performClick()
        return next(details, TourFormActivity::class.java)
    }

    private fun fill(form: TourFormActivity, country: String, phone: String) {
        val b = form.binding
        b.etFName.setText("Mona"); b.etLName.setText("Adel"); b.etMail.setText(USER)
        // Sets the phone's country in the code picker. The same digits pass under EG and fail
        // under IT in the next test.
        b.ccp.setCountryForNameCode(country)
        b.etPhone.setText(phone)
        // Focusing the month field opens a date picker dialog, which is then taken as the latest
        // dialog.
        b.etMonth.requestFocus()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from 0, so month 8 is shown as 9.
        picker.updateDate(2027, 8, 2)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleMain()
        // One picked date fills all three fields.
        assertEquals(listOf("9", "2", "2027"), listOf(b.etMonth, b.etDay, b.etYear).map { it.text.toString() })
    }

    @Test
    fun job12_bookAPlace() {
        val form = openForm()
        fill(form, "EG", "1001234567")
        form.binding.btnSubmit.performClick()
        // The booking reaches the server and a confirmation alert appears; the test waits for
        // both.
        idleUntil { StubServer.bookings().isNotEmpty() && ShadowDialog.getLatestDialog() is AlertDialog }
        val booking = StubServer.bookings()[0]
        assertEquals("102", booking.get("place").asString)
        // The phone is sent with the EG country prefix joined to the typed digits.
        assertEquals("+201001234567", booking.get("phone").asString)
        assertEquals("9", booking.get("visit_date_month").asString)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleMain()
        // Confirming the alert closes the form.
        assertTrue(form.isFinishing)
    }

    @Test
    fun bookingFormRefusesAPhoneNotValidForTheCountry() {
        val form = openForm()
        fill(form, "IT", "1001234567")
        form.binding.btnSubmit.performClick()
        // The same digits fail the check under IT and are refused with the generic fill-all toast.
        assertEquals("Please fill all data", ShadowToast.getTextOfLatestToast())
        idleFor(300)
        // The wait gives any stray request time to land; none is recorded.
        assertTrue(StubServer.bookings().isEmpty())
    }

    /**
     * Finds the promo sheet through its code field in the latest dialog. The root is taken so that
     * both buttons and the field can be looked up from it.
     */
    private fun promo(): View = ShadowDialog.getLatestDialog().findViewById<View>(R.id.etCode).rootView

    @Test
    fun job13_32_buyWithAndWithoutPromoThenPaymentPage() {
        login()
        val details = openPlace(0)
        details.binding.btnBook.performClick()
        var sheet = promo()
        // Book with an empty code sets an error and keeps the sheet open.
        click(sheet, R.id.btnBook)
        assertEquals("Enter PromoCode!", sheet.v<EditText>(R.id.etCode).error.toString())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        sheet.v<EditText>(R.id.etCode).setText("SPRING2027")
        click(sheet, R.id.btnBook)
        idleUntil { ShadowToast.getTextOfLatestToast() == "Invalid promo code" }
        // After the refused code, Buy is tapped again and the new sheet is fetched.
        details.binding.btnBook.performClick()
        sheet = promo()
        sheet.v<EditText>(R.id.etCode).setText("WELCOME10")
        click(sheet, R.id.btnBook)
        idleUntil { shadowOf(details).peekNextStartedActivity() != null }
        var web = next(details, WebViewActivity::class.java)
        // The purchase is recorded with the code and an amount of 18.00, against the 20.00
        // recorded below when the promo is skipped.
        val purchase = StubServer.purchases()[0]
        val id = purchase.get("id").asString
        assertEquals(id, web.intent.getStringExtra("id"))
        assertEquals("WELCOME10", purchase.get("promocode").asString)
        assertEquals("18.00", purchase.get("amount").asString)
        // Going to payment closes the details screen.
        assertTrue(details.isFinishing)

        // A second buy that skips the promo reuses the same record: purchases()[0] keeps the id
        // but now has no code and the full 20.00.
        val skipped = buySkippingPromo(openPlace(0))
        assertEquals(WebViewActivity::class.java.name, skipped.component!!.className)
        // The intent from the skipped buy is launched by hand so the payment page can be checked.
        web = Robolectric.buildActivity(WebViewActivity::class.java, skipped).setup().get()
        assertEquals(id, web.intent.getStringExtra("id"))
        assertEquals("", StubServer.purchases()[0].get("promocode").asString)
        assertEquals("20.00", StubServer.purchases()[0].get("amount").asString)

        // the payment page, then the page reaching purchase_ok_mob
        val view = web.findViewById<WebView>(R.id.webView)
        // For a purchase, the page loads paybought followed by the purchase id.
        assertEquals(URLs.base + "paybought/" + id, shadowOf(view).lastLoadedUrl)
        // Reporting a visit to purchase_ok_mob is what sends the user to Home's my-tours view and
        // closes the page.
        shadowOf(view).webViewClient.doUpdateVisitedHistory(view, URLs.base + "purchase_ok_mob", false)
        val home = shadowOf(web).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals("mytours", home.getStringExtra("to"))
        assertTrue(web.isFinishing)
    }

    @Test
    fun paymentPageOfAnOrderReturnsToMyOrders() {
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
            WebViewActivity::class.java).putExtra("order", true).putExtra("id", "7")
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val view = web.findViewById<WebView>(R.id.webView)
        assertEquals(URLs.base + "payorder/7", shadowOf(view).lastLoadedUrl)
        // Visiting the order's own payment URL starts nothing. Only purchase_ok_mob does, and for
        // an order it targets myorders instead.
        shadowOf(view).webViewClient.doUpdateVisitedHistory(view, URLs.base + "payorder/7", false)
        assertNull(shadowOf(web).nextStartedActivity)
        shadowOf(view).webViewClient.doUpdateVisitedHistory(view, URLs.base + "purchase_ok_mob", false)
        assertEquals("myorders", shadowOf(web).nextStartedActivity.getStringExtra("to"))
        assertTrue(web.isFinishing)
    }

    /**
     * Taps Buy, then skip on the promo sheet. The started intent, whether for the payment page or
     * for Home, is taken off the queue and returned.
     */
    private fun buySkippingPromo(details: TourPlaceDetailsActivity): android.content.Intent {
        details.binding.btnBook.performClick()
        click(promo(), R.id.btnSkip)
        idleUntil { shadowOf(details).peekNextStartedActivity() != null }
        return shadowOf(details).nextStartedActivity
    }

    @Test
    fun buyOfAnAlreadyPaidPlaceGoesToMyTours() {
        login()
        buySkippingPromo(openPlace(0))
        // paid while a details screen still offers Buy
        val stale = openPlace(0)
        // The purchase is paid after this screen has loaded, so the screen still offers Buy.
        Payments.markPaid(StubServer.purchases()[0].get("id").asInt)
        assertTrue(visible(stale.binding.btnBook))
        val home = buySkippingPromo(stale)
        // Buying again sends the user to my tours instead of a payment page, and closes the
        // screen.
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals("mytours", home.getStringExtra("to"))
        assertTrue(stale.isFinishing)
    }

    @Test
    fun detailsButtonsForAdminOwnerAndUnavailablePlaces() {
        // admin, for a place they have not bought
        login(HOST, HOST_PASS)
        val admin = openPlace(1)
        assertTrue(visible(admin.binding.btnTours))
        assertFalse(visible(admin.binding.btnBook))
        // Preferences are cleared before logging in again as a plain user.
        com.elbevia.app.Utilities.SharedPref.clearSharedPreferences()

        // a plain user: an unavailable place offers neither, and no gallery without images
        login()
        val closed = openPlace(0, upcoming = true)
        assertEquals("Acropolis at Sunset - VR", closed.binding.txtTitle.text.toString())
        assertFalse(visible(closed.binding.btnBook))
        assertFalse(visible(closed.binding.btnTours))
        closed.binding.btnGallery.performClick()
        // With no images, the gallery button starts nothing.
        assertNull(shadowOf(closed).nextStartedActivity)

        // owner: a paid purchase
        buySkippingPromo(openPlace(0))
        // Once the purchase is paid, the owner's details show the tours button instead of Buy.
        Payments.markPaid(StubServer.purchases()[0].get("id").asInt)
        val owned = openPlace(0)
        assertTrue(visible(owned.binding.btnTours))
        assertFalse(visible(owned.binding.btnBook))
        owned.binding.btnTours.performClick()
        // The tours button opens Home at my tours and closes the details screen.
        assertEquals("mytours", next(owned, HomeActivity::class.java).intent.getStringExtra("to"))
        assertTrue(owned.isFinishing)
    }

    @Test
    fun job14_gallery() {
        val details = openPlace(0)
        details.binding.btnGallery.performClick()
        val gallery = next(details, TourGalleryActivity::class.java)
        val rv = gallery.binding.recyclerGallery
        // Place 101 has two images.
        assertEquals(2, rv.adapter!!.itemCount)
        // The first fully visible item tells which image the gallery is showing.
        val at = { (rv.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstCompletelyVisibleItemPosition() }
        idleUntil { at() == 0 }
        gallery.binding.btnNextComing.performClick()
        idleUntil { at() == 1 }
        gallery.binding.btnPrevComing.performClick()
        idleUntil { at() == 0 }
        // Back closes the gallery.
        gallery.binding.btnBack.performClick()
        assertTrue(gallery.isFinishing)
    }

    @Test
    fun job15_16_17_videosAndPlayers() {
        // a tour's videos come from the server
        val tour = openTour()
        click(tour.root(), R.id.btnVR)
        val tourVideos = next(tour, VRVideosActivity::class.java)
        // dataView is shown from the start; the reply is in once the spinner is hidden again
        idleUntil { !visible(tourVideos.binding.progressBar.root) }
        assertTrue(visible(tourVideos.binding.dataView))
        // The tour has three videos.
        assertEquals(3, tourVideos.binding.recyclerPopularVideo.adapter!!.itemCount)
        // a reply without the videos array counts as none
        var noArray: Array<*>? = null
        // A reply with no videos array is fed straight to the listener, which passes on an empty
        // array.
        TourVideosSuccessListener { noArray = it }.onResponse(org.json.JSONObject())
        assertEquals(0, noArray!!.size)

        // a place's videos come with the intent
        val details = openPlace(0)
        details.binding.btnVideos.performClick()
        val videos = next(details, VRVideosActivity::class.java)
        val rv = videos.binding.recyclerPopularVideo
        // Place 101's two videos come with the intent, so the list needs no wait.
        assertEquals(2, rv.adapter!!.itemCount)
        assertTrue(visible(videos.binding.dataView))
        assertEquals("Inside the arena VR", row(rv, 1).v<TextView>(R.id.videoTitle).text.toString())

        // Row 0 opens the YouTube player with that video's id.
        row(rv, 0).performClick()
        val yt = next(videos, YoutubePlayerActivity::class.java)
        assertEquals("M7lc1UVf-VE", yt.intent.getStringExtra("video"))
        // the system reports a network, then the page's part: the IFrame API reports ready
        val net = yt.getSystemService(android.net.ConnectivityManager::class.java)
        // Every callback registered with the shadowed connectivity service receives onAvailable.
        shadowOf(net).networkCallbacks.forEach { it.onAvailable(org.robolectric.shadows.ShadowNetwork.newInstance(1)) }
        idleMain()
        // The player's WebView sits somewhere under the decor view, so it is found by type.
        val player = find(yt.window.decorView) { it is WebView } as WebView
        // Calls on the bridge registered under this name play the page's part, as the IFrame API
        // would.
        val bridge = shadowOf(player).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        bridge.sendYouTubeIFrameAPIReady()
        idleMain()
        bridge.sendReady()
        val main = shadowOf(android.os.Looper.getMainLooper())
        main.runOneTask() // onReady: the app asks to load its video, then to play
        main.runOneTask()
        val loaded = shadowOf(player).lastLoadedUrl
        // The load call must carry the video id; if the check fails, the message shows the URL.
        assertTrue(loaded, loaded.startsWith("javascript:loadVideo(") && loaded.contains("M7lc1UVf-VE"))
        idleMain()
        // After idling, the last loaded script is the play call.
        assertEquals("javascript:playVideo()", shadowOf(player).lastLoadedUrl)

        row(rv, 1).performClick()
        val vr = next(videos, VRPlayerActivity::class.java)
        // The VR video's link is built on the base URL.
        val link = URLs.base + "videos/arena_360.mp4"
        assertEquals(link, vr.intent.getStringExtra("link"))
        val view = find(vr.window.decorView) { it is VrVideoView } as VrVideoView
        // The VR view is given the same link as a Uri.
        assertEquals(Uri.parse(link), view.loadedUri)

        // a place without videos shows the empty text
        val walk = openPlace(1)
        walk.binding.btnVideos.performClick()
        val none = next(walk, VRVideosActivity::class.java)
        // A place with no videos shows only the empty text.
        assertTrue(visible(none.binding.txtEmpty))
        assertFalse(visible(none.binding.dataView))
    }

    /**
     * Searches depth-first in pre-order: the view itself, then each child in turn. The first match
     * wins, and the result is null when nothing matches.
     */
    private fun find(v: View, test: (View) -> Boolean): View? {
        if (test(v)) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), test)?.let { return it }
        return null
    }

    @Test
    fun job36_exoVideoScreenClosesWithEitherBackButton() {
        // Each back button is tried on its own fresh screen, because one click finishes it.
        for (id in listOf(R.id.backBtn, R.id.btnBack)) {
            val exo = Robolectric.buildActivity(ExoVideoActivity::class.java).setup().get()
            click(exo.window.decorView, id)
            assertTrue(exo.isFinishing)
        }
    }
}
