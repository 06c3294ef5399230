/*
 * onCreate fills ReportIssueActivityViewModel from the intent extras and sets up the issue-type
 * list with this activity as its selection listener. It then starts two independent loads: issue
 * types and existing issues. The selected type is kept only in the ViewModel until submit, which
 * reads the remarks field, logs the event and observes submitIssue. Both ViewModels come from
 * viewModels(), so they belong to this activity and outlive configuration changes.
 */
package com.ixlevio.reportIssue

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.map.marker.ToastHelper
import app.reportissue.adapter.ExistingIssuesAdapter
import app.reportissue.adapter.SelectIssuesAdapter
import app.reportissue.analytics.ReportIssueTracker
import com.ixlevio.R
import com.ixlevio.reportIssue.models.SelectIssuesModel
import com.ixlevio.reportIssue.viewmodels.ExistingIssueActivityViewModel
import com.ixlevio.reportIssue.viewmodels.ReportIssueActivityViewModel
import reportissue.dialog.IssueReportedDialog
import ui.base.BaseActivity

/**
 * Report an issue with a vehicle (Navigator.openReportIssue, extra "vehicle_id"): pick the
 * problem from the vehicle's issue types, add remarks and submit; a confirmation closes the screen.
 * The issues already reported for the vehicle are listed below.
 */
class ReportIssueActivity : BaseActivity(), SelectIssuesAdapter.SelectIssueListener {

    private val viewModel: ReportIssueActivityViewModel by viewModels()
    private val existingViewModel: ExistingIssueActivityViewModel by viewModels()
    private lateinit var adapter: SelectIssuesAdapter
    private lateinit var progress: View

    override fun isBackEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_an_issue)
        setToolbarTitle(getString(R.string.report_issue_title), true)
        // A missing extra gives vehicle id 0, which is still passed on to both loads.
        viewModel.vehicleId = intent.getLongExtra("vehicle_id", 0L)
        viewModel.vehicleName = intent.getStringExtra("vehicle_number")
        findViewById<TextView>(R.id.report_issue_vehicle).text = viewModel.vehicleName
        progress = findViewById(R.id.report_issue_progress)
        // Starts empty; rows arrive through setItems once the issue types load.
        adapter = SelectIssuesAdapter(emptyList(), this)
        findViewById<RecyclerView>(R.id.report_issue_types).apply {
            layoutManager = LinearLayoutManager(this@ReportIssueActivity)
            adapter = this@ReportIssueActivity.adapter
        }
        findViewById<View>(R.id.report_issue_submit).setOnClickListener { onSubmitClicked() }
        loadIssueTypes()
        loadExistingIssues()
    }

    private fun loadExistingIssues() {
        // The second ViewModel has no vehicle id of its own, so it is copied across before the
        // request.
        existingViewModel.vehicleId = viewModel.vehicleId
        // Null entries are dropped; an emission with no value leaves the list and title as they
        // were.
        existingViewModel.getExistingIssues()?.observe(this) { resource ->
            val issues = resource.value?.filterNotNull() ?: return@observe
            findViewById<View>(R.id.report_issue_existing_title).visibility =
                if (issues.isEmpty()) View.GONE else View.VISIBLE
            findViewById<RecyclerView>(R.id.report_issue_existing).apply {
                layoutManager = LinearLayoutManager(this@ReportIssueActivity)
                // A new adapter over a copy of the list is set on each emission.
                adapter = ExistingIssuesAdapter(ArrayList(issues))
            }
        }
    }

    private fun loadIssueTypes() {
        progress.visibility = View.VISIBLE
        viewModel.getIssueTypes()?.observe(this) { resource ->
            progress.visibility = View.GONE
            // An error is shown as a toast, yet the list is still set, to empty when there is no
            // value.
            resource.error?.message?.let { ToastHelper.showShortToast(it) }
            adapter.setItems(resource.value?.filterNotNull() ?: emptyList())
        }
    }

    override fun onIssueSelected(selectIssuesModel: SelectIssuesModel) {
        viewModel.selectedIssue = selectIssuesModel
    }

    private fun onSubmitClicked() {
        // Without a selected type nothing is sent, and the user is asked to choose one.
        if (viewModel.selectedIssue == null) {
            ToastHelper.showShortToast(getString(R.string.report_issue_choose_type))
            return
        }
        // Remarks are read once, at submit time.
        viewModel.remarks = findViewById<EditText>(R.id.report_issue_remarks).text.toString()
        ReportIssueTracker.trackEvent("Report_Issue_Submit")
        progress.visibility = View.VISIBLE
        viewModel.submitIssue()?.observe(this) { resource ->
            progress.visibility = View.GONE
            // Only an explicit true counts as success; false or null falls to the error branch,
            // which stays silent when there is no error message.
            if (resource.value == true) {
                IssueReportedDialog(object : IssueReportedDialog.ConfirmListener {
                    override fun onConfirm() {
                        // Confirming the dialog closes the screen.
                        finish()
                    }
                }).show(supportFragmentManager, "issue_reported")
            } else {
                resource.error?.message?.let { ToastHelper.showShortToast(it) }
            }
        }
    }
}
