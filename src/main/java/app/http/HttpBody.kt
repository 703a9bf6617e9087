package app.http

/** A response body, the input of the body converters. */
typealias HttpBody = okhttp3.ResponseBody
