/*
 * Answers the two lookups a view-model provider needs from a lazily resolved owner: its
 * ViewModelStore, or the creation extras used to build a view model. Each instance holds one Lazy
 * and one caseIndex. Even indices 0 to 28 return the store, while odd indices and every value the
 * switch does not list return the extras. Every call resolves the owner through the Lazy again, at
 * call time rather than at construction. The cases form fifteen store-and-extras pairs with
 * identical bodies, so an index only picks which of the two lookups runs.
 */
package app.navigation2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import viewmodel.EmptyCreationExtras;

import kotlin.jvm.functions.Function0;

/**
 * Holds only two final fields, so one instance may be invoked any number of times; each call
 * repeats the lookup.
 */
public final class ViewModelOwnerLambda extends Lambda implements Function0 {
    /**
     * Selects the lookup by parity: 0, 2, ..., 28 give the store and 1, 3, ..., 27 give the
     * extras; 29, 30, -1 or any other unlisted value falls to default and gives the extras.
     */
    public final int caseIndex;
    /**
     * Typed as Object but always set from the constructor's Lazy, so each case casts it back; the
     * value the Lazy yields must be a ViewModelStoreOwner or the cast throws ClassCastException.
     */
    public final Object ownerDelegate;

    /**
     * Stores the Lazy without resolving it, so building the lambda never creates or looks up the
     * owner.
     */
    public ViewModelOwnerLambda(Lazy lazy, int i) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.caseIndex = i;
        this.ownerDelegate = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Dispatches on the fixed caseIndex. The result type differs by branch, a ViewModelStore
        // or CreationExtras, so callers must cast to what their index returns.
        switch (this.caseIndex) {
            case 0:
                // Index 0 resolves the owner and returns its store directly, with no fallback; a
                // null owner fails on the method call.
                return ((ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue()).getViewModelStore();
            case 1:
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue();
                // Starts null so an owner without a default factory falls through to
                // EmptyCreationExtras.
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                // Owners that provide defaults supply their own extras, and any other owner gets
                // the shared empty instance. For example, an owner that is only a
                // ViewModelStoreOwner yields EmptyCreationExtras.INSTANCE.
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            case 2:
                // Index 2 behaves exactly as index 0.
                return ((ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue()).getViewModelStore();
            case 3:
                ViewModelStoreOwner owner2 = (ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue();
                HasDefaultViewModelProviderFactory factoryOwner2 = null;
                if (owner2 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner2 = (HasDefaultViewModelProviderFactory) owner2;
                }
                // Index 3 gives the same result as index 1 for the same owner.
                return factoryOwner2 != null ? factoryOwner2.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            case 4:
                return ((ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue()).getViewModelStore();
            case 5:
                ViewModelStoreOwner owner3 = (ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue();
                HasDefaultViewModelProviderFactory factoryOwner3 = null;
                if (owner3 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner3 = (HasDefaultViewModelProviderFactory) owner3;
                }
                return factoryOwner3 != null ? factoryOwner3.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            case 6:
                // Index 6 is even, so a lambda built with 6 returns the owner's ViewModelStore.
                return ((ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue()).getViewModelStore();
            case 7:
                ViewModelStoreOwner owner4 = (ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue();
                HasDefaultViewModelProviderFactory factoryOwner4 = null;
                if (owner4 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner4 = (HasDefaultViewModelProviderFactory) owner4;
                }
                return factoryOwner4 != null ? factoryOwner4.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            case 8:
                return ((ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue()).getViewModelStore();
            case 9:
                ViewModelStoreOwner owner5 = (ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue();
                HasDefaultViewModelProviderFactory factoryOwner5 = null;
                if (owner5 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner5 = (HasDefaultViewModelProviderFactory) owner5;
                }
                return factoryOwner5 != null ? factoryOwner5.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            case 10:
                // Index 10 reads the store the same way; swapping two even indices changes nothing
                // about the result.
                return ((ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue()).getViewModelStore();
            case 11:
                ViewModelStoreOwner owner6 = (ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue();
                HasDefaultViewModelProviderFactory factoryOwner6 = null;
                if (owner6 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner6 = (HasDefaultViewModelProviderFactory) owner6;
                }
                return factoryOwner6 != null ? factoryOwner6.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            case 12:
                return ((ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue()).getViewModelStore();
            case 13:
                ViewModelStoreOwner owner7 = (ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue();
                HasDefaultViewModelProviderFactory factoryOwner7 = null;
                if (owner7 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner7 = (HasDefaultViewModelProviderFactory) owner7;
                }
                // Index 13 mirrors index 1: the instanceof test, not the index, decides between
                // the owner's extras and the empty instance.
                return factoryOwner7 != null ? factoryOwner7.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            case 14:
                return ((ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue()).getViewModelStore();
            case 15:
                ViewModelStoreOwner owner8 = (ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue();
                HasDefaultViewModelProviderFactory factoryOwner8 = null;
                if (owner8 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner8 = (HasDefaultViewModelProviderFactory) owner8;
                }
                return factoryOwner8 != null ? factoryOwner8.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            case 16:
                // Index 16, like every even case here, resolves the Lazy anew at each call instead
                // of keeping the store.
                return ((ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue()).getViewModelStore();
            case 17:
                ViewModelStoreOwner owner9 = (ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue();
                HasDefaultViewModelProviderFactory factoryOwner9 = null;
                if (owner9 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner9 = (HasDefaultViewModelProviderFactory) owner9;
                }
                return factoryOwner9 != null ? factoryOwner9.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            case 18:
                return ((ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue()).getViewModelStore();
            case 19:
                ViewModelStoreOwner owner10 = (ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue();
                HasDefaultViewModelProviderFactory factoryOwner10 = null;
                if (owner10 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner10 = (HasDefaultViewModelProviderFactory) owner10;
                }
                // Index 19 follows the odd-index extras path unchanged.
                return factoryOwner10 != null ? factoryOwner10.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            case 20:
                return ((ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue()).getViewModelStore();
            case 21:
                ViewModelStoreOwner owner11 = (ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue();
                HasDefaultViewModelProviderFactory factoryOwner11 = null;
                if (owner11 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner11 = (HasDefaultViewModelProviderFactory) owner11;
                }
                return factoryOwner11 != null ? factoryOwner11.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            case 22:
                // Index 22 returns the store just as index 0 does.
                return ((ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue()).getViewModelStore();
            case 23:
                ViewModelStoreOwner owner12 = (ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue();
                HasDefaultViewModelProviderFactory factoryOwner12 = null;
                if (owner12 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner12 = (HasDefaultViewModelProviderFactory) owner12;
                }
                return factoryOwner12 != null ? factoryOwner12.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            case 24:
                return ((ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue()).getViewModelStore();
            case 25:
                ViewModelStoreOwner owner13 = (ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue();
                HasDefaultViewModelProviderFactory factoryOwner13 = null;
                if (owner13 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner13 = (HasDefaultViewModelProviderFactory) owner13;
                }
                // Index 25 again picks the owner's extras when available and the empty instance
                // otherwise.
                return factoryOwner13 != null ? factoryOwner13.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            case 26:
                return ((ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue()).getViewModelStore();
            case 27:
                ViewModelStoreOwner owner14 = (ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue();
                HasDefaultViewModelProviderFactory factoryOwner14 = null;
                if (owner14 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner14 = (HasDefaultViewModelProviderFactory) owner14;
                }
                return factoryOwner14 != null ? factoryOwner14.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            case 28:
                // Index 28 is the highest listed case and the last that returns a store; 29 and
                // above never do.
                return ((ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue()).getViewModelStore();
            // Catches index 29 and every unlisted value, negative ones included, so such indices
            // always produce extras and never a store.
            default:
                ViewModelStoreOwner owner15 = (ViewModelStoreOwner) ((Lazy) this.ownerDelegate).getValue();
                HasDefaultViewModelProviderFactory factoryOwner15 = null;
                if (owner15 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner15 = (HasDefaultViewModelProviderFactory) owner15;
                }
                return factoryOwner15 != null ? factoryOwner15.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
        }
    }
}
