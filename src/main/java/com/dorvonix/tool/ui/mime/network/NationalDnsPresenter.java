/*
 * Runs the DNS lookup for NationalDNSActivity through the base class's execute and apiService.
 * queryDns shows a loading dialog, requests the resolver endpoint with the encoded domain, and
 * turns the untyped result into a list of strings. A non-empty list goes to the view's showData. A
 * null or empty list, or a failure, only closes the dialog and writes a log line.
 */
package com.dorvonix.tool.ui.mime.network;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.dorvonix.tool.loading.LoadingDialogFragment;
import com.viterbi.common.callback.ResponseCallback;
import com.viterbi.common.exception.ApiException;
import com.viterbi.common.base.BasePresenterImpl;

import java.lang.reflect.Type;
import java.util.List;

public class NationalDnsPresenter extends BasePresenterImpl<DnsResultView> implements NationalDnsContract {
    private Activity activity;
    /**
     * One dialog instance is reused for every query, and each callback path closes it if it is
     * showing.
     */
    private LoadingDialogFragment loadingDialog = new LoadingDialogFragment();

    public NationalDnsPresenter(DnsResultView view, Activity activity) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void queryDns(String domain) {
        loadingDialog.setMessage("正在查询");
        loadingDialog.show(activity.getFragmentManager(), "");
        String toServerUrl = "http://resource.provider.example/getDnsResolver?domain=" + Uri.encode(domain);
        execute(apiService.get(toServerUrl), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                loadingDialog.dismissIfShowing();
                // The result arrives as a plain Object. Writing it to JSON and reading it back
                // with a TypeToken yields a List<String>.
                String jsonData = gson.toJson(result);
                Type listType = new TypeToken<List<String>>() {
                }.getType();
                List<String> ips = gson.fromJson(jsonData, listType);
                // A null or empty list leaves the view untouched, so the results area keeps its
                // earlier text.
                if (null != ips && !ips.isEmpty()) {
                    view.showData(ips);
                } else {
                    Log.e("--------------------:", "error");
                }
            }

            @Override
            public void onFailure(ApiException throwable) {
                // Runs the base callback's failure handling first, then closes this dialog.
                super.onFailure(throwable);
                loadingDialog.dismissIfShowing();
                Log.e("--------------------:", "error");
            }
        });
    }
}
