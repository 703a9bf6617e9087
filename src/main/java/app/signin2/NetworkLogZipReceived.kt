/*
 * Account action carrying a network log zip file, which may be null.
 */
package app.signin2

import java.io.File

data class NetworkLogZipReceived(val networkLogZip: File?) : AccountAction()
