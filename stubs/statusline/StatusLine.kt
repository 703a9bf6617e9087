// OkHttp stand-in: statusline.StatusLine is OkHttp's StatusLine under a minified name.
package statusline

typealias StatusLine = okhttp3.internal.http.StatusLine
