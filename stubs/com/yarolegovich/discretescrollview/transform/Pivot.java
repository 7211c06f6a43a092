/*
 * Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview), which no registry here
 * serves: only the members that the app calls, written from its callers.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/** The point of an item that a transformer scales about. */
public final class Pivot {

    public enum X {
        CENTER;

        void apply(View view) {
            view.setPivotX(view.getWidth() * 0.5f);
        }
    }

    public enum Y {
        CENTER;

        void apply(View view) {
            view.setPivotY(view.getHeight() * 0.5f);
        }
    }
}
