// Glide stand-in: load.DataSource is Glide's DataSource.
package load

typealias DataSource = com.bumptech.glide.load.DataSource
