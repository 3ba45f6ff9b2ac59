/*
 * Forwards each activation request, together with its view, to APIClient.activateUser and keeps no
 * other state.
 */
package com.elbevia.app.UI.Auth.Activate

import com.elbevia.app.Network.APIClient
import com.elbevia.app.UI.Auth.Login.LoginContract

class ActivatePresenter (override var view : LoginContract.LoginViewInterface) : ActivateContract.ActivatePresenterInterface {

    override fun activate(id : String, phone: String) {
        APIClient.activateUser(id, phone, view)
    }

}
