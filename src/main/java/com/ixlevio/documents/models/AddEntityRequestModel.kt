package com.ixlevio.documents.models

/** Base of the bodies sent to add an entity (vehicle, driver, user, consigner) from documents. */
abstract class AddEntityRequestModel
