/*
 * Stand-in server, uploads, in place of the Qiniu storage service the app uploads to:
 * - api/upload/certificate issues an upload token shaped as Qiniu's ("accessKey:sign:policy", policy =
 *   URL-safe Base64 of {scope, deadline, endUser}, sign = HMAC-SHA1 of the encoded policy with this
 *   server's secret);
 * - POST /upload takes the form upload the app's Qiniu SDK sends to the configured upload host
 *   (multipart/form-data: token, key (absent: the key is the file's hash, as Qiniu does), crc32, file),
 *   checks the token and the CRC, stores the file in memory and answers {"key", "hash"} with an X-Reqid
 *   header, or an error status with {"error"};
 * - GET /files/<key> serves a stored file back (with its content type; single byte ranges).
 * The app sends the returned key on (cover, video, images, avatar); endpoints that save one store
 * url(key), the file's download URL.
 */
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps every uploaded or seeded file in a map in memory for the life of this server instance, and
 * signs upload tokens with a secret drawn at random when the instance starts, so tokens issued by
 * an earlier run fail the signature check and files stored by it are gone. The certificate
 * endpoint runs under the server's state lock, while upload and download run directly on the HTTP
 * server's threads and share the files map only through its own lock.
 */
final class Uploads {

    static final String UPLOAD_PATH = "/upload";
    static final String FILES_PATH = "/files/";
    private static final String ACCESS_KEY = "standin";
    private static final String BUCKET = "standin";
    private static final long TOKEN_SECONDS = 3600;
    private static final int BLOCK_SIZE = 4 * 1024 * 1024;
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    /** A stored file. */
    private static final class StoredFile {
        final byte[] bytes;
        final String hash;
        final String mimeType;

        StoredFile(byte[] bytes, String hash, String mimeType) {
            this.bytes = bytes;
            this.hash = hash;
            this.mimeType = mimeType;
        }
    }

    /** A failed upload: the status and Qiniu's {"error": message}. */
    private static final class UploadError extends Exception {
        final int status;

        UploadError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final StandInServer server;
    private final byte[] secret = new byte[20];
    private final Map<String, StoredFile> files = new HashMap<>();

    Uploads(StandInServer server) {
        this.server = server;
        new SecureRandom().nextBytes(secret);
        server.authed("api/upload/certificate", this::certificate);
        server.raw(UPLOAD_PATH, this::upload);
        server.raw(FILES_PATH, this::download);
    }

    /** The download URL of a stored key; anything else (a URL, "", an unknown key) comes back unchanged. */
    String url(String key) {
        synchronized (files) {
            if (key == null || !files.containsKey(key)) {
                return key;
            }
        }
        try {
            return server.baseUrl() + FILES_PATH.substring(1) + URLEncoder.encode(key, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores bytes under key as an upload would (a seeded file), unless the key is stored already. */
    void put(String key, byte[] bytes, String mimeType) {
        synchronized (files) {
            files.putIfAbsent(key, new StoredFile(bytes, etag(bytes), mimeType));
        }
    }

    private Object certificate(StandInServer.Call call) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", BUCKET);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + TOKEN_SECONDS);
        policy.addProperty("endUser", call.userId());
        String encoded = base64(policy.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject data = new JsonObject();
        data.addProperty("token", ACCESS_KEY + ":" + sign(encoded) + ":" + encoded);
        return data;
    }

    private void upload(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        int status = 200;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                throw new UploadError(405, "only POST is allowed");
            }
            Map<String, Part> parts = parseMultipart(exchange.getRequestHeaders().getFirst("Content-Type"), readAll(exchange.getRequestBody()));
            checkToken(parts.containsKey("token") ? parts.get("token").text() : null);
            Part file = parts.get("file");
            if (file == null || file.filename == null) {
                throw new UploadError(400, "file is not specified in multipart");
            }
            if (parts.containsKey("crc32")) {
                CRC32 crc = new CRC32();
                crc.update(file.bytes);
                if (!String.valueOf(crc.getValue()).equals(parts.get("crc32").text())) {
                    throw new UploadError(406, "crc32 not match");
                }
            }
            String hash = etag(file.bytes);
            String key = parts.containsKey("key") ? parts.get("key").text() : hash;
            synchronized (files) {
                StoredFile old = files.get(key);
                if (old != null && !old.hash.equals(hash)) {
                    throw new UploadError(614, "file exists");
                }
                files.put(key, new StoredFile(file.bytes, hash, mimeType(file)));
            }
            answer.addProperty("key", key);
            answer.addProperty("hash", hash);
        } catch (UploadError e) {
            status = e.status;
            answer.addProperty("error", e.getMessage());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private void download(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring(FILES_PATH.length());
        StoredFile file;
        synchronized (files) {
            file = files.get(key);
        }
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        if (file == null || !(head || "GET".equals(exchange.getRequestMethod()))) {
            exchange.sendResponseHeaders(file == null ? 404 : 405, -1);
            exchange.close();
            return;
        }
        int from = 0;
        int to = file.bytes.length - 1;
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            if (m.group(1).isEmpty()) {
                from = Math.max(0, file.bytes.length - Integer.parseInt(m.group(2)));
            } else {
                from = Integer.parseInt(m.group(1));
                if (!m.group(2).isEmpty()) {
                    to = Math.min(to, Integer.parseInt(m.group(2)));
                }
            }
            if (from > to) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + file.bytes.length);
                exchange.sendResponseHeaders(416, -1);
                exchange.close();
                return;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.bytes.length);
        }
        exchange.getResponseHeaders().set("Content-Type", file.mimeType);
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        exchange.getResponseHeaders().set("ETag", "\"" + file.hash + "\"");
        int length = to - from + 1;
        exchange.sendResponseHeaders(status, head ? -1 : length);
        try (OutputStream os = exchange.getResponseBody()) {
            if (!head) {
                os.write(file.bytes, from, length);
            }
        }
    }

