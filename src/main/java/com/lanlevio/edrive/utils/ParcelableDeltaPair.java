/*
 * Pairs a Product with a signed quantity change so the two can travel in a Parcel. writeToParcel
 * and the Parcel constructor must keep the same order: product first, then the int.
 */
package com.lanlevio.edrive.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanlevio.edrive.manager.shelves.Product;

public class ParcelableDeltaPair implements Parcelable {
	public Product				product;
	public Integer				quantityDifference;

	public static final Creator<ParcelableDeltaPair>	CREATOR	= new Creator<ParcelableDeltaPair>() {

		@Override
		public ParcelableDeltaPair createFromParcel(Parcel source) {
			return new ParcelableDeltaPair(source);
		}

		@Override
		public ParcelableDeltaPair[] newArray(int size) {
			return new ParcelableDeltaPair[size];
		}
	};

	public ParcelableDeltaPair(Product product, Integer quantityDifference) {
		this.product = product;
		this.quantityDifference = quantityDifference;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(product, flags);

		// Auto-unboxing requires quantityDifference to be non-null at this point.
		dest.writeInt(quantityDifference);
	}

	public ParcelableDeltaPair(Parcel in) {
		super();

		// The Product class loader is passed so the nested Parcelable can be rebuilt.
		product = in.readParcelable(Product.class.getClassLoader());
		quantityDifference = in.readInt();
	}
}
