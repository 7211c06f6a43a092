package com.norsazo.algo.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutHelpers {

    /**
     * Creates dots to scroll a RecyclerView
     *
     * @param dots -> the current array of dots
     * @param adapter -> instance of the adapter of the RecyclerView
     * @param context -> context of the layout where the RecyclerView is placed
     * @param dotLayout -> the layout representation of a dot
     * @param dotSelectedLayout -> the selected representation of a dot
     * @param layoutDots -> the layout the dots are added to
     * @param position -> the position of the selected dot
     */
    public static void dotsForRecyclerView(ImageView[] dots, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter,
                                         Context context, int dotLayout, int dotSelectedLayout, LinearLayout layoutDots, int position) {

        layoutDots.removeAllViewsInLayout();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            dots[i] = new ImageView(context);
            dots[i].setImageDrawable(ContextCompat.getDrawable(context, dotLayout));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            params.setMargins(8, 0, 8, 0);
            layoutDots.addView(dots[i], params);
        }

        dots[position].setImageDrawable(ContextCompat.getDrawable(context, dotSelectedLayout));
    }

    /**
     *
     * @param positionOffset -> How far is the item scrolled. Values range between -1 and 1
     * @param context -> context of the layout where the RecyclerView is placed
     * @param dots -> the current array of dots
     * @param currentDot -> the current position of the dot
     * @param nextDot -> the next position of the dot
     * @param dotSelectedLayout -> the selected representation of a dot
     * @param dotLayout -> the layout representation of a dot
     */
    public static void changeDot(float positionOffset, Context context,
                                 ImageView[] dots, int currentDot, int nextDot, int dotSelectedLayout, int dotLayout) {

        if (positionOffset < 0) {
            if (positionOffset < -0.5f) {
                dots[currentDot].setImageDrawable(ContextCompat.getDrawable(context, dotSelectedLayout));
                dots[nextDot].setImageDrawable(ContextCompat.getDrawable(context, dotLayout));
            } else {
                dots[currentDot].setImageDrawable(ContextCompat.getDrawable(context, dotLayout));
                dots[nextDot].setImageDrawable(ContextCompat.getDrawable(context, dotSelectedLayout));
            }
        } else if (positionOffset > 0) {
            if (positionOffset > 0.5f) {
                dots[currentDot].setImageDrawable(ContextCompat.getDrawable(context, dotSelectedLayout));
                dots[nextDot].setImageDrawable(ContextCompat.getDrawable(context, dotLayout));
            } else {
                dots[currentDot].setImageDrawable(ContextCompat.getDrawable(context, dotLayout));
                dots[nextDot].setImageDrawable(ContextCompat.getDrawable(context, dotSelectedLayout));
            }
        }
    }

    /**
     *  Inflates a popup menu
     * @param v -> popup menu theat will be inflated
     * @param menuItemId -> menu layout file id
     */

    public static void showPopup(PopupMenu v, int menuItemId) {
        v.getMenuInflater().inflate(menuItemId, v.getMenu());
        v.show();
    }

}
