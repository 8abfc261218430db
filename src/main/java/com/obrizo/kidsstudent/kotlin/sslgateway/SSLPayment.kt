/*
 * An activity that shows a fee amount passed in its launching intent, starts an SSLCommerz payment
 * for it when the pay button is tapped, and reports the gateway result to the server through
 * DataViewModel. onCreate binds the views and the view model, then sets up the observers. sslSetUp
 * builds the gateway initializers and registers this activity as the response listener. On
 * success, the dialog's Continue button posts the transaction through one of two view-model calls.
 * The "paymentDetails" extra ("1" or anything else) decides which call is used and where
 * navigation goes after the post or on back.
 */
package com.obrizo.kidsstudent.kotlin.sslgateway

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.obrizo.kidsstudent.Home
import com.obrizo.kidsstudent.Login
import com.obrizo.kidsstudent.Parent
import com.obrizo.kidsstudent.R
import com.obrizo.kidsstudent.kotlin.view.PaymentWithSubWise
import com.obrizo.kidsstudent.kotlin.viewmodel.DataViewModel
import com.obrizo.kidsstudent.kotlin.viewmodel.DataViewModelFactory
import com.example.awesomedialog.AwesomeDialog
import com.example.awesomedialog.icon
import com.example.awesomedialog.onPositive
import com.example.awesomedialog.position
import com.example.awesomedialog.title
import com.sslwireless.sslcommerzlibrary.model.initializer.SSLCAdditionalInitializer
import com.sslwireless.sslcommerzlibrary.model.initializer.SSLCommerzInitialization
import com.sslwireless.sslcommerzlibrary.model.response.SSLCTransactionInfoModel
import com.sslwireless.sslcommerzlibrary.view.singleton.IntegrateSSLCommerz
import com.sslwireless.sslcommerzlibrary.viewmodel.listener.SSLCTransactionResponseListener

import es.dmoral.toasty.Toasty

class SSLPayment : AppCompatActivity(), SSLCTransactionResponseListener {
    var toolbar: Toolbar? = null


    lateinit var eTAmount: EditText
    lateinit var payButton: Button
    private lateinit var dataViewModel: DataViewModel

