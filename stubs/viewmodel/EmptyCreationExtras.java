// Stand-in: viewmodel.EmptyCreationExtras, the relocated name of lifecycle's CreationExtras.Empty; INSTANCE is the real empty extras.
package viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class EmptyCreationExtras {
    public static final CreationExtras INSTANCE = CreationExtras.Empty.INSTANCE;

    private EmptyCreationExtras() {}
}
