package com.lanlevio.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * List adapter whose items are of several kinds. Each item is drawn by a holder from the first
 * factory whose canCreate accepts it; each factory is one view type. Changing the items notifies
 * the attached views (see onContentChanged).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class MultiCategoryHolderAdapter<T> extends BaseAdapter {

    protected final LayoutInflater inflater;

    protected final List<T> content = new ArrayList<>();

    private final List<? extends TypedFactory> factories;

    /**
     * When true, a convertView is filled again if its holder can handle the item; when false, every
     * row gets a new view from its factory.
     */
    private final boolean recycleViews;

    /**
     * Not used; each view this adapter made keeps its holder as its tag.
     */
    private final Map<View, Holder> holders = new WeakHashMap<>();

    public MultiCategoryHolderAdapter(LayoutInflater inflater, List<? extends TypedFactory> factories) {
        this(inflater, factories, true);
    }

    public MultiCategoryHolderAdapter(LayoutInflater inflater, List<? extends TypedFactory> factories, boolean recycleViews) {
        this.inflater = inflater;
        this.factories = factories;
        this.recycleViews = recycleViews;
    }

    public void add(T item) {
        content.add(item);
        onContentChanged();
    }

    public void addAll(Collection<? extends T> items) {
        content.addAll(items);
        onContentChanged();
    }

    public void addAll(T... items) {
        Collections.addAll(content, items);
        onContentChanged();
    }

    public void clear() {
        content.clear();
        onContentChanged();
    }

    /**
     * Called after add, addAll and clear.
     */
    protected void onContentChanged() {
        notifyDataSetChanged();
    }

    public T getItemAt(int position) {
        return content.get(position);
    }

    @Override
    public int getCount() {
        return content.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    /**
     * The id is the position, so getItemAt((int) id) gives the clicked item.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return factories.size();
    }

    @Override
    public int getItemViewType(int position) {
        return factoryIndex(getItemAt(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(getItemAt(position), convertView, parent);
    }

    /**
     * Index of the first factory that can create a holder for the item.
     */
    protected int factoryIndex(Object item) {
        for (int i = 0; i < factories.size(); i++) {
            if (factories.get(i).canCreate(item)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No factory creates a holder for " + item);
    }

    /**
     * The holder of convertView when that view may show the item, else null.
     */
    protected Holder reusableHolder(View convertView, Object item) {
        if (!recycleViews || convertView == null) {
            return null;
        }
        Holder holder = holderOf(convertView);
        if (holder instanceof TypedHolder && !((TypedHolder) holder).canHandle(item)) {
            return null;
        }
        return holder;
    }

    /**
     * A new view for the item, from a new holder of the item's factory. Its content is not set.
     */
    protected View newView(Object item, ViewGroup parent) {
        Holder holder = (Holder) factories.get(factoryIndex(item)).create();
        View view = holder.getView(inflater, parent, item);
        view.setTag(holder);
        return view;
    }

    protected Holder getHolder(View view) {
        return holderOf(view);
    }

    private static Holder holderOf(View view) {
        Object tag = view.getTag();
        return tag instanceof Holder ? (Holder) tag : null;
    }

    /**
     * convertView, or a new view when it cannot be reused, filled with the item.
     */
    protected View bindView(Object item, View convertView, ViewGroup parent) {
        View view = reusableHolder(convertView, item) != null ? convertView : newView(item, parent);
        holderOf(view).setContent(item);
        return view;
    }
}
