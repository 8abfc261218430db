/*
 * Builds a DataViewModel from the stored Application when the requested class is DataViewModel or
 * one of its supertypes, and throws IllegalStateException for any other class.
 */
package com.obrizo.kidsstudent.kotlin.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DataViewModelFactory(var application: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when {
            modelClass.isAssignableFrom(DataViewModel::class.java) -> {
                return DataViewModel(application) as T
            }
            else -> throw IllegalStateException("Unknown ViewModel class")
        }
    }

}
