/*
 * Wraps the app's server calls, and a few calls to streaming services, as Volley JSON requests
 * that all go through Elbevia.instance's shared queue. Callers pass either a screen's view
 * interface, which goes to a matching …ResponseListener and …ErrorListener pair, or onSuccess and
 * onError lambdas, and several calls turn the reply into a model with Gson. Calls that act for the
 * signed-in user attach an Authorization header built from the TOKEN saved in SharedPref. getUser
 * copies the profile into SharedPref, and buyPlace later reads it from there. SharedPref.isLogin()
 * also picks the URL for place and product lists, and the calls from updatePlaceVR to
 * createAgoraToken use a 20-second timeout instead of Volley's default.
 */
package com.elbevia.app.Network

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.elbevia.app.Models.AboutResponse
import com.elbevia.app.Models.AddressesResponse
import com.elbevia.app.Models.AllCountriesResponse
import com.elbevia.app.Models.CountriesResponse
import com.elbevia.app.Models.FavsResponse
import com.elbevia.app.Models.MessageResponse
import com.elbevia.app.Models.MyPlacesResponse
import com.elbevia.app.Models.OrdersResponse
import com.elbevia.app.Models.VideosItem
import com.elbevia.app.UI.Auth.Login.LoginContract
import com.elbevia.app.UI.Auth.Register.RegisterContract
import com.elbevia.app.UI.Home.HomeContract
import com.elbevia.app.UI.Elbevia
import com.elbevia.app.UI.Shop.Cart.CartContract
import com.elbevia.app.UI.Shop.Market.MarketContract
import com.elbevia.app.UI.Tour.TourPlaces.TourPlacesContract
import com.elbevia.app.Utilities.SharedPref
import org.json.JSONObject

/**
 * Each function only builds a Volley request and hands it to Elbevia's queue, then returns at once.
 * Results come back only through the listeners, and none of these functions returns a value.
 */
object APIClient {

    fun register(
        name: String,
        email: String,
        phone: String,
        pass: String,
        view: RegisterContract.RegisterViewInterface
    ) {
        // The body goes out as JSON. Both password and password_confirmation carry pass, so the
        // two always match when they reach the server, and any second entry typed by the user is
        // not sent.
        val data: JSONObject = JSONObject()
        data.put("name", name)
        data.put("email", email)
        data.put("phone", phone)
        data.put("password", pass)
        data.put("password_confirmation", pass)

        // The …ErrorListener classes hand on ErrorHandler's text (the server's "message" first).
        // Every call but getUser, which ignores its failures, reports through one of them.
        val request = JsonObjectRequest(
            Request.Method.POST,
            URLs.register,
            data,
            RegisterResponseListener(view),
            RegisterErrorListener(view)
        )

        Elbevia.instance.addToRequestQueue(request)
    }


    fun login(
        number: String,
        pass: String,
        view: LoginContract.LoginViewInterface
    ) {
        val data = JSONObject()
        // The number parameter is sent under the key email, unchanged, with no format check here.
        data.put("email", number)
        data.put("password", pass)

        // Like register and activateUser, this request carries no Authorization header, so it does
        // not depend on a TOKEN being stored.
        val request = JsonObjectRequest(
            Request.Method.POST,
            URLs.login,
            data,
            LoginResponseListener(view),
            LoginErrorListener(view)
        )

        Elbevia.instance.addToRequestQueue(request)
    }

    fun activateUser(
        id: String,
        phone: String,
        view: LoginContract.LoginViewInterface
    ) {
        // The path is built by plain concatenation with a fixed "/1" at the end. For example, id
        // "12" and phone "555" give URLs.activate + "12/555/1". Both values are inserted as given,
        // so they must already be fit for a URL path.
        val request = JsonObjectRequest(
            Request.Method.GET,
            URLs.activate + id + "/" + phone + "/1",
            null,
            ActivateUserResponseListener(view),
            ActivateUserErrorListener(view)
        )

        Elbevia.instance.addToRequestQueue(request)
    }

