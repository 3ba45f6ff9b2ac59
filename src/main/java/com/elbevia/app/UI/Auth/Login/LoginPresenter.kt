/*
 * Passes the login identifier and password straight to APIClient, which reports back to the view.
 */
package com.elbevia.app.UI.Auth.Login

import com.elbevia.app.Network.APIClient

class LoginPresenter(override var view: LoginContract.LoginViewInterface) :
    LoginContract.LoginPresenterInterface {
    override fun login(number: String, pass: String) {
        APIClient.login(number, pass, view)
    }
}
