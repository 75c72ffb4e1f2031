/*
 * Holds a parsed deep link: its type, a parameter string, and optional coupon and drive strings,
 * which the two-argument constructor leaves null. It implements Parcelable so it can be carried in
 * Intents and Bundles. writeToParcel and the Parcel constructor must keep the same field order,
 * and CREATOR is how the platform rebuilds instances.
 */
package com.lanlevio.auchandrive.deeplinking;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelio.Meldelio;

public class DeepLink implements Parcelable
{
	protected DeepLinkType type;
	protected String params;
	protected String coupon;
	protected String drive;

	public DeepLink(DeepLinkType type, String params)
	{
		this.type = type;
		this.params = params;
	}

	public DeepLink(DeepLinkType type, String params,String coupon, String drive)
	{
		this.type = type;
		this.params = params;
		this.coupon = coupon;
		this.drive = drive;
	}


	/**
	 * Leaves every field null, so type must be set before writeToParcel, which dereferences it.
	 */
	public DeepLink()
	{

	}

	public DeepLinkType getType ()
	{
		Meldelio.evaluateEvent(this, "getType", null);

		return type;
	}

	public String getParams ()
	{
		Meldelio.evaluateEvent(this, "getParams", null);

		return params;
	}

	public String getCoupon() {
		Meldelio.evaluateEvent(this, "getCoupon", null);

		return coupon;
	}

	public String getDrive() {
		Meldelio.evaluateEvent(this, "getDrive", null);

		return drive;
	}
	
	@Override
	public int describeContents() {
		Meldelio.evaluateEvent(this, "describeContents", null);

		// Returns 0 because no special content, such as a file descriptor, is flagged.
		return 0;
	}

	/**
	 * Reads fields in the order writeToParcel writes them: type ordinal, params, coupon, then drive.
	 */
	public DeepLink (Parcel in)
	{
		type = DeepLinkType.values()[in.readInt()];
		params = in.readString();
		coupon = in.readString();
		drive = in.readString();
	}

	public static final Parcelable.Creator<DeepLink> CREATOR
		= new Parcelable.Creator<DeepLink>()
	{
		@Override
		public DeepLink createFromParcel (Parcel in)
		{
			Meldelio.evaluateEvent(this, "createFromParcel", new Object[] { in });

			return new DeepLink(in);
		}

		@Override
		public DeepLink[] newArray (int size)
		{
			Meldelio.evaluateEvent(this, "newArray", new Object[] { new Integer(size) });

			return new DeepLink[size];
		}
	};

	@Override
	public void writeToParcel (Parcel dest, int flags)
	{
		Meldelio.evaluateEvent(this, "writeToParcel", new Object[] { dest, new Integer(flags) });

		// The type is written as its ordinal, so reordering or inserting DeepLinkType constants
		// makes parcels written earlier decode to a different type.
		dest.writeInt(type.ordinal());
		dest.writeString(params);
		dest.writeString(coupon);
		dest.writeString(drive);
	}
}
