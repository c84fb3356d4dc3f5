/*
 * Checks three transfer rules without a second device. First, WifiLManager builds and parses the
 * Wi-Fi QR text. Second, a FileReceiver on its fixed port rejects a file whose MD5 does not match
 * and keeps nothing of it. Third, a FileSenderTask reports a refused connection. End turns the
 * listener callbacks into one future that each transfer test waits on.
 */
package com.vbft.filetransmission.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vbft.filetransmission.entitys.FileTransfer;
import com.vbft.filetransmission.utils.WifiLManager;
import com.vbft.filetransmission.utils.transfer.OnTransferChangeListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.Socket;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * The rules the transfer jobs rest on: the QR text, the MD5 check and a refused connection.
 */
public class TransferRulesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Completes with null on success, with the exception on failure. */
    public static class End implements OnTransferChangeListener {
        /**
         * A CompletableFuture completes only once, so the first outcome reported is the one await
         * returns.
         */
        final CompletableFuture<Exception> end = new CompletableFuture<>();

        public void onStartComputeMD5(FileTransfer f) {
        }

        public void onStartTransfer(FileTransfer f) {
        }

        public void onProgressChanged(FileTransfer f, long prior, int progress, double used, long done, double speed, long total) {
        }

        public void onTransferSucceed(FileTransfer f) {
            end.complete(null);
        }

        public void onTransferFailed(FileTransfer f, Exception ex) {
            end.complete(ex);
        }

        public void onReceiveFileTransfer(FileTransfer f) {
        }

        public Exception await() throws Exception {
            // A transfer that never reports ends in a TimeoutException after 10 s instead of
            // hanging the build.
            return end.get(10, TimeUnit.SECONDS);
        }
    }

    @Test
    public void qrTextGivesNameAndKey() {
        // The SSID holds ";" and ":", and the key holds a backslash, a comma and quotes, all of
        // which the QR format reserves.
        String text = WifiLManager.getShareText("a;b:c", "p\\w,\"x\"");
        // Each reserved character gets a backslash before it; for example ";" becomes "\;" and "\"
        // becomes "\\". The type is always WPA, and the text ends with ";;".
        assertEquals("WIFI:S:a\\;b\\:c;T:WPA;P:p\\\\w\\,\\\"x\\\";;", text);
        assertArrayEquals(new String[]{"a;b:c", "p\\w,\"x\""}, WifiLManager.getSSidAndShareKey(text));
        // Fields may come in any order, and an unknown field such as H is skipped.
        assertArrayEquals(new String[]{"net", "12345678"}, WifiLManager.getSSidAndShareKey("WIFI:T:WPA;P:12345678;S:net;H:false;;"));
        // Text that does not start with "WIFI:" gives two empty strings, not null.
        assertArrayEquals(new String[]{"", ""}, WifiLManager.getSSidAndShareKey("http://example/WIFI:S:x;;"));
    }

    @Test
    public void md5MismatchFailsAndKeepsNothing() throws Exception {
        End receiving = new End();
        FileReceiver receiver = new FileReceiver(tmp.getRoot(), receiving);
        receiver.start();
        // The test plays the sender: it writes the name, a second text field and a digest as UTF
        // strings, then the length 5 and the five content bytes.
        try (Socket socket = new Socket("127.0.0.1", FileReceiver.PORT)) {
            socket.setSoTimeout(10_000);
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            out.writeUTF("a.txt");
            out.writeUTF("tester");
            out.writeUTF("00000000000000000000000000000000");
            out.writeLong(5);
            out.write("hello".getBytes());
            out.flush();
            // The receiver answers with one boolean; false means the file was rejected.
            assertFalse(new DataInputStream(socket.getInputStream()).readBoolean());
        } finally {
            // Stopping frees the fixed port before the outcome is checked.
            receiver.stop();
        }
        assertTrue(receiving.await() instanceof IOException);
        // The temporary folder must be empty, so the rejected file is removed.
        assertEquals(0, tmp.getRoot().list().length);
    }

    @Test
    public void refusedConnectionFails() throws Exception {
        File file = tmp.newFile("a.txt");
        End sending = new End();
        new FileSenderTask(new FileTransfer(file), "127.0.0.1", sending).run();
        assertTrue(sending.await() instanceof ConnectException);
    }
}
