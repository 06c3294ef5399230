/*
 * Holds the form inputs as plain mutable fields that the screen fills before calling either
 * method. Each method returns the repository's LiveData, or null when injection left the
 * repository unset.
 */
package com.ixlevio.reportIssue.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.common.Resource
import app.di2.ServiceLocator
import app.ui.view.toRequestBody
import com.ixlevio.reportIssue.models.SelectIssuesModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import reportissue.repository.IssuesRepository

/**
 * State of the report-an-issue form: the vehicle, the issue type picked and the remarks typed;
 * loads the issue types and posts the report through IssuesRepository.
 */
class ReportIssueActivityViewModel : ViewModel() {

    @JvmField
    var issuesRepository: IssuesRepository? = null

    var vehicleId: Long? = null
    var vehicleName: String? = null
    var remarks: String? = null
    var selectedIssue: SelectIssuesModel? = null

    init {
        ServiceLocator.getInstance().buildNetworkComponent().injectReportIssue(this)
    }

    /**
     * Reads vehicleId when called, so set vehicleId first.
     */
    fun getIssueTypes(): LiveData<Resource<List<SelectIssuesModel?>>>? =
        issuesRepository?.getSelectIssues(vehicleId)

    /** Sent as multipart form fields; no file parts are attached here. */
    fun submitIssue(): LiveData<Resource<Boolean>>? {
        val fields = HashMap<String, RequestBody>()
        // Missing values are sent rather than dropped: with no vehicle, vehicle_id is "0", and
        // with no issue picked, issue_type_id is "0" and title is "".
        fields["vehicle_id"] = (vehicleId ?: 0L).toString().toRequestBody()
        fields["issue_type_id"] = (selectedIssue?.id ?: 0).toString().toRequestBody()
        fields["title"] = (selectedIssue?.name ?: "").toRequestBody()
        fields["details"] = (remarks ?: "").toRequestBody()
        return issuesRepository?.postIssue(fields, ArrayList<MultipartBody.Part>())
    }
}
