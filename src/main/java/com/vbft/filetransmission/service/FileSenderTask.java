/*
 * Calls the listener in order: onStartComputeMD5, onStartTransfer once connected and the header is
 * written, progress from the copy, then onTransferSucceed or onTransferFailed. It stores the MD5
 * into the shared FileTransfer. The header fields go out in the order FileReceiver reads them.
 */
package com.vbft.filetransmission.service;

import com.vbft.filetransmission.entitys.FileTransfer;
import com.vbft.filetransmission.utils.transfer.OnTransferChangeListener;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Sends one file to the receiver on host (port FileReceiver.PORT): computes its MD5, writes the
 * header (name, sender name, MD5, size) and the bytes, then waits for the receiver's verdict.
 * Run it on ExecutorManager's executor; cancelling its Future interrupts the copy.
 */
public class FileSenderTask implements Runnable {
    private final FileTransfer fileTransfer;
    private final String host;
    private final OnTransferChangeListener listener;

    public FileSenderTask(FileTransfer fileTransfer, String host, OnTransferChangeListener listener) {
        this.fileTransfer = fileTransfer;
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void run() {
        File file = new File(fileTransfer.getFilePath());
        try {
            listener.onStartComputeMD5(fileTransfer);
            // The whole file is read once for the MD5 before any connection is made; no progress
            // is reported during it.
            fileTransfer.setMd5(TransferIo.md5(file));
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(host, FileReceiver.PORT), TransferIo.TIMEOUT);
                // Also bounds the wait for the verdict after the last byte.
                socket.setSoTimeout(TransferIo.TIMEOUT);
                DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
                out.writeUTF(fileTransfer.getFileName());
                // writeUTF cannot take null, so a missing sender name goes as an empty string.
                out.writeUTF(fileTransfer.getSenderName() == null ? "" : fileTransfer.getSenderName());
                out.writeUTF(fileTransfer.getMd5());
                // Length is read again here; if the file changed after hashing, the receiver's
                // check fails.
                out.writeLong(file.length());
                listener.onStartTransfer(fileTransfer);
                try (InputStream in = new FileInputStream(file)) {
                    TransferIo.copy(in, out, file.length(), TransferIo.digest(), fileTransfer, listener);
                }
                // Pushes the buffered tail out before waiting; without it the receiver would wait
                // for bytes still held here until the timeout.
                out.flush();
                // A receiver that closes without answering makes readBoolean throw EOFException.
                if (!new DataInputStream(socket.getInputStream()).readBoolean()) {
                    throw new IOException("接收方校验失败");
                }
            }
            listener.onTransferSucceed(fileTransfer);
        } catch (Exception e) {
            listener.onTransferFailed(fileTransfer, e);
        }
    }
}
