/*
 * Wraps the app's Retrofit API in one class that sends asynchronous requests and publishes their
 * results through MutableLiveData fields. Each method builds a service from ApiClient.getClient,
 * enqueues one call and, in the callback, writes either the parsed data or a status string into a
 * field, so callers observe fields instead of reading return values. The list fetches only log
 * their failures. The message, sign-up and payment posts report through the shared apiSuccess and
 * apiError strings, so one observer of those sees every post's outcome and can tell them apart
 * only by the text. The earlier methods use safe calls, so a null client skips the request
 * silently, while the three payment posts use !! and throw instead.
 */
package com.obrizo.kidsstudent.kotlin.Repository

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.obrizo.kidsstudent.kotlin.ApiClient
import com.obrizo.kidsstudent.kotlin.ApiInterface
import com.obrizo.kidsstudent.kotlin.model.BatchData
import com.obrizo.kidsstudent.kotlin.model.MessageData
import com.obrizo.kidsstudent.kotlin.model.OnlineClassUrl
import com.obrizo.kidsstudent.kotlin.model.PaymentAmount
import com.obrizo.kidsstudent.kotlin.model.PaymentSubject
import com.obrizo.kidsstudent.kotlin.model.SubjectData
import com.obrizo.kidsstudent.kotlin.model.TeacherData
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One instance holds one set of outputs, so when two calls of the same method overlap, both write
 * the same field and observers keep whichever response arrived last.
 */
class DataRepository(val application: Application) {

    var subjectList = MutableLiveData<List<SubjectData.Subject>>()
    var batchList = MutableLiveData<List<BatchData.Batch>>()
    var teacherList = MutableLiveData<List<TeacherData.Teacher>>()
    var classUrlList = MutableLiveData<List<OnlineClassUrl>>()
    /**
     * Typed List<*>, so observers must cast the elements; getOnlineMessageData stores a
     * List<MessageData> here.
     */
    var messageList = MutableLiveData<List<*>>()
    /**
     * Filled by getPaymentSubject from the body's subjectList and, like messageList, needs a cast
     * on the observer side.
     */
    var paymentSubjectList = MutableLiveData<List<*>>()
    /**
     * LiveData does not skip equal values, so sending the same success or error text twice still
     * notifies observers twice.
     */
    var apiSuccess = MutableLiveData<String>()
    var apiError = MutableLiveData<String>()
    /**
     * Written only by postSignUpMessage, and only when the reply carries a non-null student_no.
     */
    var student_no = MutableLiveData<String>()
    /**
     * paymentAmount and paymentId are written only by postPaymentSubData, as strings made with
     * toString, or null when the body or field is missing.
     */
    var paymentAmount = MutableLiveData<String>()
    var paymentId = MutableLiveData<String>()

