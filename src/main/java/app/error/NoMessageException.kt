package app.error

//exceptions with no message
class NoMessageException protected constructor() : AppException("")
