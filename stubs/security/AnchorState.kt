// Stand-in: security.AnchorState is the access token a key's raw bytes are handed out against (SecretKeyAccess).
package security

class AnchorState
