package app.ui.dialog

/** Answer of a ConfirmDialog: accept is its positive button, reject its negative one. */
interface AcceptRejectListener {
    fun onAccept()
    fun onReject()
}
