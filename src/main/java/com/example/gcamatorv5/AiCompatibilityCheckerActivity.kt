/*
 * Inflates activity_ai_checker with no parent, wraps it as the binding, and writes each advice
 * value from the view model into the answer view.
 */
package com.example.gcamatorv5

import android.os.Bundle
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import app.gcam.advisor.GcamAdvisorViewModel
import base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Shows the AI's answer on how well GCam suits this device. */
class AiCompatibilityCheckerActivity : BaseActivity<ViewBinding>() {
    private val viewModel: GcamAdvisorViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        val root = layoutInflater.inflate(R.layout.activity_ai_checker, null)
        // The lambda supplies ViewBinding's single method, getRoot. binding must be set here
        // because super.onCreate sets its root as the content view.
        binding = ViewBinding { root }
        super.onCreate(savedInstanceState)
        val answer = ViewCompat.requireViewById<TextView>(root, R.id.answer)
        // The observer is tied to this activity's lifecycle and rewrites the text each time a new
        // value arrives; a null value shows the fallback string.
        viewModel.requestGcamAdvice(this).observe(this) {
            answer.text = it ?: getString(R.string.ai_no_answer)
        }
    }
}
