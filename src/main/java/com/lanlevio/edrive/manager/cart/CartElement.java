/*
 * Holds one product with a requested quantity and an upper cap, and can be passed in Android
 * Parcels. The raw quantity is stored as given. getQuantity clamps it to the range 0 to
 * maxQuantity, getQuantityForXml applies only the cap, and getRealQuantity returns it unchanged.
 * equals and hashCode compare product and raw quantity but ignore the cap.
 */
package com.lanlevio.edrive.manager.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanlevio.edrive.manager.shelves.Product;

public class CartElement implements Parcelable {

	private final Product product;

	private int quantity;

	/**
	 * Starts at Integer.MAX_VALUE, so the cap has no effect until setMaxQuantity lowers it.
	 */
	private int maxQuantity = Integer.MAX_VALUE;

	public CartElement(Product product, int quantity) {
		this.product = product;
		this.quantity = quantity;
	}

	/**
	 * Reads quantity, then cap, then product, matching the order writeToParcel writes them; both
	 * sides must change together.
	 */
	private CartElement(Parcel parcel) {
		this.quantity = parcel.readInt();
		this.maxQuantity = parcel.readInt();
		this.product = parcel.readParcelable(Product.class.getClassLoader());
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public int getQuantity(){
		// With raw 7 and cap 5 this returns 5; with raw -2 it returns 0.
		if (this.quantity < 0){
			return 0;
		} else {
			return Math.min(this.quantity, this.maxQuantity);
		}
	}

	/**
	 * Unlike getQuantity, a negative raw value is not raised to 0, so -2 stays -2.
	 */
	public int getQuantityForXml() {
		return Math.min(this.quantity, this.maxQuantity);
	}

	public int getRealQuantity() {
		return this.quantity;
	}

	public int getMaxQuantity() {
		return this.maxQuantity;
	}

	public void setMaxQuantity(int max) {
		this.maxQuantity = max;
	}

	public Product getProduct(){
		return this.product;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(this.quantity);
		parcel.writeInt(this.maxQuantity);
		parcel.writeParcelable(this.product, i);
	}

	public static final Creator<CartElement> CREATOR = new Creator<CartElement>() {
		@Override
		public CartElement[] newArray(int size) {
			return new CartElement[size];
		}

		@Override
		public CartElement createFromParcel(Parcel parcel) {
			return new CartElement(parcel);
		}
	};

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof CartElement)) return false;

		CartElement that = (CartElement) o;

		if (quantity != that.quantity) return false;
		if (product != null ? !product.equals(that.product)
				: that.product != null)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = product != null ? product.hashCode() : 0;
		result = 31 * result + quantity;
		return result;
	}

	@Override
	public String toString() {
		return "CartElement{" +
				"quantity=" + quantity +
				", product=" + product +
				'}';
	}
}
