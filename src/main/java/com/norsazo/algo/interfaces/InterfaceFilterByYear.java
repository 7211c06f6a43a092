package com.norsazo.algo.interfaces;

public interface InterfaceFilterByYear {
    /*
    * the selected interval, starting at 1:
    * 1. today
    * 2. this month
    * 3. this year
    * 4. yesterday
    * 5. previous month
    * 6. previous year
    * */
    void filterByYear(int rangeType);
}
