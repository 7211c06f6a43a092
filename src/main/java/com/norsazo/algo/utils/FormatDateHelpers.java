package com.norsazo.algo.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class FormatDateHelpers {



    /**
     * Format a date to an another one
     * @param dateStr -> The current date
     * @param sourceFormat -> The pattern of the current date
     * @param destFormat -> The pattern of the final date
     * @return the reformatted date, or the given date if it can't be parsed
     */
    public static String formatDate(final String dateStr, final String sourceFormat,
                                    final String destFormat) {
        SimpleDateFormat sDf = new SimpleDateFormat(sourceFormat);
        SimpleDateFormat dDf = new SimpleDateFormat(destFormat);
        sDf.setLenient(false);
        try {
            return dDf.format(sDf.parse(dateStr));
        } catch (ParseException pe) {
            return dateStr;
        }
    }
}