    var parent: Parent? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payment_ssl)
        parent = Parent(this)
        // The view model must exist before initObservables runs, because that method subscribes to
        // its LiveData.
        dataViewModel = ViewModelProvider(
            this,
            DataViewModelFactory(application)
        )[DataViewModel::class.java]
        supportActionBar?.hide()
        eTAmount = findViewById(R.id.etAmountId)
        payButton = findViewById(R.id.payNowButtonId)
        payButton.setOnClickListener {
            // Trimming makes whitespace-only input count as empty. Non-empty text goes to
            // sslSetUp, which parses it as a Double, so "1500" becomes 1500.0.
            val strAmount = eTAmount.text.toString().trim()
            if (strAmount.isNotEmpty()){
                sslSetUp(strAmount)
            }else{
                // When the field is empty, it shows an inline error and no payment is started.
                eTAmount.error = "Error"
            }
        }
        // initObservables writes the intent's amount into eTAmount, so it must run after eTAmount
        // is bound above.
        initViews()
        initObservables()

    }


    private fun initViews() {
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        title = "Payment"
        toolbar?.setTitleTextColor(Color.parseColor("#ffffff"))

        // A "paymentDetails" value of "1" returns to Home. Any other value, including a missing
        // extra, opens PaymentWithSubWise. finish removes this screen from the back stack.
        toolbar?.setNavigationOnClickListener {
            if (intent.getStringExtra("paymentDetails") == "1") {
                val intent = Intent(this@SSLPayment, Home::class.java)
                startActivity(intent)
                finish()

            } else {
                val intent = Intent(this@SSLPayment, PaymentWithSubWise::class.java)
                startActivity(intent)
                finish()
            }
        }
    }

    private fun initObservables() {
        // The amount comes only from the "paymentAmount" extra. If that extra is absent, the field
        // stays empty and tapping pay just shows the error.
        val amount = intent.getStringExtra("paymentAmount")

        eTAmount.setText(amount)
        // Making the field non-focusable keeps the user from editing the amount, so the payment
        // uses the caller's value.
        eTAmount.isFocusable = false

        // This fires after a transaction post succeeds and only acts on a non-empty message. With
        // "paymentDetails" equal to "1" it toasts and goes to Home; otherwise it goes to Login.
        dataViewModel.apiSuccess.observe(this as LifecycleOwner, Observer { msg: String? ->

            if (!msg.isNullOrEmpty()) {
                if (intent.getStringExtra("paymentDetails") == "1") {
                    Toasty.success(this, msg, Toast.LENGTH_LONG).show()
                    val intent = Intent(this@SSLPayment, Home::class.java)
                    startActivity(intent)
                    finish()
                } else {
                    Toasty.success(this, msg, Toast.LENGTH_LONG).show()
                    val intent = Intent(this@SSLPayment, Login::class.java)
                    startActivity(intent)
                    finish()
                }
            }
        })

        // Errors are only toasted and the screen stays open.
        dataViewModel.apiError.observe(this as LifecycleOwner, Observer { errorMessage ->
            if (!errorMessage.isNullOrEmpty()) {
                Toasty.error(this, errorMessage, Toast.LENGTH_LONG).show()
            }
        })
    }


    /**
     * The transaction id is "MYID" plus the current epoch milliseconds; for example, a value of
     * 1234 gives "MYID1234", so each tap gets a new id. The first two initializer arguments are
     * the merchant credentials. The currency is BDT and the mode is LIVE.
     */
    private fun sslSetUp(amount: String) {
        val mTimeStamp = System.currentTimeMillis()
        Log.d("Amount:", amount)
        //Use the SSLCommerz Initializer to setup the SSLCMerchant account credential
        sslCommerzInitialization = SSLCommerzInitialization(
            "YOUR_STORE_ID",
            "YOUR_STORE_PASSWORD",
            amount.toDouble(),
            "BDT",
            "MYID$mTimeStamp",
            "education",
            "LIVE"
        )
        // Four optional pass-through values sent along with the transaction; all of them are set
        // to the same text here.
        additionalInitializer = SSLCAdditionalInitializer()
        additionalInitializer!!.valueA = "Value Option 1"
        additionalInitializer!!.valueB = "Value Option 1"
        additionalInitializer!!.valueC = "Value Option 1"
        additionalInitializer!!.valueD = "Value Option 1"
        // The gateway reports back through the listener methods below, because this activity is
        // passed as the listener.
        IntegrateSSLCommerz.getInstance(this@SSLPayment)
            .addSSLCommerzInitialization(sslCommerzInitialization)
            .addAdditionalInitializer(additionalInitializer)
            .buildApiCall(this)
    }

    /**
     * These fields hold the initializers from the most recent sslSetUp call.
     */
    private var sslCommerzInitialization: SSLCommerzInitialization? =
        null
    var additionalInitializer: SSLCAdditionalInitializer? =
        null

    /**
     * Builds a centered dialog titled with the gateway message; a null message shows as "null".
     * Continue does nothing, so the user stays here and can retry.
     */
    override fun transactionFail(message: String?) {
        // Error
        AwesomeDialog.build(this)
            .position(AwesomeDialog.POSITIONS.CENTER)
            .title(message.toString())
            .icon(R.mipmap.ic_launcher)
            .onPositive("Continue") {
                //When positive dialog button is clicked
            }
    }

    /**
     * Merchant validation errors get the same dialog, and nothing is posted to the server.
     */
    override fun merchantValidationError(message: String?) {
        // Validation Error
        AwesomeDialog.build(this)
            .position(AwesomeDialog.POSITIONS.CENTER)
            .title(message.toString())
            .icon(R.mipmap.ic_launcher)
            .onPositive("Continue") {
                //When positive dialog button is clicked
            }
    }

    /**
     * A null result is ignored. The server is told about the transaction only from the dialog's
     * Continue handler.
     */
    override fun transactionSuccess(successInfo: SSLCTransactionInfoModel?) {

        if (successInfo != null) {
            Log.d("BODYDATA", successInfo.tranId)
            Log.d("BODYDATA", successInfo.status)
            AwesomeDialog.build(this)
                .position(AwesomeDialog.POSITIONS.CENTER)
                .title(
                    "Id:" + successInfo.tranId + " \nAmount: " + successInfo.amount + " \nPayment Status:" + successInfo.getAPIConnect()
                )
                .icon(R.mipmap.ic_launcher)
                .onPositive("Continue") {

                    // With "paymentDetails" equal to "1", the post is a tuition fee using the
                    // "payment_id" extra. Otherwise it is an admission payment using
                    // PaymentWithSubWise.paymentId. Either outcome reaches the apiSuccess or
                    // apiError observers.
                    if (intent.getStringExtra("paymentDetails") == "1") {
                        dataViewModel.postTuitionFeeTransactionInfo(
                            successInfo.tranId,
                            successInfo.amount,
                            intent.getStringExtra("payment_id")!!,
                            successInfo.cardType,
                            successInfo.status
                        )
                    } else {
                        dataViewModel.postAdmissionTransactionInfo(
                            successInfo.tranId,
                            successInfo.amount,
                            PaymentWithSubWise.paymentId!!,
                            successInfo.cardType,
                            successInfo.status
                        )
                    }


                }
        }

    }
}
