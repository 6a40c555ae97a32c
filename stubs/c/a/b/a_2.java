// Stand-in for the obfuscated networking library's request: POSTs the JSON body off the main thread and
// calls the listener on the main looper, b(body) on a 2xx answer, a(error) otherwise. The system property
// stubs.server (e.g. http://127.0.0.1:8080), when set, replaces the URL's scheme, host and port.
package c.a.b;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class a_2 {
    private final String url;
    private final String body;

    a_2(String url, String body) {
        this.url = url;
        this.body = body;
    }

    public void p(c.a.f.p listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String response = post();
                main.post(() -> listener.b(response));
            } catch (IOException e) {
                main.post(() -> listener.a(new c.a.d.a_2(e.getMessage(), e)));
            }
        }).start();
    }

    private String post() throws IOException {
        URL target = new URL(url);
        String server = System.getProperty("stubs.server");
        if (server != null) {
            target = new URL(server + target.getFile());
        }
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                throw new IOException("HTTP " + status + " from " + target);
            }
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    /** The request builder: s(body), u(priority), t() builds. */
    public static class j {
        private final String url;
        private String body;

        public j(String url) {
            this.url = url;
        }

        public void s(JSONObject json) {
            body = json.toString();
        }

        public void u(e_2 priority) {
        }

        public a_2 t() {
            return new a_2(url, body);
        }
    }
}
