/*
 * Pairs a local and a remote CartElement for the same product so the pair can travel between
 * Android components as a Parcelable. getProduct takes the product from the local element when
 * present and otherwise from the remote one. getDifference needs both elements to be non-null.
 */
package com.lanlevio.edrive.manager.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanlevio.edrive.manager.shelves.Product;

public class CartDelta implements Parcelable {
	private final CartElement localElement;
	private final CartElement remoteElement;

	public CartDelta(CartElement local, CartElement remote) {
		this.localElement = local;
		this.remoteElement = remote;
	}

	public CartElement getLocalElement() {
		return this.localElement;
	}

	public CartElement getRemoteElement() {
		return this.remoteElement;
	}

	public Product getProduct() {
		if (this.localElement != null) {
			return this.localElement.getProduct();
		}
		if (this.remoteElement != null) {
			return this.remoteElement.getProduct();
		}
		return null;
	}

	/**
	 * Uses the clamped getQuantity on both sides, so remote 5 and local 2 give 3; a null element
	 * here throws NullPointerException.
	 */
	public int getDifference() {
		return getRemoteElement().getQuantity() - getLocalElement().getQuantity();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Local is written before remote, the same order the private Parcel constructor reads them
		// back.
		parcel.writeParcelable(localElement, flags);
		parcel.writeParcelable(remoteElement, flags);
	}

	public static final Creator<CartDelta> CREATOR = new Creator<CartDelta>() {
		@Override
		public CartDelta[] newArray(int size) {
			return new CartDelta[size];
		}

		@Override
		public CartDelta createFromParcel(Parcel parcel) {
			return new CartDelta(parcel);
		}
	};

	private CartDelta(Parcel parcel) {
		this.localElement = parcel.readParcelable(CartElement.class.getClassLoader());
		this.remoteElement = parcel.readParcelable(CartElement.class.getClassLoader());
	}
}
