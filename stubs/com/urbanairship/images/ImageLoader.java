// Stand-in for Airship's image loader type: what the Message Center list installs to load message icons.
package com.urbanairship.images;

public interface ImageLoader {
}
