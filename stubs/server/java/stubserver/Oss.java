// Stand-in for the app's backend (not served; remote API service) and for the Alibaba OSS bucket it
// hands out: POST /aliyun/oss/pre-upload allocates object keys (dedupe by MD5) and names this server as
// the OSS endpoint; the OSS SDK's PutObject then arrives here as PUT /<bucket>/<key> (path style, used by
// the SDK when the endpoint host is an IP) or PUT /<key> (CNAME style, any other host name); the bytes are
// kept in memory and served back with GET /oss/<key>. The PUT answer body stands for the upload-callback
// reply the app reads: {"url": ...}.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static stubserver.Req.m;

final class Oss {
    static final String BUCKET = "oss";

    private Oss() {
    }

    static void routes(StubServer.Router rt) {
        rt.add("POST", "/aliyun/oss/pre-upload", Oss::preUpload);
    }

    static Object preUpload(Req r, Store s) {
        Store.User u = s.auth(r);
        String usage = r.s("usage");
        Map<String, String> keys = new LinkedHashMap<>(), urls = new LinkedHashMap<>();
        if (r.json == null || !r.json.isJsonArray()) throw Req.fail(4001, "缺少文件列表");
        for (JsonElement e : r.json.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject();
            String path = Req.js(o, "path"), md5 = Req.js(o, "md5");
            if (path == null || md5 == null) throw Req.fail(4001, "缺少参数: path/md5");
            Store.Upload same = null;
            for (Store.Upload up : s.uploads.values()) if (up.bytes != null && md5.equals(up.md5)) same = up;
            if (same != null) {
                urls.put(path, same.url);
                continue;
            }
            int dot = path.lastIndexOf('.');
            String ext = dot >= 0 && path.length() - dot <= 6 ? path.substring(dot).toLowerCase() : "";
            String key = (usage == null ? "misc" : usage) + "/" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "/" + s.hex().substring(0, 16) + ext;
            Store.Upload up = new Store.Upload();
            up.key = key;
            up.url = s.base + "/oss/" + key;
            up.md5 = md5;
            up.usage = usage;
            up.owner = u.id;
            s.uploads.put(key, up);
            keys.put(path, key);
        }
        Map<String, Object> out = Req.ok();
        out.putAll(m("keys", keys, "urls", urls, "endpoint", s.base, "accessKeyId", "STS.stub" + u.id,
                "accessKeySecret", s.hex(), "securityToken", s.hex(), "bucket", BUCKET,
                "callbackUrl", s.base + "/aliyun/oss/callback",
                "callbackBody", "bucket=${bucket}&object=${object}&md5=${x:content-md5}"));
        return out;
    }

    /** PUT of an object, path style (/oss/key) or CNAME style (/key). */
    static Object put(Req r, Store s) {
        // No Authorization header or request signature is checked before the object is stored;
        // real OSS verifies the signature on a PutObject to a private bucket and answers 403 when
        // it is missing or does not match.
        String key = r.path.startsWith("/" + BUCKET + "/") ? r.path.substring(BUCKET.length() + 2) : r.path.substring(1);
        if (key.isEmpty()) return error(400, "InvalidObjectName", "empty key");
        String want = r.headers.getFirst("Content-MD5");
        if (want != null && !want.equals(md5(r.body))) return error(400, "InvalidDigest", "The Content-MD5 you specified was invalid.");
        String type = r.headers.getFirst("Content-Type");
        Store.Upload up = s.store(key, r.body, type == null ? "application/octet-stream" : type, null, 0);
        // This JSON body is sent whether or not the request asks for an upload callback; real OSS
        // gives PutObject an empty body unless an x-oss-callback header is present.
        Req.Raw raw = new Req.Raw(200, "application/json", ("{\"url\":\"" + up.url + "\"}").getBytes(StandardCharsets.UTF_8));
        raw.headers.put("ETag", "\"" + hexMd5(r.body) + "\"");
        raw.headers.put("x-oss-request-id", s.hex());
        return raw;
    }

    static Object get(Req r, Store s) {
        Store.Upload up = s.uploads.get(r.path.substring(BUCKET.length() + 2));
        if (up == null || up.bytes == null) return error(404, "NoSuchKey", "The specified key does not exist.");
        String type = up.contentType == null || up.contentType.startsWith("application/octet") ? guess(up.key) : up.contentType;
        return new Req.Raw(200, type, up.bytes);
    }

    private static String guess(String key) {
        String k = key.toLowerCase();
        if (k.endsWith(".png")) return "image/png";
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) return "image/jpeg";
        if (k.endsWith(".mp4")) return "video/mp4";
        if (k.endsWith(".m4a") || k.endsWith(".aac")) return "audio/mp4";
        return "application/octet-stream";
    }

    private static Req.Raw error(int status, String code, String message) {
        // RequestId and HostId are fixed here, whereas real OSS puts a request ID unique to each
        // request and the bucket's host name in its error bodies.
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>stub</RequestId><HostId>127.0.0.1</HostId></Error>";
        return new Req.Raw(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] digest(byte[] b) {
        try {
            return MessageDigest.getInstance("MD5").digest(b);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Base64 of the MD5 digest, the form the app sends (and the Content-MD5 header carries). */
    static String md5(byte[] b) {
        return Base64.getEncoder().encodeToString(digest(b));
    }

    static String hexMd5(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : digest(b)) sb.append(String.format("%02X", x));
        return sb.toString();
    }

    /** A w x h RGB PNG with a vertical gradient from colour a to colour b. */
    static byte[] png(int w, int h, int a, int b) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                double t = (double) y / Math.max(1, h - 1);
                for (int sh = 16; sh >= 0; sh -= 8) raw.write((int) (((a >> sh) & 255) * (1 - t) + ((b >> sh) & 255) * t));
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
