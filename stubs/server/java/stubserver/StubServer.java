// Stand-in for the app's servers (com.example.sadas api/ApiService.kt and the music module's net/ApiGather.kt):
// one HTTPS server on 127.0.0.1 answering from stubs/server/data and from what earlier requests stored.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.*;
import java.util.*;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.*;
import javax.net.ssl.*;

public final class StubServer {
    static final int[] PORTS = {8483, 8180, 8702}; // 8180: music module's own client (plain answers); others encrypted
    static final String MEDIA = "https://api.app-host.example:8483/media/";
    static final int LOCK_AD = 40001, LOCK_VIP = 40002; // locked episode: ad or VIP unlocks / only VIP or purchase
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static StubServer instance;

    /**
     * Every account, token, order, comment and count lives only in these fields and nothing is
     * written to disk, so each run starts from the catalog alone and stop() drops it all, unlike
     * the app's servers, which keep their users between runs.
     */
    final JsonObject cat;
    final List<HttpsServer> servers = new ArrayList<>();
    final Map<String, User> users = new HashMap<>(), tokens = new HashMap<>(), guests = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, String[]> surveys = new HashMap<>(); // a device's survey answer (age, gender), taken by the user who logs in on it
    final List<JsonObject> comments = new ArrayList<>();
    final Map<String, Integer> counts = new HashMap<>();
    final SecureRandom rnd = new SecureRandom();
    int nextId = 1000;
    byte[] png, apk;
    final Map<String, byte[]> songFiles = new HashMap<>();
    final Map<Integer, byte[]> clips = new HashMap<>();

    static final class User {
        String id, phone, nick, avatar = MEDIA + "p.png", token, birth = "", vipUntil = "", signDay = "", shareDay = "", taskDay = "";
        String teenPwd = "", age = ""; // teenPwd: the password teenager mode was turned on with ("": mode off); age: the survey's choice
        boolean remind, feedbackUnread; // feedbackUnread: the help desk replied since the user last fetched the feedback list
        int points;
        Integer gender; // the survey's choice (1 male, 0 female); null (sent as none) until the survey is answered
        long listenMs; // audio-book listening the app reported (uploadTime of its play records)
        final Set<String> collects = new LinkedHashSet<>(), likes = new HashSet<>(), shelf = new LinkedHashSet<>(), bought = new HashSet<>();
        final Map<String, Integer> taskMinutes = new HashMap<>(); // reported minutes today by task type (4 listen, 5 watch, 6 read)
        final Map<String, String[]> albumHist = new LinkedHashMap<>(), dramaHist = new LinkedHashMap<>(), novelHist = new LinkedHashMap<>();
        final Map<String, JsonObject> liked = new LinkedHashMap<>(), recent = new LinkedHashMap<>(), menus = new LinkedHashMap<>();
        final List<JsonObject> feedback = new ArrayList<>(), orders = new ArrayList<>(), pointLog = new ArrayList<>();
    }

    static final class Err extends RuntimeException {
        final int code;
        Err(int code, String msg) { super(msg); this.code = code; }
    }

    /** Starts the server once per JVM (data from system property stubserver.data or stubs/server/data). */
    public static synchronized StubServer start() {
        if (instance == null) {
            try { instance = new StubServer(Paths.get(System.getProperty("stubserver.data", "stubs/server/data"))); }
            catch (Exception e) { throw new IllegalStateException("stub server did not start", e); }
        }
        return instance;
    }

    public static synchronized void stop() {
        if (instance != null) instance.servers.forEach(s -> s.stop(0));
        instance = null;
    }

    /** Test hook: the only way a user becomes VIP (besides payOrder and the points exchange). */
    public synchronized void setVip(String phone, boolean vip) {
        User u = users.computeIfAbsent(phone, this::newUser);
        u.vipUntil = vip ? "2099-12-31 23:59:59" : "";
    }

    /** Test hook: WeChat's payment notice for an order; the only way an order becomes paid. */
    public synchronized void payOrder(String orderId) {
        // An order turns paid only when a test calls this; with WeChat Pay, the merchant's server
        // learns of a payment from WeChat's own payment notification.
        for (User u : users.values())
            for (JsonObject j : u.orders)
                if (str(j, "orderId").equals(orderId) && num(j, "status") == 0) {
                    j.addProperty("status", 1);
                    j.addProperty("payTime", now());
                    if (str(j, "kind").endsWith("vip")) addVipDays(u, num(j, "days"));
                    else for (String id : str(j, "productId").split(",")) u.bought.add(id);
                    return;
                }
        throw new IllegalArgumentException("no unpaid order " + orderId);
    }

    /** The newest order a phone's user placed (null: none). */
    public synchronized String lastOrderId(String phone) {
        User u = users.get(phone);
        return u == null || u.orders.isEmpty() ? null : str(u.orders.get(u.orders.size() - 1), "orderId");
    }

    /** The help desk answers a user's problem reports. */
    public synchronized void replyFeedback(String phone, String reply) {
        User u = users.get(phone);
        for (JsonObject f : u.feedback) {
            f.addProperty("reply", reply);
            f.addProperty(f.has("isreply") ? "update_time" : "reply_time", now()); // the music module's item: replied is isreply "2"
            if (f.has("isreply")) f.addProperty("isreply", "2");
            u.feedbackUnread = true;
        }
    }

    /** The last SMS code issued for a phone number (also logged). */
    public synchronized String smsCode(String phone) { return sms.get(phone); }

    /** Test hook: points as if earned by tasks. */
    public synchronized void addPoints(String phone, int n) { users.computeIfAbsent(phone, this::newUser).points += n; }

