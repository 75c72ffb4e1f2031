/*
 * Shows a product's images in a swipeable pinch-zoom pager, with a strip of thumbnails and the
 * product's pictogram icons, and fills the screen on mobile. onViewCreated reads the arguments
 * written by newInstance. It gives the pager the URLs unchanged and gives the thumbnails the
 * miniature URLs from ProductImageManager, and both open at the selected position. A thumbnail tap
 * or a page swipe goes to the presenter, which calls setImageSelected to dim the matching
 * thumbnail and move the pager. Injection in onCreate must come before onCreateView binds the
 * presenter. ButterKnife views are valid from onCreateView until onDestroyView, and the presenter
 * is unbound in onDestroy.
 */
package com.lanlevio.auchandrive.productdetail.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseDialogFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.productdetail.adapters.ImagesProductAdapter;
import com.lanlevio.auchandrive.productdetail.adapters.ImagesProductDetailsViewPagerAdapter;
import com.lanlevio.auchandrive.ui.HorizontalSpaceItemDecoration;
import com.lanlevio.auchandrive.utils.DeviceEnum;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.squareup.picasso.Picasso;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.manager.productImage.ProductImageManager;
import fr.lanlevio.datamanager.manager.productImage.ProductImageManagerImpl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PhotosProductDialog extends BaseDialogFragment implements PhotosProductDialogView {

    public static final String TAG = PhotosProductDialog.class.getName();
    /**
     * Argument keys; newInstance writes only POSITION_IMAGE_SELECTED, PRODUCT_IMAGES_URLS and
     * PRODUCT_REFERENCE.
     */
    public static final String POSITION_IMAGE_SELECTED = "POSITION_IMAGE_SELECTED";
    public static final String PRODUCT_IMAGES_URLS = "PRODUCT_IMAGES_URLS";
    public static final String PRODUCT_IMAGE_RESPONSE = "PRODUCT_IMAGE_RESPONSE";
    public static final String PRODUCT = "PRODUCT";
    public static final String PRODUCT_REFERENCE = "PRODUCT_REFERENCE";
    /**
     * Text for the content description of the pictogram container, filled by initPictosContainer.
     */
    private final StringBuilder accessibility = new StringBuilder();

    /**
     * These views are bound by ButterKnife in onCreateView and reset to null by unbind in
     * onDestroyView.
     */
    @BindView(R.id.product_picto_container)
    LinearLayout llPictosContainer;

    /**
     * The injected fields are package-private so PhotosProductDialog_MembersInjector can assign
     * them directly; they stay null until onCreate runs injection.
     */
    @Inject
    AuchanDriveConfig config;

    @Inject
    ShelvesManager shelvesManager;

    @BindView(R.id.dialog_photo_vp_images) ViewPager vpImages;
    @BindView(R.id.dialog_photo_rv_container_thumbnail) RecyclerView rvThumbnails;

    /**
     * Created in initRecyclerView; setImageSelected uses it, so selection updates need
     * onViewCreated to have found the URL argument first.
     */
    private ImagesProductAdapter adapter;

    @Inject
    PhotosProductPresenter photosProductPresenter;

    @Inject
    ProductImageManager productImageManager;

    private Unbinder mUnbinder;

    public static PhotosProductDialog newInstance(int positionImageSelected, List<String> imageUrls, String productReference) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productdetail.dialog.PhotosProductDialog", "newInstance",
                new Object[]{positionImageSelected, imageUrls, productReference});
        PhotosProductDialog productDetailsDialog = new PhotosProductDialog();
        Bundle args = new Bundle();
        args.putInt(POSITION_IMAGE_SELECTED, positionImageSelected);
        // The list is copied into an ArrayList because putStringArrayList only accepts that type;
        // a null list throws here.
        args.putStringArrayList(PRODUCT_IMAGES_URLS, new ArrayList<String>(imageUrls));
        args.putString(PRODUCT_REFERENCE, productReference);
        productDetailsDialog.setArguments(args);
        return productDetailsDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE with theme 0 drops the title area and keeps the default dialog theme.
        // Injection must run here, before onCreateView uses the presenter.
        setStyle(STYLE_NO_TITLE, 0);
        // Injection
        DIManagerAuchanDrive.getAppComponent()
                .inject(PhotosProductDialog.this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is bound before inflation so its calls made from onViewCreated find a
        // view.
        photosProductPresenter.bindView(this);
        View view = inflater.inflate(R.layout.dialog_photos_product, container, false);
        mUnbinder = ButterKnife.bind(PhotosProductDialog.this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until onCreateView binds them again.
        mUnbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Meldelio.evaluateEvent(this, "onViewCreated", new Object[]{view, savedInstanceState});
        super.onViewCreated(view, savedInstanceState);
        // With no arguments or no URL list, nothing is set up and adapter stays null.
        if (getArguments() != null && getArguments().containsKey(PRODUCT_IMAGES_URLS)) {
            // Get arguments
            int positionImageSelected = getArguments().getInt(POSITION_IMAGE_SELECTED);
            String productReference = getArguments().getString(PRODUCT_REFERENCE);

            ArrayList<String> imageUrls = getArguments().getStringArrayList(PRODUCT_IMAGES_URLS);

            // Asks the presenter to move the pager to the position; initViewPager below sets the
            // current item again once its adapter is attached.
            photosProductPresenter.loadImagesProduct(positionImageSelected);

            // Thumbnails use MINIATURES URLs derived from the same list the pager uses, and the
            // two are addressed by the same position.
            initRecyclerView(productImageManager.getImageUrls(imageUrls, ProductImageManagerImpl.EnumImageSize.MINIATURES), positionImageSelected);

            initViewPager(positionImageSelected, imageUrls, productReference);

            // PICTOS
            initPictosContainer(productReference);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Si mobile : fullscreen
        if (DeviceEnum.mobile.equals(DeviceEnum.fromResource(getResources()))) {
            // Reached only when resources identify the device as mobile; other devices keep the
            // default dialog size.
            Window window = getDialog().getWindow();
            if (window != null) {

                WindowManager.LayoutParams params = window.getAttributes();
                // Setting both sizes to MATCH_PARENT and giving the window a transparent
                // background make the dialog fill the screen. The attributes object only carries
                // the two values into setLayout.
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;

                // On applique les params
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(params.width, params.height);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter stays bound until here, after onDestroyView has already unbound the views.
        photosProductPresenter.unbindView();
    }

    private void initPictosContainer(String productReference) {
        Meldelio.evaluateEvent(this, "initPictosContainer", new Object[]{productReference});
        // The container is cleared first so repeated calls do not stack icons.
        llPictosContainer.removeAllViews();
        // This size string is the format argument for the picto URL pattern.
        String pictoSizeURL = getContext().getString(R.string.product_picto_size);
        for (String pictoURI : shelvesManager.getProductPictos(productReference)) {
            {
                // Picto
                ImageView ivPicto = ((ImageView) LayoutInflater
                        .from(getContext())
                        .inflate(R.layout.widget_product_icon, llPictosContainer, false));


                // The URL is the config's picto pattern formatted with the size string, followed
                // by the picto name with its last extension removed. The greedy (.*)\..* keeps
                // everything before the last dot, so a.b.png becomes a.b, and a name with no dot
                // is kept whole.
                Picasso.with(getContext())
                        .load(String.format(config.getPICTO_PRODUCT(), pictoSizeURL) + pictoURI.replaceAll("(.*)\\..*", "$1"))
                        .fit()
                        .into(ivPicto);

                llPictosContainer.addView(ivPicto);

                // Accessibility
                accessibility
                        .append(", ")
                        .append("Produit ");
                // In the spoken name, underscores become spaces and pct becomes the French
                // percentage wording. For example, x_y.gif adds ", Produit x y" to the
                // description.
                String toAccessibilityString = pictoURI
                        .replaceAll("_", " ")
                        .replaceAll("pct", "% diff\u00e9r\u00e9")
                        .replaceAll(".gif", "");
                accessibility
                        .append(toAccessibilityString);
            }
        }
        // The description is set once, after the loop has covered all icons.
        llPictosContainer.setContentDescription(accessibility.toString());
    }

    private void initRecyclerView(List<String> imageUrls, int positionImageSelected) {
        Meldelio.evaluateEvent(this, "initRecyclerView", new Object[]{imageUrls, positionImageSelected});
        // The presenter is the click listener, so a thumbnail tap goes through the presenter back
        // to setImageSelected.
        adapter = new ImagesProductAdapter(imageUrls, positionImageSelected);
        adapter.setImagesListener(photosProductPresenter);
        rvThumbnails.setAdapter(adapter);
        // 8 dp is converted to pixels: at density 2.0 the spacing is 16 px, and the cast drops
        // fractions, so 8 × 1.33 = 10.64 becomes 10.
        rvThumbnails.addItemDecoration(new HorizontalSpaceItemDecoration((int) (8 * getContext().getResources().getDisplayMetrics().density)));
        // Brings the selected thumbnail into view.
        rvThumbnails.scrollToPosition(positionImageSelected);
    }

    private void initViewPager(int positionImageSelected, List<String> imageUrls, String productReference) {
        Meldelio.evaluateEvent(this, "initViewPager", new Object[]{positionImageSelected, imageUrls, productReference});
        // Passing true turns on zoom mode, so the pages use the pinch-zoom view.
        ImagesProductDetailsViewPagerAdapter vpAdapter = new ImagesProductDetailsViewPagerAdapter(getContext(), productReference, imageUrls, config, true);
        vpImages.setAdapter(vpAdapter);
        vpImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Meldelio.evaluateEvent(this, "onPageScrolled", new Object[]{position, positionOffset, positionOffsetPixels});
            }

            @Override
            public void onPageSelected(int position) {
                Meldelio.evaluateEvent(this, "onPageSelected", new Object[]{position});
                // A swipe is reported to the presenter, which calls setImageSelected to move the
                // thumbnail highlight.
                photosProductPresenter.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Meldelio.evaluateEvent(this, "onPageScrollStateChanged", new Object[]{state});
            }
        });
        // Set after the adapter and listener are attached, so the pager opens on the chosen image.
        vpImages.setCurrentItem(positionImageSelected);
    }

    private void setImageSelectedUrl(int position) {
        Meldelio.evaluateEvent(this, "setImageSelectedUrl", new Object[]{position});
        vpImages.setCurrentItem(position);
    }

    /**
     * Methods to update UI in PhotosProductDialog
     */

    @Override
    public void displayImages(int position) {
        // Moves only the pager; the thumbnail highlight is left as it is.
        Meldelio.evaluateEvent(this, "displayImages", new Object[]{position});
        vpImages.setCurrentItem(position);
    }

    @Override
    public void setImageSelected(int position) {
        Meldelio.evaluateEvent(this, "setImageSelected", new Object[]{position});
        // The adapter's setter does not refresh, so notifyDataSetChanged rebinds every row to
        // reapply the alpha, and then the pager is moved to match. A thumbnail tap changes the
        // page, which can come back through onPageSelected and repeat this with the same position.
        adapter.setPositionImageSelected(position);
        adapter.notifyDataSetChanged();
        setImageSelectedUrl(position);
    }
}
