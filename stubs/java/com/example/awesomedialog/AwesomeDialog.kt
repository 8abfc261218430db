// Stand-in for the AwesomeDialog library (not served by any registry): build(activity) makes a
// plain android.app.AlertDialog and shows it at once; the extension functions below then set its
// window position, title, icon and positive button, each returning the dialog for chaining.
package com.example.awesomedialog

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.Gravity
import android.view.View

class AwesomeDialog private constructor() {

    enum class POSITIONS(val gravity: Int) {
        CENTER(Gravity.CENTER)
    }

    companion object {
        /**
         * Builds the dialog and shows it. The title and the positive button are laid out at once
         * (a blank title, a hidden button) so that title() and onPositive() can fill them in
         * after the dialog is showing.
         */
        @JvmStatic
        fun build(context: Activity): AlertDialog {
            val dialog = AlertDialog.Builder(context)
                .setTitle(" ")
                .setPositiveButton(" ", null)
                .create()
            dialog.show()
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.visibility = View.GONE
            return dialog
        }
    }
}

fun AlertDialog.position(position: AwesomeDialog.POSITIONS): AlertDialog {
    window?.setGravity(position.gravity)
    return this
}

fun AlertDialog.title(title: String): AlertDialog {
    setTitle(title)
    return this
}

fun AlertDialog.icon(icon: Int): AlertDialog {
    setIcon(icon)
    return this
}

/** Shows the positive button with text; a click runs action and then dismisses the dialog. */
fun AlertDialog.onPositive(text: String, action: () -> Unit): AlertDialog {
    getButton(DialogInterface.BUTTON_POSITIVE)?.apply {
        this.text = text
        visibility = View.VISIBLE
        setOnClickListener {
            action()
            dismiss()
        }
    }
    return this
}
