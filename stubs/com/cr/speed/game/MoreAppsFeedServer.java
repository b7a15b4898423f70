// Stand-in for the maker's more-apps feed server, which can't be had here: a small HTTP server on
// this machine that answers each request by its path from a folder of files (the feed and its
// logos under SpecialMoreapps/). MoreApps' URL stays as written; the JVM's proxy settings
// (http.proxyHost=127.0.0.1, http.proxyPort=<port>) send its requests here.
package com.cr.speed.game;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class MoreAppsFeedServer {

    /** Serves the folder on the port (0 picks a free one) of 127.0.0.1. */
    public static HttpServer start(int port, Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            // A proxied request names the whole URL; only its path picks the file.
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (file.startsWith(folder) && Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", file.toString().endsWith(".png") ? "image/png" : "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = start(port, Paths.get("stubs/moreapps-feed").toAbsolutePath());
        System.out.println("More-apps feed stand-in on 127.0.0.1:" + server.getAddress().getPort());
    }
}
