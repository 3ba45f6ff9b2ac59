/*
 * Shows a bottom sheet listing every country in the given list except its first entry. Tapping a
 * row passes that country to select and closes the sheet, while the close button calls clear
 * instead.
 */
package com.elbevia.app.UI.Home.Dialog

import android.app.Activity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elbevia.app.UI.Home.Apdater.CountriesAdapter
import com.elbevia.app.databinding.DialogCountriesBinding

object DialogCountries {

    fun show(
        activity: Activity,
        countries: ArrayList<String>,
        select: (String) -> Unit,
        clear: () -> Unit
    ) {

        var dialog = BottomSheetDialog(activity)
        val binding = DialogCountriesBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)

        binding.btnClose.setOnClickListener {
            clear()
            dialog.dismiss()
        }

        // The list is copied first so the caller's list keeps its first entry; for example, [A, B,
        // C] shows B and C, and an empty list stays empty.
        var shownCountries = ArrayList<String>()
        shownCountries.addAll(countries)
        if (shownCountries.isNotEmpty()){
            shownCountries.removeAt(0)
        }

        binding.recyclerCountry.adapter = CountriesAdapter(activity , shownCountries){
            select.invoke(it)
            dialog.dismiss()
        }

        dialog.show()
    }
}
