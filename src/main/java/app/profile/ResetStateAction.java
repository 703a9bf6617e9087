/*
 * A callback that sets the repository's lookupState to null when its profileJob is not running,
 * then returns Unit. While the job runs, the state is left as it is. Both kind branches run the
 * same steps.
 */
package app.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final UserProfileRepository viewModel;
    public final int kind;

    public ResetStateAction(UserProfileRepository userProfileRepository, int kind) {
        this.kind = kind;
        this.viewModel = userProfileRepository;
    }

    // Clears the lookup state unless the profile job is still running.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                UserProfileRepository repository = this.viewModel;
                // The job is checked on every invocation rather than at construction, so one
                // action can be reused and clears the state only when it finds the job idle.
                if (!repository.profileJob.isRunning()) {
                    repository.lookupState.setValue(null);
                }
                return Unit.INSTANCE;
            default:
                UserProfileRepository repository2 = this.viewModel;
                if (!repository2.profileJob.isRunning()) {
                    repository2.lookupState.setValue(null);
                }
                return Unit.INSTANCE;
        }
    }
}
