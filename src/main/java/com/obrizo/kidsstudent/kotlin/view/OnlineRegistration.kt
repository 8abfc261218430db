/*
 * Collects a new student's registration details on one screen, passes them to a DataViewModel, and
 * reacts to the LiveData that the view model publishes. onCreate binds the input fields, requests
 * the subject list and wires the submit button. initViews sets up the toolbar, and initObservables
 * subscribes to the success, error, student-number and per-field validation streams. A successful
 * submission opens PaymentWithSubWise and closes this screen, while going back leads to Login.
 */
package com.obrizo.kidsstudent.kotlin.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.obrizo.kidsstudent.Login
import com.obrizo.kidsstudent.Parent
import com.obrizo.kidsstudent.R
import com.obrizo.kidsstudent.kotlin.model.SubjectData
import com.obrizo.kidsstudent.kotlin.viewmodel.DataViewModel
import com.obrizo.kidsstudent.kotlin.viewmodel.DataViewModelFactory
import com.obrizo.kidsstudent.utils.MyUtils
import es.dmoral.toasty.Toasty

class OnlineRegistration : AppCompatActivity() {

    var backImg: ImageView? = null
    var parent: Parent? = null
    var user_id: String? = null
    var subjectChoose: String? = "0"
    var subjectId: String? = "0"
    /**
     * student_id sits in the companion object so it outlives this activity instance and can be
     * read after finish(). It stays empty until the view model publishes a non-empty student
     * number.
     */
    companion object {
        var student_id: String = ""
    }

    var btn_submit: Button? = null
    var studentname: String? = null
    var studentfatherName: String? = null
    var studentmotherName: String? = null
    var SubjectChoose: EditText? = null
    var studentName: EditText? = null
    var studentFatherName: EditText? = null
    var studentMotherName: EditText? = null
    var location: EditText? = null
    var mobileNo: EditText? = null
    var mobileno: String? = null
    var Location: String? = null
    var Email: EditText? = null
    var email: String? = null
    var toolbar: Toolbar? = null
    private lateinit var dataViewModel: DataViewModel
    private var subjectDataList: MutableList<SubjectData.Subject>? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_registration)
        // The factory receives the Application to build the view model, and ViewModelProvider
        // hands back the same instance to this activity across configuration changes.
        dataViewModel = ViewModelProvider(
            this,
            DataViewModelFactory(application)
        ).get(DataViewModel::class.java)
        parent = Parent(this)
        studentName = findViewById<View>(R.id.et_studentname) as EditText
        studentFatherName = findViewById<View>(R.id.et_fathername) as EditText
        studentMotherName = findViewById<View>(R.id.et_mothername) as EditText
        location = findViewById<View>(R.id.et_location) as EditText
        mobileNo = findViewById<View>(R.id.et_mobileno) as EditText
        Email = findViewById<View>(R.id.et_email) as EditText
        btn_submit = findViewById<View>(R.id.btn_submit) as Button
        val userId = parent?.getPreference("user_id")
        // A new student comes from Login with no stored user_id; the subject list is then asked
        // for with an empty one.
        dataViewModel.getSubjectList(userId ?: "")
        // Each tap reads all six fields again and passes them in this order: name, father, mother,
        // location, mobile, email, then an empty final argument. text.toString() never returns
        // null, so the !! on these strings holds. Empty fields are not checked here; the view
        // model reports them through the is* flags observed in initObservables.
        btn_submit!!.setOnClickListener {
            studentname = studentName!!.text.toString()
            studentfatherName = studentFatherName!!.text.toString()
            studentmotherName = studentMotherName!!.text.toString()
            Location = location!!.text.toString()
            mobileno = mobileNo!!.text.toString()
            email = Email!!.text.toString()
            dataViewModel.submitRegistration(
                studentname!!,
                studentfatherName!!,
                studentmotherName!!,
                Location!!,
                mobileno!!,
                email!!,
                "",
            )
        }
        // initObservables runs after the EditText fields are bound because its observers set
        // errors and focus on those fields.
        initViews()
        initObservables()
    }

    private fun initViews() {
        toolbar = findViewById<View>(R.id.toolbar) as Toolbar?
        setSupportActionBar(toolbar)
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns an
        // action bar backed by it at this point.
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()!!.setDisplayShowHomeEnabled(true)
        setTitle("Online Registration")
        toolbar?.setTitleTextColor(Color.parseColor("#ffffff"))
        // The toolbar's up arrow goes through the overridden onBackPressed, so it also leads to
        // Login.
        toolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    private fun initObservables() {
        // Only a non-empty message counts as success. A null or empty value is ignored, so the
        // screen stays open and does not navigate.
        dataViewModel.apiSuccess.observe(this) {
            if (it?.isNotEmpty() == true) {
                Toasty.success(
                    this@OnlineRegistration,
                    it,
                    Toast.LENGTH_LONG
                ).show()
                startActivity(Intent(this, PaymentWithSubWise::class.java))
                finish()
            }
        }
        dataViewModel.apiError.observe(this) {
            if (it?.isNotEmpty() == true) {
                showErrorToast(it)
            }
        }
        // Keeps the last non-empty student number. An empty value leaves any earlier id in place.
        dataViewModel.student_no.observe(this) {
            if (it?.isNotEmpty() == true) {
                student_id = it
            }
        }
        // Each validation flag is set back to false once it is handled. That re-triggers this
        // observer with false, which the if skips, and a re-subscribed observer then receives
        // false, so the error and focus are not applied again.
        dataViewModel.isStudentName.observe(this) {
            if (it) {
                studentName?.error = "Student name can't left empty"
                dataViewModel.isStudentName.value = false
                MyUtils.requestFocus(studentName!!, this)
            }
        }
        dataViewModel.isFatherName.observe(this) {
            if (it) {
                studentFatherName?.error = "Father name can't left empty"
                dataViewModel.isFatherName.value = false
                MyUtils.requestFocus(studentFatherName!!, this)
            }
        }
        dataViewModel.isMotherName.observe(this) {
            if (it) {
                studentMotherName?.error = "Mother name can't left empty"
                dataViewModel.isMotherName.value = false
                MyUtils.requestFocus(studentMotherName!!, this)
            }
        }
        dataViewModel.isMobile.observe(this) {
            if (it) {
                mobileNo?.error = "Mobile name can't left empty"
                dataViewModel.isMobile.value = false
                MyUtils.requestFocus(mobileNo!!, this)
            }
        }
        dataViewModel.isAddress.observe(this) {
            if (it) {
                location?.error = "Address name can't left empty"
                dataViewModel.isAddress.value = false
                MyUtils.requestFocus(location!!, this)
            }
        }
        dataViewModel.isEmail.observe(this) {
            if (it) {
                Email?.error = "Email address can't left empty"
                dataViewModel.isEmail.value = false
                MyUtils.requestFocus(Email!!, this)
            }
        }
    }

    /**
     * Shows the view model's error text as a long Toasty error toast. In this class it is called
     * only from the apiError observer.
     */
    private fun showErrorToast(message: String) {
        Toasty.error(
            this,
            message,
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Any back press, including the toolbar arrow, starts Login after the default back handling,
     * instead of returning to whatever screen started this one.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, Login::class.java))
        finish()
    }
}
