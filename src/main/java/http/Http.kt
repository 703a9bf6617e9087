package http

// Retrofit's call, response and callback, as the response-wrapping callback handles them.
typealias HttpCall = retrofit2.Call<Any?>
typealias HttpResponse = retrofit2.Response<Any?>
typealias ResponseCallback = retrofit2.Callback<Any?>
