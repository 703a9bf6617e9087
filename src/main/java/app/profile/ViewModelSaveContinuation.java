/*
 * A resumption frame for UserProfileRepository.refreshProfile. On resume, s saves the value, sets
 * label's top bit and re-enters refreshProfile on owner with this frame.
 */
package app.profile;

public final class ViewModelSaveContinuation extends Ec.c_2 {
    public UserProfileRepository viewModel;
    public final UserProfileRepository owner;
    public int label;
    public Object result;

    public ViewModelSaveContinuation(UserProfileRepository userProfileRepository, Ec.c_2 continuation) {
        super(continuation);
        this.owner = userProfileRepository;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshProfile(this);
    }
}
