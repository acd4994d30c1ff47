package imageserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Replacement for the product's image host, which can't be had: a static HTTP server for the
 * files of one folder on a loopback port (0 takes a free one); 200 with Content-Length, 404 for a
 * missing file. Like common web servers it takes a request path with its spaces encoded as %20 or
 * left raw, as the JVM's HttpURLConnection sends them.
 */
public class ImageServer {

    public static ServerSocket start(File folder, int port) throws IOException {
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(
                            socket.getInputStream(), StandardCharsets.UTF_8));
                    String request = in.readLine();
                    for (String header = request; header != null && !header.isEmpty(); ) {
                        header = in.readLine();
                    }
                    // "GET <path> HTTP/1.1": the path is all between the first and last space
                    String path = request.substring(request.indexOf(' ') + 1, request.lastIndexOf(' '));
                    File file = new File(folder, URLDecoder.decode(path.replace("+", "%2B"),
                            StandardCharsets.UTF_8));
                    byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
                    OutputStream out = socket.getOutputStream();
                    out.write(((file.isFile() ? "HTTP/1.1 200 OK" : "HTTP/1.1 404 Not Found")
                            + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n")
                            .getBytes(StandardCharsets.US_ASCII));
                    out.write(body);
                } catch (IOException | RuntimeException e) {
                    // a broken request ends its connection only
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        return server;
    }
}
