/*
 * Lists online class links for the student whose id is stored under "user_id". onCreate builds
 * DataViewModel through its factory, asks it for getClassUrlList with that id, then observes
 * classUrlList and rebinds the RecyclerView to a new UrlListAdapter on each emission. The
 * toolbar's navigation button opens Home and finishes this screen. This activity shares the simple
 * name OnlineClassUrl with the model type, so the model is always written fully qualified.
 */
package com.obrizo.kidsstudent.kotlin.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrizo.kidsstudent.Home
import com.obrizo.kidsstudent.Parent
import com.obrizo.kidsstudent.R
import com.obrizo.kidsstudent.kotlin.adapter.UrlListAdapter
import com.obrizo.kidsstudent.kotlin.viewmodel.DataViewModel
import com.obrizo.kidsstudent.kotlin.viewmodel.DataViewModelFactory

class OnlineClassUrl : AppCompatActivity() {
    private lateinit var dataViewModel: DataViewModel
    var parent: Parent? = null
    var toolbar: Toolbar? = null
    private var onlineClassUrlList = ArrayList<com.obrizo.kidsstudent.kotlin.model.OnlineClassUrl>()
    private var recyclerView: RecyclerView? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_class_url)
        val factory = DataViewModelFactory(application)
        dataViewModel = ViewModelProvider(this, factory).get(DataViewModel::class.java)
        // The RecyclerView is looked up before the observer is attached, so setAdapter has a view
        // to bind to when the first list arrives.
        recyclerView = findViewById<View>(R.id.onlineClassUrlId) as RecyclerView
        parent = Parent(this)
        val studentId = parent?.getPreference("user_id")
        // The stored id must be non-null here. The request is sent before initObservables, and
        // LiveData still delivers its latest value once the observer is active.
        dataViewModel.getClassUrlList(studentId!!)
        initViews()
        initObservables()
    }

    private fun initViews() {
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        title = "Online Class Url"
        toolbar?.setTitleTextColor(Color.parseColor("#ffffff"))
        toolbar?.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val homeIntent = Intent(this@OnlineClassUrl, Home::class.java)
                startActivity(homeIntent)
                finish()
            }
        })
    }

    private fun initObservables() {
        layoutManager = LinearLayoutManager(this)
        dataViewModel.classUrlList.observe(this) { onlineClassUrl ->
            setAdapter(onlineClassUrl as List<com.obrizo.kidsstudent.kotlin.model.OnlineClassUrl>)
        }
    }

    private fun setAdapter(urlList: List<com.obrizo.kidsstudent.kotlin.model.OnlineClassUrl>) {
        recyclerView?.layoutManager = LinearLayoutManager(this)
        // setHasFixedSize tells RecyclerView that changes to its items do not change its own size,
        // so it can skip a relayout.
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = UrlListAdapter(this, urlList)
    }
}
