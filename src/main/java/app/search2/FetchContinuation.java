/*
 * Saved state for a suspended PagerScrollController.scrollToPage call.
 */
package app.search2;

public final class FetchContinuation extends Ec.c_2 {
    public PagerScrollController state;
    public Object result;
    public int flags;
    public final PagerScrollController owner;

    public FetchContinuation(PagerScrollController owner, Ec.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.flags |= 0x80000000;
        // Re-enters scrollToPage with page 0, false and this continuation, so the owner's call
        // resumes from the state saved here.
        return this.owner.scrollToPage(0, false, this);
    }
}
