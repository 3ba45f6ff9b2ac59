/*
 * Passes the four fields unchanged, in the order name, email, phone and password, to APIClient
 * along with the stored view, and adds no checks or changes of its own.
 */
package com.elbevia.app.UI.Auth.Register

import com.elbevia.app.Network.APIClient
import com.elbevia.app.UI.Auth.Register.RegisterContract.RegisterPresenterInterface
import com.elbevia.app.UI.Auth.Register.RegisterContract.RegisterViewInterface

class RegisterPresenter(override var view: RegisterViewInterface) : RegisterPresenterInterface{
    override fun register(name: String, email:String, phone: String, pass: String) {
        APIClient.register(name, email, phone, pass, view)
    }
}
