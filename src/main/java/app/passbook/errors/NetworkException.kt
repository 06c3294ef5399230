/*
 * Forwards a message and a nullable object unchanged to the AppException constructor.
 */
package app.passbook.errors

import app.error.AppException

class NetworkException(message:String,obj:Any?):AppException(message,obj){
    companion object
}
