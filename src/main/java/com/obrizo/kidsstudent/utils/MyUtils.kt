/*
 * Stateless helpers reached through the companion object: date string reformatting, error toasts,
 * a date picker limited to past dates, regex checks on passwords, emails and phone numbers, and
 * focusing a view. No state is shared, so calls may come in any order.
 */
package com.obrizo.kidsstudent.utils

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.Toast
import es.dmoral.toasty.Toasty
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

class MyUtils {

    companion object {
        /**
         * Parses with the dash pattern and re-formats with the slash pattern; input that doesn't
         * match makes parse throw ParseException before the !! is reached.
         */
        fun getDateFormat(date:String):String{

            val sdf = SimpleDateFormat("yyyy-mm-dd")
            val parsedDate: Date? = sdf.parse(date)
            val sdf1 = SimpleDateFormat("dd/mm/yyyy")
            val strDate = sdf1.format(parsedDate!!)

            return strDate
        }

        /**
         * The reverse of getDateFormat: slash-pattern input, dash-pattern output, with the same
         * throwing behaviour.
         */
        fun getDateFormatForSerachData(date:String):String{

            val sdf = SimpleDateFormat("dd/mm/yyyy")
            val parsedDate: Date? = sdf.parse(date)
            val sdf1 = SimpleDateFormat("yyyy-mm-dd")
            val strDate = sdf1.format(parsedDate!!)

            return strDate
        }

        fun showErrorToasty(context: Context, message:String) {
            Toasty.error(context, message, Toast.LENGTH_SHORT).show()
        }

        fun showsDatePicker(context: Context, dateListener: DatePickerDialog.OnDateSetListener) {

            val cal: Calendar = Calendar.getInstance()
            var mDate = DatePickerDialog(
                context,
                dateListener, Calendar.getInstance().get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )
            val datePicker: DatePicker = mDate.getDatePicker()
            // Future dates cannot be picked, and the dialog opens on today.
            datePicker.maxDate = System.currentTimeMillis()
            mDate.show()
        }

        fun isValidPassword(password:String?):Boolean{
            // Needs a digit, an uppercase letter, one of @#$%^&+=!, no whitespace and at least 4
            // characters; "Ab1!" passes, "ab1!" fails.
            val pattern: Pattern = Pattern.compile("^(?=.*[0-9])(?=.*[A-Z])(?=.*[@#\$%^&+=!])(?=\\S+\$).{4,}\$")
            val matcher = pattern.matcher(password)
            return matcher.matches()
        }
        fun isValidEmail(email: String): Boolean {
            return if (TextUtils.isEmpty(email)) {
                false
            } else {
                android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
            }
        }

        fun validCellPhone(number: String?): Boolean {
            return android.util.Patterns.PHONE.matcher(number).matches()
        }

        fun requestFocus(view: View,context: Activity) {
            // The keyboard is forced visible only when the view accepted focus.
            if (view.requestFocus()) {
                context.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        }
    }


}
