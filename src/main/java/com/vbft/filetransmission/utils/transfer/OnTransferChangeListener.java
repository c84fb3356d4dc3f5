package com.vbft.filetransmission.utils.transfer;

import com.vbft.filetransmission.entitys.FileTransfer;

/**
 * Reports of a transfer, called on the transfer's own thread. The sender reports the MD5
 * computation and the start; the receiver reports the header it read. Both report progress
 * (prior and new percent, seconds used, bytes done, bytes per second, total bytes) and the end.
 */
public interface OnTransferChangeListener {
    void onStartComputeMD5(FileTransfer fileTransfer);

    void onStartTransfer(FileTransfer fileTransfer);

    void onProgressChanged(FileTransfer fileTransfer, long prior, int progress, double total_used_time, long done, double speed, long total);

    void onTransferSucceed(FileTransfer fileTransfer);

    void onTransferFailed(FileTransfer fileTransfer, Exception ex);

    void onReceiveFileTransfer(FileTransfer fileTransfer);
}
