package landing.banner

import android.view.KeyEvent

/** A key press handed on by the landing screen. */
data class KeyDownObj(val keyCode: Int, val event: KeyEvent?)
