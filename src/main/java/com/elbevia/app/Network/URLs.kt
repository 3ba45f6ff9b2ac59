package com.elbevia.app.Network

/**
 * Server addresses. base is read once from the system property "elbevia.server" (it must end with
 * "/"), defaulting to the stand-in server on this machine. Members ending in "/" get an id (or ids)
 * appended by their callers. The streaming and voice-token services live on the same base.
 */
object URLs {
    val base: String = System.getProperty("elbevia.server", "http://localhost:8089/")

    // Accounts
    val register = base + "api/register"
    val login = base + "api/login"
    /** Followed by id + "/" + phone + "/1". */
    val activate = base + "api/activate/"
    val userInfo = base + "api/user"
    val updateInfo = base + "api/user/update"
    val updatePassword = base + "api/user/password"

    // Addresses
    val addresses = base + "api/addresses"
    val addAddress = base + "api/addresses/add"
    val updateAddress = base + "api/addresses/update"
    /** Followed by the address id. */
    val deleteAddress = base + "api/addresses/delete/"

    // Home and tours
    /** Followed by a country id, or by nothing for the home without a country. */
    val home = base + "api/home/"
    val countries = base + "api/countries"
    val allCountries = base + "api/allcountries"
    /** Followed by the tour id. */
    val locations = base + "api/locations/"
    /** Followed by the location id. */
    val places = base + "api/places/"
    /** Followed by the location id; answers isliked and is_bought for the bearer's user. */
    val placesLogged = base + "api/user/places/"
    /** Followed by the tour id. */
    val getVideos = base + "api/videos/"
    val buyPlace = base + "api/buyplace"
    val bookPlace = base + "api/bookplace"
    val myPlaces = base + "api/myplaces"
    val updatePlaceVR = base + "api/myplaces/vr"
    val updatePlaceStatus = base + "api/myplaces/status"

    // Shop
    val categories = base + "api/categories"
    /** Followed by the category id. */
    val products = base + "api/products/"
    /** Followed by the category id; answers isliked for the bearer's user. */
    val productsLogged = base + "api/user/products/"
    /** Followed by tour id + "/" + category id. */
    val tourproducts = base + "api/tourproducts/"
    /** Followed by tour id + "/" + category id; answers isliked for the bearer's user. */
    val tourproductsLogged = base + "api/user/tourproducts/"
    val viewCart = base + "api/cart"
    val addItemToCart = base + "api/cart/add"
    val removeItemFromCart = base + "api/cart/remove"
    val clearCart = base + "api/cart/clear"
    val saveOrder = base + "api/orders/save"
    val myOrders = base + "api/orders"

    // Favourites, about and contact
    val getFav = base + "api/favourites"
    val addToFav = base + "api/favourites/add"
    val removeFav = base + "api/favourites/remove"
    val about = base + "api/about"
    val sendContact = base + "api/contact"

    // Streaming API (live streams) and voice tokens
    val wowzaCreate = base + "streaming/live_streams"
    /** Followed by stream id + "/start" or "/stop". */
    val wowzaStartEnd = base + "streaming/live_streams/"
    /** Followed by stream id + "/state". */
    val wowzaState = base + "streaming/live_streams/"
    val wowzaAPIKey = ""
    val wowzaAccessKey = ""
    val agoraToken = base + "agora/token"
}
