package com.google.android.gms.cast;

import android.os.Parcelable;

import java.util.List;

import unnamed.MediaInfoCreator;
import unnamed.MediaQueueData;
import unnamed.MediaTextFields;
import unnamed.MediaTrackEntry;
import unnamed.StringArray;
import unnamed.TrackStyle;

/** Stands in for the Cast SDK's MediaInfo (the values are not kept: nothing here reads them). */
public class MediaInfo {
    public static final Parcelable.Creator<MediaInfo> CREATOR = new MediaInfoCreator();

    public MediaInfo(String contentId, int streamType, String contentType, MediaQueueData queue, long duration,
                     List<MediaTrack> tracks, TrackStyle style, String customData, List<StringArray> a,
                     List<MediaTextFields> b) {
    }

    public void a(List<MediaTrackEntry> entries) {
    }
}
