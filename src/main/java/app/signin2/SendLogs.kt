/*
 * Profile event carrying the zip file of logs to be sent.
 */
package app.signin2

import java.io.File

data class SendLogs(val zipFile: File): ProfileEvent()
