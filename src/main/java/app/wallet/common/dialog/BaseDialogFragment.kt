package app.wallet.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Base of the wallet dialogs: a subclass either sets its own view (setView, then view returns it)
 * or has getLayoutResId inflated; initViews runs once the view exists and initData once it is
 * created.
 */
abstract class BaseDialogFragment : DialogFragment() {

    private var contentView: View? = null

    abstract fun getLayoutResId(): Int

    abstract fun initViews()

    abstract fun initData()

    fun setView(view: View?) {
        contentView = view
    }

    override fun getView(): View? = contentView ?: super.getView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (contentView == null) {
            contentView = inflater.inflate(getLayoutResId(), container, false)
            initViews()
        }
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentView = null
    }
}
