/*
 * Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview), which no registry here
 * serves: only the members that the app calls, written from its callers.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal list that comes to rest with one item in its centre, in the item transition time,
 * and tells its listeners where a scroll starts, how far it has gone and where it ends.
 */
public class DiscreteScrollView extends RecyclerView {

    public interface ScrollStateChangeListener<T extends ViewHolder> {

        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        /**
         * @param scrollPosition how far the scroll has gone from currentPosition to newPosition,
         *                       from -1 to 1; negative while moving back
         */
        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                      @Nullable T currentHolder, @Nullable T newCurrent);
    }

    private final List<ScrollStateChangeListener<ViewHolder>> listeners = new ArrayList<>();
    private DiscreteItemTransformer itemTransformer;
    private int itemTransitionTimeMillis = 150;
    /** The item at rest in the centre, or the one a scroll started from. */
    private int currentPosition;
    private boolean scrolling;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setClipToPadding(false);
    }

    public void setItemTransitionTimeMillis(int millis) {
        itemTransitionTimeMillis = millis;
    }

    public void setItemTransformer(DiscreteItemTransformer transformer) {
        itemTransformer = transformer;
        transformItems();
    }

    public void addScrollStateChangeListener(ScrollStateChangeListener<ViewHolder> listener) {
        listeners.add(listener);
    }

    /** Puts the item in the centre at once. */
    @Override
    public void scrollToPosition(int position) {
        currentPosition = position;
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Padding that lets the first and the last item come to the centre
        int padding = getChildCount() == 0 ? 0 : (getWidth() - getChildAt(0).getWidth()) / 2;
        if (padding != getPaddingLeft()) {
            setPadding(padding, getPaddingTop(), getWidth() - getChildAt(0).getWidth() - padding, getPaddingBottom());
            scrollToPosition(currentPosition);
            super.onLayout(changed, l, t, r, b);
        }
        transformItems();
    }

    /** A fling moves one item on in its direction. */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        float fraction = fraction();
        int target = Math.max(0, Math.min(getAdapter().getItemCount() - 1, currentPosition + Integer.signum(velocityX)));
        int distance = Math.round((target - currentPosition - fraction) * itemWidth());
        if (Math.abs(velocityX) < getMinFlingVelocity() || distance == 0) {
            return false;
        }
        smoothScrollBy(distance, 0, null, itemTransitionTimeMillis);
        return true;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE) {
            if (!scrolling) {
                scrolling = true;
                for (ScrollStateChangeListener<ViewHolder> listener : listeners) {
                    listener.onScrollStart(findViewHolderForAdapterPosition(currentPosition), currentPosition);
                }
            }
            return;
        }
        float fraction = fraction();
        int distance = Math.round((Math.round(fraction) - fraction) * itemWidth());
        if (distance != 0 && canScrollHorizontally(distance)) {
            smoothScrollBy(distance, 0, null, itemTransitionTimeMillis);
        } else if (scrolling) {
            scrolling = false;
            currentPosition += Math.round(fraction);
            for (ScrollStateChangeListener<ViewHolder> listener : listeners) {
                listener.onScrollEnd(findViewHolderForAdapterPosition(currentPosition), currentPosition);
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        transformItems();
        float fraction = fraction();
        int newPosition = currentPosition + (fraction > 0 ? 1 : -1);
        if (!scrolling || fraction == 0 || newPosition < 0 || newPosition >= getAdapter().getItemCount()) {
            return;
        }
        for (ScrollStateChangeListener<ViewHolder> listener : listeners) {
            listener.onScroll(fraction, currentPosition, newPosition,
                    findViewHolderForAdapterPosition(currentPosition), findViewHolderForAdapterPosition(newPosition));
        }
    }

    /**
     * How far the list has moved on from currentPosition, in items; currentPosition follows while
     * the list passes whole items, so that the fraction stays between -1 and 1.
     */
    private float fraction() {
        LayoutManager layoutManager = getLayoutManager();
        if (itemWidth() == 0) {
            return 0;
        }
        if (layoutManager.findViewByPosition(currentPosition) == null) {
            currentPosition = getChildAdapterPosition(getChildAt(0));
        }
        while (true) {
            View current = layoutManager.findViewByPosition(currentPosition);
            float fraction = (getWidth() / 2 - (current.getLeft() + current.getRight()) / 2) / (float) itemWidth();
            int next = currentPosition + (int) Math.signum(fraction);
            if (Math.abs(fraction) < 1 || layoutManager.findViewByPosition(next) == null) {
                return fraction;
            }
            currentPosition = next;
        }
    }

    private int itemWidth() {
        return getChildCount() == 0 ? 0 : getChildAt(0).getWidth();
    }

    private void transformItems() {
        for (int i = 0; itemTransformer != null && itemWidth() > 0 && i < getChildCount(); i++) {
            View child = getChildAt(i);
            itemTransformer.transformItem(child, ((child.getLeft() + child.getRight()) / 2 - getWidth() / 2) / (float) itemWidth());
        }
    }
}
