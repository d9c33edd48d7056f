package com.google.android.gms.common.api;

import unnamed.Result;

/** Stands in for Google Play services' Status (the code is not kept: nothing here reads it). */
public final class Status implements Result {
    public Status(int statusCode) {
    }
}
