/*
 * Property reference with no bound receiver, fixed to dataStore, whose signature takes a Context
 * and returns a DataStore.
 */
package app.reflect.internal;

public final class AccountRecordA extends ApiServiceImpl {
    public AccountRecordA(Class owner) {
        super(ConstructorRef.NO_RECEIVER, owner, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
    }
}
