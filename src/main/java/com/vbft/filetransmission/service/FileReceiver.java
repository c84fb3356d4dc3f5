package com.vbft.filetransmission.service;

import com.vbft.filetransmission.entitys.FileTransfer;
import com.vbft.filetransmission.utils.ExecutorManager;
import com.vbft.filetransmission.utils.transfer.OnTransferChangeListener;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.MessageDigest;

/**
 * The receiving side: listens on PORT and takes one sender after another. For each it reads the
 * header, saves the bytes into the folder under the sent name, checks the MD5 (a mismatch deletes
 * the file and fails) and answers the sender with the verdict.
 */
public class FileReceiver implements Runnable {
    public static final int PORT = 30581;
    private final File dir;
    private final OnTransferChangeListener listener;
    private ServerSocket serverSocket;

    public FileReceiver(File dir, OnTransferChangeListener listener) {
        this.dir = dir;
        this.listener = listener;
    }

    /** Binds the port (throwing if it can't) and then accepts on ExecutorManager's executor. */
    public void start() throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(PORT));
        ExecutorManager.getInstance().getExecutor().execute(this);
    }

    /** Closes the port; a file being received is finished first. */
    public void stop() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException ignored) {
            // already closed
        }
    }

    @Override
    public void run() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                receive(socket);
            } catch (IOException ignored) {
                // the port was closed, or a sender left before its header was read
            }
        }
    }

    private void receive(Socket socket) throws IOException {
        socket.setSoTimeout(TransferIo.TIMEOUT);
        DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        FileTransfer fileTransfer = new FileTransfer();
        fileTransfer.setFileName(new File(in.readUTF()).getName());
        fileTransfer.setSenderName(in.readUTF());
        fileTransfer.setMd5(in.readUTF());
        fileTransfer.setFileSize(in.readLong());
        File file = new File(dir, fileTransfer.getFileName());
        fileTransfer.setFilePath(file.getPath());
        listener.onReceiveFileTransfer(fileTransfer);
        try {
            MessageDigest digest = TransferIo.digest();
            try (OutputStream fileOut = new FileOutputStream(file)) {
                TransferIo.copy(in, fileOut, fileTransfer.getFileSize(), digest, fileTransfer, listener);
            }
            if (!TransferIo.hex(digest).equalsIgnoreCase(fileTransfer.getMd5())) {
                throw new IOException("MD5 校验失败");
            }
            out.writeBoolean(true);
            listener.onTransferSucceed(fileTransfer);
        } catch (IOException e) {
            file.delete();
            try {
                out.writeBoolean(false);
            } catch (IOException ignored) {
                // the sender is gone
            }
            listener.onTransferFailed(fileTransfer, e);
        }
    }
}
