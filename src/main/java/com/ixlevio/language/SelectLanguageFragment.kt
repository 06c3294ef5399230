package com.ixlevio.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalyticsTracker2
import app.data.factory.Navigator
import app.di2.ServiceLocator
import app.language.sync.LanguageSyncer
import app.map.marker.LocaleUtils
import app.map.marker.OnboardingNavigator
import app.prefs.PreferenceStore
import com.ixlevio.R

/**
 * The language picker. A pick is kept (LocaleUtils), marked as chosen ("language_selected") and
 * sent to the server (LanguageSyncer). From sign-in ("login") the onboarding goes on; from
 * elsewhere the app restarts from the splash so every screen takes the new language.
 */
class SelectLanguageFragment : Fragment() {

    @JvmField
    var languageSyncer: LanguageSyncer? = null

    init {
        ServiceLocator.getInstance().appComponent.injectSelectLanguageFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_language, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val codes = resources.getStringArray(R.array.language_codes)
        val names = resources.getStringArray(R.array.language_names)
        val list = view.findViewById<RecyclerView>(R.id.language_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = LanguageAdapter(codes, names, LocaleUtils.getLanguage(requireContext())) { onLanguageSelected(it) }
    }

    private fun onLanguageSelected(code: String) {
        val source = arguments?.getString(KEY_SOURCE)
        AnalyticsTracker2.trackEvent(source, "Language_Selected_$code")
        LocaleUtils.setLanguage(code)
        PreferenceStore.getNonDeleting().putBooleanNonDeleting("language_selected", true)
        PreferenceStore.getDefault().putBoolean("language_sent", false)
        languageSyncer?.sendLanguage()
        val activity = requireActivity()
        if (source == "login") {
            if (!OnboardingNavigator.navigateNext(activity)) {
                Navigator().openSplashWithTransition(activity)
                activity.finish()
            }
        } else {
            Navigator.openSplashClearTask(activity)
            activity.finish()
        }
    }

    private class LanguageAdapter(
        private val codes: Array<String>,
        private val names: Array<String>,
        private val current: String,
        private val onClick: (String) -> Unit
    ) : RecyclerView.Adapter<LanguageAdapter.Holder>() {

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(R.id.language)
            val tick: ImageView = view.findViewById(R.id.image)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_language_rview, parent, false))

        override fun getItemCount() = codes.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.name.text = names[position]
            holder.tick.setImageResource(android.R.drawable.checkbox_on_background)
            holder.tick.visibility = if (codes[position] == current) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener { onClick(codes[position]) }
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
