package com.lanlevio.auchandrive.productlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanlevio.ui.MultiCategoryHolderAdapter;
import com.lanlevio.ui.TypedFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows its items as a grid inside a ListView: each list row holds up to numColumns cells side by
 * side. Items of the first factory are the cells; an item of any other factory (a title) takes a
 * row of its own. The items are counted by getCellCount and read by getItemAt; getCount counts
 * rows.
 */
public class GridListAdapter extends MultiCategoryHolderAdapter<Object> {

    @Inject
    protected Context mContext;

    /**
     * When false, every item takes a row of its own whatever the column count.
     */
    private final boolean isCell;
    private int numColumns;
    private int cellMargin;

    /**
     * First and end (exclusive) item index of each row.
     */
    private final List<int[]> rows = new ArrayList<>();

    public GridListAdapter(LayoutInflater inflater, List<? extends TypedFactory> factories, boolean isCell, int columnCount) {
        super(inflater, factories, true);
        this.isCell = isCell;
        this.numColumns = columnCount;
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
        notifyDataSetChanged();
    }

    /**
     * Space in pixels between two cells of a row, when there are several columns.
     */
    public void setCellMargin(int cellMargin) {
        this.cellMargin = cellMargin;
        notifyDataSetChanged();
    }

    public int getCellCount() {
        return content.size();
    }

    @Override
    public void notifyDataSetChanged() {
        buildRows();
        super.notifyDataSetChanged();
    }

    private void buildRows() {
        rows.clear();
        int perRow = isCell ? numColumns : 1;
        int start = 0;
        while (start < content.size()) {
            int end = start + 1;
            if (isGridCell(start)) {
                while (end < content.size() && end - start < perRow && isGridCell(end)) {
                    end++;
                }
            }
            rows.add(new int[]{start, end});
            start = end;
        }
    }

    private boolean isGridCell(int index) {
        return factoryIndex(content.get(index)) == 0;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    /**
     * The first item of the row.
     */
    @Override
    public Object getItem(int position) {
        return getItemAt(rows.get(position)[0]);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout rowView = (LinearLayout) convertView;
        if (rowView == null) {
            rowView = new LinearLayout(parent.getContext());
            rowView.setOrientation(LinearLayout.HORIZONTAL);
        }
        int[] row = rows.get(position);
        boolean gridRow = isGridCell(row[0]);
        int perRow = isCell ? numColumns : 1;
        rowView.setWeightSum(gridRow ? perRow : 0);
        int count = row[1] - row[0];
        for (int i = 0; i < count; i++) {
            View old = i < rowView.getChildCount() ? rowView.getChildAt(i) : null;
            View cell = bindView(getItemAt(row[0] + i), old, rowView);
            LinearLayout.LayoutParams params;
            if (gridRow) {
                params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                if (perRow > 1) {
                    int half = cellMargin / 2;
                    params.setMargins(half, half, half, half);
                }
            } else {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (cell != old) {
                if (old != null) {
                    rowView.removeViewAt(i);
                }
                rowView.addView(cell, i, params);
            } else {
                cell.setLayoutParams(params);
            }
        }
        if (rowView.getChildCount() > count) {
            rowView.removeViews(count, rowView.getChildCount() - count);
        }
        return rowView;
    }
}
