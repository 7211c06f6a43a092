package com.norsazo.algo.utils;

import android.util.Log;

public class Logger {

    private static String TAG = "com.norsazo.algo";

    /**
     * Send an  log message.
     * @param msg The message you would like logged.
     */
    public static void e(String msg){
        logIt(Log.ERROR, TAG, msg);
    }

    /**
     * Send an  log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void e(String tag, String msg){
        logIt(Log.ERROR, tag, msg);
    }

    /**
     * Send an  log message.
     * @param msg The message you would like logged.
     */
    public static void i(String msg){
        logIt(Log.INFO, TAG, msg);
    }

    /**
     * Send an  log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void i(String tag, String msg){
        logIt(Log.INFO, tag, msg);
    }

    /**
     * Send a  log message.
     * @param msg The message you would like logged.
     */
    public static void d(String msg){
        logIt(Log.DEBUG, TAG, msg);
    }

    /**
     * Send a  log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void d(String tag, String msg){
        logIt(Log.DEBUG, tag, msg);
    }


    /**
     * Send a  log message.
     * @param msg The message you would like logged.
     */
    public static void v(String msg){
        logIt(Log.VERBOSE, TAG, msg);
    }

    /**
     * Send a  log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void v(String tag, String msg){
        logIt(Log.VERBOSE, tag, msg);
    }

    /**
     * Send a  log message.
     * @param msg The message you would like logged.
     */
    public static void w(String msg){
        logIt(Log.WARN, TAG, msg);
    }

    /**
     * Send a  log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void w(String tag, String msg){
        logIt(Log.WARN, tag, msg);
    }

    // logging is disabled, messages are dropped
    private static void logIt(int priority,
                              String tag, String message){
    }

}