    fun getUser() {

        // Refreshes the stored NAME, MAIL and MOB from the token's user. buyPlace sends exactly
        // these values, so it sends whatever this call last stored. On failure nothing is reported
        // and the old values stay.
        val request = object : JsonObjectRequest(
            Request.Method.GET,
            URLs.userInfo,
            null,
            Response.Listener<JSONObject> { response ->
                SharedPref.putKey(KEYs.NAME, response.optString("name"))
                // optString gives an empty string when a key is missing. A reply without email or
                // phone therefore blanks the stored value instead of keeping the old one.
                SharedPref.putKey(KEYs.MAIL, response.optString("email"))
                SharedPref.putKey(KEYs.MOB, response.optString("phone"))
            },
            Response.ErrorListener { }
        ) {
            // Volley asks for headers when it sends the request. The TOKEN is read at that moment,
            // not when getUser was called, and every header override in this object works the same
            // way. The map holds only Authorization, and the JSON content type comes from the
            // request body type, not from here.
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
                return headers
            }
        }

        Elbevia.instance.addToRequestQueue(request)
    }

    /**
     * Only the name is sent. The stored NAME is left as it was until a later getUser refreshes it.
     */
    fun updateUser(name: String, onSuccess: () -> Unit, onError: (String) -> Unit) {
        val data = JSONObject()
        data.put("name", name)

        // Success needs a 2xx status and a body that parses as a JSON object. The reply's content
        // is then ignored. An empty or non-object body reaches the error listener as a parse
        // error.
        val request = object : JsonObjectRequest(
            Request.Method.POST,
            URLs.updateInfo,
            data,
            Response.Listener<JSONObject> { onSuccess() },
            UpdateUserErrorListener { msg -> onError(msg.toString()) }
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
                return headers
            }
        }

        Elbevia.instance.addToRequestQueue(request)
    }

    fun updatePassword(
        oldPass: String,
        newPass: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        val data = JSONObject()
        // The old and new passwords are sent as given. Any check that the new one differs or is
        // long enough happens outside this call.
        data.put("oldpassword", oldPass)
        data.put("newpassword", newPass)

        val request = object : JsonObjectRequest(
            Request.Method.POST,
            URLs.updatePassword,
            data,
            Response.Listener<JSONObject> { onSuccess() },
            UpdatePasswordErrorListener { msg -> onError(msg.toString()) }
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
                return headers
            }
        }

        Elbevia.instance.addToRequestQueue(request)
    }

    fun getAddresses(onSuccess: (AddressesResponse) -> Unit, onError: (String) -> Unit) {

        // The reply JSONObject is turned back into text and mapped onto AddressesResponse by a
        // fresh Gson. Keys in the reply that match no field are skipped.
        val request = object : JsonObjectRequest(
            Request.Method.GET,
            URLs.addresses,
            null,
            Response.Listener<JSONObject> { response ->
                onSuccess(Gson().fromJson(response.toString(), AddressesResponse::class.java))
            },
            GetAddressesErrorListener(onError)
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
                return headers
            }
        }

        Elbevia.instance.addToRequestQueue(request)
    }

    fun addAddress(
        name: String,
        email: String,
        phone: String,
        address: String,
        country: String,
        isDefault: Boolean,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        val data = JSONObject()
        data.put("name", name)
        data.put("email", email)
        data.put("phone", phone)
        data.put("address", address)
        data.put("country", country)
        // isDefault is put as a Boolean, so the server gets JSON true or false, not a string.
        data.put("is_default", isDefault)

        val request = object : JsonObjectRequest(
            Request.Method.POST,
            URLs.addAddress,
            data,
            Response.Listener<JSONObject> { onSuccess() },
            AddAddressErrorListener(onError)
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
                return headers
            }
        }

        Elbevia.instance.addToRequestQueue(request)
    }

    fun updateAddress(
        id: String,
        name: String,
        email: String,
        phone: String,
        address: String,
        country: String,
        isDefault: Boolean,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        val data = JSONObject()
        // The body is the same as in addAddress plus id. The address chosen is the one with that
        // id among the token's user's addresses.
        data.put("id", id)
        data.put("name", name)
        data.put("email", email)
        data.put("phone", phone)
        data.put("address", address)
        data.put("country", country)
        data.put("is_default", isDefault)

        val request = object : JsonObjectRequest(
            Request.Method.POST,
            URLs.updateAddress,
            data,
            Response.Listener<JSONObject> { onSuccess() },
            UpdateAddressErrorListener { msg -> onError(msg.toString()) }
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
                return headers
            }
        }

        Elbevia.instance.addToRequestQueue(request)
    }

    fun deleteAddress(id: String, onSuccess: () -> Unit, onError: (String) -> Unit) {

        // This is sent as a GET, unlike the other address calls. The address is chosen by the id
        // appended to the path, among the addresses of the token's user.
        val request = object : JsonObjectRequest(
            Request.Method.GET,
            URLs.deleteAddress + id,
            null,
            Response.Listener<JSONObject> { onSuccess() },
            DeleteAddressErrorListener(onError)
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
                return headers
            }
        }

        Elbevia.instance.addToRequestQueue(request)
    }

    fun home(
        id: String,
        view: HomeContract.HomeViewInterface
    ) {
        // The id is appended straight to URLs.home. For example, "5" gives URLs.home + "5".
        // HomeResponseListener also gets the id, so the reply can be tied to the id that was asked
        // for.
        val request = JsonObjectRequest(
            Request.Method.GET,
            URLs.home + id,
            null,
            HomeResponseListener(view, id),
            HomeErrorListener(view)
        )

        Elbevia.instance.addToRequestQueue(request)
    }

    fun countries(onSuccess: (CountriesResponse) -> Unit, onError: (String) -> Unit) {

        // No Authorization header is sent, so the list is the same whether or not a user is signed
        // in.
        val request = JsonObjectRequest(
            Request.Method.GET,
            URLs.countries,
            null,
            Response.Listener<JSONObject> { response ->
                onSuccess(Gson().fromJson(response.toString(), CountriesResponse::class.java))
            },
            CountriesErrorListener(onError)
        )

        Elbevia.instance.addToRequestQueue(request)
    }

    fun allCountries(onSuccess: (AllCountriesResponse) -> Unit, onError: (String) -> Unit) {

        // Unlike countries, parsing happens inside AllCountriesResponseListener, which hands the
        // result to onSuccess.
        val request = JsonObjectRequest(
            Request.Method.GET,
            URLs.allCountries,
            null,
            AllCountriesResponseListener(onSuccess),
            AllCountriesErrorListener(onError)
        )

        Elbevia.instance.addToRequestQueue(request)
    }

    fun tourLocations(tour: String, view: TourPlacesContract.TourPlacesViewInterface) {

        // The tour value is appended to URLs.locations. The reply goes to the same view interface
        // that tourPlaces uses.
        val request = JsonObjectRequest(
            Request.Method.GET,
            URLs.locations + tour,
            null,
            TourLocationsSuccessListener(view),
            TourLocationsErrorListener(view)
        )

        Elbevia.instance.addToRequestQueue(request)
    }

    fun tourPlaces(location: String, view: TourPlacesContract.TourPlacesViewInterface) {
        // The URL is chosen once, when the call is made. If isLogin() is true, location "9" gives
        // URLs.placesLogged + "9". Otherwise it gives URLs.places + "9".
        var baseURL = URLs.places
        if (SharedPref.isLogin())
            baseURL = URLs.placesLogged

        val request = object : JsonObjectRequest(
            Request.Method.GET,
            baseURL + location,
            null,
            TourPlacesSuccessListener(view),
            TourPlacesErrorListener(view)
        ) {
            // The header is attached on both branches. Only the base URL depends on isLogin(),
            // while the token is read later, when Volley sends the request.
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
                return headers
            }
        }

        Elbevia.instance.addToRequestQueue(request)
    }

    fun tourVideos(id: String, onSuccess: (Array<VideosItem>) -> Unit, onError: (String) -> Unit) {

        // No Authorization header is sent. TourVideosSuccessListener turns the reply into the
        // Array<VideosItem> given to onSuccess.
        val request = JsonObjectRequest(
            Request.Method.GET,
            URLs.getVideos + id,
            null,
            TourVideosSuccessListener(onSuccess),
            TourVideosErrorListener { msg -> onError(msg.toString()) }
        )

        Elbevia.instance.addToRequestQueue(request)
    }

    fun buyPlace(id: String, promo: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        val data = JSONObject()
        data.put("place", id)
        // promocode is left out entirely when promo is empty, so the server sees no promo key at
        // all. saveOrder, by contrast, always sends its key.
        if (promo.isNotEmpty()) {
            data.put("promocode", promo)
        }
        // The contact fields are read from SharedPref when the call is made. They are only as
        // current as the last successful getUser.
        data.put("first_name", SharedPref.getKey(KEYs.NAME))
        data.put("last_name", SharedPref.getKey(KEYs.NAME))
        data.put("email", SharedPref.getKey(KEYs.MAIL))
        data.put("phone", SharedPref.getKey(KEYs.MOB))

        // BuyPlaceResponseListener takes the reply apart and passes a single String to onSuccess.
        val request = object : JsonObjectRequest(
            Request.Method.POST,
            URLs.buyPlace,
            data,
            BuyPlaceResponseListener(onSuccess),
            BuyPlaceErrorListener(onError)
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
                return headers
            }
        }

        Elbevia.instance.addToRequestQueue(request)
    }

    fun bookPlace(
        id: String, fName: String, lName: String, email: String, phone: String, year: String,
        month: String, day: String, way: String, time: String, notes: String,
        onSuccess: () -> Unit, onError: (String) -> Unit
    ) {
        // Every value, including the split year, month and day of the visit, is sent as the string
        // the caller gave. No date checking happens here.
        val data = JSONObject()
        data.put("place", id)
        data.put("first_name", fName)
        data.put("last_name", lName)
        data.put("email", email)
        data.put("phone", phone)
        data.put("visit_date_year", year)
        data.put("visit_date_month", month)
        data.put("visit_date_day", day)
        data.put("contact_way", way)
        data.put("contact_time", time)
        data.put("notes", notes)

        val request = object : JsonObjectRequest(
            Request.Method.POST,
            URLs.bookPlace,
            data,
            Response.Listener<JSONObject> { onSuccess() },
            BookPlaceErrorListener { msg -> onError(msg.toString()) }
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
                return headers
            }
        }

        Elbevia.instance.addToRequestQueue(request)
    }

    fun myPlaces(onSuccess: (MyPlacesResponse) -> Unit, onError: (String) -> Unit) {

        // Same pattern as getAddresses: a 2xx JSON reply is mapped onto MyPlacesResponse with
        // Gson. Errors arrive as text through MyPlacesErrorListener.
        val request = object : JsonObjectRequest(
            Request.Method.GET,
            URLs.myPlaces,
            null,
            Response.Listener<JSONObject> { response ->
                onSuccess(Gson().fromJson(response.toString(), MyPlacesResponse::class.java))
            },
            MyPlacesErrorListener { msg -> onError(msg.toString()) }
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
                return headers
            }
        }

        Elbevia.instance.addToRequestQueue(request)
    }

    fun getCategories(view: MarketContract.MarketViewInterface) {

        // Categories are fetched without a header. The result goes to the market view through
        // GetCategoriesResponseListener.
        val request = JsonObjectRequest(
            Request.Method.GET,
            URLs.categories,
            null,
            GetCategoriesResponseListener(view),
            GetCategoriesErrorListener(view)
        )

        Elbevia.instance.addToRequestQueue(request)
    }

    fun getProductsByCat(cat: String, view: MarketContract.MarketViewInterface) {
        // Same URL choice as tourPlaces. For example, cat "4" gives URLs.productsLogged + "4" when
        // signed in, and URLs.products + "4" otherwise.
        var baseURL = URLs.products
        if (SharedPref.isLogin())
            baseURL = URLs.productsLogged

        val request = object : JsonObjectRequest(
            Request.Method.GET,
            baseURL + cat,
            null,
            GetProductsByCatResponseListener(view),
            GetProductsByCatErrorListener(view)
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
                return headers
            }
        }

        Elbevia.instance.addToRequestQueue(request)
    }

    fun getTourProducts(tour: String, cat: String, view: MarketContract.MarketViewInterface) {
        // The path takes two segments. For example, tour "3" and cat "7" give baseURL + "3/7". An
        // empty cat would leave a trailing slash.
        var baseURL = URLs.tourproducts
        if (SharedPref.isLogin())
            baseURL = URLs.tourproductsLogged


        val request = object : JsonObjectRequest(
            Request.Method.GET,
            baseURL + tour + "/" + cat,
            null,
            GetTourProductsResponseListener(view),
            GetTourProductsErrorListener(view)
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
                return headers
            }
        }

        Elbevia.instance.addToRequestQueue(request)
    }

    fun viewCart(view: CartContract.CartViewInterface) {

        // A GET with no body. Only the token identifies whose cart is returned.
        val request = object : JsonObjectRequest(
            Request.Method.GET,
            URLs.viewCart,
            null,
            ViewCartSuccessListener(view),
            ViewCartErrorListener(view)
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
                return headers
            }
        }

        Elbevia.instance.addToRequestQueue(request)
    }

    fun addToCart(id: String, quantity: String, view: CartContract.CartViewInterface) {
        val data = JSONObject()
        data.put("product", id)
        // quantity is put as a String, so the server gets a JSON string such as "2", not a number.
        data.put("quantity", quantity)

        val request = object : JsonObjectRequest(
            Request.Method.POST,
            URLs.addItemToCart,
            data,
            AddToCartResponseListener(view),
            AddToCartErrorListener(view)
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
                return headers
            }
        }

        Elbevia.instance.addToRequestQueue(request)
    }

    fun removeFromCart(id: String, view: CartContract.CartViewInterface) {
        val data = JSONObject()
        // Only the product id is sent, with no quantity.
        data.put("product", id)

        val request = object : JsonObjectRequest(
            Request.Method.POST,
            URLs.removeItemFromCart,
            data,
            RemoveFromCartResponseListener(view),
            RemoveFromCartErrorListener(view)
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
                return headers
            }
        }

        Elbevia.instance.addToRequestQueue(request)
    }

    fun clearCart(view: CartContract.CartViewInterface) {

        // A GET with no body, like viewCart. The view hears the outcome through
        // ClearCartResponseListener or ClearCartErrorListener.
        val request = object : JsonObjectRequest(
            Request.Method.GET,
            URLs.clearCart,
            null,
            ClearCartResponseListener(view),
            ClearCartErrorListener(view)
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
                return headers
            }
        }

        Elbevia.instance.addToRequestQueue(request)
    }

    fun saveOrder(promo: String, payment: String, address: String, onSuccess: (orderId: String, orderRef: String) -> Unit, onError: (String) -> Unit) {
        val data = JSONObject()
        // promocode is always present, even when empty, and comments is always the fixed text "no
        // comments". The order itself is taken from the token's user on the server side.
        data.put("promocode", promo)
        data.put("paymethod", payment)
        data.put("oaddress", address)
        data.put("comments", "no comments")

        // SaveOrderResponseListener pulls two strings from the reply and passes them to onSuccess
        // as orderId and orderRef.
        val request = object : JsonObjectRequest(
            Request.Method.POST,
            URLs.saveOrder,
            data,
            SaveOrderResponseListener(onSuccess),
            SaveOrderErrorListener { msg -> onError(msg.toString()) }
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
                return headers
            }
        }

        Elbevia.instance.addToRequestQueue(request)
    }

    fun myOrders(onSuccess: (OrdersResponse) -> Unit, onError: (String) -> Unit) {

        // The reply is mapped onto OrdersResponse with Gson, the same way as myPlaces.
        val request = object : JsonObjectRequest(
            Request.Method.GET,
            URLs.myOrders,
            null,
            Response.Listener<JSONObject> { response ->
                onSuccess(Gson().fromJson(response.toString(), OrdersResponse::class.java))
            },
            MyOrdersErrorListener { msg -> onError(msg.toString()) }
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
                return headers
            }
        }

        Elbevia.instance.addToRequestQueue(request)
    }

    fun getFavs(onSuccess: (FavsResponse) -> Unit, onError: (String) -> Unit) {

        // The token's favourites are mapped onto FavsResponse with Gson.
        val request = object : JsonObjectRequest(
            Request.Method.GET,
            URLs.getFav,
            null,
            Response.Listener<JSONObject> { response ->
                onSuccess(Gson().fromJson(response.toString(), FavsResponse::class.java))
            },
            GetFavsErrorListener(onError)
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
                return headers
            }
        }

        Elbevia.instance.addToRequestQueue(request)
    }

    fun addToFavs(id: String?, type: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        val data = JSONObject()
        // id is nullable. org.json's put drops the key when given null, so a null id sends a body
        // with only type.
        data.put("id", id)
        data.put("type", type)

        // onSuccess gets the reply's message field, or an empty string when the reply has none.
        val request = object : JsonObjectRequest(
            Request.Method.POST,
            URLs.addToFav,
            data,
            Response.Listener<JSONObject> { response -> onSuccess(response.optString("message")) },
            AddToFavsErrorListener(onError)
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
                return headers
            }
        }

        Elbevia.instance.addToRequestQueue(request)
    }

    fun removeFromFavs(id: String?, type: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        val data = JSONObject()
        data.put("id", id)
        data.put("type", type)

        // Same body and rules as addToFavs, sent to URLs.removeFav. A null id again leaves out the
        // id key.
        val request = object : JsonObjectRequest(
            Request.Method.POST,
            URLs.removeFav,
            data,
            Response.Listener<JSONObject> { response -> onSuccess(response.optString("message")) },
            RemoveFromFavsErrorListener { msg -> onError(msg.toString()) }
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
                return headers
            }
        }

        Elbevia.instance.addToRequestQueue(request)
    }

    fun about(onSuccess: (AboutResponse) -> Unit, onError: (String) -> Unit) {

        // This call attaches the token even though the content is general. When no user is signed
        // in, the header still goes out with whatever getKey returns.
        val request = object : JsonObjectRequest(
            Request.Method.GET,
            URLs.about,
            null,
            Response.Listener<JSONObject> { response ->
                onSuccess(Gson().fromJson(response.toString(), AboutResponse::class.java))
            },
            AboutErrorListener(onError)
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
                return headers
            }
        }

        Elbevia.instance.addToRequestQueue(request)
    }

    fun sendContact(name: String, email: String, msg: String, onSuccess: (MessageResponse) -> Unit, onError: (String) -> Unit) {
        val data = JSONObject()
        data.put("name", name)
        data.put("email", email)
        data.put("msg", msg)

        // Inside the error lambda below, msg is the lambda's own parameter, the error text. It
        // hides the contact message parameter of the same name, so a change there must not expect
        // the user's message.
        val request = object : JsonObjectRequest(
            Request.Method.POST,
            URLs.sendContact,
            data,
            Response.Listener<JSONObject> { response ->
                onSuccess(Gson().fromJson(response.toString(), MessageResponse::class.java))
            },
            SendContactErrorListener { msg -> onError(msg.toString()) }
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
                return headers
            }
        }

        Elbevia.instance.addToRequestQueue(request)
    }

    fun updatePlaceVR(id: String, rtmpID: String, rtmp: String, hls: String, token: String, onSuccess: () -> Unit, onError: (String) -> Unit) {

        val data = JSONObject()
        data.put("place_id", id)
        // Parameters map to keys as rtmpID → vr_id, rtmp → vr_link, hls → vr_hls and token →
        // vr_token.
        data.put("vr_id", rtmpID)
        data.put("vr_link", rtmp)
        data.put("vr_hls", hls)
        data.put("vr_token", token)

        // A 2xx JSON reply calls onSuccess, and its content is ignored.
        val request = object : JsonObjectRequest(
            Request.Method.POST,
            URLs.updatePlaceVR,
            data,
            Response.Listener<JSONObject> { onSuccess() },
            UpdatePlaceVRErrorListener { msg -> onError(msg.toString()) }
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
                return headers
            }
        }

        // 20000 ms replaces Volley's 2500 ms default. With DEFAULT_MAX_RETRIES (1) and
        // DEFAULT_BACKOFF_MULT (1), a timed-out attempt is retried once with 20000 + 20000 × 1 =
        // 40000 ms. The retry sends the same body again, and onError can take about 60 s to
        // arrive.
        request.retryPolicy = DefaultRetryPolicy(
            20000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )

        Elbevia.instance.addToRequestQueue(request)
    }

    fun updatePlaceStatus(id: String, state: String, onSuccess: () -> Unit, onError: (String) -> Unit) {

        // The place id and new_status are sent as the strings given.
        val data = JSONObject()
        data.put("place_id", id)
        data.put("new_status", state)

        val request = object : JsonObjectRequest(
            Request.Method.POST,
            URLs.updatePlaceStatus,
            data,
            Response.Listener<JSONObject> { onSuccess() },
            UpdatePlaceStatusErrorListener { msg -> onError(msg.toString()) }
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
                return headers
            }
        }

        // The same 20-second policy as updatePlaceVR: one retry with a 40-second timeout.
        request.retryPolicy = DefaultRetryPolicy(
            20000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )

        Elbevia.instance.addToRequestQueue(request)
    }

    /**
     * onSuccess gives rtmpID, rtmp and hls, the same names as three of updatePlaceVR's parameters.
     */
    fun createRTMP(id: String, width: Int, height: Int, onSuccess: (rtmpID: String, rtmp: String, hls: String) -> Unit, onError: (String) -> Unit) {

        // CreateRtmpRequest builds the stream settings body and the streaming API's key headers.
        val request = CreateRtmpRequest(
            width, height, id, onSuccess, onError,
            Request.Method.POST,
            URLs.wowzaCreate,
            null,
            CreateRtmpResponseListener(onSuccess),
            CreateRtmpErrorListener(onError)
        )

        request.retryPolicy = DefaultRetryPolicy(
            20000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )

        Elbevia.instance.addToRequestQueue(request)
    }

    fun startEndRTMP(id: String, type: String, onSuccess: () -> Unit, onError: (String) -> Unit) {

        // A PUT whose path ends in the id and the type. For example, id "ab" and type "start" give
        // URLs.wowzaStartEnd + "ab/start". The body argument is null.
        val request = StartEndRtmpRequest(
            id, type, onSuccess, { msg -> onError(msg.toString()) },
            Request.Method.PUT,
            URLs.wowzaStartEnd + id + "/" + type,
            null,
            StartEndRtmpResponseListener(onSuccess),
            StartEndRtmpErrorListener { msg -> onError(msg.toString()) }
        )

        request.retryPolicy = DefaultRetryPolicy(
            20000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )

        Elbevia.instance.addToRequestQueue(request)
    }

    fun stateOfRTMP(id: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) {

        // The path is URLs.wowzaState + id + "/state". The state reaches onSuccess as a single
        // String through StateOfRtmpResponseListener.
        val request = StateOfRtmpRequest(
            id, onSuccess, { msg -> onError(msg.toString()) },
            Request.Method.GET,
            URLs.wowzaState + id + "/state",
            null,
            StateOfRtmpResponseListener(onSuccess),
            StateOfRTMPErrorListener { msg -> onError(msg.toString()) }
        )

        request.retryPolicy = DefaultRetryPolicy(
            20000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )

        Elbevia.instance.addToRequestQueue(request)
    }

    fun createAgoraToken(id: String, onSuccess: (channel: String, token: String) -> Unit, onError: (String) -> Unit) {
        val data = JSONObject()
        // The id is sent under the key chname. onSuccess later receives the channel and token
        // through CreateAgoraTokenResponseListener.
        data.put("chname", id)

        // Unlike the other streaming calls, this one sends no Authorization header, though it uses
        // the same longer timeout.
        val request = JsonObjectRequest(
            Request.Method.POST,
            URLs.agoraToken,
            data,
            CreateAgoraTokenResponseListener(onSuccess),
            CreateAgoraTokenErrorListener(onError)
        )

        // The same timeout and single retry as the other streaming calls.
        request.retryPolicy = DefaultRetryPolicy(
            20000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )

        Elbevia.instance.addToRequestQueue(request)
    }


}
