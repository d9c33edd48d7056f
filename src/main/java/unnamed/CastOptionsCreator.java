/*
 * Rebuilds a CastConfig from a parcel written as a sequence of tagged fields. createFromParcel
 * takes the end position from readHeader. It then loops over headers whose low 16 bits name the
 * field, storing each value in a local and passing any unknown id to skipUnknownField.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class CastOptionsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelUtil.readHeader(parcel);
    LaunchOptions launchSettings = null;
    MediaSettings mediaSettings = null;
    double doubleValue = 0.0D;
    boolean field8Flag = false;
    boolean field6Flag = false;
    boolean field4Flag = false;
    ArrayList<String> stringList = null;
    String stringValue = null;
    // Fields may appear in any order. A repeated id overwrites the earlier value, and an absent id
    // keeps its null, false or 0.0 default.
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // For example, a header of 0x00010009 masks to 9, so the value is read as the double; the
      // full header is still passed to each reader.
      switch (0xFFFF & header) {
        case 2:
          stringValue = ParcelUtil.readString(parcel, header);
          continue;
        case 3:
          stringList = ParcelUtil.readStringList(parcel, header);
          continue;
        case 4:
          field4Flag = ParcelUtil.readBoolean(parcel, header);
          continue;
        case 5:
          launchSettings = ParcelUtil.readParcelable(parcel, header, LaunchOptions.CREATOR);
          continue;
        case 6:
          field6Flag = ParcelUtil.readBoolean(parcel, header);
          continue;
        case 7:
          mediaSettings = ParcelUtil.readParcelable(parcel, header, MediaSettings.CREATOR);
          continue;
        case 8:
          field8Flag = ParcelUtil.readBoolean(parcel, header);
          continue;
        case 9:
          doubleValue = ParcelUtil.readDouble(parcel, header);
          continue;
      } 
      ParcelUtil.skipUnknownField(parcel, header);
    } 
    ParcelUtil.ensureAtEnd(parcel, end);
    return new CastConfig(stringValue, stringList, field4Flag, launchSettings, field6Flag, mediaSettings, field8Flag, doubleValue);
  }
  
  @Override
  public final Object[] newArray(int size) {
    return new CastConfig[size];
  }
}
