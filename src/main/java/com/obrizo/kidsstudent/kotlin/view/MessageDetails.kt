/*
 * Shows one message exchange passed in by the launching Intent: the string extra "message" fills
 * the own-message view and "tmessage" fills the teacher-message view. initViews runs once from
 * onCreate after the layout is set, so each findViewById finds its view. The toolbar's navigation
 * button opens MessageList and finishes this screen.
 */
package com.obrizo.kidsstudent.kotlin.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.obrizo.kidsstudent.R

class MessageDetails : AppCompatActivity() {
    var toolbar: Toolbar? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_list_details)
        initViews()

    }

    private fun initViews() {
        val ownMessageTv = findViewById<TextView>(R.id.ownMessage)
        val teacherMessageTv = findViewById<TextView>(R.id.teacherMessage)
        val intent = intent
        // getStringExtra returns null when the key is absent, and a TextView given null text shows
        // nothing.
        val ownMessage = intent.getStringExtra("message")
        val teacherMessage = intent.getStringExtra("tmessage")
        ownMessageTv.text = ownMessage
        teacherMessageTv.text = teacherMessage
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        // supportActionBar is only non-null after setSupportActionBar above, so these calls must
        // stay after it.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        title = "Message Details"
        toolbar?.setTitleTextColor(Color.parseColor("#ffffff"))
        toolbar?.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val listIntent = Intent(this@MessageDetails, MessageList::class.java)
                startActivity(listIntent)
                finish()
            }
        })
    }
}
