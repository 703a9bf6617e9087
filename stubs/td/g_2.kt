// Stand-in for the minified okhttp3.internal.connection.RealCall constructor: the call the client makes for a request.
package td

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

fun g_2(client: OkHttpClient, request: Request): Call = client.newCall(request)
