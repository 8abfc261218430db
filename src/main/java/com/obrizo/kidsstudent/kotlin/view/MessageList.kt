/*
 * Shows the message list for the student whose id is stored under "user_id". onCreate builds
 * DataViewModel through its factory, asks it to load messages for that id, and then observes its
 * messageList LiveData, rebuilding the RecyclerView adapter on each emission. The toolbar's
 * navigation button opens Home. The options menu handles up, logout and password change, and a
 * drawer-item handler routes to other screens. The view model and the RecyclerView must both exist
 * before initObservables runs.
 */
package com.obrizo.kidsstudent.kotlin.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrizo.kidsstudent.ChangePass
import com.obrizo.kidsstudent.Home
import com.obrizo.kidsstudent.Login
import com.obrizo.kidsstudent.Parent
import com.obrizo.kidsstudent.Payment_list
import com.obrizo.kidsstudent.Profile
import com.obrizo.kidsstudent.R
import com.obrizo.kidsstudent.Routine
import com.obrizo.kidsstudent.attendance
import com.obrizo.kidsstudent.kotlin.adapter.MessageListAdapter
import com.obrizo.kidsstudent.kotlin.model.MessageData
import com.obrizo.kidsstudent.kotlin.viewmodel.DataViewModel
import com.obrizo.kidsstudent.kotlin.viewmodel.DataViewModelFactory

class MessageList : AppCompatActivity() {
    /**
     * Set in onCreate through DataViewModelFactory. It must be assigned before getMessageList or
     * initObservables use it.
     */
    private lateinit var dataViewModel: DataViewModel
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var recyclerView: RecyclerView? = null
    private var messageList = ArrayList<MessageData>()
    var parent: Parent? = null
    var toolbar: Toolbar? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.message_list)
        parent = Parent(this)
        val factory = DataViewModelFactory(this.application)
        // A ViewModelProvider scoped to this activity returns the same DataViewModel after a
        // configuration change.
        dataViewModel = ViewModelProvider(this, factory).get(DataViewModel::class.java)
        recyclerView = findViewById<View>(R.id.message_list_id) as RecyclerView
        val studentId = parent?.getPreference("user_id")
        // The stored user id must be non-null here. The load is requested before the observer is
        // attached, but LiveData hands a newly active observer its latest value, so an early
        // result still reaches setAdapter.
        dataViewModel.getMessageList(studentId!!)
        initViews()
        initObservables()
    }

    private fun initViews() {
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        title = "Message List"
        toolbar?.setTitleTextColor(Color.parseColor("#ffffff"))
        toolbar?.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val homeIntent = Intent(this@MessageList, Home::class.java)
                startActivity(homeIntent)
                finish()
            }
        })
    }

    private fun initObservables() {
        layoutManager = LinearLayoutManager(applicationContext)
        // The observer is tied to this activity's lifecycle. Each emitted list replaces
        // messageList and rebuilds the adapter, and updates stop once the activity is destroyed.
        dataViewModel.messageList.observe(this) { messageData ->
            messageList = messageData as ArrayList<MessageData>
            setAdapter(messageData)
        }
    }

    private fun setAdapter(ar: List<MessageData>) {
        // Each call installs a new layout manager and a new adapter over the given list rather
        // than updating the old ones.
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = MessageListAdapter(this, ar)
    }

    // create an action bar button
    override fun onCreateOptionsMenu(menu: Menu?): Boolean { // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.optionmenu, menu)
        // Returning true makes the inflated options menu visible.
        return true
    }

    // handle button activities
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.Logout -> {
                val i = Intent(this, Login::class.java)
                startActivity(i)
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, so Back from Login does not return into these screens.
                finishAffinity()
                true
            }
            R.id.Changepass -> {
                // ChangePass opens on top without finishing this screen, so Back returns here.
                startActivity(Intent(this, ChangePass::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // close the drawer first if it is open
    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        // With the start drawer open, Back only closes it. Otherwise the default Back behaviour
        // applies.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    // handle navigation view activities
    fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        val id = item.itemId
        // Each matched item opens its screen and finishes this one. An unmatched id opens nothing.
        if (id == R.id.dash) {
            startActivity(Intent(this, Home::class.java))
            finish()
        } else if (id == R.id.profile) {
            startActivity(Intent(this, Profile::class.java))
            finish()
        } else if (id == R.id.payment) {
            startActivity(Intent(this, Payment_list::class.java))
            finish()
        } else if (id == R.id.attendance) {
            parent?.attendance
            startActivity(Intent(this, attendance::class.java))
            finish()
        } else if (id == R.id.classroutine) {
            startActivity(Intent(this, Routine::class.java))
            finish()
        }
        // The drawer is closed for every item, and true reports the selection as handled.
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.closeDrawer(GravityCompat.START)
        return true
    }
}
