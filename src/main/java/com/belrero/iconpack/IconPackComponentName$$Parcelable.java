/*
 * Writes an IconPackComponentName into an Android Parcel and rebuilds it, wrapping the instance so
 * it can travel as a Parcelable. write and read share a ParcelMap identity table. The first time
 * an instance appears, its table index is written along with its fields; later references to the
 * same instance write only that index. read mirrors write field by field, and CREATOR starts each
 * top-level read with a fresh table.
 */
package com.belrero.iconpack;

import android.os.Parcel;
import android.os.Parcelable;

import o.ParcelMap;
import o.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class IconPackComponentName$$Parcelable
        implements Parcelable, ParcelWrapper<com.belrero.iconpack.IconPackComponentName>
{

    private IconPackComponentName component$Sub0;

    public static final ComponentNameCreator CREATOR = new ComponentNameCreator();

    public IconPackComponentName$$Parcelable(IconPackComponentName component$Sub0) 
    {
        this.component$Sub0 = component$Sub0;
    }

    public void writeToParcel(Parcel parcel$Sub0, int flags) {
        // A new ParcelMap per call means shared references are only detected within one top-level
        // write.
        com.belrero.iconpack.IconPackComponentName$$Parcelable.write(component$Sub0, parcel$Sub0, flags, new ParcelMap());
    }

    public static void write(IconPackComponentName instance$Sub0, Parcel parcel$Sub0, int flags$Sub0, ParcelMap param$Sub0)
    {
        int identity$Sub0 = 0;
        int offset$Sub0_1 = -1;
        // Matches by reference (==), not equals, so two equal but distinct components are both
        // written in full.
        for (; identity$Sub0 < param$Sub0.objects.size(); identity$Sub0++) {
            if (param$Sub0.objects.get(identity$Sub0) == instance$Sub0) {
                offset$Sub0_1 = identity$Sub0;
                break;
            }
        }

        if (offset$Sub0_1 != -1)
        {
            // Already written: only the index goes out, so writing one instance twice with the
            // same map emits 0 with its fields, then just 0.
            parcel$Sub0.writeInt(offset$Sub0_1);

            return;
        }

        param$Sub0.objects.add(instance$Sub0);

        // New instances get index size-1, so the first one is 0; read depends on indices arriving
        // in this increasing order.
        parcel$Sub0.writeInt(param$Sub0.objects.size() - 1);

        // The field order here must match the reads in read().
        parcel$Sub0.writeString(instance$Sub0.drawableDefinitionName);
        parcel$Sub0.writeString(instance$Sub0.contentProviderAuthority);
        parcel$Sub0.writeString(instance$Sub0.applicationId);
        parcel$Sub0.writeString(instance$Sub0.appFilterName);
    }

    public com.belrero.iconpack.IconPackComponentName getParcel() 
    {
        return component$Sub0;
    }

    public int describeContents() 
    {
        return 0;
    }

    public static IconPackComponentName read(Parcel parcel$Sub0, ParcelMap param$Sub0) {
        int identity$Sub0 = parcel$Sub0.readInt();
        // An index below the table size refers to an instance already read or still being built.
        if (param$Sub0.objects.size() > identity$Sub0) {
            if (param$Sub0.objects.get(identity$Sub0) == ParcelMap.IN_PROGRESS) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (IconPackComponentName)param$Sub0.objects.get(identity$Sub0);
        }

        // Reserving the slot with IN_PROGRESS before construction lets a reference back to this
        // index during construction be caught as a loop.
        param$Sub0.objects.add(ParcelMap.IN_PROGRESS);
        int reservation$Sub0 = param$Sub0.objects.size() - 1;

        IconPackComponentName component$Sub0 = new IconPackComponentName();
        Object object$Sub0 = component$Sub0;

        // The reservation is replaced by the real instance before its fields are read, so later
        // references to this index resolve to it.
        param$Sub0.objects.remove(reservation$Sub0);
        param$Sub0.objects.add(reservation$Sub0, object$Sub0);

        component$Sub0.drawableDefinitionName = parcel$Sub0.readString();
        component$Sub0.contentProviderAuthority = parcel$Sub0.readString();
        component$Sub0.applicationId = parcel$Sub0.readString();
        component$Sub0.appFilterName = parcel$Sub0.readString();

        return component$Sub0;
    }

    @Override
    public void citrus() {
    }

    public static final class ComponentNameCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel)
        {
            // The decoded component is wrapped again, so callers receive a Parcelable rather than
            // the bare component.
            return new com.belrero.iconpack.IconPackComponentName$$Parcelable(com.belrero.iconpack.IconPackComponentName$$Parcelable.read(parcel, new ParcelMap()));
        }

        @Override
        public final Object[] newArray(int size)
        {
            return new com.belrero.iconpack.IconPackComponentName$$Parcelable[size];
        }

        public void citrus() {
        }
    }

}
