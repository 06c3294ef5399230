package app.main.requestform.events

import app.error.AppException

/** Posted when the request-form confirmation dialog closes ("on_req_form_dialog_dismiss"). */
class RequestFormDismissEvent(message: String, obj: Any? = null) : AppException(message, obj)
