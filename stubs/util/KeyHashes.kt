// Compose stand-in: util.KeyHashes is keyhash.KeyHashes (a node's composite key hash update).
package util

typealias KeyHashes = keyhash.KeyHashes
