// Stand-in for com.github.barteksc.pdfviewer.PDFView of AndroidPdfViewer (not served by any
// registry): shows every page of a PDF file, rendered by android.graphics.pdf.PdfRenderer to the
// view's width, one under the other in a vertical scroll, and reports the page in the middle of the
// view to its OnPageChangeListener and scroll handle.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.IOException;

public class PDFView extends FrameLayout {

    private static final String TAG = "PDFView";

    private final ScrollView scrollView;
    private final LinearLayout pages;
    private OnPageChangeListener onPageChangeListener;
    private DefaultScrollHandle scrollHandle;
    private int currentPage = -1;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pages);
        addView(scrollView);
        scrollView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> updateCurrentPage());
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    public class Configurator {

        private final Uri uri;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;
        private DefaultScrollHandle scrollHandle;
        private int spacingDp;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChangeListener = listener;
            return this;
        }

        /** Accepted; PdfRenderer has no switch for annotations. */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle handle) {
            scrollHandle = handle;
            return this;
        }

        public Configurator spacing(int dp) {
            spacingDp = dp;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }

    private void load(Configurator config) {
        pages.removeAllViews();
        if (scrollHandle != null) {
            removeView(scrollHandle);
        }
        onPageChangeListener = config.onPageChangeListener;
        scrollHandle = config.scrollHandle;
        currentPage = -1;
        if (scrollHandle != null) {
            addView(scrollHandle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }

        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int spacing = Math.round(config.spacingDp * getResources().getDisplayMetrics().density);
        try (ParcelFileDescriptor fd = getContext().getContentResolver().openFileDescriptor(config.uri, "r");
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // Every page is rendered up front into a bitmap as wide as the view and kept in
                // memory, whereas AndroidPdfViewer renders through Pdfium only the parts in sight
                // and lets the user zoom.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, Math.round((float) width * page.getHeight() / page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(getContext());
                    image.setImageBitmap(bitmap);
                    image.setAdjustViewBounds(true);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    params.topMargin = i == 0 ? 0 : spacing;
                    pages.addView(image, params);
                }
            }
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot show " + config.uri, e);
            return;
        }

        final int defaultPage = Math.min(config.defaultPage, pages.getChildCount() - 1);
        if (defaultPage > 0) {
            scrollView.post(() -> scrollView.scrollTo(0, pages.getChildAt(defaultPage).getTop()));
        }
        setCurrentPage(Math.max(defaultPage, 0));
    }

    /** The current page is the one under the middle of the view. */
    private void updateCurrentPage() {
        int middle = scrollView.getScrollY() + scrollView.getHeight() / 2;
        int page = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getTop() <= middle) {
                page = i;
            }
        }
        setCurrentPage(page);
    }

    private void setCurrentPage(int page) {
        if (page == currentPage || pages.getChildCount() == 0) {
            return;
        }
        currentPage = page;
        if (scrollHandle != null) {
            scrollHandle.setPageNum(page);
        }
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(page, pages.getChildCount());
        }
    }
}
