/*
 * Shows one row per message with its name, mobile number, class and section, and opens
 * MessageDetails with the message's two texts when the row's view control is tapped. The
 * constructor list is stored as filteredresultmessageListList, and both getItemCount and
 * onBindViewHolder read that same list, so a bound position always falls inside it.
 */
package com.obrizo.kidsstudent.kotlin.adapter

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obrizo.kidsstudent.R
import com.obrizo.kidsstudent.kotlin.model.MessageData
import com.obrizo.kidsstudent.kotlin.view.MessageDetails

class MessageListAdapter(private val mContext: Context, private val messageList: List<MessageData>) :
    RecyclerView.Adapter<MessageListAdapter.HRViewHolder>() {
    /**
     * Starts as the constructor list itself, so adapter positions index straight into it.
     */
    private var filteredresultmessageListList: List<MessageData>? = messageList
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HRViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.messagelist_row, parent, false)


        return HRViewHolder(itemView)
    }

    /**
     * Looks the five text views up once per inflated row, so rebinding a recycled row only sets
     * text and a listener.
     */
    inner class HRViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tName: TextView
        var mobile: TextView
        var subject: TextView
        var batch: TextView
        var action: TextView

        init {
            tName = view.findViewById<View>(R.id.tName) as TextView
            mobile = view.findViewById<View>(R.id.mobile) as TextView
            subject = view.findViewById<View>(R.id.subject) as TextView
            batch = view.findViewById<View>(R.id.batch) as TextView
            action = view.findViewById<View>(R.id.view) as TextView
        }
    }

    /**
     * The click listener captures the message for this position; rebinding a recycled holder
     * replaces the earlier listener, so a tap always opens the row's current message.
     */
    override fun onBindViewHolder(holder: HRViewHolder, position: Int) {
        try {
            val message: MessageData? = filteredresultmessageListList?.get(position)
            holder.tName.text = message?.name
            holder.mobile.text = message?.mobileNo
            holder.subject.text = message?.cname
            holder.batch.text = message?.secname
            holder.action.setOnClickListener {
                val intent = Intent(mContext, MessageDetails::class.java)
                // When message is null, both extras are put as null strings rather than being left
                // out.
                intent.putExtra("message", message?.stMessage)
                intent.putExtra("tmessage", message?.gettMessage())
                mContext.startActivity(intent)
            }
        } catch (e: Exception) {
            Log.e("EXCEPTION", e.toString())
        }
    }

    /**
     * The count equals the list size, so onBindViewHolder never receives a position past the end.
     */
    override fun getItemCount(): Int {
        return filteredresultmessageListList?.size!!
    }
}
