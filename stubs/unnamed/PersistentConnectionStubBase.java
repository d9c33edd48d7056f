package unnamed;

/** Stands in for Firebase Database's IPersistentConnection Binder stub (the local side). */
public abstract class PersistentConnectionStubBase extends RemoteStubBase implements PersistentConnectionApi {
}
