/*
 * Shows subclasses as a Material BottomSheetDialog, built in onCreateDialog with the white
 * bottom-sheet theme that getTheme returns.
 */
package app.ui.sheet

import android.app.Dialog
import android.os.Bundle
import ui.base.BaseViewFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixlevio.R

abstract class BaseDialogFragment: BaseViewFragment() {

     override fun getTheme(): Int {
          return R.style.BottomSheetDialogThemeWhite
     }


     override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
          return BottomSheetDialog(requireContext(), theme)
     }
}
