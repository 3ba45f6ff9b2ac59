/*
 * Forwards the view's requests to APIClient. Country results come back through lambdas that read
 * view when they are called, so a reassigned view receives them.
 */
package com.elbevia.app.UI.Home

import com.elbevia.app.Network.APIClient

class HomePresenter(override var view: HomeContract.HomeViewInterface) : HomeContract.HomePresenterInterface {


    override fun getHome(country:String) {
        APIClient.home(country,view)
    }

    override fun getCountries() {
        APIClient.countries({view.onCountriesSuccess(it)},{view.onError(it)})
    }
}
