/*
 * A continuation frame for UserProfileRepository.loadDeviceProfile. It holds the repository it
 * belongs to in owner, an unset viewModel field, a label, and the last value it was resumed with.
 */
package app.profile;

public final class ViewModelStateContinuation extends Ec.c_2 {
    public UserProfileRepository viewModel;
    public int label;
    public final UserProfileRepository owner;
    public Object result;

    public ViewModelStateContinuation(UserProfileRepository userProfileRepository, Ec.c_2 continuation) {
        super(continuation);
        this.owner = userProfileRepository;
    }

    // Stores the resumed value and re-enters the suspended call.
    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // For example, a label of 3 becomes -2147483645, because only the sign bit is added.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadDeviceProfile(this);
    }
}
