// Stand-in for the minified kotlinx.serialization descriptor-schema cache key: an identity key.
package nd

class l
