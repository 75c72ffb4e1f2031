/*
 * Lets an EventBus pass through a Parcel by writing only its hash code and keeping the instance in
 * a static map with weak values. createFromParcel looks the code up in that map. It therefore
 * finds the bus only in the same process, and it returns null if the bus was never written or has
 * been garbage-collected.
 */
package com.lanlevio.bus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.MapMaker;

import java.util.concurrent.ConcurrentMap;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class ParcelableBus extends EventBus implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int hashcode = hashCode();
        // The bus must be registered here before createFromParcel reads the code.
        eventBusMap.put(hashcode, this);
        dest.writeInt(hashcode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static ConcurrentMap<Integer, ParcelableBus> eventBusMap = new MapMaker().weakValues().makeMap();

    public static final Parcelable.Creator<ParcelableBus> CREATOR = new Parcelable.Creator<ParcelableBus>() {
        @Override
        public ParcelableBus createFromParcel(Parcel in) {
            int busHashcode = in.readInt();
            return eventBusMap.get(busHashcode);
        }

        @Override
        public ParcelableBus[] newArray(int size) {
            return new ParcelableBus[size];
        }
    };
}
