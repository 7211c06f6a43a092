/*
 * Stand-in for the Toaster of the retrofitwrapper library (com.martin.retrofitwrapper), which no
 * registry here serves: only the member that the app calls.
 */
package com.martin.retrofitwrapper;

import android.content.Context;
import android.widget.Toast;

/** Shows a message as a short Toast. */
public class Toaster {

    public static void shortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
