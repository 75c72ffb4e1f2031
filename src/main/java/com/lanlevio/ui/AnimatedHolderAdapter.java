package com.lanlevio.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A {@link MultiCategoryHolderAdapter} that animates the rows of its ListView through an
 * {@link Animator} while the list is shown. add, addAll and clear change nothing on screen until
 * notifyDataSetChanged. Then shown rows past the new end close first, and the list shows the new
 * items once they have closed. New rows open; a reused row that gets other content changes.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class AnimatedHolderAdapter<T> extends MultiCategoryHolderAdapter<T> {

    private final ListView listView;

    private Animator<T> animator;

    /**
     * The items the ListView shows; content becomes shown at each notifyDataSetChanged.
     */
    private List<T> shown = new ArrayList<>();

    /**
     * What each row view shows.
     */
    private final Map<View, Object> viewContent = new WeakHashMap<>();

    /**
     * Row views that closed and still show their old content.
     */
    private final Set<View> closedViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private boolean closing;

    public AnimatedHolderAdapter(LayoutInflater inflater, List<? extends TypedFactory> factories, boolean recycleViews, ListView listView) {
        super(inflater, factories, recycleViews);
        this.listView = listView;
    }

    public void setAnimator(Animator<T> animator) {
        this.animator = animator;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public T getItemAt(int position) {
        return shown.get(position);
    }

    @Override
    protected void onContentChanged() {
    }

    @Override
    public void notifyDataSetChanged() {
        // A running close shows the latest content when it ends.
        if (closing) {
            return;
        }
        List<View> leaving = new ArrayList<>();
        if (animates()) {
            int first = listView.getFirstVisiblePosition() - listView.getHeaderViewsCount();
            for (int i = 0; i < listView.getChildCount(); i++) {
                int position = first + i;
                if (position >= content.size() && position < shown.size()) {
                    leaving.add(listView.getChildAt(i));
                }
            }
        }
        if (leaving.isEmpty()) {
            showContent();
            return;
        }
        closing = true;
        final int[] running = {leaving.size()};
        for (final View row : leaving) {
            animator.closeAnimation(row, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    row.setVisibility(View.INVISIBLE);
                    closedViews.add(row);
                    if (--running[0] == 0) {
                        closing = false;
                        showContent();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    private boolean animates() {
        return animator != null && listView.isShown();
    }

    private void showContent() {
        shown = new ArrayList<>(content);
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItemAt(position);
        Holder holder = reusableHolder(convertView, item);
        if (holder == null || closedViews.remove(convertView)) {
            View view = holder == null ? newView(item, parent) : convertView;
            view.setVisibility(View.VISIBLE);
            getHolder(view).setContent(item);
            viewContent.put(view, item);
            if (animates()) {
                animator.openAnimation(view);
            }
            return view;
        }
        Object previous = viewContent.put(convertView, item);
        if (animates() && !Objects.equals(item, previous)) {
            animator.changeAnimation(convertView, holder, item);
        } else {
            holder.setContent(item);
        }
        return convertView;
    }
}
