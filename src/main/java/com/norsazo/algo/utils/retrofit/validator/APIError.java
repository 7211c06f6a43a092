package com.norsazo.algo.utils.retrofit.validator;

import okhttp3.Response;

/**
 * Turns an HTTP error of the shop's API into the text the error panel shows.
 */
public enum APIError {
    INSTANCE;

    /**
     * @param response -> the raw response, whose body Retrofit has already consumed
     * @return the status code and its reason, e.g. "400 Bad Request"
     */
    public String errorMessage(Response response) {
        return response.code() + " " + response.message();
    }
}
