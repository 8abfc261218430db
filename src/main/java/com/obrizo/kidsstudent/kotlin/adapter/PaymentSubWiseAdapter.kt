/*
 * Lists payable subjects, each with a title, an amount and a checkbox, and adds one extra row
 * holding a save button. The item count is the subject count plus one, and getItemViewType returns
 * the position itself, so the button layout is inflated only when the view type equals
 * paymentSubjectList.size. With three subjects, for example, positions 0 to 2 are subject rows and
 * position 3 is the button. Ticking a checkbox flips selected on the caller's subject object, and
 * tapping save hands the shared companion list to the listener.
 */
package com.obrizo.kidsstudent.kotlin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obrizo.kidsstudent.R
import com.obrizo.kidsstudent.kotlin.model.PaymentSubject
import com.obrizo.kidsstudent.kotlin.model.PaymentSubjectPost

class PaymentSubWiseAdapter(
    private val mContext: Context,
    paymentSubjectList: List<PaymentSubject.Subject>, private val listener: OnSaveButtonClick
) :

    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Binding and counting read this list, while paymentSubjectList only locates the button row,
     * so both must keep the same size for the button to be last.
     */
    private var filteredPaymentSubject: List<PaymentSubject.Subject>? = paymentSubjectList

    private var paymentSubjectList = paymentSubjectList

    /**
     * A single list shared by every adapter instance; it is what onSave receives, and its contents
     * outlive any one adapter.
     */
    companion object {
        val paymentSubjectPostList = ArrayList<PaymentSubjectPost.Subject>()
    }

    /**
     * Because the view type is the position, each position has its own type, and RecyclerView only
     * reuses a holder at the position it was made for.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var myViewHolder: RecyclerView.ViewHolder
        if (viewType == paymentSubjectList.size) {
            val viewBtn = LayoutInflater.from(parent.context)
                .inflate(R.layout.payment_sub_button, parent, false)
            myViewHolder = ButtonViewHolder(viewBtn)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.payment__subject_row, parent, false)
            myViewHolder = PaymentSubjectViewHolder(view)
        }
        return myViewHolder
    }

    class PaymentSubjectViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var txtSub: TextView = view.findViewById<View>(R.id.txtSubject) as TextView
        var txtAmt: TextView = view.findViewById<View>(R.id.txt_amt) as TextView
        var checkBox: CheckBox = view.findViewById<View>(R.id.checkbox) as CheckBox
    }

    class ButtonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var saveButton: Button = view.findViewById(R.id.button_save)
    }

    /**
     * This check mirrors onCreateViewHolder, so the casts below match the holder that was created
     * for this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == paymentSubjectList.size) {
            (holder as ButtonViewHolder).saveButton.setOnClickListener {
                listener.onSave(paymentSubjectPostList)
            }
        } else {
            val subject: PaymentSubject.Subject? = filteredPaymentSubject?.get(position)
            val myHolder = holder as PaymentSubjectViewHolder
            myHolder.txtSub?.text = subject?.title
            myHolder.txtAmt?.text = subject?.ammount
            // Restores the checkbox from the model's selected flag, keeping the view in step with
            // earlier taps.
            filteredPaymentSubject?.get(position)?.let { myHolder.checkBox?.isChecked = it.selected }
            // The click handler reads the position back from the tag instead of capturing it.
            myHolder.checkBox?.tag = position
            myHolder.checkBox?.setOnClickListener {
                val tags = myHolder.checkBox?.tag as Int
                // Flipping the model flag on each click keeps it equal to the checkbox's new
                // checked state, so a later rebind shows the same state.
                val status = filteredPaymentSubject?.get(tags)?.selected!!
                if (status) {
                    filteredPaymentSubject?.get(tags)?.selected = false
                } else {
                    filteredPaymentSubject?.get(tags)?.selected = true
                }
            }
        }
    }

    /**
     * The extra one is the button row; an empty list gives a count of 1, and position 0 equals
     * size 0, so only the button is shown.
     */
    override fun getItemCount(): Int {
        return filteredPaymentSubject?.size!! + 1
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Implemented by the host so it receives the shared list when save is tapped.
     */
    interface OnSaveButtonClick {
        fun onSave(paymentSubjectPostList: ArrayList<PaymentSubjectPost.Subject>)
    }
}
