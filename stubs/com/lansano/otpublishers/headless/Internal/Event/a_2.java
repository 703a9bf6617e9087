// OneTrust stand-in: Internal.Event.a_2 is the consent UI event listener (a receives each UI event).
package com.lansano.otpublishers.headless.Internal.Event;

public interface a_2 {
    void a(events.UiEvent event);
}
