package app.home.menu

import app.prefs.PreferenceStore
import java.lang.reflect.Field

class ViewVersionTracker {
    private val versions = HashMap<String, Int>()

    companion object {
        private const val VIEWS_SAVED = "view_versions"

        var instance: ViewVersionTracker = ViewVersionTracker()
        fun getOrCreateInstance(): ViewVersionTracker {
            // instance is non-null and is set eagerly, so this always returns the existing tracker
            // and the synchronized block never runs.
            return instance ?: synchronized(ViewVersionTracker::class.java) {
                instance ?: ViewVersionTracker().also { instance = it }
            }
        }
    }

    init {

        // If we haven't initialized this list before, store all the view versions in the preference store as 0
        if (!PreferenceStore.getNonDeleting()!!.getBoolean(VIEWS_SAVED, false)) {
            // Every public field of TabNames is stored under its field name with version 0.
            val interfaceFields: Array<Field> = TabNames::class.java.getFields()
            for (view in interfaceFields) {
                PreferenceStore.getNonDeleting()!!.putInt(view.name, 0)
            }
            PreferenceStore.getNonDeleting()!!.putBoolean(VIEWS_SAVED, true)
        }

        // These are the current versions; a view whose stored version is lower shows as new. For
        // example, if VEHICLE_TAB_NAME is stored as 0 and set to 1 here, it counts as new.
        versions["DASHBOARD_TAB_NAME"] = 0
        versions["VEHICLE_TAB_NAME"] = 1
        versions["VAAHAN_TAB_NAME"] = 1
        versions["REPORTS_TAB_NAME"] = 0
        versions["PAYCARD_TAB_NAME"] = 0
        versions["DOCUMENTS_TAB_NAME"] = 1

        versions["HOME_OVERFLOW_NAME"] = 1
        versions["HOME_OVERFLOW_PROFILE_NAME"] = 2
        versions["HOME_OVERFLOW_GEOFENCE_NAME"] = 0
        versions["HOME_OVERFLOW_MANAGE_DRIVER_NAME"] = 0
        versions["HOME_OVERFLOW_HELPDESK_NAME"] = 0

        versions["PROFILE_PHONE_ICON"] = 0
        versions["PROFILE_EDIT_ICON"] = 1
        versions["PROFILE_LANGUAGE_ICON"] = 1

        versions["VEHICLE_OVERFLOW_ETA"] = 0
        versions["VEHICLE_OVERFLOW_FIND_NEAREST"] = 0
        versions["VEHICLE_OVERFLOW_HISTORY"] = 2
        versions["VEHICLE_OVERFLOW_ICON"] = 2
        versions["VEHICLE_OVERFLOW_NAVIGATE"] = 0
        versions["VEHICLE_OVERFLOW_SHARE_LOCATION"] = 0
        versions["VEHICLE_OVERFLOW_SETTINGS"] = 0
        versions["VEHICLE_OVERFLOW_END_DUTY"] = 0

        versions["VEHICLE_REMINDER_ICON"] = 1
        versions["VEHICLE_PERFORMANCE_ICON"] = 0
        versions["VEHICLE_REPORT_ICON"] = 0
        versions["VEHICLE_DOCUMENT_ICON"] = 1
        versions["VEHICLE_MAP_ICON"] = 0
        versions["VEHICLE_HISTORY_ICON"] = 1

        versions["DASHBOARD_COIN_ICON"] = 0
        versions["DASHBOARD_DRIVER_ICON"] = 0
        versions["DASHBOARD_LOAD_MONEY_BUTTON"] = 0
        versions["DASHBOARD_SERVICE_ICON"] = 0
        versions["DASHBOARD_STORY_TEXT"] = 0

        versions["VIEW_HISTORY_TEXT"] = 1

        versions["MANAGE_DRIVER_DOCUMENT_ICON"] = 1
    }

    /**
     * Checks if the current viewVersion stored in the preference store is less than the viewVersion set in this
     * class. If it is then more up-to-date version exists and we should show a new icon over the
     * view.
     */
    fun hasNewVersion(viewName: String): Boolean {
        // A missing store or a missing key reads as 0.
        val viewVersion = PreferenceStore.getNonDeleting()?.getInt(viewName, 0) ?: 0
        // Names absent from versions never count as new.
        return if (versions.containsKey(viewName)) viewVersion < versions[viewName]!! else false
    }

    /**
     * Saves a view version in the preference store and, on success, in the in-memory versions
     */
    fun saveViewVersion(viewName: String, version: Int): Boolean {
        // The in-memory value changes only when the store reports a successful write.
        return if (PreferenceStore.getNonDeleting()?.putInt(viewName, version) == true) {
            versions[viewName] = version
            true
        } else {
            false
        }
    }
}
