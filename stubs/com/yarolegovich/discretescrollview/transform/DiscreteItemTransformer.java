/*
 * Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview), which no registry here
 * serves: only the members that the app calls, written from its callers.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/** Changes an item by its distance from the centre: 0 centred, -1 or 1 one item away or more. */
public interface DiscreteItemTransformer {

    void transformItem(View item, float position);
}
