/*
 * Presenter contract whose one operation starts a DNS lookup for a domain.
 */
package com.dorvonix.tool.ui.mime.network;

import com.viterbi.common.base.BasePresenter;

public interface NationalDnsContract extends BasePresenter {
    void queryDns(String domain);
}
