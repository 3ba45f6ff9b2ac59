/*
 * Declares the activation presenter, which holds a login view and activates by id and phone.
 */
package com.elbevia.app.UI.Auth.Activate

import com.elbevia.app.UI.Auth.Login.LoginContract

class ActivateContract {
    interface ActivatePresenterInterface{

        var view : LoginContract.LoginViewInterface

        fun activate(id : String, phone : String)

    }
}
