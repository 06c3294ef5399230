/*
 * Both fields are lateinit, so reading either before it is set throws
 * UninitializedPropertyAccessException.
 */
package app.di.network

import app.data.factory.Navigator
import com.ixlevio.taltazo.TaltazoHttpApiService

/** Taltazo client holder: the navigator and service that TokenInjector fills. */
open class NetworkClient {
    lateinit var navigator: Navigator
    lateinit var taltazoHttpApiService: TaltazoHttpApiService
}
