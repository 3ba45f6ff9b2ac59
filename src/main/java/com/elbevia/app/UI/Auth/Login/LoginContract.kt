/*
 * Pairs the callbacks the login screen receives with the single login call its presenter exposes.
 */
package com.elbevia.app.UI.Auth.Login

import com.elbevia.app.Models.AuthResponse

class LoginContract {
    interface LoginViewInterface {
        fun onSuccess(data: AuthResponse)
        fun onError(msg: String)
    }

    interface LoginPresenterInterface {
        var view: LoginViewInterface
        fun login(number: String, pass: String)


    }
}
