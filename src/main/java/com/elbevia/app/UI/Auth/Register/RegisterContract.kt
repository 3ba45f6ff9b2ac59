/*
 * Pairs the view's two result callbacks with a presenter that starts registration and keeps its
 * view in a mutable property.
 */
package com.elbevia.app.UI.Auth.Register

import com.elbevia.app.Models.AuthResponse

class RegisterContract {
    interface RegisterViewInterface {
        fun onSuccess(data: AuthResponse)
        fun onError(msg: String)
    }

    interface RegisterPresenterInterface {
        var view: RegisterViewInterface
        fun register(name: String, email:String, phone: String, pass: String)
    }
}
