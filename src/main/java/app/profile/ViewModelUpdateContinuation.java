/*
 * A resumption frame for UserProfileRepository.associateProfile. When resumed, s keeps the value,
 * sets label's sign bit and calls associateProfile on owner with a null first argument and this
 * frame. The source and viewModel fields start unset.
 */
package app.profile;

import app.home.model.ProfileResult;

public final class ViewModelUpdateContinuation extends Ec.c_2 {
    public ProfileResult source;
    public UserProfileRepository viewModel;
    public final UserProfileRepository owner;
    public int label;
    public Object result;

    public ViewModelUpdateContinuation(UserProfileRepository userProfileRepository, Ec.c_2 continuation) {
        super(continuation);
        this.owner = userProfileRepository;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.associateProfile(null, this);
    }
}