    /**
     * Posts subJson and later delivers the parsed subjects in subjectList; a successful reply with
     * no body sets subjectList to null, which observers still receive as an update.
     */
    fun getSubjectData(subJson: JsonObject) {

        val apiInterface = ApiClient.getClient?.create(ApiInterface::class.java)
        val call = apiInterface?.getSubjectListData(subJson)
        Log.e("TestMyJson", subJson.toString())

        // enqueue returns at once, and LiveData accepts `.value` only on the main thread, so the
        // assignment below depends on the callback arriving there.
        call?.enqueue(object : Callback<SubjectData> {
            override fun onResponse(call: Call<SubjectData>, response: Response<SubjectData>) {
                if (response.isSuccessful) {
                    try {
                        if (response.isSuccessful) {
                            subjectList.value = response.body()?.subjectList
                        }

                        Log.e("all_json_data", response.body().toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Retrofit leaves body() null for a non-2xx reply, so this logs the text null;
                    // subjectList keeps its previous value and no error is published.
                    Log.d("onResponse", "Subject data fail:" + response.body().toString())
                }
            }

            // A network or parsing failure is only logged, so observers get no signal that the
            // request ended.
            override fun onFailure(call: Call<SubjectData>, t: Throwable) {
                Log.d("onFailure", t.toString() + "")
            }
        })
    }

    /**
     * Same request pattern as getSubjectData; publishes the body's batch list into batchList and
     * only logs failures.
     */
    fun getBatchData(subId: JsonObject) {

        val apiInterface = ApiClient.getClient?.create(ApiInterface::class.java)
        val call = apiInterface?.getBatchData(subId)
        Log.e("TestMyJson", subId.toString())

        call?.enqueue(object : Callback<BatchData> {
            override fun onResponse(call: Call<BatchData>, response: Response<BatchData>) {
                if (response.isSuccessful) {
                    try {
                        if (response.isSuccessful) {
                            batchList.value = response.body()?.batch
                        }

                        Log.e("all_json_data", response.body().toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    Log.d("onResponse", "Teacher data fail:" + response.body().toString())
                }
            }

            override fun onFailure(call: Call<BatchData>, t: Throwable) {
                Log.d("onFailure", t.toString() + "")
            }
        })
    }

    /**
     * Same pattern again; publishes the body's teacherlist into teacherList.
     */
    fun getTeacherData(subJson: JsonObject) {

        val apiInterface = ApiClient.getClient?.create(ApiInterface::class.java)
        val call = apiInterface?.getTeacherListData(subJson)
        Log.e("TestMyJson", subJson.toString())

        call?.enqueue(object : Callback<TeacherData> {
            override fun onResponse(call: Call<TeacherData>, response: Response<TeacherData>) {
                if (response.isSuccessful) {
                    try {
                        if (response.isSuccessful) {
                            teacherList.value = response.body()?.teacherlist
                        }

                        Log.e("all_json_data", response.body().toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    Log.d("onResponse", "Teacher data fail:" + response.body().toString())
                }
            }

            override fun onFailure(call: Call<TeacherData>, t: Throwable) {
                Log.d("onFailure", t.toString() + "")
            }
        })
    }

    /**
     * The reply body is ignored: only the HTTP status chooses between apiSuccess and apiError, and
     * a transport failure also sets apiError.
     */
    fun postStudentMessage(postData: JsonObject) {

        val apiInterface = ApiClient.getClient?.create(ApiInterface::class.java)
        val call = apiInterface?.postMessageData(postData)
        Log.e("TestMyJson", postData.toString())

        call?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    apiSuccess.value = "Message sent successfully!"
                }
                else {
                    apiError.value = "Message sent to fail!!"
                    Log.d("onResponse", "Fail data :" + response.body().toString())
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.d("onFailure", t.toString() + "")
                apiError.value = "Message sent to fail!!"
            }
        })
    }

    /**
     * The reply is a bare JSON array parsed as List<MessageData>, stored whole in messageList.
     */
    fun getOnlineMessageData(postData: JsonObject) {

        val apiInterface = ApiClient.getClient?.create(ApiInterface::class.java)
        val call = apiInterface?.getMessageData(postData)
        Log.e("TestMyJson", postData.toString())

        call?.enqueue(object : Callback<List<MessageData>> {
            override fun onResponse(
                call: Call<List<MessageData>>,
                response: Response<List<MessageData>>
            ) {
                if (response.isSuccessful) {
                    try {
                        if (response.isSuccessful) {
                            messageList.value = response.body()
                        }

                        Log.e("all_json_data", response.body().toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    Log.d("onResponse", "Teacher data fail:" + response.body().toString())
                }
            }

            override fun onFailure(call: Call<List<MessageData>>, t: Throwable) {
                Log.d("onFailure", t.toString() + "")
            }
        })
    }

    /**
     * Uses postValue rather than `.value`, so the update is queued to the main thread from any
     * thread; if two replies arrive before that queue runs, observers may see only the later list.
     */
    fun getOnlineClassUrl(postData: JsonObject) {
        val apiInterface = ApiClient.getClient?.create(ApiInterface::class.java)
        val call = apiInterface?.getUrlListData(postData)
        Log.e("TestMyJson", postData.toString())

        call?.enqueue(object : Callback<List<OnlineClassUrl>> {
            override fun onResponse(
                call: Call<List<OnlineClassUrl>>,
                response: Response<List<OnlineClassUrl>>
            ) {
                if (response.isSuccessful) {
                    classUrlList.postValue(response.body())
                } else {
                    Log.d("onResponse", "Teacher data fail:" + response.body().toString())
                }
            }

            override fun onFailure(call: Call<List<OnlineClassUrl>>, t: Throwable) {
                Log.d("onFailure", t.toString() + "")
            }
        })

    }


    /**
     * student_no is set before apiSuccess, and both use `.value`, so an observer reacting to the
     * success message can already read the new student number.
     */
    fun postSignUpMessage(postData: JsonObject) {

        val apiInterface = ApiClient.getClient?.create(ApiInterface::class.java)
        val call = apiInterface?.postRegistrationData(postData)
        Log.e("TestMyJson", postData.toString())

        call?.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                // A reply without student_no (or with no body) leaves nothing to sign in with.
                if (response.isSuccessful && response.body()?.get("student_no")?.isJsonNull == false) {
                    // Serialises the Gson tree to text and parses it again as an org.json object
                    // so getString can read student_no; the guard above ensures the key is present
                    // and not JSON null.
                    var jsonObject = JSONObject(Gson().toJson(response.body()))
                    student_no.value = jsonObject.getString("student_no")
                    Log.d("onResponse", jsonObject.getString("student_no"))

                    apiSuccess.value = "Registration successfully completed!"
                }
                else {
                    apiError.value = "Registration to fail!!"
                    Log.d("onResponse", "Fail data :" + response.body().toString())
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                Log.d("onFailure", t.toString() + "")
                apiError.value = "Registration to fail!!"
            }
        })
    }

    /**
     * Sends no request body; the subjects arrive in paymentSubjectList.
     */
    fun getPaymentSubject() {

        val apiInterface = ApiClient.getClient?.create(ApiInterface::class.java)
        val call = apiInterface?.getPaymentListData()

        call?.enqueue(object : Callback<PaymentSubject> {
            override fun onResponse(call: Call<PaymentSubject>, response: Response<PaymentSubject>) {
                if (response.isSuccessful) {
                    try {
                        if (response.isSuccessful) {
                            paymentSubjectList.value = response.body()?.subjectList
                        }

                        Log.e("all_payment_sub_data", response.body().toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    Log.d("onResponse", "payment subject data fail:" + response.body().toString())
                }
            }

            override fun onFailure(call: Call<PaymentSubject>, t: Throwable) {
                Log.d("onFailure", t.toString() + "")
            }
        })
    }

    /**
     * Unlike the fetches above, a null client makes !! throw a NullPointerException in the caller
     * before any request is sent.
     */
    fun postPaymentSubData(paymentSubjectPost: JsonObject) {
        ApiClient.getClient!!
            .create(ApiInterface::class.java)
            .postPaymentSubData(paymentSubjectPost)
            .enqueue(object : Callback<PaymentAmount> {
                override fun onFailure(call: Call<PaymentAmount>, t: Throwable) {
                    apiError.value = "Couldn't get  Student Ids list to Save!"
                }

                override fun onResponse(call: Call<PaymentAmount>, response: Response<PaymentAmount>) {

                    try {
                        // apiSuccess changes at once through `.value`, while paymentAmount and
                        // paymentId go through postValue and arrive on a later main-loop pass, so
                        // observers of apiSuccess run before the amount and id change. For
                        // example, an amount of 1500 is published later as "1500".
                        if (response.isSuccessful) {
                            apiSuccess.value = "Student Id Successfully Saved !"
                            paymentAmount.postValue(response.body()?.amount?.toString())
                            paymentId.postValue(response.body()?.paymentId?.toString())
                        } else apiError.value = "Couldn't Save  Data! Please try again."
                    } catch (e: Exception) {
                        apiError.value = "Something went wrong! Please try again."
                    }
                }
            })
    }

    /**
     * Posts the admission transaction and ignores the reply content; the outcome reaches callers
     * only as an apiSuccess or apiError string.
     */
    fun postAdmissionTransactionInfo(paymentSubjectPost: JsonObject) {
        ApiClient.getClient!!
            .create(ApiInterface::class.java)
            .postPaymentAmount(paymentSubjectPost)
            .enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    apiError.value = "Couldn't get  Student Ids list to Save!"
                }

                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {

                    try {
                        if(response.isSuccessful) {
                            apiSuccess.value = "Payment successfully completed!"
                        }
                        else apiError.value = "Couldn't paid! Please try again."
                    } catch (e : Exception) {
                        apiError.value = "Something went wrong! Please try again."
                    }
                }
            })
    }

    /**
     * Same flow as postAdmissionTransactionInfo against the tuition-fee endpoint; because both
     * write apiSuccess, an observer tells the two payments apart only by the message text.
     */
    fun postTuitionFeeTransactionInfo(paymentSubjectPost: JsonObject) {
        ApiClient.getClient!!
            .create(ApiInterface::class.java)
            .postTuitionFeeAmount(paymentSubjectPost)
            .enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    apiError.value = "Couldn't get  Student Ids list to Save!"
                }

                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {

                    try {
                        if(response.isSuccessful) {
                            apiSuccess.value = "Tuition fees successfully saved!"
                        }
                        else apiError.value = "Couldn't paid! Please try again."
                    } catch (e : Exception) {
                        apiError.value = "Something went wrong! Please try again."
                    }
                }
            })
    }

}
