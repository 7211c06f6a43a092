package com.norsazo.algo.utils;

public class C {

    /*This is a simple class which contains some values which may be frequently used.*/

    // how the apps logs with its title
    public static final String TAG = "e-commerce";

    // some data saved in share preferences will have an defualt name
    public static final String SHARED_PREFS_TAG = "shared_tag";

    // host url: the algo.host setting, else the shop's own address
    public static final String HOST_URL = System.getProperty("algo.host", "http://203.0.113.10:9000/");

    // API
    public static final String API_URL = "api/v1/";

    // BASE url = host + api
    public static final String BASE_URL = HOST_URL + API_URL;

    // some given constant URL
    public static class URL {
        public static final String FULL_DASHBOARD = "full_dashboard/";
    }

    // the name of the fragments which are used on the app
    public class FRAGMENTS {


        public static final String RANGE_PICKER_FRAGMENT = "RangePickerFragment";
    }

    // some extras being passed throguh intents or bundle
    public class EXTRAS {

        public static final String SELECTED_DATE = "CURRENT_SELECTED_DATE";

    }

    // preferences
    public static class PREFS {

        // the following is used for session
        public static final String TOKEN = "token";
    }

    public class RECYCLER_VIEW_ITEM_ID {

        public static final int TYPE_CHARTS = 0;
        public static final int TYPE_CHART = 1;
        public static final int TYPE_QUICK_STATS = 2;
        public static final int TYPE_TITLE = 3;
        public static final int TYPE_TABS = 4;
        public static final int TYPE_RECENT = 5;
        public static final int TYPE_BEST_SELLERS = 6;
        public static final int TYPE_MOST_VIEWED = 7;
        public static final int NO_ITEMS_IN_LIST = 8;
    }

}
