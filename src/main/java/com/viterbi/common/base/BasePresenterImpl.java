package com.viterbi.common.base;

import com.google.gson.Gson;
import com.viterbi.common.callback.ResponseCallback;
import com.viterbi.common.exception.ApiException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the view, a Gson and the HTTP service, and runs requests off the main thread.
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter {
    protected V view;
    protected Gson gson = new Gson();
    protected ApiService apiService = new Retrofit.Builder()
            .baseUrl("http://localhost/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build().create(ApiService.class);

    public BasePresenterImpl(V view) {
        this.view = view;
    }

    /**
     * Runs the request on the io scheduler and reports on the main thread.
     */
    protected <T> void execute(Observable<T> observable, ResponseCallback callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, e -> callback.onFailure(new ApiException(e)));
    }
}
