/*
 * Speaks STOMP 1.2 over a plain TCP socket to carry live comment messages. runStream, sendMessage
 * and stopStream all queue tasks on one single-thread executor, so connecting, subscribing,
 * sending and disconnecting run in call order, and a send queued after runStream waits until the
 * connect task ends. A send queued before runStream finds out null and is dropped. After
 * subscribing, a separate reader thread loops over incoming frames and passes each MESSAGE to the
 * StompDelegate. socket and out are shared by both threads, and close, which both can call, is
 * synchronized.
 */
package com.qualania.amq.stream;

import android.content.Context;
import android.util.Log;

import com.qualania.amq.stomp.message.Message;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * STOMP 1.2 client over a plain socket. runStream connects, subscribes to the live comments topic
 * and hands each MESSAGE to the delegate; frames are written on one sender thread, in order, so a
 * message sent before the connection is up goes out right after the subscription.
 */
public class StreamUtil {
    private static final String TAG = "StreamUtil";
    /**
     * Every subscription uses this destination; the mode argument only sets the subscription id
     * and the reader thread's name.
     */
    private static final String COMMENTS_TOPIC = "/topic/eSports7comments";

    private final StompDelegate delegate;
    /**
     * One thread keeps frames from interleaving on the socket. After stopStream shuts it down, any
     * later runStream or sendMessage call is rejected by the executor.
     */
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private Socket socket;
    /**
     * Set by the connect task and cleared by close; sendMessage and stopStream skip writing while
     * it is null.
     */
    private OutputStream out;

    public StreamUtil(StompDelegate delegate, Context context) {
        this.delegate = delegate;
    }

    /**
     * Connects to the broker at host:port; mode names the subscription.
     */
    public void runStream(String host, String port, String mode) {
        sender.execute(() -> {
            try {
                // The port arrives as text, e.g. " 8080 " trims to 8080; a non-number throws and
                // lands in the catch below.
                socket = new Socket(host, Integer.parseInt(port.trim()));
                out = socket.getOutputStream();
                InputStream in = new BufferedInputStream(socket.getInputStream());
                // heart-beat:0,0 neither offers nor asks for heartbeats.
                writeFrame("CONNECT", "accept-version:1.2\nhost:" + host + "\nheart-beat:0,0\n", "");
                HashMap<String, String> headers = new HashMap<>();
                // The first frame back has to be CONNECTED; an ERROR frame's message header goes
                // into the exception text.
                String command = readFrame(in, headers);
                if (!"CONNECTED".equals(command)) {
                    throw new IOException("STOMP " + command + ": " + headers.get("message"));
                }
                // SUBSCRIBE is written on the sender thread before any queued SEND runs, since
                // those tasks wait behind this one.
                writeFrame("SUBSCRIBE", "id:" + mode + "\ndestination:" + COMMENTS_TOPIC + "\nack:auto\n", "");
                // Reading moves to its own thread, which frees the sender thread for later SEND
                // and DISCONNECT tasks. The same buffered stream is passed on, so bytes already
                // buffered are kept.
                new Thread(() -> readMessages(in), "stomp-" + mode).start();
            } catch (Exception e) {
                Log.e(TAG, "stream not started", e);
                // close also clears out, so later sends are skipped instead of being written to a
                // failed socket.
                close();
            }
        });
    }

    public void sendMessage(Message message) {
        sender.execute(() -> {
            // out is null before the connection is up and after close; the message is then dropped
            // without a log entry.
            if (out != null) {
                try {
                    // The destination is escaped because it sits in a header line; the body is
                    // sent as is, with its byte length.
                    writeFrame("SEND", "destination:" + escape(message.getDestination())
                            + "\ncontent-type:text/plain;charset=utf-8\n", message.getBody());
                } catch (IOException e) {
                    Log.e(TAG, "message not sent", e);
                }
            }
        });
    }

    public void stopStream() {
        sender.execute(() -> {
            if (out != null) {
                try {
                    // DISCONNECT carries no receipt header and close follows at once; a failed
                    // write is ignored because the socket is closed next anyway.
                    writeFrame("DISCONNECT", "", "");
                } catch (IOException ignored) {
                }
            }
            close();
        });
        // shutdown still lets queued tasks, this disconnect included, run before the thread ends.
        sender.shutdown();
    }

