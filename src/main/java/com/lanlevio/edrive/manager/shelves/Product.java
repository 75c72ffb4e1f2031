/*
 * Models one shelf product as an Element subclass that can be written to and rebuilt from an
 * Android Parcel. Prices are stored in hundredths and divided by 100 on read, so setPrice and
 * setCrossedPrice take the stored value while getPrice returns units; the copy constructor
 * multiplies by 100 to get back to storage. writeToParcel and the Parcel constructor must handle
 * the fields in the same order, after the Element part. Equality depends only on the identifier.
 * Identifiers containing an underscore are treated as DLC variants, whose base cug is the text
 * before the first underscore.
 */
package com.lanlevio.edrive.manager.shelves;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.NumberFormat;

public class Product extends Element{
    /**
     * Kind of jackpot that goes with jackpotValue; hasJackpot looks only at the value, not at this
     * type.
     */
    public enum JackpotType {
        NONE,
        CM,
        CT
    }
    protected String brand;
    protected String lineProduct;
    protected String description;
    protected String icon;
    protected double unitQuantity;


    protected String unit;
    protected String categoryIdentifier;

    /**
     * Stored in hundredths like price; getCrossedPrice divides it by 100.
     */
    protected float crossedPrice;

    public Integer getQuantityPromo() {
        return quantityPromo;
    }

    public void setQuantityPromo(Integer quantityPromo) {
        this.quantityPromo = quantityPromo;
    }

    /**
     * Raw price in hundredths: getPrice divides it by 100, setPrice stores its argument unchanged,
     * and isAvailableInStore tests it against 0. Example: a stored 250 reads back as 2.5.
     */
    protected float price;
    protected boolean isPromo;
    protected String startPromo;
    protected String endPromo;
    protected boolean isCouponAssociated;
    protected boolean isNew;

    protected double jackpotValue;
    protected JackpotType jackpotType;
    protected String teaser;
    protected double priceQuantity;
    protected String origin;
    protected String dateOnOrder;
    protected boolean poidsVariable;
    protected String libelleQuantity;
    protected String date;
    /**
     * Per-unit reduction in the same hundredths as the raw price, since adjustReduction subtracts
     * it from that price; it is parceled but the copy constructor does not copy it.
     */
    protected float reduction;

    protected String message;
    protected boolean hasSubstitute;
    protected boolean hasComplement;
    protected boolean hasVariant;

    protected Integer recommendation;
    protected Integer note;
    protected Integer nbReviews;
    protected boolean hasRemiseImmediate;
    protected boolean hasRecommendedProducts;
    protected Integer quantityPromo;

    /**
     * Neither the Parcel path nor the copy constructor carries the recommendation-block and
     * list-context fields below, so after either path they hold these defaults.
     */
    boolean isRecommendedProduct = false;
    String recommendationBlockId = "";
    String recommendationAlgo = "";
    int indexItemInRecommendationBlock;
    int indexRecommendationBlock;

    boolean isSuggestProduct = false;
    boolean isShoppingList = false;

    public Product() {
    }

    /**
     * Copies the other product field by field through its getters. price and crossedPrice are
     * multiplied by 100 because their getters return units, which restores the stored hundredths.
     * Since getDescription turns null into "" and getCategoryIdentifier turns "-1" into "", the
     * copy can differ from the source's raw fields. lineProduct, reduction and the recommendation
     * fields keep their defaults.
     */
    public Product(Product p) {
        super(p);
        this.brand = p.getBrand();
        this.icon = p.getIcon();
        this.description = p.getDescription();
        this.price = p.getPrice()*100f;
        this.crossedPrice = p.getCrossedPrice()*100f;
        this.priceQuantity = p.getPriceQuantity();
        this.unitQuantity = p.getUnitQuantity();
        this.unit = p.getUnit();
        this.categoryIdentifier = p.getCategoryIdentifier();
        this.teaser = p.getTeaser();
        this.isNew = p.isNew();
        this.isPromo = p.isPromo();
        this.startPromo = p.getStartPromo();
        this.endPromo = p.getEndPromo();
        this.isCouponAssociated = p.isCouponAssociated();
        this.jackpotType = p.getJackpotType();
        this.jackpotValue = p.getJackpotValue();
        this.origin = p.getOrigin();
        this.date = p.getDate();
        this.message = p.getMessage();
        this.dateOnOrder = p.getDateOnOrder();
        this.poidsVariable = p.isPoidsVariable();
        this.libelleQuantity = p.getLibelleQuantity();
        this.hasSubstitute = p.hasSubstitute();
        this.hasComplement = p.hasComplement();
        this.hasVariant = p.hasVariant();
        this.recommendation = p.getRecommendation();
        this.note = p.getNote();
        this.nbReviews = p.getNbReviews();
        this.hasRemiseImmediate = p.hasRemiseImmediate();
        this.hasRecommendedProducts = p.hasRecommendedProducts();
        this.quantityPromo = p.getQuantityPromo();
    }

