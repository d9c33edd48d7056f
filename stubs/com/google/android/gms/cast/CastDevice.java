package com.google.android.gms.cast;

/** Stands in for the Cast SDK's CastDevice (a receiver device; none here). */
public class CastDevice {
}