    /** Checks the signature and the deadline of an upload token. */
    private void checkToken(String token) throws UploadError {
        String[] parts = token == null ? new String[0] : token.split(":");
        if (parts.length != 3 || !ACCESS_KEY.equals(parts[0]) || !MessageDigest.isEqual(
                sign(parts[2]).getBytes(StandardCharsets.UTF_8), parts[1].getBytes(StandardCharsets.UTF_8))) {
            throw new UploadError(401, "bad token");
        }
        JsonObject policy;
        try {
            policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new UploadError(401, "bad token");
        }
        // Of the decoded policy only the deadline is read; scope and endUser are never checked,
        // unlike Qiniu, which takes the target bucket from scope and refuses a key that a
        // "bucket:key" scope does not name.
        if (!policy.has("deadline") || policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            throw new UploadError(401, "expired token");
        }
    }

    private String sign(String encodedPolicy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return base64(mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Qiniu's etag: 0x16 + SHA-1 of the data up to 4 MB, else 0x96 + SHA-1 of the 4 MB blocks' SHA-1s. */
    private static String etag(byte[] data) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            byte[] digest;
            byte prefix;
            if (data.length <= BLOCK_SIZE) {
                prefix = 0x16;
                digest = sha1.digest(data);
            } else {
                prefix = (byte) 0x96;
                MessageDigest all = MessageDigest.getInstance("SHA-1");
                for (int off = 0; off < data.length; off += BLOCK_SIZE) {
                    sha1.update(data, off, Math.min(BLOCK_SIZE, data.length - off));
                    all.update(sha1.digest());
                }
                digest = all.digest();
            }
            byte[] out = new byte[digest.length + 1];
            out[0] = prefix;
            System.arraycopy(digest, 0, out, 1, digest.length);
            return base64(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }

    /** The part's own type, else one guessed from its file name, else from its first bytes. */
    private static String mimeType(Part file) throws IOException {
        String type = file.contentType;
        if (type == null || type.isEmpty() || type.startsWith("application/octet-stream")) {
            type = URLConnection.guessContentTypeFromName(file.filename);
        }
        if (type == null) {
            type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(file.bytes));
        }
        return type == null ? "application/octet-stream" : type;
    }

    /** One part of a multipart/form-data body. */
    private static final class Part {
        String filename;
        String contentType;
        byte[] bytes;

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?:^|;)\\s*filename=\"([^\"]*)\"");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");

    private static Map<String, Part> parseMultipart(String contentType, byte[] body) throws UploadError {
        Matcher b = contentType == null || !contentType.startsWith("multipart/form-data") ? null : BOUNDARY.matcher(contentType);
        if (b == null || !b.find()) {
            throw new UploadError(400, "not a multipart/form-data request");
        }
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] separator = ("\r\n--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new HashMap<>();
        int pos = indexOf(body, delimiter, 0);
        if (pos < 0) {
            throw new UploadError(400, "bad multipart body");
        }
        pos += delimiter.length;
        while (pos + 2 <= body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int headersStart = pos + 2;
            int headersEnd = indexOf(body, headerEnd, headersStart);
            int end = headersEnd < 0 ? -1 : indexOf(body, separator, headersEnd + headerEnd.length);
            if (end < 0) {
                throw new UploadError(400, "bad multipart body");
            }
            Part part = new Part();
            String name = null;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            for (String line : headers.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String header = line.substring(0, colon).trim();
                String value = line.substring(colon + 1).trim();
                if (header.equalsIgnoreCase("Content-Disposition")) {
                    Matcher n = NAME.matcher(value);
                    name = n.find() ? n.group(1) : null;
                    Matcher f = FILENAME.matcher(value);
                    part.filename = f.find() ? f.group(1) : null;
                } else if (header.equalsIgnoreCase("Content-Type")) {
                    part.contentType = value;
                }
            }
            part.bytes = Arrays.copyOfRange(body, headersEnd + headerEnd.length, end);
            if (name != null) {
                parts.put(name, part);
            }
            pos = end + separator.length;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream input = in) {
            byte[] buf = new byte[64 * 1024];
            for (int n; (n = input.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return out.toByteArray();
    }
}
