package com.martin.retrofitwrapper;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the Toaster of the retrofitwrapper library, which no registry here serves: shows a
 * message as a short Toast.
 */
public class Toaster {

    public static void shortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
