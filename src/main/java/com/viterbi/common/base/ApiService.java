package com.viterbi.common.base;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The presenters' HTTP service: a GET of a full URL whose JSON answer is parsed by Gson.
 */
public interface ApiService {
    @GET
    Observable<Object> get(@Url String url);
}
