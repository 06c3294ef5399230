package com.ixlevio.common.extensions

import android.view.View
import app.ui.view.setVisibilityState

/** Shows the view when visible is true, else hides it (gone). */
fun View.setVisible(visible: Boolean) = setVisibilityState(visible)
