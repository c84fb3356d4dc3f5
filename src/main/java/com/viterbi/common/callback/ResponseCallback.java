package com.viterbi.common.callback;

import com.viterbi.common.exception.ApiException;
import com.viterbi.common.utils.ToastUtil;

/**
 * The outcome of one request; a failure shows its message unless the caller handles it otherwise.
 */
public abstract class ResponseCallback {
    public abstract void onSuccess(Object result);

    public void onFailure(ApiException throwable) {
        ToastUtil.showShort(throwable.getMessage());
    }
}
