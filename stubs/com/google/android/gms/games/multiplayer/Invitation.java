package com.google.android.gms.games.multiplayer;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for a Play Games invitation (stubs/), handed on in an Intent. */
public interface Invitation extends Parcelable {
    String getInvitationId();

    @Override
    default int describeContents() {
        return 0;
    }

    @Override
    default void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getInvitationId());
    }
}