    /**
     * Never returns null: a missing description comes back as an empty string.
     */
    public String getDescription() {
        if (description == null) return "";
        return description;
    }

    /**
     * The marker "-1" is reported as an empty string; any other value, including null, is returned
     * as stored.
     */
    public String getCategoryIdentifier() {
        if("-1".equals(categoryIdentifier))
            return "";
        else
            return categoryIdentifier;
    }

    public boolean hasTeaser() {
        return teaser != null && teaser.length() > 0;
    }

    public float getPrice() {
        return price / 100;
    }

    /**
     * For a DLC identifier the unit price is cut by 30 percent. A stored 250 gives 2.5 minus 0.75,
     * so 1.75. Other products get the plain unit price.
     */
    public float getPriceDLC() {
        float price = this.price / 100;

        if (isDLC()) {
            float reduction = 0.3f * price;
            return price - reduction;
        } else {
            return price;
        }
    }

    public float getCrossedPrice() {
        return crossedPrice / 100;
    }

    /**
     * True only for a positive priceQuantity, the value that getUnitPrice formats.
     */
    public boolean hasPriceQuantityUnit() {
        return priceQuantity > 0;
    }

    /**
     * A jackpot counts only when its value is positive, whatever jackpotType holds.
     */
    public boolean hasJackpot() {
        return jackpotValue > 0;
    }

    /**
     * Splits the identifier on underscores. String.split drops trailing empty pieces, so "123_"
     * yields one piece and is not DLC here, while "123_4" is. A null identifier throws.
     */
    public boolean isDLC() {
        return (getIdentifier().split("_").length > 1);
    }

