package com.dorvonix.tool.ui.mime.network;

import java.util.List;

/**
 * The national DNS screen as its presenter sees it.
 */
public interface DnsResultView extends BaseNetworkContract {
    /**
     * Shows the addresses the resolver answered.
     */
    void showData(List<String> ips);

    void hideLoading();
}
