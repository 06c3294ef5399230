/*
 * Lists language names from one string array and marks the current choice by looking up
 * LocaleUtils' code in a parallel array of codes, so both arrays must keep the same order. Picks
 * arrive as LanguageChangedEvent over EventBus, received only between onStart and onStop. A pick
 * is stored, flagged and synced before the screen is left.
 */
package com.ixlevio.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalyticsTracker2
import app.data.factory.Navigator
import app.language.adapter.LanguageAdapter
import app.language.event.LanguageChangedEvent
import app.di2.ServiceLocator
import app.language.sync.LanguageSyncer
import app.map.marker.LocaleUtils
import app.map.marker.OnboardingNavigator
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import app.prefs.PreferenceStore
import com.ixlevio.R
import org.greenrobot.eventbus.Subscribe

/**
 * The language picker. A pick is kept (LocaleUtils), marked as chosen ("language_selected") and
 * sent to the server (LanguageSyncer). From sign-in ("login") the onboarding goes on; from
 * elsewhere the app restarts from the splash so every screen takes the new language.
 */
class SelectLanguageFragment : Fragment() {

    @JvmField
    var languageSyncer: LanguageSyncer? = null

    init {
        // Injection runs at construction, before any lifecycle callback. languageSyncer is
        // therefore set, or left null, before a pick can arrive, and the ?. call below covers
        // null.
        ServiceLocator.getInstance().appComponent.injectSelectLanguageFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_language, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.language_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = LanguageAdapter(resources.getStringArray(R.array.language_array)).apply {
            // indexOf yields -1 when the stored code is absent from local_language_array, so
            // selectedPosition is then -1.
            selectedPosition = resources.getStringArray(R.array.local_language_array).indexOf(LocaleUtils.getLanguage(requireContext()))
        }
    }

    override fun onStart() {
        super.onStart()
        registerEventBus()
    }

    override fun onStop() {
        unregisterEventBus()
        super.onStop()
    }

    /** LanguageAdapter posts the picked row's code. */
    @Subscribe
    fun onLanguageChanged(event: LanguageChangedEvent) {
        // The message check skips other event kinds. getObject is cast to String, so a payload of
        // another type throws ClassCastException.
        if (event.message == LanguageChangedEvent.languageChangedEvent) onLanguageSelected(event.getObject() as String)
    }

    private fun onLanguageSelected(code: String) {
        // A fragment created without newInstance has no source, so this is null and takes the
        // restart branch below.
        val source = arguments?.getString(KEY_SOURCE)
        AnalyticsTracker2.trackEvent(source, "Language_Selected_$code")
        LocaleUtils.setLanguage(code)
        PreferenceStore.getNonDeleting().putBooleanNonDeleting("language_selected", true)
        // The flag is reset before sendLanguage runs, so the stored state marks the new code as
        // not yet sent.
        PreferenceStore.getDefault().putBoolean("language_sent", false)
        languageSyncer?.sendLanguage()
        val activity = requireActivity()
        if (source == "login") {
            // When navigateNext returns false, the code falls back to opening the splash and
            // finishing this activity.
            if (!OnboardingNavigator.navigateNext(activity)) {
                Navigator().openSplashWithTransition(activity)
                activity.finish()
            }
        } else {
            Navigator.openSplashClearTask(activity)
            activity.finish()
        }
    }

    companion object {
        private const val KEY_SOURCE = "source"

        @JvmStatic
        fun newInstance(source: String) = SelectLanguageFragment().apply {
            arguments = Bundle().apply { putString(KEY_SOURCE, source) }
        }
    }
}
