/*
 * Picks at most one pending onboarding screen to open, checking feature flags and stored progress
 * flags in a fixed priority order. When a screen is opened, the activity is finished and true is
 * returned. Otherwise nothing opens and false is returned.
 */
package app.map.marker

import android.app.Activity
import app.core.search.inject.FeatureGate
import app.data.factory.Navigator
import app.prefs.PreferenceStore

object OnboardingNavigator {

    fun navigateNext(activity: Activity): Boolean {
        val router = Navigator()
        val nonDeletingStorage = PreferenceStore.getNonDeleting()
        val defaultStorage: PreferenceStore = PreferenceStore.getDefault()
        val entityType = defaultStorage.getString("entity_type", "")

        val fleetInfoUploaded = nonDeletingStorage.getBooleanValue("FLEET_INFO_UPLOADED", false)
        val isLanguageSelected = nonDeletingStorage.getBooleanValue("language_selected", false)
        val isOnBoardingShown = nonDeletingStorage.getBooleanValue("is_on_boarding_show", false)
        val isRegionShown = PreferenceStore.getDefault().getBoolean("IS_REGION_SHOWN", false)
        val isSignUp = PreferenceStore.getDefault().getBoolean("IS_SIGN_UP", false)
        var isShown = false

        // Region selection is checked first and returns early. It needs the flag on, the region
        // screen not yet shown, a sign-up, and more than one region; a null region list counts as
        // 0.
        if(FeatureGate.getInstance().isFeatureEnabled("onboarding_select_region")){
            if (isRegionShown == false && isSignUp && UserSession.getRegions()?.size?:0 > 1) {
                router.openSelectRegion(activity)
                isShown = true
                activity.finish()
                return isShown
            }
        }

        // Otherwise the first match wins: language choice for India-region users who have not
        // picked one, then fleet info for a "transporter" entity type (any case) not yet uploaded,
        // then general onboarding if it has not been shown.
        if (FeatureGate.getInstance().isFeatureEnabled("onboarding_change_language") && UserSession.isUserRegionIndia() && isLanguageSelected == false) {
            router.openSelectLanguage(activity, "login")
            isShown = true
            activity.finish()
        }else if (FeatureGate.getInstance().isFeatureEnabled("onboarding_fleet_info") && entityType.equals("transporter", true) && fleetInfoUploaded == false) {
            router.openFleetInfoInput(activity, "frag_vehicle_type")
            isShown = true
            activity.finish()
        } else {
            if(FeatureGate.getInstance().hasOnboardingFeatures()){
                val isOnBoardingCandidate = isOnBoardingShown == false

                if (isOnBoardingCandidate) {
                    router.openOnboarding(activity)
                    isShown = true
                    activity.finish()
                }
            }
        }
        return isShown
    }
}
