package com.vbft.filetransmission.service;

import com.vbft.filetransmission.entitys.FileTransfer;
import com.vbft.filetransmission.utils.transfer.OnTransferChangeListener;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stream copying with MD5 and progress, shared by the sender and the receiver.
 */
final class TransferIo {
    /** Socket timeout for connecting and for each read, in milliseconds. */
    static final int TIMEOUT = 30_000;

    private TransferIo() {
    }

    static MessageDigest digest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(MessageDigest digest) {
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    static String md5(File file) throws IOException {
        MessageDigest digest = digest();
        try (InputStream in = new FileInputStream(file)) {
            copy(in, null, file.length(), digest, null, null);
        }
        return hex(digest);
    }

    /**
     * Copies exactly total bytes from in to out (none written when out is null) into the digest,
     * reporting each new whole percent to the listener when there is one. An interrupt of the
     * thread ends the copy with InterruptedIOException.
     */
    static void copy(InputStream in, OutputStream out, long total, MessageDigest digest,
                     FileTransfer fileTransfer, OnTransferChangeListener listener) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        long start = System.currentTimeMillis();
        long done = 0;
        int prior = 0;
        while (done < total) {
            if (Thread.currentThread().isInterrupted()) {
                throw new InterruptedIOException("传输已取消");
            }
            int len = in.read(buffer, 0, (int) Math.min(buffer.length, total - done));
            if (len == -1) {
                throw new EOFException("数据不完整: " + done + "/" + total);
            }
            if (out != null) {
                out.write(buffer, 0, len);
            }
            digest.update(buffer, 0, len);
            done += len;
            int progress = (int) (done * 100 / total);
            if (listener != null && progress != prior) {
                double used = (System.currentTimeMillis() - start) / 1000.0;
                listener.onProgressChanged(fileTransfer, prior, progress, used, done, used > 0 ? done / used : 0, total);
                prior = progress;
            }
        }
    }
}
