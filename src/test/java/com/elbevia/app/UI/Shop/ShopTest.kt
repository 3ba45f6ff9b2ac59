/*
 * Robolectric tests drive the shop screens end to end. Each test logs in or stays a guest, taps
 * views, and opens each following screen by building it from the intent the previous screen
 * started. Server replies arrive asynchronously, so tests wait for them with idleUntil. The
 * private helpers chain together: shop() uses home() to reach the market with products loaded, and
 * saveOrder() adds row 0 to the cart and goes through the cart to the order screen, picking an
 * address when none shows. place() then finishes an order from that screen. Every assertion rests
 * on the catalogue, prices and order ids that the test server returns.
 */
package com.elbevia.app.UI.Shop

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elbevia.app.AppTest
import com.elbevia.app.Network.APIClient
import com.elbevia.app.Network.URLs
import com.elbevia.app.R
import com.elbevia.app.UI.Auth.Login.LoginActivity
import com.elbevia.app.UI.Home.HomeActivity
import com.elbevia.app.UI.HomeTour.HomeTourActivity
import com.elbevia.app.UI.Menu.Address.AddressesActivity
import com.elbevia.app.UI.Menu.Favs.FavoritesActivity
import com.elbevia.app.UI.Menu.Orders.OrdersActivity
import com.elbevia.app.UI.Menu.Settings.SettingsActivity
import com.elbevia.app.UI.Menu.WebViewActivity
import com.elbevia.app.UI.Shop.Cart.CartActivity
import com.elbevia.app.UI.Shop.Market.MarketActivity
import com.elbevia.app.UI.Shop.ProductDetails.ProductDetails
import com.elbevia.app.UI.Shop.SaveOrder.SaveOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Jobs 18-23: shop, product details, cart, checkout, orders and favourites. */
class ShopTest : AppTest() {

