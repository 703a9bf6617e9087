// App mapping helper merged under a minified consent-SDK name; its users only pass it on to the mappers (project code).
package com.lansano.otpublishers.headless.Internal.Helper;

public class b_2 {
}
