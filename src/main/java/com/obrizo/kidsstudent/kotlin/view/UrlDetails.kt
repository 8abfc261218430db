/*
 * Shows an online class link and its comments, passed in as the Intent extras "url" and
 * "comments", and copies either one to the clipboard when it is tapped. onCreate inflates the
 * layout before initViews runs, because initViews looks up views that exist only after inflation.
 */
package com.obrizo.kidsstudent.kotlin.view

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.obrizo.kidsstudent.R

class UrlDetails : AppCompatActivity() {

    var toolbar: Toolbar? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_online_class_url_details)
        initViews()
    }

   private fun initViews()  {

       val tComments: TextView = findViewById(R.id.tComments)
       val url: TextView = findViewById(R.id.tUrl)
       val i = getIntent()
       val comments = i.getStringExtra("comments")
       val link = i.getStringExtra("url")

       tComments.text = comments
       url.text = link

       toolbar = findViewById(R.id.toolbar)
       // The layout must contain a Toolbar with id toolbar, because the two !! calls below throw
       // if no action bar was set.
       setSupportActionBar(toolbar)
       supportActionBar!!.setDisplayHomeAsUpEnabled(true)
       supportActionBar!!.setDisplayShowHomeEnabled(true)
       title = "Online Class Url Details"
       toolbar?.setTitleTextColor(Color.parseColor("#ffffff"))

    // back navigation onclick

       toolbar?.setNavigationOnClickListener {

           // Starts OnlineClassUrl explicitly and then finishes, so this screen leaves the back
           // stack instead of staying under the new one.
           val intent = Intent(this@UrlDetails, OnlineClassUrl::class.java)
           startActivity(intent)
           finish()
       }

      // clipboard copy onclick url

       url.setOnClickListener {

           val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
           // Copies whatever the TextView shows at the moment of the tap, which is empty if the
           // "url" extra was missing.
           clipboard.setText(url.text);
           Toast.makeText(this@UrlDetails, "Copied to clipboard", Toast.LENGTH_SHORT).show();
       }


       // clipboard copy onclick comments

       tComments.setOnClickListener {

           val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
           clipboard.setText(tComments.text);
           Toast.makeText(this@UrlDetails, "Copied to clipboard", Toast.LENGTH_SHORT).show();
       }

   }
}