    /**
     * Logs in first unless user is false, so the same helper also serves the guest tests. setup()
     * takes the activity through create, start and resume before it is returned.
     */
    private fun home(user: Boolean = true): HomeActivity {
        if (user) login()
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    /** The shop as the drawer opens it, with the first category's products loaded. */
    private fun shop(home: HomeActivity = home()): MarketActivity {
        // Fires the drawer item's action directly, without opening the drawer. The market intent
        // it starts is what next() picks up below.
        home.binding.navView.menu.performIdentifierAction(R.id.nav_shop, 0)
        val market = next(home, MarketActivity::class.java)
        // The first category's products arrive asynchronously, so callers can read rows only after
        // this wait.
        idleUntil { market.binding.recyclerProducts.adapter!!.itemCount > 0 }
        return market
    }

    /** Like next(), keeping the controller so the test can pause and resume the screen. */
    private fun <T : Activity> nextController(from: Activity, type: Class<T>): ActivityController<T> {
        // nextStartedActivity takes the intent off the shadow's queue, so a second call sees the
        // following start, not this one.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        // Returning the controller rather than the activity lets callers drive later lifecycle
        // steps such as pause().resume() or destroy().
        return Robolectric.buildActivity(type, intent).setup()
    }

    private fun cart(from: Activity): CartActivity {
        val cart = next(from, CartActivity::class.java)
        // The cart is read only once its loading view is gone, which marks the cart reply as
        // shown.
        idleUntil { cart.findViewById<View>(R.id.loading).visibility == View.GONE }
        return cart
    }

    private fun RecyclerView.row(i: Int): View {
        // A holder exists only after the list has laid out that position, so this waits instead of
        // failing on a row that is not yet bound.
        idleUntil { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Reads txtTitle from every adapter position in order, so a whole list can be compared against
     * the expected titles.
     */
    private fun titles(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { list.row(it).text(R.id.txtTitle) }
    private fun View.click(id: Int) = findViewById<View>(id).performClick()
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id)
    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /** A default address on the server, added through the app's client. */
    private fun addAddress() {
        // done is set only in the success callback, and the failure callback does nothing, so only
        // a successful add ends the wait below.
        var done = false
        APIClient.addAddress("Test User", USER, "+201001234567", "1 Nile St, Cairo", "1", true, { done = true }, {})
        idleUntil { done }
    }

    /** From the cart's Checkout to the order screen; with no address shown, one is picked. */
    private fun saveOrder(market: MarketActivity): ActivityController<SaveOrderActivity> {
        // Row 0 of the category that is showing goes into the cart, giving checkout something to
        // order.
        market.binding.recyclerProducts.row(0).click(R.id.btnAddCart)
        val cart = cart(market)
        cart.click(R.id.btnCheckout)
        val save = nextController(cart, SaveOrderActivity::class.java)
        // With defAddress hidden, the picker is opened and the first other address is selected.
        // The picker must then finish by itself.
        if (!save.get().shown(R.id.defAddress)) {
            save.get().click(R.id.btnSetAddress)
            val addresses = next(save.get(), AddressesActivity::class.java)
            addresses.list(R.id.recyclerOtherAddress).row(0).click(R.id.btnSelect)
            assertTrue(addresses.isFinishing)
            // Pausing and resuming the order screen runs its resume handling as on a return from
            // the picker, so the chosen address can show before the controller is returned.
            save.pause().resume()
        }
        return save
    }

    private fun place(market: MarketActivity, card: Boolean, promo: String = ""): Activity {
        val save = saveOrder(market).get()
        // The promo defaults to empty, so a plain call places the order without a code.
        save.findViewById<EditText>(R.id.etPromo).setText(promo)
        save.click(if (card) R.id.radioCard else R.id.radioCash)
        save.click(R.id.btnCheckout)
        // peek leaves the started intent on the queue, so the caller can still consume it with
        // next().
        idleUntil { shadowOf(save).peekNextStartedActivity() != null }
        return save
    }

    @Test
    fun shopShowsCategoriesFavouritesAndAddsToCart() {
        val market = shop()
        val tabs = market.binding.categoriesTab
        val products = market.binding.recyclerProducts
        // The server's categories appear as tabs in the server's order, with the first tab
        // selected.
        assertEquals(listOf("Souvenirs", "Books"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertEquals(0, tabs.selectedTabPosition)
        assertEquals(listOf("Colosseum Mug", "Acropolis Magnet"), titles(products))
        // Product rows show the price with two decimals, followed by the currency.
        assertEquals("12.50 EUR", products.row(0).text(R.id.txtPrice))

        tabs.getTabAt(1)!!.select()
        // Selecting tab 1 reloads the list, so the wait is on the new titles rather than on a
        // non-empty adapter.
        idleUntil { titles(products) == listOf("Rome Pocket Guide", "Greek Myths") }

        val heart = products.row(0).findViewById<ImageView>(R.id.btnAddFav)
        heart.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Added to favourites successfully" }
        // The filled heart is checked through the drawable's resource id, once the success toast
        // has appeared.
        assertEquals(R.drawable.ic_add_fav_fill, shadowOf(heart.drawable).createdFromResId)

        products.row(0).click(R.id.btnAddCart)
        val cart = cart(market)
        // Only the book is listed, at quantity 1, so the cart holds nothing else in this test.
        assertEquals(listOf("Rome Pocket Guide"), titles(cart.list(R.id.recyclerCartItems)))
        assertEquals("1", cart.list(R.id.recyclerCartItems).row(0).text(R.id.txtQuantity))
    }

    @Test
    fun shopFromATourListsThatToursProducts() {
        val home = home()
        // Row 0 of the current tours opens that tour's overview, whose shop button passes the tour
        // on to the market.
        home.binding.home.recyclerCurrentTours.row(0).performClick()
        val tour = next(home, HomeTourActivity::class.java)
        tour.click(R.id.btnShop)
        val market = next(tour, MarketActivity::class.java)
        val products = market.binding.recyclerProducts
        idleUntil { products.adapter!!.itemCount > 0 }
        // With a tour given, each category holds only that tour's products: one mug here and one
        // guide under Books.
        assertEquals(listOf("Colosseum Mug"), titles(products))
        market.binding.categoriesTab.getTabAt(1)!!.select()
        idleUntil { titles(products) == listOf("Rome Pocket Guide") }
    }

    @Test
    fun productDetailsAddsTheChosenQuantity() {
        val market = shop()
        market.binding.recyclerProducts.row(0).performClick()
        val details = next(market, ProductDetails::class.java)
        assertEquals("Colosseum Mug", details.text(R.id.txtTitle))
        assertEquals(4.5f, details.findViewById<RatingBar>(R.id.rating).rating)
        assertEquals("12.50 EUR", details.text(R.id.itemPrice))
        details.click(R.id.btnPlus)
        details.click(R.id.btnPlus)
        details.click(R.id.btnMinus)
        // Quantity starts at 1, so plus, plus, minus gives 1 + 1 + 1 - 1 = 2.
        assertEquals("2", details.text(R.id.txtQuantity))

        details.click(R.id.btnAddCart)
        // Adding from the details screen closes it, and the cart is then started from it.
        assertTrue(details.isFinishing)
        val cart = cart(details)
        assertEquals("2", cart.list(R.id.recyclerCartItems).row(0).text(R.id.txtQuantity))
        // The total is 2 x 12.50 = 25.0, and the cart shows it with one decimal.
        assertEquals("25.0 EUR", cart.text(R.id.txtTotalPrice))
    }

    @Test
    fun cartListsChangesRemovesClearsAndChecksOut() {
        val market = shop()
        market.binding.recyclerProducts.row(0).click(R.id.btnAddCart)
        // The first cart is closed so that the second add opens a fresh cart screen listing both
        // items.
        cart(market).finish()
        market.binding.recyclerProducts.row(1).click(R.id.btnAddCart)
        val cart = cart(market)
        val rows = cart.list(R.id.recyclerCartItems)
        assertEquals(listOf("Colosseum Mug", "Acropolis Magnet"), titles(rows))
        // The mug costs 12.5, so a total of 16.5 puts the magnet at 4.0.
        assertEquals("16.5 EUR", cart.text(R.id.txtTotalPrice))

        rows.row(0).click(R.id.btnPlus)
        // Plus on the mug gives 2 x 12.5 + 4.0 = 29.0. Minus undoes that, and removing the magnet
        // leaves 12.5.
        idleUntil { cart.text(R.id.txtTotalPrice) == "29.0 EUR" }
        assertEquals("2", rows.row(0).text(R.id.txtQuantity))
        rows.row(0).click(R.id.btnMinus)
        idleUntil { cart.text(R.id.txtTotalPrice) == "16.5 EUR" }
        rows.row(1).click(R.id.btnRemove)
        idleUntil { rows.adapter!!.itemCount == 1 }
        assertEquals("12.5 EUR", cart.text(R.id.txtTotalPrice))

        cart.click(R.id.btnCheckout)
        val save = next(cart, SaveOrderActivity::class.java)
        // The order screen carries the cart's figures: the subtotal without the currency and the
        // total with it.
        assertEquals("12.5", save.text(R.id.txtSubTotalPrice))
        assertEquals("12.5 EUR", save.text(R.id.txtTotalPrice))

        // The cart screen stays alive behind the order screen. Its moreBtn empties the cart, after
        // which only the empty text shows.
        cart.click(R.id.moreBtn)
        idleUntil { cart.shown(R.id.txtCartEmpty) }
        assertTrue(!cart.shown(R.id.cartFullView))
    }

    @Test
    fun checkoutByCashOpensMyOrdersAndByCardThePaymentPage() {
        val market = shop()
        // The address must exist on the server before saveOrder runs, so the order screen shows it
        // as the default and skips the picker.
        addAddress()
        val controller = saveOrder(market)
        val save = controller.get()
        assertEquals("Test User", save.findViewById<View>(R.id.defAddress).text(R.id.addressName))
        save.click(R.id.btnPromo)
        // Tapping the promo button with an empty field only sets this error.
        assertEquals("Enter Promo Code", save.findViewById<EditText>(R.id.etPromo).error)
        // No payment radio is clicked here, and the cash path follows: the order screen finishes
        // and starts Home, which in turn starts My Orders.
        save.click(R.id.btnCheckout)
        idleUntil { save.isFinishing }
        val home = next(save, HomeActivity::class.java)
        val orders = next(home, OrdersActivity::class.java)
        idleUntil { orders.list(R.id.recyclerOrders).adapter!!.itemCount == 1 }
        // Destroys the first order screen before a second checkout builds a new one.
        controller.destroy()

        // The default address, kept when the addresses were listed, needs no pick now.
        val card = saveOrder(market).get()
        // peek finds nothing, so no picker or other screen was started beyond those that saveOrder
        // consumed.
        assertNull(shadowOf(card).peekNextStartedActivity())
        assertEquals("1 Nile St, Cairo", card.findViewById<View>(R.id.defAddress).text(R.id.addressTxt))
        card.click(R.id.radioCard)
        card.findViewById<EditText>(R.id.etPromo).setText("SPRING2025")
        card.click(R.id.btnCheckout)
        // An unknown code is refused with a toast and the screen stays open, so the field can be
        // corrected and checkout tapped again.
        idleUntil { ShadowToast.getTextOfLatestToast() == "Invalid promo code" }
        card.findViewById<EditText>(R.id.etPromo).setText("WELCOME10")
        card.click(R.id.btnCheckout)
        idleUntil { card.isFinishing }
        val pay = next(card, WebViewActivity::class.java)
        // A card order opens the payment page with the order flag set and its id attached. Here
        // the id is 1002, after the cash order placed first; theOrderIdReachesThePaymentPage sees
        // 1001 for a lone order.
        assertTrue(pay.intent.getBooleanExtra("order", false))
        assertEquals("1002", pay.intent.getStringExtra("id"))
    }

    @Test
    fun ordersShowNewestFirstWithTheirItemsAndPaidState() {
        val market = shop()
        addAddress()
        // Places one cash order and then one card order, both from row 0 of the first category.
        place(market, false)
        place(market, true)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.click(R.id.btnOrders)
        // The controller is kept so the list can be reloaded with pause().resume() once the
        // payment is marked.
        val controller = nextController(settings, OrdersActivity::class.java)
        val orders = controller.get()
        val list = orders.list(R.id.recyclerOrders)
        idleUntil { list.adapter!!.itemCount == 2 }
        val card = list.row(0)
        // Newest first: the card order, 1002, sits on top, unpaid, with its items in a nested
        // list.
        assertEquals("Order: #ELB1002", card.text(R.id.txtOrderID))
        assertEquals("NOT PAID", card.text(R.id.txtPaid))
        assertEquals("Colosseum Mug", card.findViewById<RecyclerView>(R.id.recyclerOrderItems).row(0).text(R.id.txtTitle))
        // The cash order in row 1 has no pay section.
        assertEquals(View.GONE, list.row(1).findViewById<View>(R.id.payView).visibility)

        card.click(R.id.btnPay)
        // The pay button opens the same payment page, carrying this order's id.
        val pay = next(orders, WebViewActivity::class.java)
        assertEquals("1002", pay.intent.getStringExtra("id"))

        server.Payments.markPaid(1002)
        // Pausing and resuming reloads the orders, and that is when the server's paid state
        // appears.
        controller.pause().resume()
        idleUntil { list.row(0).text(R.id.txtPaid) == "PAID" }
        assertEquals(View.GONE, list.row(0).findViewById<View>(R.id.btnPay).visibility)
    }

    @Test
    fun favouritesShowToursFirstThenProductsAndRemove() {
        val market = shop()
        market.binding.recyclerProducts.row(0).click(R.id.btnAddFav)
        idleUntil { ShadowToast.getTextOfLatestToast() == "Added to favourites successfully" }
        var done = false
        // A second favourite, 101, is added through the client so the tours tab has a row. done is
        // set only on success.
        APIClient.addToFavs("101", "l", { done = true }, {})
        idleUntil { done }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.click(R.id.btnFavs)
        val b = next(settings, FavoritesActivity::class.java).binding
        // Selecting a tab switches which list and which empty text the screen shows.
        val tab = { i: Int -> b.favsTab.getTabAt(i)!!.select() }
        idleUntil { b.loading.root.visibility == View.GONE }
        assertEquals(0, b.favsTab.selectedTabPosition)
        // Tab 0 shows the tour places and hides the products.
        assertTrue(b.recyclerTourPlaces.visibility == View.VISIBLE && b.recyclerProducts.visibility == View.GONE)
        // The heart on a favourite row removes that favourite, emptying the list.
        b.recyclerTourPlaces.row(0).click(R.id.btnAddFav)
        idleUntil { b.recyclerTourPlaces.adapter!!.itemCount == 0 }

        tab(1)
        // The products tab still holds the mug, so its empty text stays hidden.
        assertEquals(View.GONE, b.txtEmpty.visibility)
        assertEquals(listOf("Colosseum Mug"), titles(b.recyclerProducts))
        b.recyclerProducts.row(0).click(R.id.btnAddFav)
        idleUntil { b.recyclerProducts.adapter!!.itemCount == 0 }
        tab(0)
        // Once both lists are empty, each tab has its own empty message.
        assertEquals("You have no favourite tours", b.txtEmpty.text.toString())
        tab(1)
        assertEquals("You have no favourite products", b.txtEmpty.text.toString())
        assertEquals(View.VISIBLE, b.txtEmpty.visibility)
    }

    @Test
    fun cartTotalAndQuantityLimits() {
        val market = shop()
        market.binding.recyclerProducts.row(0).performClick()
        val details = next(market, ProductDetails::class.java)
        details.click(R.id.btnMinus)
        // Minus at quantity 1 on the details screen keeps it at 1. The two pluses then make it 3.
        assertEquals("1", details.text(R.id.txtQuantity))
        details.click(R.id.btnPlus)
        details.click(R.id.btnPlus)
        details.click(R.id.btnAddCart)
        val cart = cart(details)
        val row = cart.list(R.id.recyclerCartItems).row(0)
        // 3 x 12.5 = 37.5, and each minus takes 12.5 off: first 25.0, then 12.5.
        assertEquals("37.5 EUR", cart.text(R.id.txtTotalPrice))
        row.click(R.id.btnMinus)
        idleUntil { cart.text(R.id.txtTotalPrice) == "25.0 EUR" }
        cart.list(R.id.recyclerCartItems).row(0).click(R.id.btnMinus)
        idleUntil { cart.text(R.id.txtTotalPrice) == "12.5 EUR" }
        // At 1, minus sends nothing: the item stays until removed.
        cart.list(R.id.recyclerCartItems).row(0).click(R.id.btnMinus)
        // The loading view stays hidden, so no request went out. The wait below gives any stray
        // reply time to land before the quantity is read.
        assertTrue(!cart.shown(R.id.loading))
        idleFor(300)
        assertEquals("1", cart.list(R.id.recyclerCartItems).row(0).text(R.id.txtQuantity))
    }

    @Test
    fun checkoutWithoutAnAddressIsRefused() {
        val market = shop()
        market.binding.recyclerProducts.row(0).click(R.id.btnAddCart)
        val cart = cart(market)
        cart.click(R.id.btnCheckout)
        val save = next(cart, SaveOrderActivity::class.java)
        // With no address, the order screen shows the plain address prompt instead of the default
        // address card.
        assertTrue(save.shown(R.id.txtAddress) && !save.shown(R.id.defAddress))
        save.click(R.id.btnCheckout)
        assertEquals("Please select shipping address", ShadowToast.getTextOfLatestToast())
        // The refusal is local: no loading view appears and no screen is started.
        assertTrue(!save.shown(R.id.loading))
        assertNull(shadowOf(save).peekNextStartedActivity())
    }

    @Test
    fun theOrderIdReachesThePaymentPage() {
        val market = shop()
        addAddress()
        val pay = next(place(market, true, "HALF50"), WebViewActivity::class.java)
        // The payment page loads the order's payorder URL. As the only order in this test, it gets
        // 1001, with HALF50 entered as its promo.
        assertEquals(URLs.base + "payorder/1001", shadowOf(pay.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun aGuestMustLogInToAddToCartOrFavourite() {
        val home = home(user = false)
        // A guest still sees Home's products once they have loaded.
        idleUntil { home.binding.home.recyclerProducts.adapter!!.itemCount > 0 }
        home.binding.home.recyclerProducts.row(0).click(R.id.btnAddCart)
        // Instead of adding to the cart, the guest gets a toast and is sent to the login screen.
        assertEquals("Please login first", ShadowToast.getTextOfLatestToast())
        next(home, LoginActivity::class.java)

        // The same guest Home opens the shop, where the cart button, the heart and the details
        // screen's add each lead to login.
        val market = shop(home)
        market.binding.recyclerProducts.row(0).click(R.id.btnAddCart)
        next(market, LoginActivity::class.java)
        market.binding.recyclerProducts.row(0).click(R.id.btnAddFav)
        next(market, LoginActivity::class.java)
        market.binding.recyclerProducts.row(0).performClick()
        val details = next(market, ProductDetails::class.java)
        details.click(R.id.btnAddCart)
        next(details, LoginActivity::class.java)
        // Unlike an add by a logged-in user, this leaves the details screen open.
        assertTrue(!details.isFinishing)
    }
}
