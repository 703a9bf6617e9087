// Glide stand-in: requests.RequestSettings is Glide's RequestOptions under a minified name.
package requests

typealias RequestSettings = com.bumptech.glide.request.RequestOptions
