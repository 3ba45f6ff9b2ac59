/*
 * Collects a tour reservation for the place named in the intent extras and sends it through
 * APIClient.bookPlace. A date picker fills the date fields when the month field gains focus.
 * Submit checks the required fields and the phone number, then shows a loading overlay during the
 * request. The request ends in a confirmation dialog or an error Toast.
 */
package com.elbevia.app.UI.Tour.TourForm

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.elbevia.app.Network.APIClient
import com.elbevia.app.databinding.ActivityTourFormBinding

import java.util.Calendar

class TourFormActivity : AppCompatActivity() {


    lateinit var binding : ActivityTourFormBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTourFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing extras fall back to empty strings rather than failing.
        val placeId = intent.getStringExtra("id") ?: ""
        val placeTitle = intent.getStringExtra("title") ?: ""
        binding.pageTitle.text = placeTitle + "\nTour Reservation Form"
        // Links the country picker to the phone field; isValidFullNumber and fullNumberWithPlus
        // below read the number through this link.
        binding.ccp.registerCarrierNumberEditText(binding.etPhone)

        binding.toolBar.backBtn.setOnClickListener {
            finish()
        }

        // the date fields are filled only through the date picker
        binding.etMonth.keyListener = null
        // Gaining focus opens a picker preset to today. Focus is cleared right after showing it,
        // so a later tap focuses the field again and reopens the picker.
        binding.etMonth.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val cal: Calendar = Calendar.getInstance()
                val dpd = DatePickerDialog(
                    this,
                    DatePickerDialog.OnDateSetListener { _, year, month, day ->
                        // the picker's month is zero-based
                        binding.etMonth.setText((month + 1).toString())
                        binding.etDay.setText(day.toString())
                        binding.etYear.setText(year.toString())
                        binding.etMonth.clearFocus()
                    },
                    cal[Calendar.YEAR],
                    cal[Calendar.MONTH],
                    cal[Calendar.DATE]
                )
                dpd.show()
                binding.etMonth.clearFocus()
            }
        }

        binding.btnSubmit.setOnClickListener {

            // The comments and radio buttons are optional. The phone check uses the country
            // picker's validity, not whether etPhone is empty.
            if( binding.etFName.text.toString().isEmpty() || binding.etLName.text.toString().isEmpty() || binding.etMail.text.toString().isEmpty() || !binding.ccp.isValidFullNumber || binding.etMonth.text.toString().isEmpty() ||  binding.etDay.text.toString().isEmpty() || binding.etYear.text.toString().isEmpty()){
                Toast.makeText(this,"Please fill all data",Toast.LENGTH_SHORT).show()
            }else{

                // The overlay stays visible until one of the two callbacks hides it.
                binding.loading.root.visibility = View.VISIBLE
                val fName = binding.etFName.text.toString()
                val lName = binding.etLName.text.toString()

                val mail = binding.etMail.text.toString()
                // The phone comes from ccp in full international form with a leading plus, not as
                // the raw etPhone text.
                val phone = binding.ccp.fullNumberWithPlus
                val year = binding.etYear.text.toString()
                val month = binding.etMonth.text.toString()
                val day = binding.etDay.text.toString()
                // Choices are sent as codes. Phone or morning gives "1", mail or noon gives "2",
                // and any other state, including nothing checked, gives "3".
                val communicate = if (binding.radioPhone.isChecked) "1" else if (binding.radioMail.isChecked) "2" else "3"
                val time = if (binding.radioMorn.isChecked) "1" else if (binding.radioNoon.isChecked) "2" else "3"
                val comment = binding.etComments.text.toString()

                APIClient.bookPlace(placeId,fName, lName, mail, phone, year, month, day, communicate,time,comment,
                    onSuccess = {
                        binding.loading.root.visibility = View.GONE
                        showSuccess()
                    },
                    onError = {
                        binding.loading.root.visibility = View.GONE
                        Toast.makeText(this,it,Toast.LENGTH_SHORT).show()
                    }
                )



            }

        }

    }


    /**
     * The dialog cannot be dismissed by Back or an outside tap. Its only button closes it and
     * finishes the activity.
     */
    fun showSuccess(){
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle("Reservation send successfully")
            .setMessage("You reservation request has been sent successfully, we will contact you soon.")
            .setPositiveButton("Close",{
                    dialog,_ ->
                dialog.dismiss()
                finish()
            }).show()
    }
}
