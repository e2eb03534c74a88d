package stats;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for the stats server, which cannot be had here: the JDK's HttpServer on 127.0.0.1. It takes
 * the gzipped JSON that a report posts, keeps it, and answers {"code":N} with the code it is set to.
 * Point the stats host at it with the system property BaseNetController.HOST_XMSENSORS_SETTING = url().
 */
public final class StatsServer implements Closeable {

    private final HttpServer server;

    private final List<String> received = new CopyOnWriteArrayList<>();

    private volatile int answerCode;

    public StatsServer(int answerCode) throws IOException {
        this.answerCode = answerCode;
        // Port 0 lets the system pick a free port, so url() is the only way to learn where the
        // server listens.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream body = new GZIPInputStream(exchange.getRequestBody())) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = body.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                received.add(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            }
            byte[] answer = ("{\"code\":" + this.answerCode + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * @return the JSON bodies received, unzipped, in order
     */
    public List<String> received() {
        return received;
    }

    public void setAnswerCode(int answerCode) {
        this.answerCode = answerCode;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
