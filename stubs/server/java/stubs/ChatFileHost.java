// Stand-in for the web host that serves the chat module's shared files (MessageAdapter's download
// address, "<host>/demo_chat/uploads/<name>"). The socket.io chat stand-in writes each finished
// chunked upload into uploadsDir(); this host serves that folder at /demo_chat/uploads/.
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ChatFileHost {

    public static final String PATH = "/demo_chat/uploads/";

    private static Path uploads;

    private ChatFileHost() {
    }

    /** The folder chat uploads are written to and served from; one per JVM. */
    public static synchronized Path uploadsDir() {
        if (uploads == null) {
            try {
                uploads = Files.createTempDirectory("chat-uploads").toAbsolutePath();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return uploads;
    }

    public static HttpServer start() throws IOException {
        Path dir = uploadsDir();
        return Http.start(exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (!path.startsWith(PATH)) {
                Http.sendText(exchange, 404, "not found: " + path);
                return;
            }
            Http.sendFile(exchange, dir, path.substring(PATH.length()));
        });
    }
}
