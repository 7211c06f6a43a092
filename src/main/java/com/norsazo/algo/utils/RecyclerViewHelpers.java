/*
 * Shared RecyclerView plumbing. inflateRecyclerViewItem inflates a layout and wraps it in the view
 * holder that matches a C.RECYCLER_VIEW_ITEM_ID type. setAdapterToRecyclerView attaches an adapter
 * together with a linear layout manager.
 */
package com.norsazo.algo.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.algo.adapters.ChartsDiscreteScrollViewAdapter;
import com.norsazo.algo.adapters.RecyclerViewAllItemsAdapter;

public class RecyclerViewHelpers {

    /**
     * @param parent -> the RecyclerView parent which we need to inflate
     * @param layoutRes -> view holder to inflate
     * @param viewType -> the type of the item, one of C.RECYCLER_VIEW_ITEM_ID
     * @return the view holder matching the view type
     */

    public static RecyclerView.ViewHolder inflateRecyclerViewItem(ViewGroup parent, int layoutRes, int viewType) {

        // attachToRoot is false so RecyclerView adds the item view itself, while passing parent
        // lets the layout params be resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);

        // The case labels compile because the C.RECYCLER_VIEW_ITEM_ID fields are constant ints;
        // for example, viewType 3 yields a TitleHolder and 8 yields an EmptyListHolder.
        switch (viewType) {
            case C.RECYCLER_VIEW_ITEM_ID.TYPE_CHARTS:
                return new RecyclerViewAllItemsAdapter.ChartsViewHolder(view);
            case C.RECYCLER_VIEW_ITEM_ID.TYPE_CHART:
                return new ChartsDiscreteScrollViewAdapter.ChartViewHolder(view);
            case C.RECYCLER_VIEW_ITEM_ID.TYPE_QUICK_STATS:
                return new RecyclerViewAllItemsAdapter.QuickStatsHolder(view);
            case C.RECYCLER_VIEW_ITEM_ID.TYPE_TITLE:
                return new RecyclerViewAllItemsAdapter.TitleHolder(view);
            case C.RECYCLER_VIEW_ITEM_ID.TYPE_TABS:
                return new RecyclerViewAllItemsAdapter.TabsHolder(view);
            case C.RECYCLER_VIEW_ITEM_ID.TYPE_RECENT:
                return new RecyclerViewAllItemsAdapter.RecentHolder(view);
            case C.RECYCLER_VIEW_ITEM_ID.TYPE_BEST_SELLERS:
                return new RecyclerViewAllItemsAdapter.BestSellersHolder(view);
            case C.RECYCLER_VIEW_ITEM_ID.TYPE_MOST_VIEWED:
                return new RecyclerViewAllItemsAdapter.MostViewedHolder(view);
            case C.RECYCLER_VIEW_ITEM_ID.NO_ITEMS_IN_LIST:
                return new RecyclerViewAllItemsAdapter.EmptyListHolder(view);
        }

        // Any viewType outside 0..8 falls back to a ChartsViewHolder instead of failing.
        return new RecyclerViewAllItemsAdapter.ChartsViewHolder(view);
    }


    public static void setAdapterToRecyclerView(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter,
                                                RecyclerView recyclerView, Context context, int orientation) {
        // reverseLayout false keeps items in adapter order, with the first item at the start of
        // the given orientation.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, orientation,false));
        recyclerView.setAdapter(adapter);
    }
}