    /**
     * Any underscore in the given cug counts, including a trailing one; a null cug throws.
     */
    public static boolean isDLC(String cug) {
        return cug.contains("_");
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getLineProduct() {
        return lineProduct;
    }

    public void setLineProduct(String lineProduct) {
        this.lineProduct = lineProduct;
    }

    public double getPriceQuantity() {
        return priceQuantity;
    }

    public void setPriceQuantity(double priceQuantity) {
        this.priceQuantity = priceQuantity;
    }

    public double getUnitQuantity() {
        return unitQuantity;
    }

    public void setUnitQuantity(double unitQuantity) {
        this.unitQuantity = unitQuantity;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }




    public String getTeaser() {
        return teaser;
    }

    public void setTeaser(String teaser) {
        this.teaser = teaser;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isPromo() {
        return isPromo;
    }

    public void setPromo(boolean promo) {
        isPromo = promo;
    }

    public String getStartPromo() {
        return startPromo;
    }

    public void setStartPromo(String startPromo) {
        this.startPromo = startPromo;
    }

    public String getEndPromo() {
        return endPromo;
    }

    public void setEndPromo(String endPromo) {
        this.endPromo = endPromo;
    }

    public boolean isCouponAssociated() {
        return isCouponAssociated;
    }

    public void setCouponAssociated(boolean couponAssociated) {
        isCouponAssociated = couponAssociated;
    }

    public JackpotType getJackpotType() {
        return jackpotType;
    }

    public void setJackpotType(JackpotType jackpotType) {
        this.jackpotType = jackpotType;
    }

    public double getJackpotValue() {
        return jackpotValue;
    }

    public void setJackpotValue(double jackpotValue) {
        this.jackpotValue = jackpotValue;
    }

    /**
     * Compares the raw stored price, so any positive hundredths value counts as available.
     */
    public boolean isAvailableInStore(){
        return (price > 0);
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDateOnOrder() {
        return dateOnOrder;
    }

    public void setDateOnOrder(String dateOnOrder) {
        this.dateOnOrder = dateOnOrder;
    }

    public boolean isPoidsVariable() {
        return poidsVariable;
    }

    public void setPoidsVariable(boolean poidsVariable) {
        this.poidsVariable = poidsVariable;
    }

    public String getLibelleQuantity() {
        return libelleQuantity;
    }

    public void setLibelleQuantity(String libelleQuantity) {
        this.libelleQuantity = libelleQuantity;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public float getReduction() {
        return reduction;
    }

    public void setReduction(float reduction) {
        this.reduction = reduction;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setCrossedPrice(float crossedPrice) {
        this.crossedPrice = crossedPrice;
    }

    public void setCategoryIdentifier(String categoryIdentifier) {
        this.categoryIdentifier = categoryIdentifier;
    }

    public boolean hasSubstitute() {
        return hasSubstitute;
    }

    public void setHasSubstitute(boolean hasSubstitute) {
        this.hasSubstitute = hasSubstitute;
    }

    public boolean hasComplement() {
        return hasComplement;
    }

    public void setHasComplement(boolean hasComplement) {
        this.hasComplement = hasComplement;
    }

    public boolean hasVariant() {
        return hasVariant;
    }

    public void setHasVariant(boolean hasVariant) {
        this.hasVariant = hasVariant;
    }

    public Integer getRecommendation() {
        return recommendation;
    }

    public void setRecommandation(Integer recommendation) {
        this.recommendation = recommendation;
    }

    public Integer getNote() {
        return note;
    }

    public void setNote(Integer note) {
        this.note = note;
    }

    public Integer getNbReviews() {
        return nbReviews;
    }

    public void setNbReviews(Integer nbReviews) {
        this.nbReviews = nbReviews;
    }

    public boolean hasRemiseImmediate() {
        return hasRemiseImmediate;
    }

    public void setHasRemiseImmediate(boolean hasRemiseImmediate) {
        this.hasRemiseImmediate = hasRemiseImmediate;
    }

    public boolean hasRecommendedProducts() {
        return hasRecommendedProducts;
    }

    public void setHasRecommendedProducts(boolean hasRecommendedProducts) {
        this.hasRecommendedProducts = hasRecommendedProducts;
    }






    /**
     * Reads fields in the same order writeToParcel writes them, after the Element part read by
     * super(in). The Integer fields come back as plain ints, so a null that was written as 0 is
     * restored as 0, not as null.
     */
    protected Product(Parcel in) {
        super(in);
        brand = in.readString();
        lineProduct = in.readString();
        description = in.readString();
        icon = in.readString();
        unitQuantity = in.readDouble();
        unit = in.readString();
        categoryIdentifier = in.readString();
        crossedPrice = in.readFloat();
        price = in.readFloat();
        // Booleans travel as ints, and any nonzero value reads as true.
        isPromo = in.readInt() != 0;
        startPromo = in.readString();
        endPromo = in.readString();
        isCouponAssociated = in.readInt() != 0;
        isNew = in.readInt() != 0;
        jackpotValue = in.readDouble();
        // The enum is written with writeSerializable and cast back here.
        jackpotType = (JackpotType)in.readSerializable();
        teaser = in.readString();
        priceQuantity = in.readDouble();
        origin = in.readString();
        dateOnOrder = in.readString();
        poidsVariable = in.readInt() != 0;
        libelleQuantity = in.readString();
        date = in.readString();
        reduction = in.readFloat();
        message = in.readString();
        hasSubstitute = in.readInt() != 0;
        hasComplement = in.readInt() != 0;
        hasVariant = in.readInt() != 0;
        recommendation = in.readInt();
        note = in.readInt();
        nbReviews = in.readInt();
        hasRemiseImmediate = in.readInt() != 0;
        hasRecommendedProducts = in.readInt() != 0;
        quantityPromo = in.readInt();
    }

    /**
     * Factory the Parcel machinery uses to rebuild a Product through the Parcel constructor.
     */
    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Element part goes first, to match super(in) in the Parcel constructor. A new field
        // added here must take the same position in that constructor.
        super.writeToParcel(parcel, flags);
        parcel.writeString(brand);
        parcel.writeString(lineProduct);
        parcel.writeString(description);
        parcel.writeString(icon);
        parcel.writeDouble(unitQuantity);
        parcel.writeString(unit);
        parcel.writeString(categoryIdentifier);
        parcel.writeFloat(crossedPrice);
        parcel.writeFloat(price);
        parcel.writeInt(isPromo ? 1 : 0);
        parcel.writeString(startPromo);
        parcel.writeString(endPromo);
        parcel.writeInt(isCouponAssociated ? 1 : 0);
        parcel.writeInt(isNew ? 1 : 0);
        parcel.writeDouble(jackpotValue);
        parcel.writeSerializable(jackpotType);
        parcel.writeString(teaser);
        parcel.writeDouble(priceQuantity);
        parcel.writeString(origin);
        parcel.writeString(dateOnOrder);
        parcel.writeInt(poidsVariable ? 1 : 0);
        parcel.writeString(libelleQuantity);
        parcel.writeString(date);
        parcel.writeFloat(reduction);
        parcel.writeString(message);
        parcel.writeInt(hasSubstitute ? 1 : 0);
        parcel.writeInt(hasComplement ? 1 : 0);
        parcel.writeInt(hasVariant ? 1 : 0);
        // recommendation, note, nbReviews and quantityPromo are written as plain ints, with null
        // written as 0.
        parcel.writeInt(recommendation != null ? recommendation : 0);
        parcel.writeInt(note != null ? note : 0);
        parcel.writeInt(nbReviews != null ? nbReviews : 0);
        parcel.writeInt(hasRemiseImmediate ? 1 : 0);
        parcel.writeInt(hasRecommendedProducts ? 1 : 0);
        parcel.writeInt(quantityPromo != null ? quantityPromo : 0);
    }

    @Override
    public String getIdentifier() {
        return super.getIdentifier();
    }

    /**
     * Base cug of this product: the identifier cut at its first underscore by splitCug.
     */
    public String getSplitedIdentifier() {
        return splitCug(super.getIdentifier());
    }

    /**
     * Two products are equal whenever their identifiers match, regardless of price or any other
     * field. Any argument that is not a Product, null included, gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Product))
            return false;
        else
            return ((Product) o).getIdentifier().equals(this.getIdentifier());
    }

    @Override
    public String toString() {
        // Prints the raw price in hundredths, not the value that getPrice returns.
        return String.format("Product{price=%s} %s", price, super.toString());
    }

    /**
     * Returns the text before the first underscore, so "12345_2" gives "12345", and a string with
     * no underscore comes back whole. Input made only of underscores, such as "_", splits into an
     * empty array, so it is returned unchanged.
     */
    public static String splitCug(String cug) {
        String[] split = cug.split("_");
        if (split.length >= 1) return split[0];
        else return cug;
    }

    /**
     * Spreads the reduction held for quantity units over newQuantity units. Both totals include
     * one extra unit at full price, which cancels out, so the result is quantity times the current
     * reduction divided by newQuantity. Example: quantity 2, reduction 50 and newQuantity 4 give
     * 100 / 4 = 25. A newQuantity of 0 yields Infinity, or NaN when the total is 0.
     */
    public void adjustReduction(int quantity, int newQuantity) {
        float initialPrice = getPrice()*100;
        float originalPrice = quantity * initialPrice + initialPrice;
        float currentPrice = quantity * initialPrice - quantity * getReduction() + initialPrice;
        setReduction((originalPrice - currentPrice) / newQuantity);
    }

    public String getUnitPrice() {
        // Treats priceQuantity as hundredths and formats it with the default locale's number
        // format, so 250 becomes "2.5" in an English locale; the text from formatUnit is appended
        // as is.
        String priceFormatted = NumberFormat.getNumberInstance().format(this.getPriceQuantity() / 100);
        String unit = formatUnit(this.getUnit());
        return priceFormatted + unit;
    }

    /**
     * Maps the unit codes K, L and Pièce, in any letter case, to fixed patterns. Any other unit,
     * null included, is returned unchanged.
     */
    private String formatUnit(String unit) {
        if ("K".equalsIgnoreCase(unit)) return "%s/Kg";
        else if ("L".equalsIgnoreCase(unit)) return "%s/L";
        else if ("Pièce".equalsIgnoreCase(unit)) return "%s/Pièce";
        else return unit;
    }

    public boolean isRecommendedProduct() {
        return isRecommendedProduct;
    }

    public void setRecommendedProduct(boolean recommendedProduct) {
        isRecommendedProduct = recommendedProduct;
    }

    public boolean isSuggestProduct() {
        return isSuggestProduct;
    }

    public void setSuggestProduct(boolean suggestProduct) {
        isSuggestProduct = suggestProduct;
    }

    public boolean isShoppingList() {
        return isShoppingList;
    }

    public void setShoppingList(boolean shoppingList) {
        isShoppingList = shoppingList;
    }

    public String getRecommendationBlockId() {
        return recommendationBlockId;
    }

    public void setRecommendationBlockId(String recommendationBlockId) {
        this.recommendationBlockId = recommendationBlockId;
    }

    public String getRecommendationAlgo() {
        return recommendationAlgo;
    }

    public void setRecommendationAlgo(String recommendationAlgo) {
        this.recommendationAlgo = recommendationAlgo;
    }

    public int getIndexItemInRecommendationBlock() {
        return indexItemInRecommendationBlock;
    }

    public void setIndexItemInRecommendationBlock(int indexItemInRecommendationBlock) {
        this.indexItemInRecommendationBlock = indexItemInRecommendationBlock;
    }

    public int getIndexRecommendationBlock() {
        return indexRecommendationBlock;
    }

    public void setIndexRecommendationBlock(int indexRecommendationBlock) {
        this.indexRecommendationBlock = indexRecommendationBlock;
    }
}
