/*
 * Lists payment subjects for a student and hands the chosen amount on to the SSLPayment screen.
 * onCreate builds a DataViewModel through its factory, asks it to load subjects, then sets up the
 * views and LiveData observers. Subjects from the view model fill the RecyclerView. The adapter's
 * save callback posts them back, and once apiSuccess reports a non-empty message the paymentAmount
 * value goes to SSLPayment and this screen closes. Errors show as toasts, and the latest payment
 * id is kept in a static field.
 */
package com.obrizo.kidsstudent.kotlin.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrizo.kidsstudent.Parent
import com.obrizo.kidsstudent.R
import com.obrizo.kidsstudent.kotlin.adapter.PaymentSubWiseAdapter
import com.obrizo.kidsstudent.kotlin.model.PaymentSubject
import com.obrizo.kidsstudent.kotlin.model.PaymentSubjectPost
import com.obrizo.kidsstudent.kotlin.sslgateway.SSLPayment
import com.obrizo.kidsstudent.kotlin.viewmodel.DataViewModel
import com.obrizo.kidsstudent.kotlin.viewmodel.DataViewModelFactory
import com.sslwireless.sslcommerzlibrary.model.initializer.SSLCAdditionalInitializer
import com.sslwireless.sslcommerzlibrary.model.initializer.SSLCommerzInitialization
import es.dmoral.toasty.Toasty

class PaymentWithSubWise : AppCompatActivity(), PaymentSubWiseAdapter.OnSaveButtonClick {
    private lateinit var dataViewModel: DataViewModel
    var toolbar: Toolbar? = null
    private var recyclerView: RecyclerView? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    var studentId: TextView? = null
    private var paymentSubjectList: java.util.ArrayList<PaymentSubject.Subject> = ArrayList<PaymentSubject.Subject>()

    var parent: Parent? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payment_list)

        val application = this.application
        val factory = DataViewModelFactory(application)

        dataViewModel = ViewModelProvider(this, factory).get(DataViewModel::class.java)

        recyclerView = findViewById<View>(R.id.paymentSubjectList) as RecyclerView

        parent = Parent(this)

        // The load starts before the observers exist. A LiveData value set in the meantime is
        // still delivered, because a newly registered observer receives the current value once the
        // activity is started.
        dataViewModel.getPaymentSubject()
        initViews()
        initObservables()
    }

    private fun initViews() {


        studentId = findViewById(R.id.txtStudentId)
        val password: TextView = findViewById(R.id.txtPassword)

        // The username comes from the static student_id of OnlineRegistration, so it shows
        // whatever that screen last stored.
        studentId?.text = "Username: " + OnlineRegistration.student_id
        password.text = "Password: 123456"


        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        title = "Payment"

        toolbar?.setTitleTextColor(Color.parseColor("#ffffff"))

        // Up navigation starts a new OnlineRegistration and finishes this activity rather than
        // popping the back stack.
        toolbar?.setNavigationOnClickListener {
            val intent =
                Intent(this@PaymentWithSubWise, OnlineRegistration::class.java)
            startActivity(intent)
            finish()
        }
    }

    private fun initObservables() {
        layoutManager = LinearLayoutManager(this)


        dataViewModel.apiSuccess.observe(this, Observer<String?> { apiSuccess ->
            if (apiSuccess != null && apiSuccess.isNotEmpty()) {
                // This observer is only registered after a non-empty success message arrives. If
                // paymentAmount already holds a value, it fires at once with that value.
                dataViewModel.paymentAmount.observe(this, Observer<String?> { paymentAmount ->

                    val sslPayment = Intent(this@PaymentWithSubWise, SSLPayment::class.java)
                    sslPayment.putExtra("paymentAmount", paymentAmount)
                    startActivity(sslPayment)
                    finish()
                })

            }
        })

        dataViewModel.apiError.observe(this, Observer<String?> { apiError ->
            if (apiError != null && apiError.isNotEmpty()) {
                Toasty.error(this, apiError, Toast.LENGTH_LONG).show()
            }
        })

        dataViewModel.paymentId.observe(this, Observer<String?> { apiSuccess ->
            paymentId = apiSuccess
        })

        dataViewModel.paymentSubjectList.observe(
            this
        ) { subjects ->
            paymentSubjectList = subjects as java.util.ArrayList<PaymentSubject.Subject>
            setAdapter(subjects)
        }

    }

    private fun setAdapter(subList: List<PaymentSubject.Subject>) {
        recyclerView?.setLayoutManager(LinearLayoutManager(this))
        recyclerView?.setHasFixedSize(true)

        // The activity is passed as both the first and third argument. It implements
        // OnSaveButtonClick, so the adapter's save action can reach onSave.
        recyclerView?.setAdapter(
            PaymentSubWiseAdapter(
                this,
                subList,
                this
            )
        )
    }

    override fun onSave(paymentSubjectPostList: java.util.ArrayList<PaymentSubjectPost.Subject>) {
        // Posts the list held from the latest paymentSubjectList emission; the
        // paymentSubjectPostList argument is not read.
        dataViewModel.postPaymentSubData(paymentSubjectList)

    }

    companion object {
        /**
         * Static, so other classes can read the id without an instance. It keeps its value after
         * this activity finishes, while the process lives.
         */
        var paymentId: String? = ""


    }

    private var sslCommerzInitialization: SSLCommerzInitialization? = null
    var additionalInitializer: SSLCAdditionalInitializer? = null

}
