/*
 * Shows a bottom sheet asking for a promo code and reports the choice through onSuccess. Close
 * dismisses without calling back. Skip dismisses and passes an empty string. Book passes the typed
 * text only when it is non-empty.
 */
package com.elbevia.app.UI.Tour.TourPlaceDetails

import android.app.Activity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elbevia.app.databinding.DialogPromoBinding

object PomoDialog {

    fun show(activity: Activity, onSuccess: (String) -> Unit) {
        val dialog = BottomSheetDialog(activity)

        val binding = DialogPromoBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)

        binding.btnClose.setOnClickListener {
            dialog.dismiss()
        }

        binding.btnSkip.setOnClickListener {
            dialog.dismiss()
            onSuccess("")
        }

        binding.btnBook.setOnClickListener {
            // The text is not trimmed, so a code made only of spaces is accepted.
            if (binding.etCode.text.toString().isEmpty()) {
                binding.etCode.requestFocus()
                binding.etCode.error = "Enter PromoCode!"
                // The sheet stays open and onSuccess is not called until a code is entered.
                return@setOnClickListener
            }
            dialog.dismiss()
            onSuccess(binding.etCode.text.toString())
        }

        // Every call builds and shows a new dialog with its own listeners.
        dialog.show()
    }
}
