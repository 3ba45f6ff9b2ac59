/*
 * Pairs the home screen's callbacks with the presenter's requests: the presenter loads home data
 * for a country or loads the country list, and it answers through the view.
 */
package com.elbevia.app.UI.Home

import com.elbevia.app.Models.CountriesResponse
import com.elbevia.app.Models.HomeResponse

class HomeContract {
    interface HomeViewInterface {
        fun onHomeSuccess(country:String,data: HomeResponse)
        fun onCountriesSuccess(data: CountriesResponse)
        fun onError(msg:String)
    }

    interface HomePresenterInterface {
        var view: HomeViewInterface
        fun getHome(country:String)
        fun getCountries()
    }
}
