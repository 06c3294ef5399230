/*
 * Set vehicleId before calling getExistingIssues, which forwards it to the injected repository on
 * each call. With no repository injected, the call returns null instead of LiveData.
 */
package com.ixlevio.reportIssue.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.common.Resource
import app.di2.ServiceLocator
import com.ixlevio.reportIssue.models.ExistingIssuesModel
import reportissue.repository.IssuesRepository

/** The issues already reported for a vehicle, loaded through IssuesRepository. */
class ExistingIssueActivityViewModel : ViewModel() {

    @JvmField
    var issuesRepository: IssuesRepository? = null

    var vehicleId: Long? = null

    init {
        ServiceLocator.getInstance().buildNetworkComponent().injectExistingIssue(this)
    }

    fun getExistingIssues(): LiveData<Resource<List<ExistingIssuesModel?>>>? =
        issuesRepository?.getExistingIssuesForVehicle(vehicleId)
}
