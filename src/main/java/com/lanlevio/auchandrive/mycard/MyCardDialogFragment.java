/*
 * Shows the current user's session id as a Code 128 barcode in a dialog sized to the screen.
 * onCreate injects the UserManager and onCreateView binds three views. onResume then sizes the
 * dialog window and calls generateBarCode, which reads that window's width and height to size the
 * bitmap, so the layout must be set first. The bitmap, the id text and a label width derived from
 * the barcode's margins go into the bound views, which onDestroyView releases.
 */
package com.lanlevio.auchandrive.mycard;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meldelio.Meldelio;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.lanlevio.auchandrive.base.BaseDialogFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.edrive.manager.user.UserManager;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.utils.ScreenUtils;

import javax.inject.Inject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MyCardDialogFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyCardDialogFragment extends BaseDialogFragment {
    public static final String TAG = "ProductDetailFragment";
    private static final String FULL_SCREEN_KEY = TAG + ".FULL_SCREEN_KEY";

    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are valid only
     * between those two calls.
     */
    private Unbinder mUnbinder;
    @BindView(R.id.fragment_my_card_iv)
    ImageView mImageView;
    @BindView(R.id.fragment_my_card_waaoh_iv)
    TextView mWaaohTv;
    @BindView(R.id.my_card_barcode_tv)
    TextView mBarcodeTv;

    @Inject
    UserManager mUserManager;

    private boolean isFullscreen;

    public MyCardDialogFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment
     */
    public static MyCardDialogFragment newInstance() {
        /* MELDELIO_CODE_START */Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.mycard.MyCardDialogFragment", "newInstance", null); /* MELDELIO_CODE_END */
        final MyCardDialogFragment fragment = new MyCardDialogFragment();
        return fragment;
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        // Fills mUserManager before onResume, which dereferences it.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_my_card, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Everything below needs a dialog window, so nothing is sized or drawn when the fragment
        // is not shown as a dialog.
        if (getDialog() != null) {
            final Point size = getScreenSizePostHoneycomb();
            final int width = size.x;
            final int height = size.y;
            // Phones get a full-screen window. Tablets get a square whose side is the shorter
            // screen edge divided by 1.5; for example, 1600x2560 gives 1066x1066.
            if (!ScreenUtils.isTablet(getActivity())) {
                getDialog().getWindow().setLayout(width, height);
            } else {
                getDialog().getWindow().setLayout((int) (Math.min(width, height) / 1.5f), (int) (Math.min(width, height) / 1.5f));
            }
            // Called after setLayout so that generateBarCode reads the new window size from the
            // window attributes.
            generateBarCode(mUserManager.getUserSession().getID());
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private Point getScreenSizePostHoneycomb() {
        /* MELDELIO_CODE_START */Meldelio.evaluateEvent(this, "getScreenSizePostHoneycomb", null); /* MELDELIO_CODE_END */
        final Display display = getActivity().getWindowManager().getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        return size;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (isFullscreen && window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void generateBarCode(final String result) {
        /* MELDELIO_CODE_START */Meldelio.evaluateEvent(this, "generateBarCode", new Object[]{result}); /* MELDELIO_CODE_END */
        // A null or empty id leaves the views untouched.
        if ((result != null) && !result.isEmpty()) {
            final Writer writer = new Code128Writer();
            Bitmap bitmap = null;
            // The barcode is the window width divided by 1.3 and a quarter of the window height; a
            // 1080x1920 window gives an 830x480 bitmap.
            final int width = (int) (getDialog().getWindow().getAttributes().width / 1.3f);
            final int height = (int) (getDialog().getWindow().getAttributes().height / 4f);
            int whiteXLeft = 0;
            int whiteXRight = 0;
            try {
                final BitMatrix bm = writer.encode(result,
                        BarcodeFormat.CODE_128, width, height);

                // Each matrix cell becomes one pixel, black when set and white when unset, reading
                // only the requested width by height of the matrix.
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                for (int i = 0; i < width; i++) {
                    for (int j = 0; j < height; j++) {
                        bitmap.setPixel(i, j, bm.get(i, j) ? Color.BLACK
                                : Color.WHITE);
                    }
                }

                // Count the white columns before the first black pixel of the top row
                boolean firstBlackLeft = true;
                // Only row 0 is examined. A white top pixel adds one to whiteXLeft and ends the
                // inner loop by setting j to height. The first black top pixel clears the flag,
                // after which later columns change nothing.
                for (int i = 0; i < width; i++) {
                    for (int j = 0; j < height; j++) {
                        final int color = bm.get(i, j) ? Color.BLACK : Color.WHITE;
                        if (firstBlackLeft && color == Color.BLACK) {
                            firstBlackLeft = false;
                            break;
                        } else if (firstBlackLeft) {
                            whiteXLeft++;
                            j = height;
                        }
                    }
                }

                // Count the white columns after the last black pixel of the bottom row
                boolean firstBlackRight = true;
                // Mirrors the left scan on the bottom row, walking columns from width-1 down to 1
                // and counting white bottom pixels into whiteXRight until the first black one.
                for (int i = width - 1; i > 0; i--) {
                    for (int j = height - 1; j > 0; j--) {
                        final int color = bm.get(i, j) ? Color.BLACK : Color.WHITE;
                        if (firstBlackRight && color == Color.BLACK) {
                            firstBlackRight = false;
                            break;
                        } else if (firstBlackRight) {
                            whiteXRight++;
                            j = 0;
                        }
                    }
                }
            } catch (final WriterException e) {
                // On an encoding failure bitmap stays null, so the check below skips updating the
                // views.
                e.printStackTrace();
            }

            if (bitmap != null) {
                // The label gets the width of the bars plus 14 pixels. With width 830 and margins
                // of 40 and 40, it gets 830 - (80 - 14) = 764, which is 750 of bars plus 14.
                mWaaohTv.setWidth(width - (whiteXLeft + whiteXRight - 14));
                mImageView.setImageBitmap(bitmap);
                mBarcodeTv.setText(result);
            }
        }

    }

    /**
     * Returns a copy of src that keeps its pixels only inside a rounded rectangle inset 15 pixels
     * from the left and right edges, leaving the rest transparent. The black rounded shape is
     * drawn first, then SRC_IN draws src only where that shape is opaque. The same rect is used as
     * source and destination, so pixels are neither scaled nor moved.
     */
    public Bitmap roundCornerImage(Bitmap src, float round) {
        /* MELDELIO_CODE_START */Meldelio.evaluateEvent(this, "roundCornerImage", new Object[]{src, new Float(round)}); /* MELDELIO_CODE_END */
        // Source image size
        int width = src.getWidth();
        int height = src.getHeight();
        // create result bitmap output
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // set canvas for painting
        Canvas canvas = new Canvas(result);
        canvas.drawARGB(0, 0, 0, 0);

        // configure paint
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);

        // configure rectangle for embedding
        final Rect rect = new Rect(15, 0, width - 15, height);
        final RectF rectF = new RectF(rect);

        // draw Round rectangle to canvas
        canvas.drawRoundRect(rectF, round, round, paint);

        // create Xfer mode
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // draw source image to canvas
        canvas.drawBitmap(src, rect, rect, paint);

        // return final image
        return result;
    }
}
