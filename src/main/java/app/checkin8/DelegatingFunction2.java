/*
 * Routes a two-argument call to one of two targets chosen by index at construction. Every index
 * but 11 casts the first argument to an event type and sends it to the ActionChannel held as
 * receiver. Index 11 casts it to ContactFormState and emits it to a ContactFormEmitter instead.
 * The second argument is always the caller's Continuation, and whatever send or emit returns goes
 * straight back to the caller, so a suspension marker passes through.
 */
package app.checkin8;

import kotlin.jvm.functions.Function2;

public final class DelegatingFunction2 extends app.reflect.internal.FunctionReferenceBase2 implements Function2 {
    /**
     * Fixed per instance: 0 to 8 expect ScreenEvent, 9 and 10 expect UiEvent2, 11 expects
     * ContactFormState, and any other value expects ContactFormEvent.
     */
    public final int index;


    public DelegatingFunction2(int arity, Object receiver, Class owner, String name, String signature, int flags, int i) {
        // The superclass takes flags before owner, so the argument order here differs from this
        // constructor's parameter list.
        super(arity, flags, owner, receiver, name, signature);
        this.index = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // If the argument type is wrong for the chosen index, the cast throws ClassCastException
        // before anything is sent.
        switch (this.index) {
            case 0:
                ScreenEvent screenEvent = (ScreenEvent) p1;
                coroutines.Continuation continuation = (coroutines.Continuation) p2;
                // send takes the continuation first and the event second, the reverse of invoke's
                // order.
                return ((channels.ActionChannel) this.receiver).send(continuation, screenEvent);

            case 1:
                ScreenEvent screenEvent2 = (ScreenEvent) p1;
                coroutines.Continuation continuation2 = (coroutines.Continuation) p2;
                return ((channels.ActionChannel) this.receiver).send(continuation2, screenEvent2);

            case 2:
                ScreenEvent screenEvent3 = (ScreenEvent) p1;
                coroutines.Continuation continuation3 = (coroutines.Continuation) p2;
                return ((channels.ActionChannel) this.receiver).send(continuation3, screenEvent3);

            case 3:
                ScreenEvent screenEvent4 = (ScreenEvent) p1;
                coroutines.Continuation continuation4 = (coroutines.Continuation) p2;
                return ((channels.ActionChannel) this.receiver).send(continuation4, screenEvent4);

            case 4:
                ScreenEvent screenEvent5 = (ScreenEvent) p1;
                coroutines.Continuation continuation5 = (coroutines.Continuation) p2;
                return ((channels.ActionChannel) this.receiver).send(continuation5, screenEvent5);

            case 5:
                ScreenEvent screenEvent6 = (ScreenEvent) p1;
                coroutines.Continuation continuation6 = (coroutines.Continuation) p2;
                return ((channels.ActionChannel) this.receiver).send(continuation6, screenEvent6);

            case 6:
                ScreenEvent screenEvent7 = (ScreenEvent) p1;
                coroutines.Continuation continuation7 = (coroutines.Continuation) p2;
                return ((channels.ActionChannel) this.receiver).send(continuation7, screenEvent7);

            case 7:
                ScreenEvent screenEvent8 = (ScreenEvent) p1;
                coroutines.Continuation continuation8 = (coroutines.Continuation) p2;
                return ((channels.ActionChannel) this.receiver).send(continuation8, screenEvent8);

            case 8:
                ScreenEvent screenEvent9 = (ScreenEvent) p1;
                coroutines.Continuation continuation9 = (coroutines.Continuation) p2;
                return ((channels.ActionChannel) this.receiver).send(continuation9, screenEvent9);

            case 9:
                UiEvent2 uiEvent21 = (UiEvent2) p1;
                coroutines.Continuation continuation10 = (coroutines.Continuation) p2;
                return ((channels.ActionChannel) this.receiver).send(continuation10, uiEvent21);

            case 10:
                UiEvent2 uiEvent22 = (UiEvent2) p1;
                coroutines.Continuation continuation11 = (coroutines.Continuation) p2;
                return ((channels.ActionChannel) this.receiver).send(continuation11, uiEvent22);

            case 11:
                ContactFormState contactFormState = (ContactFormState) p1;
                coroutines.Continuation continuation12 = (coroutines.Continuation) p2;
                // Unlike send, emit takes the value first and the continuation second.
                return ((app.home.state.ContactFormEmitter) this.receiver).emit(contactFormState, continuation12);

            // Catches every index not listed, including negative ones; for example, index 12 sends
            // a ContactFormEvent.
            default:
                ContactFormEvent contactFormEvent = (ContactFormEvent) p1;
                coroutines.Continuation continuation13 = (coroutines.Continuation) p2;
                return ((channels.ActionChannel) this.receiver).send(continuation13, contactFormEvent);
        }
    }
}
