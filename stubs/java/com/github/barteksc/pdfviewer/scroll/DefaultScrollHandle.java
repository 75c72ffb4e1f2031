// Stand-in for com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle of AndroidPdfViewer (not
// served by any registry): a label in the top right corner of the PDFView that shows the current
// page number.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class DefaultScrollHandle extends TextView {

    public DefaultScrollHandle(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setPadding(16, 8, 16, 8);
    }

    /** Pages count from 0, as in OnPageChangeListener; the label counts from 1. */
    public void setPageNum(int page) {
        setText(String.valueOf(page + 1));
    }
}
