/*
 * Holds the Clock the repository reads to date opt-in requests.
 */
package app.taldavia

import java.time.Clock

class CheetahTimeSource(val clock: Clock) {
    companion object
}
