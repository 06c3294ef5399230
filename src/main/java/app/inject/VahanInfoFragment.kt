package app.inject

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.core.search.inject.FeatureGate
import app.core.search.menu.SearchMenuHandler
import app.deeplink2.DeepLinkWebViewClient
import app.di.members.PermissionsManager
import app.ui.binding.VahanInfoBinding
import com.ixlevio.R

class VahanInfoFragment : SearchMenuHandler() {
    private lateinit var binding: VahanInfoBinding
    private val viewModel by viewModels<VahanInfoViewModel>()

    companion object {
        fun newInstance() = VahanInfoFragment()

        /** Whether the vahan tab is on for this user. */
        fun isActive(): Boolean = isVahanTabEnabled()

        // A null tab set counts as disabled, since the comparison is with true.
        fun isVahanTabEnabled(): Boolean {
            val navTabs =
                PermissionsManager.getManager().navigationTabsPermissions
            // Both the user permission and the feature flag must be enabled
            return navTabs?.vahanTab == true &&
                    FeatureGate.getInstance().isFeatureEnabled("tab_vahan_info")
        }
    }



    private fun observeUrl() {
        viewModel.urlLiveData.observe(
            viewLifecycleOwner,
            {
                binding.webView.loadUrl(it)
            }
        )
    }

    fun requestUrl(url: String?) {
        viewModel.updateUrl(url)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated before setupUI so getBindingRootView can return binding.root.
        binding = VahanInfoBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        return setupUI(inflater, container, R.layout.fragment_vahan_info)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The search action is hidden on this screen.
        menu.findItem(R.id.action_search).isVisible = false
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed before requesting the URL so the first value is delivered once the view is
        // ready.
        observeUrl()
        // Null falls back to the view model's embed URL.
        requestUrl(null)
        // Enable JavaScript support
        binding.webView.settings.javaScriptEnabled = true
        // Enable DOM storage
        binding.webView.settings.domStorageEnabled = true
        // Enable database storage and the app cache
        binding.webView.settings.databaseEnabled = true
        binding.webView.settings.setAppCacheEnabled(true)
        // Set WebView client to handle URL loads and integrate with app navigation
        binding.webView.webViewClient = DeepLinkWebViewClient(viewModel.activityNavigator)
        // Add JavaScript bridge to allow communication between web and native app
        binding.webView.addJavascriptInterface(AndroidBridge(requireActivity()), "Android")
        // Called last, so the web view is configured before the superclass continues.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getScreenName(): String = "Vahan"

    override fun getBindingRootView(): View = binding.root

    /**
     * Returns true only when web history was consumed; false means the caller should handle back
     * itself.
     */
    fun goBackIfPossible(): Boolean {
        // Check if the binding has been initialized
        if (!::binding.isInitialized) {
            return false // WebView not ready
        }
        return if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            true // Successfully went back in WebView history
        } else {
            false // No back history available
        }
    }

}
