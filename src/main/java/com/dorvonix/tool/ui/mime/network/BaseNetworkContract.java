/*
 * Declares an empty view contract that takes every member from BaseView.
 */
package com.dorvonix.tool.ui.mime.network;

import com.viterbi.common.base.BaseView;

public interface BaseNetworkContract extends BaseView {
}
