package com.cr.speed.game;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Makes the HTTP call behind MoreApps' feed. MoreApps asks with method 1, an HTTP GET, the only
 * method there is here.
 */
public class ServiceHandler {

    /**
     * Returns the response body, or null when the request fails.
     */
    public String makeServiceCall(String url, int method) {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
