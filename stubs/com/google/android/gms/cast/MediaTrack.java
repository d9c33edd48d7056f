package com.google.android.gms.cast;

import android.os.Parcelable;

import unnamed.MediaTrackCreator;

/** Stands in for the Cast SDK's MediaTrack (the values are not kept: nothing here reads them). */
public class MediaTrack {
    public static final Parcelable.Creator<MediaTrack> CREATOR = new MediaTrackCreator();

    public MediaTrack(long id, int type, String contentId, String contentType, String name, String language,
                      int subtype, String customData) {
    }
}