    /** Test hook: a newer app version the server offers for download (null: none); a run may set it with STUBSERVER_NEW_APP_VERSION. */
    public volatile String newAppVersion = System.getenv("STUBSERVER_NEW_APP_VERSION");

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stub server on 127.0.0.1 ports " + Arrays.toString(PORTS) + " (run the app with -Djdk.net.hosts.file=stubs/server/hosts)");
        Thread.currentThread().join();
    }

    private StubServer(Path data) throws Exception {
        cat = JsonParser.parseString(Files.readString(data.resolve("catalog.json"))).getAsJsonObject();
        makeMedia();
        String[] hosts = Files.readString(data.resolveSibling("hosts")).trim().split("\\s+");
        // one key a JVM: its first TLS client keeps the trust store it read (the test classes' sandboxes each start a server)
        String kept = System.getProperty("javax.net.ssl.trustStore");
        File ks = kept != null && kept.endsWith("stubserver.p12") ? new File(kept) : null;
        if (ks == null) {
            Path dir = Files.createTempDirectory("stubserver");
            dir.toFile().deleteOnExit();
            ks = dir.resolve("stubserver.p12").toFile();
            ks.deleteOnExit();
            StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
            for (int i = 1; i < hosts.length; i++) san.append(",dns:").append(hosts[i]);
            Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                    "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "7", "-dname", "CN=stubserver", "-ext", san.toString(),
                    "-keystore", ks.getPath(), "-storetype", "PKCS12", "-storepass", "changeit", "-keypass", "changeit")
                    .redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes());
            if (p.waitFor() != 0) throw new IOException("keytool: " + out);
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) { store.load(in, "changeit".toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        // The JVM's default trust store is replaced by this key store, so TLS clients built after
        // this trust the stub's certificate and nothing else, a change on the client side that a
        // public server never needs.
        System.setProperty("javax.net.ssl.trustStore", ks.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        for (int port : PORTS) {
            // Each port is bound to the loopback address only, so just this machine can reach it,
            // unlike a public server reached over the network.
            HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.createContext("/", this::handle);
            // a thread a request: paced downloads hold theirs, and no call waits behind them
            s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stubserver"); t.setDaemon(true); return t; }));
            s.start();
            servers.add(s);
        }
    }

    /** 16-bit mono PCM at 8 kHz: a tone of the given length. */
    static byte[] pcm(int seconds) {
        int n = 8000 * seconds;
        byte[] b = new byte[n * 2];
        for (int i = 0; i < n; i++) {
            short v = (short) (Math.sin(i * 2 * Math.PI * 440 / 8000) * 8000);
            b[2 * i] = (byte) v;
            b[2 * i + 1] = (byte) (v >> 8);
        }
        return b;
    }

    static byte[] wavOf(byte[] pcm) throws IOException { return wavOf(pcm, 8000, 16); }

    /** An episode's or a quote's audio: a tone of the given seconds, 8-bit mono at 4 kHz (4 KB a second, so minutes stay small). */
    synchronized byte[] clip(int secs) {
        return clips.computeIfAbsent(secs, n -> {
            byte[] b = new byte[4000 * n];
            // In place of a recorded episode, this is a 440 Hz tone swinging 40 steps either side
            // of the 8-bit midpoint 128; for example, 60 seconds gives 240,000 samples plus a
            // 44-byte WAV header.
            for (int i = 0; i < b.length; i++) b[i] = (byte) (128 + Math.round(Math.sin(i * 2 * Math.PI * 440 / 4000) * 40));
            try { return wavOf(b, 4000, 8); } catch (IOException e) { throw new UncheckedIOException(e); }
        });
    }

    static byte[] wavOf(byte[] pcm, int rate, int bits) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(b);
        d.writeBytes("RIFF"); d.writeInt(Integer.reverseBytes(36 + pcm.length)); d.writeBytes("WAVEfmt ");
        d.writeInt(Integer.reverseBytes(16)); d.writeShort(Short.reverseBytes((short) 1)); d.writeShort(Short.reverseBytes((short) 1));
        d.writeInt(Integer.reverseBytes(rate)); d.writeInt(Integer.reverseBytes(rate * bits / 8));
        d.writeShort(Short.reverseBytes((short) (bits / 8))); d.writeShort(Short.reverseBytes((short) bits));
        d.writeBytes("data"); d.writeInt(Integer.reverseBytes(pcm.length));
        d.write(pcm);
        return b.toByteArray();
    }

    static byte[] box(String type, byte[]... parts) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (byte[] p : parts) b.write(p);
        ByteArrayOutputStream r = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(r);
        d.writeInt(8 + b.size());
        d.writeBytes(type);
        b.writeTo(d);
        return r.toByteArray();
    }

    static byte[] ints(int... v) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(v.length * 4);
        for (int i : v) b.putInt(i);
        return b.array();
    }

    /** An MP4 (ISO BMFF) whose one track is 16-bit little-endian PCM ('sowt'), as a video's sound track. */
    static byte[] mp4Of(byte[] pcm) throws IOException {
        // A drama episode or MV built here has a sound track and no picture track, so players get
        // sound and no image; for example, 10 seconds of PCM gives 80,000 frames and a duration of
        // 10,000 in the 1000-per-second movie timescale.
        int frames = pcm.length / 2, ms = frames / 8;
        byte[] ftyp = box("ftyp", "isom".getBytes(), ints(512), "isommp41".getBytes());
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        byte[] mvhd = box("mvhd", ints(0, 0, 0, 1000, ms, 0x10000), ints(0x01000000, 0, 0), ints(matrix), new byte[24], ints(2));
        byte[] tkhd = box("tkhd", ints(7, 0, 0, 1, 0, ms, 0, 0, 0, 0x01000000), ints(matrix), ints(0, 0));
        byte[] mdhd = box("mdhd", ints(0, 0, 0, 8000, frames, 0x55c40000));
        byte[] hdlr = box("hdlr", ints(0, 0), "soun".getBytes(), ints(0, 0, 0), "SoundHandler\0".getBytes());
        byte[] entry = box("sowt", new byte[6], new byte[]{0, 1}, ints(0, 0), new byte[]{0, 1, 0, 16, 0, 0, 0, 0}, ints(8000 << 16));
        java.util.function.IntFunction<byte[]> moov = offset -> {
            try {
                byte[] stbl = box("stbl", box("stsd", ints(0, 1), entry), box("stts", ints(0, 1, frames, 1)), box("stsc", ints(0, 1, 1, frames, 1)),
                        box("stsz", ints(0, 2, frames)), box("stco", ints(0, 1, offset)));
                byte[] minf = box("minf", box("smhd", ints(0, 0)), box("dinf", box("dref", ints(0, 1), box("url ", ints(1)))), stbl);
                return box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, minf)));
            } catch (IOException e) { throw new UncheckedIOException(e); }
        };
        int offset = ftyp.length + moov.apply(0).length + 8;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(ftyp);
        b.write(moov.apply(offset));
        b.write(box("mdat", pcm));
        return b.toByteArray();
    }

    /** A song's audio file: as long as the catalog row's seconds. */
    synchronized byte[] songFile(JsonObject s, boolean video) throws IOException {
        String key = str(s, "music_id") + (video ? ".mp4" : ".wav");
        byte[] b = songFiles.get(key);
        if (b == null) songFiles.put(key, b = video ? mp4Of(pcm(num(s, "secs"))) : wavOf(pcm(num(s, "secs"))));
        return b;
    }

    private void makeMedia() throws IOException {
        // The update package is a 16-second WAV tone padded with zeros to 256 KB, not an Android
        // package (a real APK is a ZIP archive), though it is sent with the APK content type.
        apk = Arrays.copyOf(wavOf(pcm(16)), 256 * 1024); // the offered update's package: 256 KB
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // Every cover and poster URL in the answers, and the default avatar, points at this one
        // 64x64 picture instead of the content's own artwork.
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, 0x3F7FBF + (y << 1));
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", b);
        png = b.toByteArray();
    }

    private void handle(HttpExchange x) throws IOException {
        try {
            String host = Optional.ofNullable(x.getRequestHeaders().getFirst("Host")).orElse("");
            String path = x.getRequestURI().getRawPath().replaceFirst("^/+", "");
            if (path.startsWith("media/")) { media(x, path.substring(6)); return; }
            if (host.startsWith("h5.") || host.startsWith("www.")) {
                send(x, 200, "text/html; charset=utf-8", ("<html><body><h3>" + path + "</h3></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            boolean plain = x.getLocalAddress().getPort() == 8180;
            JsonObject env = new JsonObject();
            synchronized (this) {
                try {
                    Map<String, String> p = params(x);
                    p.put("_device", first(x, "deviceId", ""));
                    if (!plain) checkSign(x, host, path);
                    String token = first(x, "X-Access-Token", first(x, "token", ""));
                    User u = tokens.get(token);
                    if (!token.isEmpty() && u == null) throw new Err(401, "登录已失效，请重新登录");
                    env.addProperty("code", 200);
                    env.addProperty("message", "success");
                    env.add("result", GSON.toJsonTree(route(path, p, u)));
                } catch (Err e) {
                    env = new JsonObject();
                    env.addProperty("code", e.code);
                    env.addProperty("message", e.getMessage());
                    env.add("result", JsonNull.INSTANCE);
                }
            }
            String body = GSON.toJson(env);
            if (!plain) body = "{\"data\":\"" + encrypt(body) + "\"}";
            x.getResponseHeaders().add("timestamp", String.valueOf(System.currentTimeMillis()));
            send(x, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String first(HttpExchange x, String h, String def) {
        String v = x.getRequestHeaders().getFirst(h);
        return v == null ? def : v;
    }

    /** A HEAD request gets the headers a GET would get (its length too) and no body. */
    private static void send(HttpExchange x, int code, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        if (x.getRequestMethod().equals("HEAD")) {
            x.getResponseHeaders().set("Content-Length", String.valueOf(b.length));
            x.sendResponseHeaders(code, -1);
            x.close();
            return;
        }
        x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = x.getResponseBody()) { o.write(b); }
    }

    /** A download at a phone network's pace (64 KB/s), so a client's progress can be seen rising; HEAD gets the length.
     *  A range (Range: bytes=from-[to]) is answered 206 with that part, so a paused download resumes where it stopped. */
    private static void sendPaced(HttpExchange x, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Accept-Ranges", "bytes");
        java.util.regex.Matcher r = java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(first(x, "Range", ""));
        int from = 0, to = b.length - 1;
        if (r.matches()) {
            from = Integer.parseInt(r.group(1));
            if (!r.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(r.group(2)));
            if (from > to) {
                x.getResponseHeaders().set("Content-Range", "bytes */" + b.length);
                send(x, 416, type, new byte[0]);
                return;
            }
            x.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
        }
        int code = r.matches() ? 206 : 200;
        if (x.getRequestMethod().equals("HEAD")) { send(x, code, type, Arrays.copyOfRange(b, from, to + 1)); return; }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, to + 1 - from);
        try (OutputStream o = x.getResponseBody()) {
            // The stub throttles itself: 1 KB every 16 ms is about 64 KB a second, so the 256 KB
            // update takes just over 4 seconds, while a live download comes as fast as the network
            // allows.
            for (int i = from; i <= to; i += 1024) { // a packet's size at a time, as a network brings it
                o.write(b, i, Math.min(1024, to + 1 - i));
                o.flush();
                Thread.sleep(16);
            }
        } catch (IOException | InterruptedException e) { /* the client closed the connection (a trial request) */ }
    }

    private void media(HttpExchange x, String name) throws IOException {
        if (name.matches("(ep|dl|daily)/\\d+\\.wav")) { // an episode (by its sub id: ep/ streamed, dl/ its download) or a daily quote
            int secs;
            synchronized (this) {
                String id = name.substring(name.indexOf('/') + 1, name.length() - 4);
                try { secs = num(name.startsWith("daily/") ? find("daily", id) : (JsonObject) episode("albums", id)[0], "secs"); }
                catch (Err e) { send(x, 404, "text/plain", new byte[0]); return; }
            }
            if (name.startsWith("dl/")) sendPaced(x, "audio/wav", clip(secs)); // a download comes at a phone network's pace
            else send(x, 200, "audio/wav", clip(secs));
        } else if (name.equals("p.png")) send(x, 200, "image/png", png);
        else if (name.startsWith("up/")) { // a picture the user uploaded
            byte[] b;
            synchronized (this) { b = songFiles.get(name); }
            if (b == null) send(x, 404, "text/plain", new byte[0]); else send(x, 200, "application/octet-stream", b);
        }
        else if (name.equals("app.apk")) sendPaced(x, "application/vnd.android.package-archive", apk);
        else if (name.matches("v/\\d+\\.mp4")) { // a drama episode (by its sub id): as long as the drama row's seconds
            JsonObject d;
            synchronized (this) {
                try { d = ((JsonObject) episode("dramas", name.substring(2, name.length() - 4))[0]).deepCopy(); }
                catch (Err e) { send(x, 404, "text/plain", new byte[0]); return; }
            }
            byte[] b;
            synchronized (this) { b = songFiles.get("v" + str(d, "id")); }
            if (b == null) { b = mp4Of(pcm(num(d, "secs"))); synchronized (this) { songFiles.put("v" + str(d, "id"), b); } }
            send(x, 200, "video/mp4", b);
        } else if (name.matches("(song|mv)/\\d+\\.(wav|mp4)")) {
            JsonObject s = null;
            synchronized (this) {
                for (JsonObject e : list("songs")) if (name.equals("song/" + str(e, "music_id") + ".wav") || name.equals("mv/" + str(e, "music_id") + ".mp4") && e.has("mv")) s = e;
                if (s == null) { send(x, 404, "text/plain", new byte[0]); return; }
                s = s.deepCopy();
            }
            sendPaced(x, name.startsWith("mv/") ? "video/mp4" : "audio/wav", songFile(s, name.startsWith("mv/"))); // played or downloaded at a phone network's pace
        } else if (name.startsWith("lrc/")) {
            StringBuilder s = new StringBuilder();
            // A song's lyrics are two timed lines, its name at 0 s and its author at 0.5 s, rather
            // than the song's words; an unknown id gives an empty 404.
            for (JsonElement e : cat.getAsJsonArray("songs")) if (name.equals("lrc/" + str(e, "music_id") + ".lrc"))
                s.append("[00:00.00]").append(str(e, "music_name")).append("\n[00:00.50]").append(str(e, "author")).append("\n");
            send(x, s.length() == 0 ? 404 : 200, "text/plain; charset=utf-8", s.toString().getBytes(StandardCharsets.UTF_8));
        } else send(x, 404, "text/plain", new byte[0]);
    }

    /** The app signs md5(secret + url-without-query + timestamp), see CommonParamsInterceptor. */
    private static void checkSign(HttpExchange x, String host, String path) throws Exception {
        String api = ("https://" + host + "/" + path);
        if (api.startsWith("https://appapi.example:8483/")) api = api.substring(28);
        api = api.replaceFirst("^/", "").trim();
        String ts = first(x, "timestamp", ""), sign = first(x, "sign", "");
        byte[] h = MessageDigest.getInstance("MD5").digest(("YOUR_APP_SECRET" + api + ts).getBytes(StandardCharsets.UTF_8));
        if (!String.format("%032x", new java.math.BigInteger(1, h)).equalsIgnoreCase(sign)) throw new Err(403, "签名错误");
    }

    /** The server side of DecryptResponseInterceptor: 16-char IV + Base64(AES/CBC/PKCS5(body)). */
    private String encrypt(String plain) throws Exception {
        String abc = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder iv = new StringBuilder();
        for (int i = 0; i < 16; i++) iv.append(abc.charAt(rnd.nextInt(abc.length())));
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.toString().getBytes(StandardCharsets.UTF_8)));
        return iv + Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    private static Map<String, String> params(HttpExchange x) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(x.getRequestURI().getRawQuery(), p);
        String type = first(x, "Content-Type", "");
        byte[] raw = x.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) form(body, p);
        else if (type.startsWith("multipart/form-data")) { // an upload: the bytes of its part "file", after the part's headers
            String all = new String(raw, StandardCharsets.ISO_8859_1), end = "\r\n--" + type.replaceFirst(".*boundary=", "");
            int from = all.indexOf("\r\n\r\n", Math.max(0, all.indexOf("name=\"file\""))) + 4;
            p.put("_file", all.substring(from, all.indexOf(end, from)));
        }
        else if (body.startsWith("{")) {
            p.put("_body", body);
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet())
                p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    // ---- helpers ----
    static String str(JsonElement o, String k) {
        JsonElement e = o.getAsJsonObject().get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonElement o, String k) { return o.getAsJsonObject().get(k).getAsInt(); }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return j;
    }

    static int intp(Map<String, String> p, String k, int def) {
        try { return Integer.parseInt(p.get(k)); } catch (Exception e) { return def; }
    }

    static JsonObject page(List<? extends JsonElement> all, Map<String, String> p, int defSize) {
        int no = Math.max(1, intp(p, "pageNo", 1)), size = intp(p, "pageSize", defSize);
        if (size <= 0) size = Math.max(1, all.size());
        List<JsonElement> rec = new ArrayList<>(all.subList(Math.min(all.size(), (no - 1) * size), Math.min(all.size(), no * size)));
        return o("total", all.size(), "count", all.size(), "size", size, "current", no, "page", no,
                "pages", (all.size() + size - 1) / size, "page_count", (all.size() + size - 1) / size, "records", rec);
    }

    static User need(User u) {
        if (u == null) throw new Err(401, "请先登录");
        return u;
    }

    User newUser(String phone) {
        User u = new User();
        u.id = String.valueOf(++nextId);
        u.phone = phone;
        u.nick = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        return u;
    }

    void checkCode(String phone, String code) {
        if (code == null || code.isEmpty() || !code.equals(sms.get(phone))) throw new Err(500, "验证码错误");
        sms.remove(phone);
    }

    String issueCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Err(500, "手机号格式错误");
        String code = String.format("%06d", rnd.nextInt(1000000));
        sms.put(phone, code);
        // The code is printed to standard output, where a test also reads it back through
        // smsCode(), instead of going out as a text message to the phone.
        System.out.println("[stubserver] SMS code for " + phone + ": " + code);
        return code;
    }

    List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    JsonObject find(String key, String id) {
        for (JsonObject e : list(key)) if (str(e, key.equals("songs") ? "music_id" : "id").equals(id)) return e;
        throw new Err(404, "内容不存在");
    }

    static String now() { return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** A member until the end time kept for the user. */
    static boolean vip(User u) { return u != null && u.vipUntil.compareTo(now()) > 0; }

    /** Whole days (started ones counted) left to the member's end time: 0 for a non-member. */
    static int remainDays(User u) {
        if (!vip(u)) return 0;
        try {
            long ms = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(u.vipUntil).getTime() - System.currentTimeMillis();
            return (int) Math.min(Integer.MAX_VALUE, (ms + 86_399_999L) / 86_400_000L);
        } catch (java.text.ParseException e) { throw new IllegalStateException(e); }
    }

    /** Membership extended by days from its end (or from now). */
    static void addVipDays(User u, int days) {
        Calendar c = Calendar.getInstance();
        try { if (vip(u)) c.setTime(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(u.vipUntil)); }
        catch (java.text.ParseException e) { throw new IllegalStateException(e); }
        c.add(Calendar.DAY_OF_MONTH, days);
        u.vipUntil = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }

    /** Episode/chapter i of a row is open: free, a member's, or bought in a paid order. */
    static boolean open(User u, JsonObject a, int i) { return viewMode(a, i) == 0 || vip(u) || (u != null && u.bought.contains(sub(a, i))); }

    /** The tag's name: album rows name a tag of the catalog's tag list by id, novels and dramas name it. */
    String tagName(String kind, JsonObject a) {
        if (!kind.equals("albums")) return str(a, "tag");
        for (JsonObject t : list("tags")) if (str(t, "id").equals(str(a, "tag"))) return str(t, "tagNameCn");
        return "";
    }

    /** One item of albums/novels/dramas in the union of the list shapes the app parses. */
    JsonObject item(String kind, JsonObject a, User u) {
        String id = str(a, "id"), name = str(a, "name");
        int n = num(a, kind.equals("novels") ? "chs" : "eps");
        JsonObject j = o("id", id, "description", str(a, "desc"), "endStatus", num(a, "end"), "vip", a.get("vip").getAsBoolean(),
                "isVip", a.get("vip").getAsBoolean(), "posterUrl", MEDIA + "p.png", "squarePosterUrl", MEDIA + "p.png", "cover", MEDIA + "p.png",
                "poster", MEDIA + "p.png", "playCount", num(a, "play") + counts.getOrDefault(id, 0), "updateCount", n, "subscriptType", 0,
                "tagNames", tagName(kind, a), "tagNameCns", tagName(kind, a), "tags", tagName(kind, a), "name", name, "nameCn", name,
                "resourceName", name, "color", "#3F7FBF", "linkType", "",
                "pageId", 0, "videoWidth", width(a), "videoHeight", height(a), "url", "", "data", List.of());
        String pre = kind.equals("albums") ? "album" : kind.equals("novels") ? "novel" : "drama";
        j.addProperty("jumpType", pre); // the card's target for JumpTypeHelper.jumpToTarget
        j.addProperty("jumpValue", id);
        j.addProperty(pre + "Id", id);
        j.addProperty(pre + "Name", name);
        j.addProperty(pre + "NameCn", name);
        Map<String, String[]> h = u == null ? Map.of() : kind.equals("albums") ? u.albumHist : kind.equals("novels") ? u.novelHist : u.dramaHist;
        if (h.containsKey(id)) {
            int cur = Integer.parseInt(h.get(id)[0].substring(id.length()));
            j.addProperty("currentNum", cur);
            // an audio book: how much of that episode was heard (its play time of the episode's seconds); else the share of episodes/chapters reached
            j.addProperty("percentage", (kind.equals("albums") ? Math.min(100, Long.parseLong(h.get(id)[1]) * 100 / num(a, "secs")) : cur * 100 / n) + "%");
            j.addProperty(pre + "SubsetId", h.get(id)[0]);
            j.addProperty("dramaSubsetId", h.get(id)[0]);
        }
        return j;
    }

    /** A tab's category entries (the kk module and getKkList): a cate jump to a tag's list. */
    List<JsonObject> kk(int tab) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject k : list("kk")) {
            if (num(k, "tab") != tab) continue;
            JsonObject j = k.deepCopy();
            j.remove("tab");
            j.addProperty("smallImg", MEDIA + "p.png");
            j.addProperty("bigImg", MEDIA + "p.png");
            l.add(j);
        }
        return l;
    }

    List<JsonObject> items(String kind, User u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : list(kind)) l.add(item(kind, a, u));
        return l;
    }

    static String sub(JsonObject a, int i) { return str(a, "id") + String.format("%02d", i); }

    static int viewMode(JsonObject a, int i) { return i <= num(a, "free") ? 0 : num(a, "lock"); }

    /** Parent row and episode index of a sub-item id such as 10203. */
    Object[] episode(String kind, String subId) {
        for (JsonObject a : list(kind)) {
            String id = str(a, "id");
            if (subId != null && subId.startsWith(id) && subId.length() == id.length() + 2) {
                int i = Integer.parseInt(subId.substring(id.length()));
                if (i >= 1 && i <= num(a, kind.equals("novels") ? "chs" : "eps")) return new Object[]{a, i};
            }
        }
        throw new Err(404, "内容不存在");
    }

    /** A drama's picture size: portrait 720x1280 unless its row says "landscape". */
    static int width(JsonObject d) { return d.has("landscape") && d.get("landscape").getAsBoolean() ? 1280 : 720; }
    static int height(JsonObject d) { return width(d) == 1280 ? 720 : 1280; }

    JsonObject video(JsonObject d, int i, User u) {
        int vm = viewMode(d, i);
        String sid = sub(d, i);
        return o("dramaId", str(d, "id"), "dramaNameCn", str(d, "name"), "dramaSubsetId", sid, "videoUrl", open(u, d, i) ? MEDIA + "v/" + sid + ".mp4" : "",
                "dramaSubsetName", "第" + i + "集", "dramaSubsetNameCn", "第" + i + "集", "description", str(d, "desc"), "subsetPosterUrl", MEDIA + "p.png",
                "width", width(d), "height", height(d), "duration", num(d, "secs") * 1000 /* ms */, "isLike", u != null && u.likes.contains(sid), "likeCount", counts.getOrDefault("like" + sid, 0),
                "isBuy", open(u, d, i), "shareUrl", "https://h5.host.example:8483/share/drama/" + sid, "subsetIndex", i, "totalCount", num(d, "eps"), "viewMode", vm);
    }

    /** The listener may hear the whole song: a free song, a VIP song for a member, a paid song the user bought. */
    static boolean songBought(JsonObject s, User u) {
        int type = num(s, "price_type");
        return type == 0 || (type == 1 && vip(u)) || (type == 2 && u != null && u.bought.contains(str(s, "music_id")));
    }

    JsonObject song(JsonObject s, User u) {
        String id = str(s, "music_id");
        return o("id", id, "music_id", id, "music_name", str(s, "music_name"), "author", str(s, "author"), "search_name", str(s, "music_name"),
                "cover", MEDIA + "p.png", "scape_cover", MEDIA + "p.png", "file", s.has("mv") ? MEDIA + "mv/" + id + ".mp4" : "",
                "file_mp3", MEDIA + "song/" + id + ".wav", "lyric", MEDIA + "lrc/" + id + ".lrc", "duration", num(s, "secs") * 1000L, // ms
                "status", 1, "is_collect", u != null && u.liked.containsKey(id) ? 1 : 2, "price_type", num(s, "price_type"), "is_buy", songBought(s, u), "sort", id);
    }

    List<JsonObject> songs(User u, String field, String value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject s : list("songs")) if (field == null || str(s, field).equals(value)) l.add(song(s, u));
        return l;
    }

    JsonObject musicList(List<JsonObject> l, Map<String, String> p, String title) {
        JsonObject j = page(l, p, 20);
        j.addProperty("title", title);
        j.addProperty("cover", MEDIA + "p.png");
        j.addProperty("scape_cover", MEDIA + "p.png");
        j.addProperty("background", MEDIA + "p.png");
        return j;
    }

    JsonObject userInfo(User u) {
        return o("id", u.id, "nickName", u.nick, "avatar", u.avatar, "openId", "", "wxNickName", "", "phone", u.phone, "gender", u.gender, "age", u.age,
                "city", "", "isMember", vip(u), "memberExpireTime", vip(u) ? u.vipUntil : "", "birth", u.birth);
    }

    List<JsonObject> history(String kind, Map<String, String[]> h, User u) {
        List<JsonObject> l = new ArrayList<>();
        List<String> ids = new ArrayList<>(h.keySet());
        Collections.reverse(ids);
        for (String id : ids) l.add(item(kind, find(kind, id), u));
        return l;
    }

    /** An order kept with its item, price and state (status 0 unpaid, 1 paid: only payOrder pays); answered with WeChat's pay parameters. */
    JsonObject order(User u, String kind, String productId, String name, java.math.BigDecimal amount, int days, String cover) {
        JsonObject j = o("orderId", "SO" + System.nanoTime(), "kind", kind, "productId", productId, "name", name, "amount", amount.setScale(2).toPlainString(),
                "days", days, "cover", cover, "status", 0, "createTime", now(), "payTime", "");
        u.orders.add(j);
        // appid, partnerId and sign are fixed words, so the WeChat SDK cannot pay with these
        // parameters (WeChat Pay needs the merchant's app id and a signature over the other
        // fields); only payOrder marks the order paid.
        return o("orderId", str(j, "orderId"), "total", amount.movePointRight(2).intValue(), "appid", "wx-stub", "partnerId", "stub",
                "prepayId", "prepay-" + rnd.nextInt(1 << 30), "packageVal", "Sign=WXPay", "nonceStr", Long.toHexString(rnd.nextLong()),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "stub");
    }

    static java.math.BigDecimal price(JsonObject row) { return new java.math.BigDecimal(row.has("price") ? str(row, "price") : "0"); }

    /** An order of episodes/chapters (comma-separated sub ids of one kind): priced from their row, named after it. */
    JsonObject episodeOrder(User u, String kind, String ids) {
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        JsonObject row = null;
        List<String> names = new ArrayList<>();
        for (String sid : ids.split(",")) {
            Object[] e = episode(kind, sid);
            row = (JsonObject) e[0];
            if (!row.has("price") || viewMode(row, (int) e[1]) == 0) throw new Err(500, "该集无需购买");
            sum = sum.add(price(row));
            names.add((kind.equals("novels") ? "第%d章" : "第%d集").formatted((int) e[1]));
        }
        return order(u, kind.substring(0, kind.length() - 1), ids, str(row, "name") + " " + String.join("、", names), sum, 0, MEDIA + "p.png");
    }

    List<JsonObject> orders(User u, boolean music) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject j : u.orders) if (List.of("musicvip", "song").contains(str(j, "kind")) == music) l.add(0, j);
        return l;
    }

    /** Rows of a kind with an episode bought in a paid order. */
    List<JsonObject> bought(String kind, User u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : list(kind))
            for (String sid : u.bought) if (sid.startsWith(str(a, "id")) && sid.length() == str(a, "id").length() + 2) { l.add(item(kind, a, u)); break; }
        return l;
    }

    /** Minutes of a task type the user reported today (4 listen, 5 watch, 6 read). */
    int taskMinutes(User u, int type) {
        if (!today().equals(u.taskDay)) { u.taskDay = today(); u.taskMinutes.clear(); }
        return u.taskMinutes.getOrDefault(String.valueOf(type), 0);
    }

    /** A daily task of stages (catalog taskNodes: minutes to reach, points given). */
    JsonObject stagedTask(User u, int type) {
        int m = taskMinutes(u, type), total = 0;
        boolean all = true;
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : list("taskNodes")) {
            boolean done = m >= num(n, "minutes");
            all &= done;
            total += num(n, "points");
            l.add(o("node", num(n, "minutes") + "分钟", "points", str(n, "points"), "complete", done));
        }
        return o("total", total, "complete", all, "list", l, "url", "");
    }

    static String today() { return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new Date()); }

    JsonObject taskItem(int total, boolean done) {
        return o("total", total, "complete", done, "list", List.of(o("node", "10分钟", "points", "10", "complete", done)), "url", "");
    }

    Object route(String path, Map<String, String> p, User u) {
        switch (path) {
            // ---- login, user ----
            case "v1/sys/sms": issueCode(p.get("mobile")); return true;
            case "api/v1/sendSms": issueCode(p.get("phone")); return true;
            case "v1/sys/phoneLogin": {
                String phone = p.getOrDefault("mobile", "");
                checkCode(phone, p.get("captcha"));
                boolean first = !users.containsKey(phone);
                User n = users.computeIfAbsent(phone, this::newUser);
                String[] survey = surveys.remove(p.get("_device"));
                if (survey != null) { n.age = survey[0]; n.gender = Integer.parseInt(survey[1]); }
                tokens.remove(n.token);
                n.token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(n.token, n);
                return o("token", n.token, "sadaUserId", n.id, "isFirstLogin", first, "isOn", !n.teenPwd.isEmpty(), "isMember", vip(n));
            }
            // One-tap login is always refused, matching the stub SecVerify, which never verifies a
            // number, so the app takes the SMS-code path.
            case "v1/sys/quickLogin", "api/v1/login": throw new Err(500, "一键登录不可用，请使用验证码登录");
            // WeChat login and binding always fail, where WeChat would hand the server an
            // authorization code to exchange for the user's WeChat identity.
            case "v1/sys/wxLogin", "v1/user/phoneBindWx", "api/v1/user/bindWchat", "api/v1/user/replaceMobPhone": throw new Err(500, "微信不可用");
            case "v1/user/getUserInfo": return userInfo(need(u));
            case "v1/user/editUserInfo": {
                need(u);
                if (!p.getOrDefault("nickName", "").isEmpty()) u.nick = p.get("nickName");
                if (!p.getOrDefault("avatar", "").isEmpty()) u.avatar = p.get("avatar");
                if (p.containsKey("birth")) u.birth = p.get("birth");
                return true;
            }
            // The uploaded bytes are kept in memory under media/up/ only until the server stops;
            // the returned URL works only while this instance runs.
            case "v1/sys/common/upload", "v1/sys/musicUpload": { // kept and served back: the picture the user chose
                String name = "up/" + (++nextId) + ".img";
                songFiles.put(name, p.getOrDefault("_file", "").getBytes(StandardCharsets.ISO_8859_1));
                return MEDIA + name;
            }
            case "v1/user/wxBindPhone": checkCode(p.get("newPhone"), p.get("code")); need(u).phone = p.get("newPhone"); return true;
            case "v1/user/changePhone": case "api/v1/user/replaceCodePhone": {
                need(u);
                String phone = p.containsKey("newPhone") ? p.get("newPhone") : p.get("phone");
                if (p.containsKey("oldPhoneCode")) checkCode(u.phone, p.get("oldPhoneCode"));
                String code = p.containsKey("newPhoneCode") ? p.get("newPhoneCode") : p.get("code");
                checkCode(phone, code);
                sms.put(phone, code); // the app logs in with the new phone's code right after
                users.remove(u.phone);
                u.phone = phone;
                users.put(phone, u);
                return o("phone", phone, "fullphone", phone);
            }
            case "api/v1/recValidate": checkCode(p.get("phone"), p.get("code")); return true;
            case "v1/user/userLogOff", "api/v1/user/logoff": {
                checkCode(need(u).phone, p.get("code"));
                users.remove(u.phone);
                tokens.remove(u.token);
                return true;
            }
            case "v1/user/changeIsOn": { // on: keeps the password; off: only with that password
                User me = need(u);
                if ("true".equals(p.get("isOn"))) me.teenPwd = p.getOrDefault("passWord", "");
                else if (me.teenPwd.equals(p.get("passWord"))) me.teenPwd = "";
                else throw new Err(500, "密码错误");
                return true;
            }
            case "v1/sys/deviceAge": { // the survey: kept for the user, or for the device until a user logs in on it
                if (u != null) { u.age = p.getOrDefault("deviceAge", ""); u.gender = intp(p, "gender", 0); }
                else surveys.put(p.get("_device"), new String[]{p.getOrDefault("deviceAge", ""), String.valueOf(intp(p, "gender", 0))});
                return true;
            }
            case "api/v1/user/unbindWchat", "v1/user/mergeHistory", "v1/sys/report", "api/v1/report", "v1/ad/addAdInfo",
                 "v1/homeData/report", "report_event", "v1/music/search/add", "v1/novelDetail/addToStatistic",
                 "v1/music/scan/add", "v1/ad/adSwitch": return true; // ads are on: the ad SDK's stand-in then answers no fill
            case "v1/help/getFeedbackStatus": return u != null && u.feedbackUnread;
            case "v1/user/getUserIpCity": return true; // the full package: short videos, home tabs, music module
            // Unless newAppVersion is set, the app's own version is echoed back with no download
            // URL, so every client sees itself as current whatever version it sends.
            case "v1/user/checkAppVersion": return newAppVersion == null ? o("appVersion", p.getOrDefault("appVersion", ""), "versionDescription", "", "versionUrl", "", "isForceUpdate", false)
                    : o("appVersion", newAppVersion, "versionDescription", "修复问题", "versionUrl", MEDIA + "app.apk", "isForceUpdate", false);
            case "v1/task/newGuide": return o("isShow", false, "url", "", "text", "");
            case "v1/msg/getMsgStatus": return o("system", false, "subscribe", false, "recommend", false, "interact", false);
            // ---- home, config, search ----
            case "v1/homeData/getSadaConfig": return cat.get("config");
            case "v1/home/getTab": return cat.get("tabs");
            case "v1/home/getKkList": return kk(intp(p, "tabId", 0));
            case "v1/help/list": return cat.get("help");
            case "v1/homeData/tagList": return cat.get("tags");
            case "v1/home/getTabContent": { // the modules of the tab asked for
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject t : list("tabContent")) {
                    if (num(t, "tab") != intp(p, "id", 0)) continue;
                    JsonObject c = t.deepCopy();
                    c.remove("tab");
                    c.add("data", GSON.toJsonTree("kk".equals(str(t, "templateType")) ? kk(num(t, "tab"))
                            : items(new String[]{"albums", "dramas", "novels"}[num(t, "resourceType") - 1], u)));
                    c.addProperty("exchangeNum", 2);
                    if ("falls".equals(str(t, "templateType"))) // a waterfall names the tag its pages are asked by
                        for (JsonElement e : c.getAsJsonArray("data")) e.getAsJsonObject().addProperty("tag_id", 0);
                    l.add(c);
                }
                return l;
            }
            case "v1/homeData/pageConfigList": {
                if ("4".equals(p.get("id")))
                    return List.of(o("id", "4", "templateName", "精选小说", "templateNameCn", "精选小说", "type", "1", "sadaAppPageNovelVos", items("novels", u)));
                return List.of(o("id", p.get("id"), "templateName", "精选", "templateNameCn", "精选", "dataList", items("albums", u), "videoDataList", items("dramas", u)));
            }
            case "v1/homeData/albumWaterfall": return page(items("albums", u), p, 10);
            case "v1/homeData/novelWaterfall": return page(items("novels", u), p, 10);
            case "v1/drama/getDramaPage": return page(items("dramas", u), p, 10);
            case "v1/homeData/albumByTagPage": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject a : list("albums"))
                    if (str(a, "tag").equals(p.get("tagId")) && (p.get("endStatus") == null || str(a, "end").equals(p.get("endStatus")))) l.add(item("albums", a, u));
                return page(l, p, 10);
            }
            case "v1/homeData/getBestHotAlbums": return items("albums", u);
            case "v1/homeData/getBestHotDramas": return items("dramas", u);
            case "v1/homeData/vipContent": { // type 1: novels, else audio books (NewVipViewModel.loadData)
                String kind = intp(p, "type", 0) == 1 ? "novels" : "albums";
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject a : list(kind)) if (a.get("vip").getAsBoolean()) l.add(item(kind, a, u));
                return page(l, p, 10);
            }
            case "v1/": return page(List.of(), p, 10);
            case "v1/homeData/popup": {
                JsonObject a = list("albums").get(0);
                return o("targetType", "album", "contentId", str(a, "id"), "albumNameCn", str(a, "name"), "popupImage", MEDIA + "p.png");
            }
            case "v1/homeData/everyDayShare": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject d : list("daily")) {
                    JsonObject c = d.deepCopy();
                    String id = str(d, "id");
                    c.add("isLike", GSON.toJsonTree(u != null && u.likes.contains("daily" + id)));
                    c.add("likeCount", GSON.toJsonTree(counts.getOrDefault("likedaily" + id, 0)));
                    for (String k : new String[]{"time", "resourceNameCn", "shareUrl"}) c.addProperty(k, k.equals("time") ? today() : str(d, "resourceName"));
                    c.addProperty("posterUrl", MEDIA + "p.png");
                    c.remove("secs");
                    c.addProperty("audioUrl", MEDIA + "daily/" + id + ".wav");
                    c.addProperty("duration", num(d, "secs") * 1000); // ms
                    l.add(c);
                }
                return l;
            }
            case "v1/user/everyDayShare/like": like(need(u), "daily" + p.get("id"), "1".equals(p.get("like"))); return true;
            case "v1/search/words": return o("switchInt", 1, "records", str(cat, "searchWords"));
            case "v1/search/rank", "v1/search/list": {
                String kw = p.getOrDefault("keyword", "");
                int type = intp(p, "type", 0);
                JsonObject r = new JsonObject();
                String[] kinds = {"albums", "dramas", "novels"};
                for (int k = 0; k < 3; k++) {
                    List<JsonObject> l = new ArrayList<>();
                    if (type == 0 || type == k + 1)
                        for (JsonObject a : list(kinds[k])) if (str(a, "name").contains(kw) || str(a, "desc").contains(kw)) l.add(item(kinds[k], a, u));
                    r.add(kinds[k], GSON.toJsonTree(page(l, p, 10).get("records")));
                }
                return r;
            }
            // ---- audio books ----
            case "v1/albumDetail/getById": {
                JsonObject a = find("albums", p.get("albumId")), j = item("albums", a, u);
                j.addProperty("tagIds", str(a, "tag"));
                j.addProperty("ranking", 1);
                j.addProperty("updateRule", "每周更新");
                j.addProperty("isCollect", u != null && u.collects.contains(str(a, "id")));
                j.add("bannerPosters", GSON.toJsonTree(List.of(MEDIA + "p.png")));
                return j;
            }
            case "v1/albumDetail/getAdTips": return o("showTips", false, "tips", "", "subsetId", "", "episodes", "");
            case "v1/albumDetail/getAlbumPlayInfo": {
                JsonObject a = find("albums", p.get("albumId"));
                List<String> ids = new ArrayList<>();
                for (int i = 1; i <= num(a, "eps"); i++) ids.add(sub(a, i));
                String[] h = u == null ? null : u.albumHist.get(str(a, "id"));
                return o("albumSubsetId", h == null ? ids.get(0) : h[0], "playTime", h == null ? 0 : Long.parseLong(h[1]), "pageNo", 1,
                        "endStatus", num(a, "end"), "vip", a.get("vip").getAsBoolean(), "albumSubsetIds", ids);
            }
            case "v1/albumDetail/getAlbumSubSet": {
                JsonObject a = find("albums", p.get("albumId"));
                List<JsonObject> l = new ArrayList<>();
                for (int i = 1; i <= num(a, "eps"); i++) {
                    String sid = sub(a, i);
                    l.add(o("albumSubSetId", sid, "albumSubsetName", "第" + i + "集", "albumSubsetNameCn", "第" + i + "集", "resourceSize", String.valueOf(clip(num(a, "secs")).length),
                            "duration", num(a, "secs") * 1000, "playCount", counts.getOrDefault(sid, 0), "isFree", viewMode(a, i) == 0, "isBuy", open(u, a, i),
                            "sortNum", i, "viewMode", viewMode(a, i), "resourceUrl", open(u, a, i) ? MEDIA + "dl/" + sid + ".wav" : "", "updateTime", today(),
                            "shareUrl", "https://h5.host.example:8483/share/album/" + sid));
                }
                if ("2".equals(p.get("sortRule"))) Collections.reverse(l);
                JsonObject j = page(l, p, 20);
                String[] h = u == null ? null : u.albumHist.get(str(a, "id"));
                j.add("info", o("lastAlbumSubsetId", h == null ? "" : h[0], "endStatus", num(a, "end")));
                return j;
            }
            case "v1/albumDetail/getSetNumberList", "v1/novelDetail/getSetNumberList": {
                boolean album = path.startsWith("v1/album");
                JsonObject a = find(album ? "albums" : "novels", album ? p.get("albumId") : p.get("novelId"));
                int n = num(a, album ? "eps" : "chs");
                return o("list", List.of(o("start", 1, "end", n, "pageNo", 1, "selected", 1, "resourceSize", String.valueOf(album ? (long) clip(num(a, "secs")).length * n : 0))), "pageNo", 1, "pageSize", 50);
            }
            case "v1/play/getSubSetByPlay": {
                Object[] e = episode("albums", p.get("albumSubsetId"));
                JsonObject a = (JsonObject) e[0];
                int i = (int) e[1], vm = viewMode(a, i);
                if (!open(u, a, i)) throw new Err(vm == 1 ? LOCK_AD : LOCK_VIP, vm == 1 ? "本集需开通会员或观看广告解锁" : "本集需开通会员收听");
                String sid = sub(a, i);
                return o("id", sid, "albumName", str(a, "name"), "albumNameCn", str(a, "name"), "description", str(a, "desc"), "albumSubsetName", "第" + i + "集",
                        "albumSubsetNameCn", "第" + i + "集", "albumSubsetAudioUrl", MEDIA + "ep/" + sid + ".wav", "albumSubsetContent", str(a, "desc"), "duration", num(a, "secs") * 1000,
                        "posters", MEDIA + "p.png", "isCollect", u != null && u.collects.contains(str(a, "id")), "updateRule", "每周更新",
                        "isLike", u != null && u.likes.contains(sid), "likeCount", counts.getOrDefault("like" + sid, 0), "playCount", counts.getOrDefault(sid, 0),
                        "sortNum", i, "bannerPosters", List.of(MEDIA + "p.png"), "vip", a.get("vip").getAsBoolean(),
                        "shareUrl", "https://h5.host.example:8483/share/album/" + sid, "commentsNum", String.valueOf(comments(str(a, "id")).size()));
            }
            case "v1/play/getSeries": {
                String series = str(find("albums", p.get("seriesResourceId")), "series");
                List<JsonObject> l = new ArrayList<>();
                int k = 0;
                for (JsonObject a : list("albums"))
                    if (!series.isEmpty() && str(a, "series").equals(series))
                        l.add(o("id", String.valueOf(++k), "seriesId", series, "seriesResourceId", str(a, "id"), "sortNum", String.valueOf(k), "desc", str(a, "name")));
                return l;
            }
            case "v1/play/addPlaySubSet", "v1/play/addDramaPlaySubSet": {
                String id = p.containsKey("albumId") ? p.get("albumId") : p.get("dramaId");
                counts.merge(id, 1, Integer::sum);
                counts.merge(p.containsKey("albumSubsetId") ? p.get("albumSubsetId") : p.get("dramaSubsetId"), 1, Integer::sum);
                return true;
            }
            case "v1/play/addLikeSubSet", "v1/dramaPlay/addLikeSubSet":
                like(need(u), p.containsKey("albumSubsetId") ? p.get("albumSubsetId") : p.get("dramaSubsetId"), "1".equals(p.get("like")));
                return true;
            case "v1/play/addSubSetCollect": find("albums", p.get("albumId")); need(u).collects.add(p.get("albumId")); return true;
            case "v1/play/cancelSubSetCollect": need(u).collects.remove(p.get("albumId")); return true;
            case "v1/play/cancelCollectBatch": need(u).collects.removeAll(Arrays.asList(p.getOrDefault("ids", "").split(","))); return true;
            case "v1/play/getPriceSubSet": return o("description", "单集购买", "subsetPrice", price((JsonObject) episode("albums", p.get("albumSubsetId"))[0]).setScale(2).toPlainString());
            case "v1/play/addCommentSubSet": {
                need(u);
                if (p.getOrDefault("content", "").isBlank()) throw new Err(500, "评论内容不能为空");
                JsonObject c = o("albumId", p.get("albumId"), "avatar", u.avatar, "content", p.get("content"), "createTime", now(),
                        "nickName", u.nick, "ipAddr", "本地", "isVip", vip(u), "isOfficial", false, "isTop", false);
                comments.add(0, c);
                return c;
            }
            case "v1/play/getSubsetCommentList": {
                JsonObject j = page(comments(p.get("albumId")), p, 10);
                j.add("currentComment", JsonNull.INSTANCE);
                return j;
            }
            case "v1/play/addAdviceCommentSubSet", "v1/help/submitFeedback": {
                (u == null ? guest("") : u).feedback.add(0, o("id", nextId++, "content", p.getOrDefault("content", ""), "reply", null, "images", p.get("images"),
                        "reply_images", null, "create_time", now(), "reply_time", null, "url", null));
                return true;
            }
            case "v1/help/getFeedback": {
                if (u == null) return List.of();
                u.feedbackUnread = false; // the user has now seen the replies
                return u.feedback;
            }
            case "v1/albumDetail/getResourceStatus": {
                JsonObject a = find("albums", p.get("albumId"));
                List<JsonObject> l = new ArrayList<>();
                for (String sid : p.getOrDefault("albumSubsetIds", "").split(",")) {
                    if (sid.isEmpty()) continue;
                    int i = (int) episode("albums", sid)[1];
                    l.add(o("albumSubSetId", sid, "isBuy", open(u, a, i), "offline", false, "mp3_url", open(u, a, i) ? MEDIA + "dl/" + sid + ".wav" : "",
                            "resourceSize", clip(num(a, "secs")).length, "duration", num(a, "secs") * 1000));
                }
                return o("records", l, "info", o("albumName", str(a, "name"), "albumNameCn", str(a, "name"), "updateTime", today(),
                        "description", str(a, "desc"), "posterUrl", MEDIA + "p.png", "vip", a.get("vip").getAsBoolean()));
            }
            case "v1/user/reportLocalHistory": {
                if (u == null) return true;
                User me = u;
                JsonObject b = JsonParser.parseString(p.getOrDefault("_body", "{}")).getAsJsonObject();
                String type = p.getOrDefault("type", "1");
                if (b.has("records")) for (JsonElement r : b.getAsJsonArray("records")) {
                    String kind = type.equals("2") ? "drama" : type.equals("3") ? "novel" : "album";
                    String id = str(r, kind + "Id"), sid = str(r, type.equals("2") ? "dramaIdSubset" : kind + "SubsetId");
                    if (sid.isEmpty()) sid = str(r, kind + "SubSetId");
                    Map<String, String[]> h = type.equals("2") ? me.dramaHist : type.equals("3") ? me.novelHist : me.albumHist;
                    h.remove(id);
                    h.put(id, new String[]{sid, str(r, "playTime").isEmpty() ? "0" : str(r, "playTime")});
                    if (type.equals("1") && !str(r, "uploadTime").isEmpty()) me.listenMs += Long.parseLong(str(r, "uploadTime"));
                }
                return true;
            }
            case "v1/user/delReportLocalHistory": {
                if (u == null) return true;
                User me = u;
                (p.getOrDefault("type", "1").equals("2") ? me.dramaHist : p.getOrDefault("type", "1").equals("3") ? me.novelHist : me.albumHist).clear();
                return true;
            }
            // play histories load logged out too (HistoryViewModel): a device without a login has none here
            case "v1/user/getUserAlbumHistory": return page(history("albums", u == null ? Map.of() : u.albumHist, u), p, 10);
            case "v1/user/getUserDramaHistory": return page(history("dramas", u == null ? Map.of() : u.dramaHist, u), p, 10);
            case "v1/user/getUserNovelHistory": return page(history("novels", u == null ? Map.of() : u.novelHist, u), p, 10);
            case "v1/user/getUserCollectList": {
                List<JsonObject> l = new ArrayList<>();
                for (String id : need(u).collects) l.add(item("albums", find("albums", id), u));
                return page(l, p, 10);
            }
            case "v1/user/getUserPlayTime": {
                List<JsonObject> l = new ArrayList<>();
                // The listening ranking holds only users this run has created (by login, setVip or
                // addPoints), ordered by reported listening time; guests are never in it.
                for (User w : users.values()) l.add(o("sadaUserId", Integer.parseInt(w.id), "nickName", w.nick, "avatar", w.avatar, "playTime", w.listenMs, "isVip", vip(w)));
                l.sort((x1, x2) -> Long.compare(x2.get("playTime").getAsLong(), x1.get("playTime").getAsLong()));
                JsonObject j = u == null ? o("sadaUserId", null, "playTime", 0) : l.stream().filter(e -> str(e, "sadaUserId").equals(u.id)).findFirst().orElseThrow().deepCopy();
                j.addProperty("rankingDate", today());
                j.add("list", GSON.toJsonTree(l));
                return j;
            }
            // ---- novels ----
            case "v1/novelDetail/detail": {
                JsonObject a = find("novels", p.get("novelId")), j = item("novels", a, u);
                String[] h = u == null ? null : u.novelHist.get(str(a, "id"));
                j.addProperty("isInBookshelf", u != null && u.shelf.contains(str(a, "id")));
                j.addProperty("shouldNovelSubset", h == null ? sub(a, 1) : h[0]);
                j.add("tagNames", GSON.toJsonTree(List.of(str(a, "tag"))));
                j.addProperty("novelSubSetSum", num(a, "chs"));
                j.addProperty("lastUpdateTimeStamp", System.currentTimeMillis());
                j.addProperty("playInt", num(a, "play"));
                JsonObject audio = a.has("album") ? find("albums", str(a, "album")) : null;
                j.addProperty("albumId", audio == null ? "" : str(audio, "id"));
                j.addProperty("albumNameCn", audio == null ? "" : str(audio, "name"));
                return j;
            }
            case "v1/novelDetail/chapterList": {
                JsonObject a = find("novels", p.get("novelId"));
                List<JsonObject> l = new ArrayList<>();
                for (int i = 1; i <= num(a, "chs"); i++)
                    l.add(o("isBuy", open(u, a, i), "isFree", viewMode(a, i) == 0, "novelSubSetId", sub(a, i), "novelSubsetName", "第" + i + "章",
                            "novelSubsetNameCn", "第" + i + "章", "playCount", "0", "sortNum", i));
                if ("2".equals(p.get("sortRule"))) Collections.reverse(l);
                return page(l, p, -1);
            }
            case "v1/novelDetail/getNovelTextById": {
                Object[] e = episode("novels", p.get("novelSubSetId"));
                JsonObject a = (JsonObject) e[0];
                int i = (int) e[1], vm = viewMode(a, i);
                // A chapter's text is its title and the novel's description repeated 20 times, not
                // the book's text; a locked chapter gets empty text.
                String text = open(u, a, i) ? ("第" + i + "章\n\n" + str(a, "desc") + "\n").repeat(20) : "";
                if (u != null) { u.novelHist.remove(str(a, "id")); u.novelHist.put(str(a, "id"), new String[]{sub(a, i), "0"}); }
                return o("novelSubsetName", "第" + i + "章", "novelSubsetNameCn", "第" + i + "章", "novelText", text, "novelTextCn", text, "isBuy", open(u, a, i), "viewMode", vm);
            }
            case "v1/sadaAppNovelBookshelf/list": {
                List<JsonObject> l = new ArrayList<>();
                for (String id : need(u).shelf) {
                    JsonObject j = item("novels", find("novels", id), u);
                    j.addProperty("sadaUserId", u.id);
                    j.addProperty("isUpdate", false);
                    l.add(j);
                }
                return page(l, p, 20);
            }
            case "v1/sadaAppNovelBookshelf/add": find("novels", p.get("novelId")); need(u).shelf.add(p.get("novelId")); return true;
            case "v1/sadaAppNovelBookshelf/delete": need(u).shelf.remove(p.get("novelId")); return true;
            case "v1/sadaAppNovelBookshelf/deleteBatch": need(u).shelf.removeAll(Arrays.asList(p.getOrDefault("ids", "").split(","))); return true;
            // ---- short videos ----
            case "v1/drama/getDramaSubsetPage": {
                JsonObject d = find("dramas", p.get("dramaId"));
                List<JsonObject> l = new ArrayList<>();
                for (int i = 1; i <= num(d, "eps"); i++) l.add(video(d, i, u));
                return page(l, p, -1);
            }
            case "v1/drama/getDramaRecommendPage": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject d : list("dramas")) l.add(video(d, 1, u));
                return page(l, p, 10);
            }
            case "v1/drama/getDramaIds": {
                List<String> l = new ArrayList<>();
                for (JsonObject d : list("dramas")) l.add(str(d, "id"));
                return l;
            }
            case "v1/dramaPlay/getDramaPrice": {
                String each = price(find("dramas", p.get("dramaId"))).setScale(2).toPlainString();
                return o("isMember", vip(u), "originalPrice", each, "memberPrice", "0.00", "memberSaleNum", "0", "nonMemberPrice", each,
                        "dramaPoster", MEDIA + "p.png");
            }
            case "v1/task/getResourceId": {
                int t = intp(p, "type", 1);
                return o("resourceId", Integer.parseInt(str(list(t == 2 ? "dramas" : t == 3 ? "novels" : "albums").get(0), "id")));
            }
            // ---- messages ----
            case "v1/user/getUserMessageList": return page(list("messages"), p, 10);
            case "v1/msg/list": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject m : list("messages")) // each tab asks for its type (4 system, 2 interaction, 3 subscription, 1 recommendation)
                    if (str(m, "type").equals(p.get("type"))) { // times in seconds, as the app reads them; a reply is dated by its message
                        long at = java.time.LocalDateTime.parse(str(m, "createTime").replace(' ', 'T')).atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
                        l.add(o("title", str(m, "messageTitle"), "content", str(m, "messageContent"), "create_time", at, "name", "萨达",
                                "reply_name", str(m, "replyName"), "reply_content", str(m, "replyContent"), "reply_time", at));
                    }
                return page(l, p, 10);
            }
            // ---- VIP, orders, tasks ----
            case "v1/pay/getVipPackList": return cat.get("vipPacks");
            case "v1/pay/createOrder": { // payType 1: a VIP pack, 2: audio-book episodes or novel chapters, 3: drama episodes
                User me = need(u);
                String id = p.getOrDefault("id", "");
                switch (p.getOrDefault("payType", "")) {
                    case "1": {
                        for (JsonObject v : list("vipPacks"))
                            if (str(v, "id").equals(id)) return order(me, "vip", id, str(v, "name"), price(o("price", str(v, "amount"))), num(v, "days"), MEDIA + "p.png");
                        throw new Err(404, "套餐不存在");
                    }
                    case "2": {
                        try { return episodeOrder(me, "albums", id); } catch (Err e) { if (e.code != 404) throw e; }
                        return episodeOrder(me, "novels", id);
                    }
                    case "3": return episodeOrder(me, "dramas", id);
                    default: throw new Err(500, "购买类型错误");
                }
            }
            case "v1/music/order/placeAnOrder": { // product_type 1: a music VIP pack, 2: one paid song
                User me = need(u);
                String id = p.getOrDefault("product_id", "");
                if ("1".equals(p.get("product_type"))) {
                    for (JsonObject v : list("musicVipPacks"))
                        if (str(v, "id").equals(id)) return order(me, "musicvip", id, str(v, "name"), price(o("price", str(v, "amount"))), num(v, "days"), MEDIA + "p.png");
                    throw new Err(404, "套餐不存在");
                }
                JsonObject s = find("songs", id);
                if (num(s, "price_type") != 2) throw new Err(500, "该歌曲不单独出售");
                if (me.bought.contains(id)) throw new Err(40030, "已购买该歌曲");
                return order(me, "song", id, str(s, "music_name"), price(s), 0, MEDIA + "p.png");
            }
            case "v1/music/order/vipPacklist": return cat.get("musicVipPacks");
            case "v1/music/order/list": { // product_type 1 VIP, 2 song; order_status 1 paid (0: placed, not paid)
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject j : orders(need(u), true))
                    l.add(o("id", str(j, "orderId"), "product_type", str(j, "kind").equals("song") ? "2" : "1", "product_name", str(j, "name"), "cover", str(j, "cover"),
                            "order_status", String.valueOf(num(j, "status")), "order_amount", str(j, "amount"), "create_time", str(j, "createTime")));
                return page(l, p, 10);
            }
            case "v1/user/getPayRecordByUser": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject j : orders(need(u), false))
                    l.add(o("updateTime", str(j, "payTime").isEmpty() ? str(j, "createTime") : str(j, "payTime"), "resourceName", str(j, "name"), "amount", str(j, "amount")));
                return page(l, p, 10);
            }
            case "v1/user/getUserAlbumBuyed": return page(bought("albums", need(u)), p, 10);
            case "v1/user/getUserDramaBuyed": return page(bought("dramas", need(u)), p, 10);
            case "v1/task/getTips":
                return o("isMember", vip(u), "remainDay", remainDays(u), "vipPackId", 1, "loginTipText", "登录后可同步收听记录",
                        "payVipTipText", "开通会员畅听全部内容", "renewVipText", "会员即将到期，请及时续费");
            case "v1/task/list": {
                User me = need(u);
                return o("points", me.points, "seriesSignDays", today().equals(me.signDay) ? 1 : 0, "weekPoints", me.points, "signIn", today().equals(me.signDay),
                        "ruleUrl", "https://h5.host.example:8483/task/rule", "totalDayPoints", me.points, "signRemind", me.remind,
                        "signTask", List.of(o("node", "第1天", "points", "10", "complete", today().equals(me.signDay))), "albumTask", stagedTask(me, 4),
                        "dramaTask", stagedTask(me, 5), "novelTask", stagedTask(me, 6), "shareTask", taskItem(1, today().equals(me.shareDay)), "videoTask", taskItem(1, false));
            }
            case "v1/task/signIn", "v1/task/share": {
                User me = need(u);
                boolean sign = path.endsWith("signIn"), done = today().equals(sign ? me.signDay : me.shareDay);
                if (!done) {
                    if (sign) me.signDay = today(); else me.shareDay = today();
                    me.points += 10;
                    me.pointLog.add(0, o("month", today().substring(0, 7), "describe", sign ? "签到" : "分享", "change", 1, "num", 10, "createTime", today()));
                }
                return o("isSend", !done, "points", done ? 0 : 10);
            }
            case "v1/task/report": { // one more minute of a task type; reaching a stage gives its points
                User me = need(u);
                int type = intp(p, "type", 0), m = taskMinutes(me, type) + 1;
                me.taskMinutes.put(String.valueOf(type), m);
                for (JsonObject n : list("taskNodes"))
                    if (num(n, "minutes") == m) {
                        me.points += num(n, "points");
                        me.pointLog.add(0, o("month", today().substring(0, 7), "describe", (type == 4 ? "听书" : type == 5 ? "看剧" : "阅读") + m + "分钟", "change", 1,
                                "num", num(n, "points"), "createTime", today()));
                        return o("isSend", true, "points", num(n, "points"));
                    }
                return o("isSend", false, "points", 0);
            }
            case "v1/task/getProgress": { // the stage the reported minutes are in: its length and the minutes played in it
                int m = taskMinutes(need(u), intp(p, "type", 0)), start = 0;
                for (JsonObject n : list("taskNodes")) {
                    int end = num(n, "minutes");
                    if (m < end) return o("complete", false, "stageStart", start, "stageEnd", end, "totalDuration", end - start, "points", num(n, "points"), "playDuration", m - start);
                    start = end;
                }
                List<JsonObject> n = list("taskNodes");
                int last = num(n.get(n.size() - 1), "minutes"), before = n.size() > 1 ? num(n.get(n.size() - 2), "minutes") : 0;
                return o("complete", true, "stageStart", before, "stageEnd", last, "totalDuration", last - before, "points", 0, "playDuration", last - before);
            }
            case "v1/task/setSignRemind": need(u).remind = !u.remind; return true;
            case "v1/task/getExInfo": return o("points", need(u).points, "exList", cat.get("exList"), "pointsDetail", u.pointLog);
            case "v1/task/exchange": {
                User me = need(u);
                for (JsonObject e : list("exList"))
                    if (str(e, "days").equals(p.get("days"))) {
                        if (me.points < num(e, "points")) throw new Err(500, "积分不足");
                        me.points -= num(e, "points");
                        me.pointLog.add(0, o("month", today().substring(0, 7), "describe", "兑换" + str(e, "name"), "change", 2, "num", num(e, "points"), "createTime", today()));
                        addVipDays(me, num(e, "days"));
                        return true;
                    }
                throw new Err(500, "兑换项不存在");
            }
            // ---- music module ----
            case "v1/music/config": return o("share_url", "https://h5.music.example:8483/share", "current_play_count", 200, "free_music_time", 30);
            case "v1/music/configb": {
                JsonObject buoy = cat.getAsJsonObject("musicBuoy").deepCopy(), door = cat.getAsJsonObject("musicDiyDoor").deepCopy();
                for (JsonObject j : List.of(buoy, door)) j.addProperty("image", MEDIA + str(j, "image"));
                return o("ad", List.of(o("wakeup_time", "50", "free_times", "120", "first_free_times", "50")), "circle", cat.get("homeCircle"), "buoy", buoy, "diydoor", door);
            }
            case "v1/music/search/words": return cat.get("musicWords");
            case "v1/music/feedback/presetProblem": return cat.get("presetProblems");
            case "v1/music/search/search": {
                List<String> l = new ArrayList<>();
                for (JsonObject s : list("songs")) if (str(s, "music_name").contains(p.getOrDefault("name", ""))) l.add(str(s, "music_name"));
                return l;
            }
            case "v1/music/search/detail": {
                List<JsonObject> l = new ArrayList<>();
                String kw = p.getOrDefault("name", "");
                for (JsonObject s : list("songs")) if (str(s, "music_name").contains(kw) || str(s, "author").contains(kw)) l.add(song(s, u));
                return page(l, p, 20);
            }
            case "v1/music/single": return musicList(songs(u, null, null), p, "单曲推荐");
            case "v1/music/newMusic", "v1/music/ranking", "v1/music/mvSelected": {
                List<JsonObject> l = songs(u, null, null);
                if (path.endsWith("newMusic")) Collections.reverse(l);
                if (path.endsWith("mvSelected")) l.removeIf(e -> str(e, "file").isEmpty());
                return l.subList(0, Math.min(l.size(), intp(p, "pageSize", 10)));
            }
            case "v1/music/musicDetail": return song(find("songs", p.get("id")), u);
            case "v1/music/category/list": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : list("categories")) { JsonObject j = c.deepCopy(); j.addProperty("cover", MEDIA + "p.png"); j.addProperty("scape_cover", MEDIA + "p.png"); l.add(j); }
                return l;
            }
            case "v1/music/category/categoryMusic": return musicList(songs(u, "category", p.get("category_id")), p, str(find("categories", p.get("category_id")), "name"));
            case "v1/music/author/list": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject a : list("authors")) {
                    List<JsonObject> m = songs(u, "author_id", str(a, "id"));
                    l.add(o("id", str(a, "id"), "name", str(a, "name"), "cover", MEDIA + "p.png", "scape_cover", MEDIA + "p.png", "background", MEDIA + "p.png", "music_count", m.size(), "music", m));
                }
                return l;
            }
            case "v1/music/author/info": return musicList(songs(u, "author_id", p.get("author_id")), p, str(find("authors", p.get("author_id")), "name"));
            case "v1/music/topic/list", "v1/music/topic/topic": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject t : list("topics")) {
                    JsonObject j = t.deepCopy();
                    j.addProperty("bg_img", MEDIA + "p.png");
                    List<JsonObject> m = songs(u, "topic", str(t, "id"));
                    j.addProperty("count", m.size());
                    if (path.endsWith("list")) j.add("music_list", GSON.toJsonTree(m));
                    l.add(j);
                }
                return path.endsWith("list") ? l : page(l, p, 10);
            }
            case "v1/music/topic/music": return musicList(songs(u, "topic", p.get("topic_id")), p, str(find("topics", p.get("topic_id")), "name"));
            case "v1/music/collect/add": {
                User me = need(u);
                JsonObject s = song(find("songs", p.get("music_id")), me);
                s.addProperty("is_collect", 1);
                me.liked.put(p.get("music_id"), s);
                return true;
            }
            case "v1/music/collect/del": need(u).liked.keySet().removeAll(Arrays.asList(p.getOrDefault("music_ids", "").split(","))); return true;
            case "v1/music/collect/list": return musicList(new ArrayList<>(need(u).liked.values()), p, "我喜欢的音乐");
            case "v1/music/collect/collected": {
                List<JsonObject> l = new ArrayList<>();
                for (String id : p.getOrDefault("music_ids", "").split(",")) if (!id.isEmpty()) l.add(o("music_id", id, "is_collect", u != null && u.liked.containsKey(id) ? 1 : 2));
                return l;
            }
            case "v1/music/collect/order": {
                User me = need(u);
                JsonObject s = me.liked.remove(p.get("id"));
                if (s == null) throw new Err(404, "歌曲不存在");
                Map<String, JsonObject> m = new LinkedHashMap<>(); // placed after the song pre_sort names (a song's sort is its id), at the top when empty
                if (p.getOrDefault("pre_sort", "").isEmpty()) m.put(p.get("id"), s);
                for (Map.Entry<String, JsonObject> e : me.liked.entrySet()) { m.put(e.getKey(), e.getValue()); if (e.getKey().equals(p.get("pre_sort"))) m.put(p.get("id"), s); }
                if (!m.containsKey(p.get("id"))) m.put(p.get("id"), s);
                me.liked.clear();
                me.liked.putAll(m);
                return o("sort", p.get("id"));
            }
            case "v1/music/rencent/list": {
                List<JsonObject> l = new ArrayList<>((u == null ? guest(p.get("device")) : u).recent.values());
                Collections.reverse(l);
                return musicList(l, p, "最近播放");
            }
            case "v1/music/rencent/add": {
                User me = u == null ? guest(p.get("device")) : u;
                me.recent.remove(p.get("music_id"));
                me.recent.put(p.get("music_id"), song(find("songs", p.get("music_id")), u));
                return o("is_member", vip(u) ? 1 : 0);
            }
            case "v1/music/rencent/del": (u == null ? guest(p.get("device")) : u).recent.keySet().removeAll(Arrays.asList(p.getOrDefault("ids", "").split(","))); return true;
            case "v1/music/sheet/add": {
                User me = need(u);
                String id = String.valueOf(++nextId);
                me.menus.put(id, o("id", id, "name", p.getOrDefault("name", "新建歌单"), "cover", p.getOrDefault("cover", MEDIA + "p.png"), "intro", "", "count", 0, "music", List.of()));
                return o("id", id);
            }
            case "v1/music/sheet/edit": {
                JsonObject m = menu(need(u), p.get("sheet_id"));
                for (String k : new String[]{"name", "cover", "intro"}) if (!p.getOrDefault(k, "").isEmpty()) m.addProperty(k, p.get(k));
                return true;
            }
            case "v1/music/sheet/del": need(u).menus.remove(p.get("sheet_id")); return true;
            case "v1/music/sheet/addMusic": {
                User me = need(u);
                for (String sid : p.getOrDefault("sheet_ids", "").split(",")) {
                    JsonObject m = menu(me, sid);
                    JsonArray a = m.getAsJsonArray("music");
                    for (JsonElement e : JsonParser.parseString(p.getOrDefault("musics", "[]")).getAsJsonArray()) a.add(song(find("songs", str(e, "music_id")), me));
                    m.addProperty("count", a.size());
                }
                return true;
            }
            case "v1/music/sheet/removeMusic": {
                JsonObject m = menu(need(u), p.get("sheet_id"));
                List<String> ids = Arrays.asList(p.getOrDefault("music_id", "").split(","));
                m.getAsJsonArray("music").asList().removeIf(e -> ids.contains(str(e, "music_id")));
                m.addProperty("count", m.getAsJsonArray("music").size());
                return true;
            }
            case "v1/music/sheet/list": return u == null ? List.of() : new ArrayList<>(u.menus.values());
            case "v1/music/sheet/view": {
                JsonObject m = menu(need(u), p.get("id"));
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement e : m.getAsJsonArray("music")) l.add(e.getAsJsonObject());
                return musicList(l, p, str(m, "name"));
            }
            case "v1/music/musicVipInfo": {
                JsonObject r = new JsonObject();
                for (String id : p.getOrDefault("music_ids", "").split(",")) {
                    for (JsonObject s : list("songs")) if (str(s, "music_id").equals(id))
                        r.add(id, o("id", id, "price_type", num(s, "price_type"), "single_price", price(s).setScale(2).toPlainString(), "is_buy", songBought(s, u), "status", 1));
                }
                return r;
            }
            case "v1/music/feedback/add": {
                (u == null ? guest("") : u).feedback.add(0, o("id", String.valueOf(nextId++), "contact_way", p.get("contact_way"), "isreply", "0", "isread", "0",
                        "title", p.get("title"), "content", p.getOrDefault("content", ""), "pic", List.of(), "reply", null, "url", null, "images", List.of(),
                        "create_time", now(), "update_time", null));
                return true;
            }
            case "v1/music/feedback/list": {
                List<JsonObject> l = u == null ? List.of() : u.feedback;
                return page(l, p, 10);
            }
            default: throw new Err(404, "接口不存在: " + path);
        }
    }

    List<JsonObject> comments(String albumId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : comments) if (str(c, "albumId").equals(albumId)) l.add(c);
        return l;
    }

    void like(User u, String key, boolean on) {
        if (on ? u.likes.add(key) : u.likes.remove(key)) counts.merge("like" + key, on ? 1 : -1, Integer::sum);
    }

    User guest(String device) { return guests.computeIfAbsent(device == null ? "" : device, d -> newUser("00000000000")); }

    static JsonObject menu(User u, String id) {
        JsonObject m = u.menus.get(id);
        if (m == null) throw new Err(404, "歌单不存在");
        return m;
    }
}
