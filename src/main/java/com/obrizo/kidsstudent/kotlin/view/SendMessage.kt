/*
 * An activity screen that lets a student send a message by choosing a subject, a batch and a
 * teacher from three chained spinners and typing a description. The choices cascade: picking a
 * subject asks the view model for batches, and picking a batch asks for teachers. Each list comes
 * back through a LiveData observer that stores it and rebuilds the matching spinner. The chosen
 * ids are kept as string fields and posted with the description when Send is pressed. The view
 * model's result strings and boolean flags are turned into toasts, navigation or a field error.
 */
package com.obrizo.kidsstudent.kotlin.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.obrizo.kidsstudent.Home
import com.obrizo.kidsstudent.Parent
import com.obrizo.kidsstudent.R
import com.obrizo.kidsstudent.kotlin.model.BatchData
import com.obrizo.kidsstudent.kotlin.model.SubjectData
import com.obrizo.kidsstudent.kotlin.model.TeacherData
import com.obrizo.kidsstudent.kotlin.viewmodel.DataViewModel
import com.obrizo.kidsstudent.kotlin.viewmodel.DataViewModelFactory
import com.obrizo.kidsstudent.utils.MyUtils
import es.dmoral.toasty.Toasty

class SendMessage: AppCompatActivity() {

    var btn_reset: Button? = null
    var btn_send: Button? = null
    var subject: Spinner? = null
    var teacher: Spinner? = null
    var batch: Spinner? = null
    var title: String? = null
    var description:String? = null
    var etTitle: EditText? = null
    var etDescription: EditText? = null
    var toolbar: Toolbar? = null
    var parent: Parent? = null
    /**
     * "0" is the id used when nothing is chosen, including when the spinner's placeholder row is
     * selected; the shown code never sets these ids to null.
     */
    var subjectId: String? = "0"
    var batchId: String? = "0"
    var teacherId: String? = "0"
    var teacherName: String? = null
    private lateinit var dataViewModel:DataViewModel
    /**
     * These are assigned only inside the list observers, right before the spinner is rebuilt from
     * the same list, so a lookup triggered by choosing a real row always finds the list
     * initialised.
     */
    private lateinit var subjectDataList: List<SubjectData.Subject>
    private lateinit var batchDataList: List<BatchData.Batch>
    private lateinit var teacherDataList: List<TeacherData.Teacher>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sendmessage)

        dataViewModel = ViewModelProvider(this, DataViewModelFactory(application)).get(
            DataViewModel::class.java
        )
        parent = Parent(this)
        // Throws if no "user_id" preference is stored; the same preference is read again when the
        // message is sent.
        val studentId:String = parent?.getPreference("user_id")!!
        // The observers are registered later in onCreate, but LiveData hands a newly attached
        // observer its latest value once the activity is active, so the subject list is still
        // delivered.
        dataViewModel.getSubjectList(studentId)

        subject = findViewById<View>(R.id.spSubject) as Spinner
        batch = findViewById<View>(R.id.spBatch) as Spinner
        teacher = findViewById<View>(R.id.spTeacher) as Spinner
        etDescription = findViewById<View>(R.id.et_des) as EditText
        btn_send = findViewById<View>(R.id.btn_send) as Button
        btn_reset = findViewById<View>(R.id.btn_reset) as Button

        btn_send!!.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                description = etDescription!!.text.toString()
                // Nothing is checked here: ids of "0" and an empty description are passed on as
                // they are, and only the flag observers in initObservables report problems.
                dataViewModel.postStudentMessage(parent?.getPreference("user_id")!!, subjectId!!, batchId!!,
                teacherId!!, description!!)
            }
        })

        btn_reset!!.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                etDescription!!.text.clear()
            }
        })

        initObservables()
        initViews()
    }

    private fun initViews() {
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        setTitle("Send Message")
        toolbar?.setTitleTextColor(Color.parseColor("#ffffff"))
        toolbar?.setNavigationOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Up navigation starts Home and finishes this activity instead of popping the back
                // stack.
                val intent = Intent(this@SendMessage, Home::class.java)
                startActivity(intent)
                finish()

            }

        })

        subject?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // Row 0 is the "Select Subject" placeholder added by setSubjectSpinner, so it maps
                // to "0" without a lookup.
                if(position == 0)
                {
                    subjectId = "0"
                }
                else
                {
                    // The selected row is mapped back to an id through its displayed title, not
                    // its position, so getSubjectId matches on text.
                    getSubjectId(parent?.getItemAtPosition(position).toString())
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
        batch?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                if(position == 0)
                {
                    batchId = "0"
                }
                else
                {
                    getBatchId(parent?.getItemAtPosition(position).toString())
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
        teacher?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                if(position == 0)
                {
                    teacherId = "0"
                }
                else
                {
                    // Stores the teacher's displayed name; the lookup below is also done by that
                    // name.
                    teacherName = parent!!.getItemAtPosition(position).toString()
                    if(position == 0)
                    {
                        teacherId = "0"
                    }
                    else
                    {
                        getTeacherId(parent.getItemAtPosition(position).toString())
                    }

                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }

    private fun initObservables() {
        // Each list observer keeps the received list for the id lookups and then rebuilds its
        // spinner with a new adapter.
        dataViewModel.subjectList.observe(this
        ) { masters ->
            subjectDataList = masters
            setSubjectSpinner(masters)

        }
        dataViewModel.batchList.observe(
            this
        ) { masters ->
            batchDataList = masters
            setBatchSpinner(masters)

        }
        dataViewModel.teacherList.observe(
            this
        ) { masters ->
            teacherDataList = masters
            setTeacherSpinner(masters)
        }
        // Only a non-empty message counts as success: it shows a toast, opens MessageList and
        // finishes this screen. A null or empty value does nothing, so an initial empty value
        // causes no navigation.
        dataViewModel.apiSuccess.observe(this,
         {
            if(!it.isNullOrEmpty())
            {
                Toasty.success(this@SendMessage, it, Toast.LENGTH_LONG).show()
                val intent = Intent(this@SendMessage, MessageList::class.java)
                startActivity(intent)
                finish()
            }
        })
        dataViewModel.apiError.observe(this,
            {
                if(!it.isNullOrEmpty())
                {
                    Toasty.error(this@SendMessage, it, Toast.LENGTH_LONG).show()
                }
            })

        // Each flag is set back to false after its toast so that re-delivering the last value, for
        // example after the activity is recreated, does not show the error again.
        dataViewModel.isSubjectSelect.observe(this) { aBoolean: Boolean ->
            if (aBoolean) {
                MyUtils.showErrorToasty(this, "Subject Select can't empty!")
                dataViewModel.isSubjectSelect.setValue(false)
            }
        }
        dataViewModel.isBatch.observe(this) { aBoolean: Boolean ->
            if (aBoolean) {
                MyUtils.showErrorToasty(this, "Batch Select can't empty!")
                dataViewModel.isBatch.setValue(false)
            }
        }
        dataViewModel.isTeacher.observe(this) { aBoolean: Boolean ->
            if (aBoolean) {
                MyUtils.showErrorToasty(this, "Teacher Select can't empty!")
                dataViewModel.isTeacher.setValue(false)
            }
        }

        dataViewModel.isMessage.observe(this) { aBoolean: Boolean ->
            if (aBoolean) {
                // This flag shows an inline error on the description field and moves focus there,
                // rather than showing a toast.
                etDescription?.error = "Message Description can't left empty"
                dataViewModel.isMessage.setValue(false)
                MyUtils.requestFocus(etDescription!!, this)
            }
        }
    }

    private fun setSubjectSpinner(subjectDataList: List<SubjectData.Subject>) {
        // The placeholder is always at index 0, so spinner position p (p > 0) shows
        // subjectDataList[p - 1]. For example, two subjects give three rows, and position 2 is the
        // second subject.
        val spinnerAddList: MutableList<String> = ArrayList()
        spinnerAddList.add("Select Subject")
        for (i in subjectDataList.indices) {
            spinnerAddList.add(subjectDataList[i].title.toString())
        }
        val spinnerArrayAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item, spinnerAddList
        )
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        subject?.adapter = spinnerArrayAdapter
    }

    private fun setBatchSpinner(batchDataList: List<BatchData.Batch>) {
        val spinnerAddList: MutableList<String> = ArrayList()
        spinnerAddList.add("Select Batch")
        for (i in batchDataList.indices) {
            spinnerAddList.add(batchDataList[i].title.toString())
        }
        val spinnerArrayAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item, spinnerAddList
        )
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        batch?.adapter = spinnerArrayAdapter
    }

    private fun setTeacherSpinner(teacherDataList: List<TeacherData.Teacher>) {
        val spinnerAddList: MutableList<String> = ArrayList()
        spinnerAddList.add("Select Teacher")
        for (i in teacherDataList.indices) {
            spinnerAddList.add(teacherDataList[i].name.toString())
        }
        val spinnerArrayAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item, spinnerAddList
        )
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        teacher?.adapter = spinnerArrayAdapter
    }

    /**
     * Compares titles case-insensitively. If no title matches, subjectId keeps its previous value
     * and no batch request is made. If several titles match, each one triggers a batch request,
     * and the last match sets the id.
     */
    private fun getSubjectId(subjectName: String) {

        subjectDataList.forEach{
            if(it.title.equals(subjectName, ignoreCase = true))
            {
                subjectId = it.id.toString()
                // Fetching batches here is what drives the cascade: the batchList observer then
                // fills the batch spinner.
                dataViewModel.getBatchList(subjectId!!)
            }
        }

    }
    /**
     * Works the same way as getSubjectId. Teachers are requested with both the current subjectId
     * and the matched batchId, so the teacher list depends on both choices.
     */
    private fun getBatchId(batchName: String) {

        batchDataList.forEach{
            if(it.title.equals(batchName, ignoreCase = true))
            {
                batchId = it.id.toString()
                dataViewModel.getTeacherList(subjectId!!, batchId!!)
            }
        }

    }
    /**
     * The last teacher whose name matches case-insensitively sets teacherId. This is the end of
     * the chain, so no further request is made. If no name matches, the previous id is kept.
     */
    private fun getTeacherId(teacherName: String) {

        teacherDataList.forEach{
            if(it.name.equals(teacherName, ignoreCase = true))
            {
                teacherId = it.id.toString()
            }
        }

    }

}
