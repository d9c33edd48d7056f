package com.google.firebase.database.connection.idl;

/** Stands in for Firebase Database's request id codec: a Long (null for none) to a long over Binder (-1 for none) and back. */
public final class IPersistentConnectionImpl {
    public static long a(Long requestId) {
        return requestId == null ? -1 : requestId;
    }

    public static Long a(long requestId) {
        return requestId == -1 ? null : requestId;
    }
}
