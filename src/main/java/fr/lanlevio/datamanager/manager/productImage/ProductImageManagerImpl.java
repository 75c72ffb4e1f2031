/*
 * Fetches a product's image gallery through a ProductImagesAction and builds sized image URLs from
 * the injected config. Each gallery request gets an action from the Provider and passes the
 * delegate along. Both URL builders depend on the size suffixes from
 * getStringSizeFromEnumImageSize. One appends a suffix to a config base, and the other swaps
 * whichever known suffix is already present.
 */
package fr.lanlevio.datamanager.manager.productImage;

import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.utils.Callback;

import fr.lanlevio.datamanager.di.DIManagerDataManager;
import fr.lanlevio.datamanager.manager.productImage.actions.ProductImagesAction;
import fr.lanlevio.datamanager.manager.productImage.models.ProductImageItem;
import fr.lanlevio.datamanager.manager.productImage.models.ProductImagesResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class ProductImageManagerImpl implements ProductImageManager {

    @Inject
    Provider<ProductImagesAction> productImagesProvider;
    @Inject
    AuchanDriveConfig config;

    public enum EnumImageSize {
        MINIATURES,
        PRODUCT_DETAILS,
        ZOOM;
    }

    public ProductImageManagerImpl() {
        DIManagerDataManager.getComponent().inject(this);
    }

    @Override
    public void getAllImageProduct(String productId, Callback<ProductImagesResponse> delegate) {
        ProductImagesAction action = productImagesProvider.get();
        action.perform(delegate, productId);
    }

    @Override
    public String getImageUrl(String value, EnumImageSize size) {
        // Example: value "123" with MINIATURES gives the config image base followed by
        // "123_150x150/ADR".
        return config.getIMAGE_PRODUCT_FTP() + value + getStringSizeFromEnumImageSize(size) + "/ADR";
    }

    @Override
    public List<String> getImageUrls(ProductImagesResponse productres, EnumImageSize size) {
        List<String> imageUrls = new ArrayList<>();
        // The loop stops once three URLs exist, so a larger gallery is truncated. An empty gallery
        // gives an empty list.
        for (ProductImageItem image : productres.getGalery()) {
            imageUrls.add(getImageUrl(image.getValue(), size));

            if (imageUrls.size() == 3) {
                break;
            }
        }
        return imageUrls;
    }

    @Override
    public List<String> getImageUrls(List<String> urls, EnumImageSize size) {
        List<String> imageUrls = new ArrayList<>();
        // A lone URL requested at ZOOM is enlarged by renaming its 400 size token to the 1500 WebP
        // one, not by swapping its suffix.
        if (urls.size() == 1 && size == EnumImageSize.ZOOM) {
            String imageUrl = urls.get(0);
            imageUrl = imageUrl.replace("iPh400Webp", "iPh1500Webp").replace("iPh400JpgLow", "iPh1500Webp");
            imageUrls.add(imageUrl);
        } else {
            String stringSize = getStringSizeFromEnumImageSize(size);
            for (String url : urls) {
                // Any of the three known suffixes becomes the requested one. For example,
                // "a_500x500.jpg" with MINIATURES becomes "a_150x150.jpg". A URL with none of
                // these suffixes is added unchanged.
                url = url.replace("_150x150", stringSize).replace("_500x500", stringSize).replace("_1500x1500", stringSize);
                imageUrls.add(url);
            }
        }

        return imageUrls;
    }

    private String getStringSizeFromEnumImageSize(EnumImageSize size) {
        // This stays empty only if no case matches. With the current three constants every case
        // matches, but a new constant would produce URLs without a size suffix.
        String stringSize = "";
        switch (size) {
            case MINIATURES:
                stringSize = "_150x150";
                break;
            case PRODUCT_DETAILS:
                stringSize = "_500x500";
                break;
            case ZOOM:
                stringSize = "_1500x1500";
                break;
        }
        return stringSize;
    }
}