    private void readMessages(InputStream in) {
        try {
            HashMap<String, String> headers = new HashMap<>();
            String command;
            // readFrame returns null at the end of the stream or when a frame is cut off; the loop
            // then ends and closes.
            while ((command = readFrame(in, headers)) != null) {
                if (command.equals("MESSAGE")) {
                    // remove takes the body out of the shared map; the other headers are dropped
                    // by clear below.
                    delegate.streamMessageDelegate(headers.remove("body"), headers.get("destination"));
                } else if (command.equals("ERROR")) {
                    Log.e(TAG, "broker error: " + headers.get("message"));
                }
                // Without clearing, putIfAbsent in readFrame would keep the previous frame's
                // values, e.g. an old destination.
                headers.clear();
            }
        } catch (IOException e) {
            // the socket was closed by stopStream or by the broker
        }
        // Closes after the stream ends, whichever side ended it; this may race with the sender
        // thread, hence the synchronized close.
        close();
    }

    /**
     * Can run on the sender thread and on the reader thread; synchronized keeps the two from
     * closing and clearing at the same time.
     */
    private synchronized void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
        out = null;
    }

    private void writeFrame(String command, String headers, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // Example: a SEND whose body is "hé" has 3 UTF-8 bytes, so it gets content-length:3; the
        // length counts bytes, not characters, and an empty body gets no length header.
        String head = command + "\n" + headers + (bytes.length > 0 ? "content-length:" + bytes.length + "\n" : "") + "\n";
        out.write(head.getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        // The NUL byte ends the frame, as STOMP requires.
        out.write(0);
        out.flush();
    }

    /**
     * Reads one frame: returns its command (null at the end of the stream) and fills headers, with
     * the body under "body". The first value of a repeated header wins, as STOMP 1.2 asks.
     */
    private String readFrame(InputStream in, HashMap<String, String> headers) throws IOException {
        String command;
        do {
            // Blank lines before a command, such as end-of-line heartbeats, are skipped until a
            // command appears.
            command = readLine(in);
            if (command == null) {
                return null;
            }
        } while (command.isEmpty());
        String line;
        // Headers end at the first empty line; a header line with no colon, or one that starts
        // with a colon, is ignored.
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                // Values of a CONNECTED frame are taken literally, and values of other frames are
                // unescaped.
                headers.putIfAbsent(line.substring(0, colon), command.startsWith("CONNECTED")
                        ? line.substring(colon + 1) : unescape(line.substring(colon + 1)));
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        String length = headers.get("content-length");
        // With content-length the body is read by count, so it may contain NUL bytes; e.g.
        // content-length:5 reads exactly five bytes, and the loop below then consumes the
        // terminating NUL.
        if (length != null) {
            byte[] bytes = new byte[Integer.parseInt(length.trim())];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                // End of stream in the middle of a body ends reading like the end of the stream.
                if (n < 0) {
                    return null;
                }
                read += n;
            }
            body.write(bytes);
        }
        int b;
        // Without content-length this reads the body up to the first NUL; a negative value (end of
        // stream) also stops it.
        while ((b = in.read()) > 0) {
            body.write(b);
        }
        // A frame cut off by the end of the stream is dropped instead of being delivered.
        if (b < 0) {
            return null;
        }
        // The body is stored in the same map under "body", replacing any header of that name.
        headers.put("body", body.toString("UTF-8"));
        return command;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        // Reads byte by byte up to LF, so UTF-8 characters of several bytes are decoded only once
        // the whole line is collected.
        while ((b = in.read()) != '\n') {
            if (b < 0) {
                return null;
            }
            line.write(b);
        }
        String text = line.toString("UTF-8");
        // A trailing CR is dropped, so lines ending in CRLF and in LF both work.
        return text.endsWith("\r") ? text.substring(0, text.length() - 1) : text;
    }

    private static String escape(String value) {
        // The backslash is replaced first; doing it later would double the backslashes added by
        // the other replacements. Example: "a:b" becomes "a\cb".
        return value.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n").replace(":", "\\c");
    }

    private static String unescape(String value) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // A lone trailing backslash is kept as is. A backslash before any other character
            // yields that character, e.g. two backslashes give one.
            if (c == '\\' && i + 1 < value.length()) {
                char n = value.charAt(++i);
                text.append(n == 'n' ? '\n' : n == 'r' ? '\r' : n == 'c' ? ':' : n);
            } else {
                text.append(c);
            }
        }
        return text.toString();
    }
}
