package com.elbevia.app.UI.Shop.Cart

import com.elbevia.app.Models.CartResponse

class CartContract {

    /**
     * Called by the cart request listeners in Network; every failure arrives through onError.
     */
    interface CartViewInterface {
        fun onCartSuccess(data: CartResponse)
        fun onAddSuccess()
        fun onRemoveSuccess()
        fun onClearSuccess()

        fun onError(msg: String)
    }
}
