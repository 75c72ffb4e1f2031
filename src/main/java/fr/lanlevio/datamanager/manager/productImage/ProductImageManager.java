/*
 * Contract for loading a product's image gallery asynchronously, and for turning image values or
 * existing URLs into URLs for one of the three sizes in ProductImageManagerImpl.EnumImageSize.
 */
package fr.lanlevio.datamanager.manager.productImage;

import com.lanlevio.edrive.utils.Callback;

import fr.lanlevio.datamanager.manager.productImage.models.ProductImagesResponse;

import java.util.List;

public interface ProductImageManager {

    void getAllImageProduct(String productId, Callback<ProductImagesResponse> delegate);

    String getImageUrl(String url, ProductImageManagerImpl.EnumImageSize size);

    List<String> getImageUrls(ProductImagesResponse items, ProductImageManagerImpl.EnumImageSize size);

    List<String> getImageUrls(List<String> urls, ProductImageManagerImpl.EnumImageSize size);
}
