/*
 * A base for bottom-sheet dialog fragments that open fully and cannot be dragged. Half a second
 * after the view is created, expandSheet swaps the parent's CoordinatorLayout behaviour for a
 * LockableBottomSheetBehavior, expands the sheet and turns off dragging. When listeners are bound,
 * the dialog window is set to adjust-resize through KeyboardUtil, and the root view gets a white
 * background drawable.
 */
package app.ui.sheet

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import app.map.marker.KeyboardUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixlevio.R
import com.ixlevio.common.base.LockableBottomSheetBehavior

abstract class BaseBottomSheetFragment: BaseDialogFragment() {

     override fun initViews() {

     }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
          super.onViewCreated(view, savedInstanceState)
          scheduleExpand()
     }

     fun scheduleExpand() {
          // expandSheet reads the view's parent, so it runs from a delayed post rather than
          // directly; if there is no view yet, nothing is scheduled.
          view?.postDelayed({
               expandSheet()
          }, 500)
     }

     // Installs a non-draggable behaviour and opens the sheet fully
     private fun expandSheet() {
          val view2 = view?.parent as View?
          if (view2 != null) {
               val parent = view2.layoutParams as CoordinatorLayout.LayoutParams?
               if (parent != null) {
                    // The lockable behaviour is installed before BottomSheetBehavior.from is
                    // called, and that order is what lets the cast to LockableBottomSheetBehavior
                    // further down succeed.
                    parent.behavior = LockableBottomSheetBehavior<View>()
               }
               val behavior = BottomSheetBehavior.from(view?.parent as View)
               behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
               val lockableBottomSheetBehavior = behavior as LockableBottomSheetBehavior<View>
               lockableBottomSheetBehavior.setDraggable(false)
          }
     }


     fun setBackgroundRes(drawableRes: Int) {
          // Skips setting the background only when a view exists but the context is already gone.
          if (view != null && context == null) {
               return
          }
          requireView().background = ContextCompat.getDrawable(requireContext(), drawableRes)
     }



     override fun bindListeners() {
          dialog?.window?.let {
               KeyboardUtil.setAdjustResize(it)
          }
          setBackgroundRes(R.drawable.bg_savings_calculator_white)
     }
}
