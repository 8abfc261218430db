/*
 * Shows one row per online class entry with its class name, section and teacher, and opens
 * UrlDetails with the entry's comments and link when the row's view control is tapped. The
 * constructor list is kept as filteredresultUrlList, which both counting and binding read.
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
import com.obrizo.kidsstudent.kotlin.model.OnlineClassUrl
import com.obrizo.kidsstudent.kotlin.view.UrlDetails

class UrlListAdapter(private val mContext: Context, private val urlList: List<OnlineClassUrl>) :
    RecyclerView.Adapter<UrlListAdapter.HRViewHolder>() {
    /**
     * Starts as the constructor list, so adapter positions index into it directly.
     */
    private var filteredresultUrlList: List<OnlineClassUrl>? = urlList
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HRViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.online_class_url_row, parent, false)


        return HRViewHolder(itemView)
    }

    /**
     * Looks the row's text views up once per inflated row, so rebinding only sets text and a
     * listener.
     */
    inner class HRViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tSubject: TextView = view.findViewById<View>(R.id.tSubject) as TextView
        var tBatch: TextView = view.findViewById<View>(R.id.tBatch) as TextView
        var tTeacher: TextView = view.findViewById<View>(R.id.tTeacher) as TextView
        var action: TextView = view.findViewById<View>(R.id.view) as TextView
    }

    override fun onBindViewHolder(holder: HRViewHolder, position: Int) {
        try {
            val url: OnlineClassUrl? = filteredresultUrlList?.get(position)
            holder.tSubject.text = url?.className
            holder.tBatch.text = url?.section
            // Kotlin's toString on a null value gives "null", so a missing url or tname shows that
            // literal text.
            holder.tTeacher.text = url?.url?.tname.toString()
            // The listener captures this position's entry, and rebinding replaces it.
            holder.action.setOnClickListener {
                val intent = Intent(mContext, UrlDetails::class.java)
                // If the nested url object is null, both comments and url are put as null extras.
                intent.putExtra("comments", url?.url?.comments)
                intent.putExtra("url", url?.url?.url)
                mContext.startActivity(intent)
            }
        } catch (e: Exception) {
            Log.e("EXCEPTION", e.toString())
        }
    }

    /**
     * The count matches the list size, so bound positions stay in range.
     */
    override fun getItemCount(): Int {
        return filteredresultUrlList?.size!!
    }
}
