/*
 * Builds the whole view in code, with no layout file: a vertical LinearLayout inside a ScrollView.
 * An optional header shows the MAB value, and then a bold question followed by its answer for each
 * pair in FAQ. Only newInstance stores the MAB, under KEY_MAB in the arguments, and onCreateView
 * reads it back from there. To add a question, add a string pair to FAQ.
 */
package app.dashboard.wallet

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixlevio.R

/**
 * Questions and answers on the wallet's minimum account balance (MAB), headed by the user's
 * current minimum when the wallet card passed it.
 */
class MabFaqFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // These padding values are raw pixels, not dp.
            setPadding(32, 32, 32, 32)
        }
        // The header appears only when the arguments exist and key_mab holds a value that is not
        // null or blank, so newInstance(null) gives no header.
        arguments?.getString(KEY_MAB)?.takeIf { it.isNotBlank() }?.let { mab ->
            list.addView(TextView(context).apply { text = getString(R.string.mab_faq_current, mab) })
        }
        FAQ.forEach { (question, answer) ->
            list.addView(TextView(context).apply {
                setText(question)
                // Passing the current typeface keeps its font family and only adds the bold style.
                setTypeface(typeface, Typeface.BOLD)
                setPadding(0, 24, 0, 8)
            })
            list.addView(TextView(context).apply { setText(answer) })
        }
        // A ScrollView takes a single child, so the whole list goes in as one view and long
        // answers can scroll.
        return ScrollView(context).apply { addView(list) }
    }

    companion object companion {
        private const val KEY_MAB = "key_mab"

        private val FAQ = listOf(
            R.string.mab_faq_q1 to R.string.mab_faq_a1,
            R.string.mab_faq_q2 to R.string.mab_faq_a2,
            R.string.mab_faq_q3 to R.string.mab_faq_a3
        )

        fun newInstance(mab: String?) = MabFaqFragment().apply {
            arguments = Bundle().apply { putString(KEY_MAB, mab) }
        }
    }
}
