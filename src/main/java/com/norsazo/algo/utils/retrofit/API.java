package com.norsazo.algo.utils.retrofit;

import com.norsazo.algo.data.AlgoData;
import com.norsazo.algo.utils.C;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The shop's API, relative to C.BASE_URL.
 */
public interface API {

    /**
     * @param rangeType the range, 1 to 6, as InterfaceFilterByYear lists them
     */
    @GET(C.URL.FULL_DASHBOARD)
    Call<AlgoData> getDashboardData(@Query("range_type") int rangeType);
}
