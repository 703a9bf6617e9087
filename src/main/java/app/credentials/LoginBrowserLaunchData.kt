/*
 * Value key pairing an authentication type with login parameters, compared by content.
 */
package app.credentials

import app.auth.service.Auth0AuthenticationType

data class LoginBrowserLaunchData(
    val auth0AuthenticationType: Auth0AuthenticationType,
    val params: Map<*, *>
)
