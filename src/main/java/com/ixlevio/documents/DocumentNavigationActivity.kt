/*
 * Hosts the document navigation graph, choosing the graph resource and its start destination from
 * intent extras, and decides what back does from the current destination and how the screen was
 * opened. onCreate sets the content view before initNavGraph, because the lazy navController looks
 * up the nav host fragment by id, which only exists after setContentView. The "entry_source" extra
 * is read both when building the graph and when handling back on the per-template list. The same
 * extras are passed as arguments to the start destination.
 */
package com.ixlevio.documents

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.core.binding.ActivityDocumentNavigationBinding
import ui.base.ImagePickerActivity
import app.ui.view.MenuHelper
import com.ixlevio.R
import com.ixlevio.documents.fragments.TemplateListFragment

class DocumentNavigationActivity : ImagePickerActivity() {

    lateinit var binding: ActivityDocumentNavigationBinding
    /**
     * Lazy, so the fragment lookup runs on first use, after the layout is set; an earlier lookup
     * would find no fragment and the cast would throw.
     */
    val navController: NavController by lazy {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHostFragment.navController
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow goes through onBackPressed, so it follows the same per-destination
        // rules as the system back key.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that views inflated afterwards use it.
        setTheme(R.style.AppTheme)
        supportActionBar?.let { MenuHelper.setupActionBar(it) }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        super.onCreate(savedInstanceState)

        binding = ActivityDocumentNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initNavGraph()
    }

    fun initNavGraph() {
        navController.apply {
            // getInt returns the default when the key is absent, and the elvis covers a null
            // extras bundle, so an intent with no extras still gets nav_graph_document.
            val navGraph = navInflater.inflate(
                intent?.extras?.getInt("nav_graph_res", R.navigation.nav_graph_document)
                    ?: R.navigation.nav_graph_document
            )

            // A missing or unrecognised entry_source falls through to documentSearchFragment, the
            // same start as "document_sheet".
            val startDestinationId =
                when (intent.extras?.getString("entry_source")) {
                    // When user opens from the driver profile screen
                    "driver_profile" -> R.id.templateListFragment

                    // When user opens from the dashboard all document list
                    "dashboard_document_list" -> R.id.documentDetailsFragment

                    "vehicle_details_to_per_template" -> R.id.perTemplateDocumentsListFragment

                    "vehicle_details_to_doc_details" -> R.id.documentDetailsFragment

                    // When user opens from the document bottom sheet
                    "document_sheet" -> R.id.documentSearchFragment
                    "document_sheet_other" -> R.id.templateListFragment
                    else -> R.id.documentSearchFragment
                }
            // The start destination must be set on the graph before setGraph, which opens that
            // destination with the intent extras as its arguments.
            navGraph.setStartDestination(startDestinationId)
            setGraph(navGraph, intent.extras)
        }
    }

    override fun onBackPressed() {
        val navController = this.navController
        val currentDestination = navController.currentDestination?.id

        when (currentDestination) {
            R.id.perTemplateDocumentsListFragment -> {
                val entrySource = intent.extras?.getString("entry_source")
                // When opened from vehicle details, back closes the whole activity instead of
                // popping to the template list.
                if (entrySource == "vehicle_details_to_per_template" ||
                    entrySource == "vehicle_details_to_doc_details"
                ) {
                    finish()
                } else {
                    // Passing false pops everything above the template list but keeps the list
                    // itself on screen.
                    navController.popBackStack(R.id.templateListFragment, false)
                }
            }

            R.id.templateListFragment -> {
                val navHostFragment =
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                // The last child of the nav host is treated as the visible fragment; if it is not
                // a TemplateListFragment, the safe cast gives null and no back action runs.
                val childFragments = navHostFragment.childFragmentManager.fragments
                childFragments.let {
                    if(it.isNotEmpty()) {
                        (it.last() as? TemplateListFragment)?.handleBackNavigation()
                    } else {
                        // With no child fragments, back falls to the default activity handling.
                        super.onBackPressed()
                    }
                }
            }

            else -> {
                super.onBackPressed()
            }
        }
    }
}
