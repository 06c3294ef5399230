/*
 * Forwards screen names, a user identifier and the start of recording to the UserExperior SDK.
 * Null screen names and user ids are dropped rather than passed on.
 */
package app.analytics2

import android.content.Context
import com.userexperior.UserExperior

object UserExperiorTracker {
    fun startScreen(screen: String?) {
        screen?.let {
            UserExperior.startScreen(screen)
        }
    }



    fun setUserIdentifier(userId: String?) {
        userId?.let{
            UserExperior.setUserIdentifier(userId)
        }
    }

    fun startRecording(context: Context) {
        /**
         *  UserExperior app id
         */
        UserExperior.startRecording(context,"YOUR_USEREXPERIOR_APP_ID")



    }

}
