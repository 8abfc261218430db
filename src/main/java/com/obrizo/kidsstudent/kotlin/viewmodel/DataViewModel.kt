/*
 * Turns screen input into JSON request bodies for DataRepository and exposes the repository's
 * LiveData so that screens can observe the results. The list, status and payment fields are the
 * repository's own objects, so anything the repository posts to them reaches observers of this
 * ViewModel. Each request method builds a JsonObject and hands it off. The message and
 * registration methods first check their fields in a fixed order, and on the first missing field
 * they set that field's flag LiveData to true instead of sending. No method here sets a flag back
 * to false, so observers get a fresh true on each failed attempt.
 */
package com.obrizo.kidsstudent.kotlin.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.obrizo.kidsstudent.kotlin.Repository.DataRepository
import com.obrizo.kidsstudent.kotlin.model.BatchData
import com.obrizo.kidsstudent.kotlin.model.OnlineClassUrl
import com.obrizo.kidsstudent.kotlin.model.PaymentSubject
import com.obrizo.kidsstudent.kotlin.model.SubjectData
import com.obrizo.kidsstudent.kotlin.model.TeacherData
import com.obrizo.kidsstudent.kotlin.view.OnlineRegistration
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class DataViewModel(application: Application) : AndroidViewModel(application) {

    private val dataRepository = DataRepository(application)
    val subjectList: MutableLiveData<List<SubjectData.Subject>> = dataRepository.subjectList
    val batchList: MutableLiveData<List<BatchData.Batch>> = dataRepository.batchList
    val teacherList: MutableLiveData<List<TeacherData.Teacher>> = dataRepository.teacherList
    val classUrlList: MutableLiveData<List<OnlineClassUrl>> = dataRepository.classUrlList
    val messageList = dataRepository.messageList
    val paymentSubjectList = dataRepository.paymentSubjectList
    var apiSuccess = dataRepository.apiSuccess
    var apiError = dataRepository.apiError
    var student_no = dataRepository.student_no
    var paymentAmount = dataRepository.paymentAmount
    var paymentId = dataRepository.paymentId

    //for signUp Page
    var isStudentName : MutableLiveData<Boolean> = MutableLiveData()
    var isFatherName : MutableLiveData<Boolean> = MutableLiveData()
    var isMotherName : MutableLiveData<Boolean> = MutableLiveData()
    var isAddress : MutableLiveData<Boolean> = MutableLiveData()
    var isMobile : MutableLiveData<Boolean> = MutableLiveData()
    var isEmail : MutableLiveData<Boolean> = MutableLiveData()
    var isSubjectSelect : MutableLiveData<Boolean> = MutableLiveData()

    //for Message Teacher Page

    var isBatch : MutableLiveData<Boolean> = MutableLiveData()
    var isTeacher : MutableLiveData<Boolean> = MutableLiveData()
    var isMessage : MutableLiveData<Boolean> = MutableLiveData()


    // For Status Checking
    private var apiStatus: MutableLiveData<String>? = dataRepository.apiSuccess

    /**
     * Returns the repository's apiSuccess object captured at construction. It creates a private
     * empty one only if that object was null, so later calls keep returning the same instance.
     */
    fun getSuccessStatus(): MutableLiveData<String> {
        if (apiStatus == null) {
            apiStatus = MutableLiveData()
        }
        return apiStatus!!
    }

    /**
     * Send tuition fee payment transaction to server
     */
    fun postTuitionFeeTransactionInfo(
        tranId: String,
        amount: String,
        paymentId: String,
        cardType: String,
        status: String
    ) {
        // All five values go out as JSON strings under fixed keys, and none of them is checked
        // before the repository call.
        val `object` = JsonObject()
        `object`.addProperty("tranId", tranId)
        `object`.addProperty("amount", amount)
        `object`.addProperty("paymentId", paymentId)
        `object`.addProperty("cardType", cardType)
        `object`.addProperty("status", status)
        dataRepository.postTuitionFeeTransactionInfo(`object`)
    }


    /**
     * Send admission payment transaction to server
     */
    fun postAdmissionTransactionInfo(
        tranId: String,
        amount: String,
        paymentId: String,
        cardType: String,
        status: String
    ) {
        val `object` = JsonObject()
        `object`.addProperty("tranId", tranId)
        `object`.addProperty("amount", amount)
        `object`.addProperty("paymentId", paymentId)
        `object`.addProperty("cardType", cardType)
        `object`.addProperty("status", status)
        dataRepository.postAdmissionTransactionInfo(`object`)
    }

    /**
     * Send selected subjects to server as admissionInfo
     */
    fun postPaymentSubData(paymentSubjectList: ArrayList<PaymentSubject.Subject>){

        // Only subjects whose selected flag is set are sent, each as sub_id and amount. If two of
        // three subjects are selected, admissionInfo holds two entries. If none are selected, the
        // key is left out and only student_id is sent.
        val `object` = JsonObject()
        val jsonArray = JsonArray()
        // Reads student_id from OnlineRegistration at call time, so the request carries whatever
        // value that holds when this method runs.
        `object`.addProperty("student_id",OnlineRegistration.student_id)

        for (subject in paymentSubjectList) {
            if (subject.selected) {
                val object1 = JsonObject()
                object1.addProperty("sub_id", subject.id)
                object1.addProperty("amount", subject.ammount)
                jsonArray.add(object1)
                // Adding the same array under the same key again replaces the member with itself,
                // so the result is one array however many subjects match.
                `object`.add("admissionInfo", jsonArray)
            }
        }
            dataRepository.postPaymentSubData(`object`)
    }

    fun getPaymentSubject(){
        dataRepository.getPaymentSubject()
    }


    fun getSubjectList(userId:String){
        val `object` = JsonObject()
        `object`.addProperty("user_id", userId)
        dataRepository.getSubjectData(`object`)
    }

    fun getBatchList(subId:String){
        val `object` = JsonObject()
        // The id passed in as subId is sent under the key class_id, and getTeacherList below sends
        // batchId under section_id.
        `object`.addProperty("class_id", subId)
        dataRepository.getBatchData(`object`)
    }

    fun getTeacherList(classId: String,batchId: String){
        val `object` = JsonObject()
        `object`.addProperty("class_id",classId)
        `object`.addProperty("section_id",batchId)
        dataRepository.getTeacherData(`object`)
    }

    //for sending a message to a teacher
    fun postStudentMessage(user_id:String, subId:String, batchId:String, teacherId:String, message:String){
        val `object` = JsonObject()
        `object`.addProperty("user_id", user_id)
        `object`.addProperty("subject_id", subId)
        `object`.addProperty("batch_id", batchId)
        `object`.addProperty("teacher_id", teacherId)
        `object`.addProperty("message", message)

        // The checks run subject, batch, teacher, then message, and only the first failing one is
        // flagged with nothing posted. An empty id or "0" counts as not chosen, so a subId of "0"
        // sets isSubjectSelect even when everything else is filled. A message made only of spaces
        // passes isEmpty and is sent.
        if (subId.isEmpty() || subId == "0") {
            isSubjectSelect.value = true
        } else if (batchId.isEmpty() || batchId == "0") {
            isBatch.value = true
        } else if (teacherId.isEmpty() || teacherId == "0") {
            isTeacher.value = true
        } else if (message.isEmpty()) {
            isMessage.value = true } else {
            dataRepository.postStudentMessage(`object`);
        }

    }

    //for getting message list From Server
    fun getMessageList(userId:String){
        val `object` = JsonObject()
        `object`.addProperty("user_id", userId)
        dataRepository.getOnlineMessageData(`object`)
    }

    //for getting OnlineClassUrl list From Server
    fun getClassUrlList(userId:String){
        val `object` = JsonObject()
        `object`.addProperty("user_id", userId)
        dataRepository.getOnlineClassUrl(`object`)
    }

    /**
     * Send registration data
     */
    fun submitRegistration(stName: String, stFatherName: String, stMotherName: String, address: String, mobile: String, email: String, subjectChoose: String) {
        val `object` = JsonObject()
        `object`.addProperty("st_name", stName)
        `object`.addProperty("st_father_name", stFatherName)
        `object`.addProperty("st_mother_name", stMotherName)
        `object`.addProperty("address", address)
        `object`.addProperty("mobile", mobile)
        `object`.addProperty("email", email)
        `object`.addProperty("subjectChoose", subjectChoose)

        // Fields are checked in form order and only the first empty one is flagged. subjectChoose
        // is never checked, so an empty choice is still sent, and isSubjectSelect is not set by
        // this method.
        if (stName.isEmpty()){
            isStudentName.value = true
        }else if (stFatherName.isEmpty()){
            isFatherName.value = true
        }else if (stMotherName.isEmpty()){
            isMotherName.value= true
        }else if (address.isEmpty()) {
            isAddress.value = true
        }else if (mobile.isEmpty()) {
            isMobile.value= true
        }else if (email.isEmpty()) {
            isEmail.value = true
        }else {
            dataRepository.postSignUpMessage(`object`);
        }
    }

}
