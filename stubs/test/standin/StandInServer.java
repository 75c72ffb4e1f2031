/*
 * Stand-in for every server the app calls (reference/data-layer.md 1.A to 1.H): the drive web
 * service and its pages, the content and image hosts, the product image API, Target2Sell, Youmiam,
 * the substitution API, Storetail, the voice search's api.ai agent and the patch (sync) servers,
 * and the FTP host of the voice-user list. Their host names resolve to this machine through
 * stubs/hosts (-Djdk.net.hosts.file); this server listens on 127.0.0.1, plain HTTP on 80 and 8083
 * and TLS on 443 with the certificate made by build/certs.sh, and routes by the Host header and the
 * path; MockFtpServer's FakeFtpServer answers FTP on 21. Its state lives in memory (State),
 * seeded from stubs/test-data/standin-seed.json and the shipped databases in src/main/res/raw.
 *
 * System properties: standin.root (project directory, default user.dir); standin.keystore
 * (default standin-server.p12 next to javax.net.ssl.trustStore) and standin.keystorePassword
 * (default "standin"); standin.log=true prints each request on stderr.
 *
 * On host localhost: /_standin/reset (state back to the seed), /_standin/expire[?email=] (ends the
 * sessions of one account or of all), /_standin/outbox[?email=] (the mails sent, e.g. the temporary
 * password of a reset).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

public final class StandInServer {

    /** Set JVM-wide once the servers listen, so that other class loaders do not start them again. */
    public static final String RUNNING_PROPERTY = "standin.running";

    private static final String[] DRIVE_HOSTS = {"mobile1.qlf-shop.example", "mobile2.qlf-shop.example",
            "mobile3.qlf-shop.example", "qlfv4-mobile.qlf-shop.example", "qlfv-mobile.qlf-shop.example",
            "mobile.grocery-shop.example"};

    /** The services over one state; replaced as a whole by a reset. */
    private static final class Services {
        final State state;
        final Map<String, Function<Http.Call, Http.Reply>> hosts = new HashMap<>();
        final UnixFakeFileSystem ftpFiles = new UnixFakeFileSystem();

        Services(Path root) throws IOException {
            Path raw = root.resolve("src/main/res/raw");
            state = new State(new Catalog(raw.resolve("base_nat"), raw.resolve("base_mag")),
                    root.resolve("stubs/test-data/standin-seed.json"));
            DriveService drive = new DriveService(state);
            Pages pages = new Pages(state);
            StaticContent content = new StaticContent(state);
            PartnerServices partners = new PartnerServices(state);
            PatchFiles patches = new PatchFiles(state, raw);
            for (String host : DRIVE_HOSTS) {
                hosts.put(host, drive::handle);
            }
            hosts.put("qlfv2-www.qlf-shop.example", pages::reviewPolicy);
            hosts.put("account-itgf.grocery-shop.example", pages::accountCreation);
            hosts.put("account.grocery-shop.example", pages::accountCreation);
            hosts.put("mon-compte.drive.example", pages::profile);
            hosts.put("images.patch-vendor.example", content::imageHost);
            hosts.put("images.example", content::imageHost);
            hosts.put("media.example", content::image);
            hosts.put("media-qlf.grocery-shop.example", content::image);
            hosts.put("media.grocery-shop.example", content::image);
            hosts.put("api-qlf.grocery-shop.example", content::productImages);
            hosts.put("api.grocery-shop.example", content::productImages);
            hosts.put("reco.target2sell.com", partners::recommendations);
            hosts.put("api.target2sell.com", partners::userApi);
            hosts.put("serv-api.target2sell.com", partners::tracking);
            hosts.put("test.youmiam.com", partners::youmiam);
            hosts.put("youmiam.com", partners::youmiam);
            hosts.put("auth.alkemics.com", partners::substitutionToken);
            hosts.put("merch.toc.io", partners::substitution);
            hosts.put("tk.storetail.io", partners::storetail);
            hosts.put("api.api.ai", new VoiceAgent()::query);
            hosts.put("qlf-sync.patch-vendor.example", patches::handle);
            hosts.put("patch-secure.patch-vendor.example", patches::handle);
            hosts.put("qlf.patch-vendor.example", patches::handle);
            // GetVoiceClientListTask's list: {"ids": [...]}, the ids as numbers.
            JsonArray ids = new JsonArray();
            for (JsonElement id : state.seed.getAsJsonArray("voiceUsers")) {
                ids.add(id.getAsLong());
            }
            JsonObject voiceUsers = new JsonObject();
            voiceUsers.add("ids", ids);
            ftpFiles.add(new FileEntry("/mixAD/12/auchan_voice_users_ids.json", voiceUsers.toString()));
        }
    }

    private static volatile Services services;
    private static FakeFtpServer ftp;
    private static Path root;

    private StandInServer() {
    }

    /**
     * Starts the servers once per JVM: does nothing when they already run, also when another class
     * loader of this JVM (Robolectric's) started them, or when the ports are taken (by a stand-in
     * run alone, presumably). Their threads are daemons.
     */
    public static void start() {
        synchronized (System.getProperties()) {
            if (System.getProperty(RUNNING_PROPERTY) != null) {
                return;
            }
            IOException[] failure = new IOException[1];
            // Threads inherit the daemon flag, so the servers' dispatcher threads are daemons too.
            Thread starter = new Thread(() -> {
                try {
                    listen();
                } catch (IOException | RuntimeException e) {
                    failure[0] = e instanceof IOException ? (IOException) e : new IOException(e);
                }
            }, "stand-in start");
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (failure[0] != null) {
                throw new IllegalStateException("stand-in server not started: " + failure[0], failure[0]);
            }
            System.setProperty(RUNNING_PROPERTY, "true");
        }
    }

    /** Runs the servers alone until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stand-in server listening on 127.0.0.1:80, 8083, 443 and 21 (FTP)");
        Thread.currentThread().join();
    }

    private static void listen() throws IOException {
        root = Paths.get(System.getProperty("standin.root", System.getProperty("user.dir"))).toAbsolutePath();
        services = new Services(root);
        InetAddress loopback = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
        ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in");
            thread.setDaemon(true);
            return thread;
        });
        SSLContext ssl = sslContext();
        List<HttpServer> servers = new ArrayList<>();
        try {
            HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 64);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            servers.add(https);
            servers.add(HttpServer.create(new InetSocketAddress(loopback, 80), 64));
            servers.add(HttpServer.create(new InetSocketAddress(loopback, 8083), 64));
        } catch (BindException e) {
            for (HttpServer server : servers) {
                server.stop(0);
            }
            executor.shutdown();
            System.err.println("stand-in: ports 80, 443 or 8083 already in use, taking them for a running stand-in: " + e);
            return;
        }
        for (HttpServer server : servers) {
            server.createContext("/", StandInServer::exchange);
            server.setExecutor(executor);
            server.start();
        }
        ftp = new FakeFtpServer() {
            {
                serverSocketFactory = port -> new ServerSocket(port, 50, loopback);
            }
        };
        ftp.setServerControlPort(21);
        ftp.addUserAccount(new UserAccount("uploads", "FTP_PASSWORD", "/"));
        ftp.setFileSystem(services.ftpFiles);
        ftp.start();
    }

    private static SSLContext sslContext() throws IOException {
        String trustStore = System.getProperty("javax.net.ssl.trustStore");
        String path = System.getProperty("standin.keystore",
                trustStore == null ? "target/stub-certs/standin-server.p12"
                        : new File(new File(trustStore).getAbsoluteFile().getParentFile(), "standin-server.p12").getPath());
        char[] password = System.getProperty("standin.keystorePassword", "standin").toCharArray();
        try (InputStream in = new FileInputStream(path)) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw new IOException("keystore " + path + " (made by build/certs.sh): " + e.getMessage(), e);
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static void exchange(HttpExchange exchange) throws IOException {
        Http.Reply reply;
        Http.Call call = null;
        try {
            call = new Http.Call(exchange);
            Services current = services;
            synchronized (current.state) {
                reply = route(call, current);
            }
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject json = new JsonObject();
            json.addProperty("error", String.valueOf(e));
            reply = Http.Reply.json(500, json);
        }
        if (Boolean.getBoolean("standin.log")) {
            System.err.println("stand-in: " + exchange.getRequestMethod() + " " + (call == null ? "?" : call.host)
                    + exchange.getRequestURI() + " -> " + reply.status);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
        if (!head && reply.body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private static Http.Reply route(Http.Call call, Services current) throws IOException {
        if (call.host.equals("localhost") || call.host.equals("127.0.0.1")) {
            return control(call, current);
        }
        Function<Http.Call, Http.Reply> handler = current.hosts.get(call.host);
        return handler == null ? Http.Reply.notFound(call) : handler.apply(call);
    }

    private static Http.Reply control(Http.Call call, Services current) throws IOException {
        JsonObject json = new JsonObject();
        switch (call.path) {
            case "/_standin/reset":
                services = new Services(root);
                ftp.setFileSystem(services.ftpFiles);
                json.addProperty("status", "ok");
                return Http.Reply.json(json);
            case "/_standin/expire":
                json.addProperty("expired", current.state.expireSessions(call.param("email")));
                return Http.Reply.json(json);
            case "/_standin/outbox":
                JsonArray mails = new JsonArray();
                for (State.Mail mail : current.state.outbox) {
                    if (call.param("email").isEmpty() || mail.to.equalsIgnoreCase(call.param("email"))) {
                        JsonObject entry = new JsonObject();
                        entry.addProperty("to", mail.to);
                        entry.addProperty("subject", mail.subject);
                        entry.addProperty("text", mail.text);
                        entry.addProperty("sent", mail.sent.toString());
                        mails.add(entry);
                    }
                }
                json.add("mails", mails);
                return Http.Reply.json(json);
            default:
                return Http.Reply.notFound(call);
        }
    }
}
