/* Part of the stand-in for the app's backend (stubs/server): starts the HTTP server and wires the areas. */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Command line: {@code java -cp <classes>:<gson.jar> server.Main [port]} (port also from -Dserver.port,
 * default 8080; data files from -Dserver.data, default stubs/server/data under the working directory).
 * Tests: {@code Main m = Main.start(0); ... m.baseUrl() ... m.stop();}
 */
public final class Main {

    private final HttpServer server;
    private final ExecutorService pool;
    private final State state;

    private Main(HttpServer server, ExecutorService pool, State state) {
        this.server = server;
        this.pool = pool;
        this.state = state;
    }

    /** Each area registers its routes here. */
    static void registerAreas(Router router, State state) {
        AccountApi.register(router, state);
        UploadApi.register(router, state);
        GoodsApi.register(router, state);
        MemberApi.register(router, state);
        HomeApi.register(router, state);
        ConsumeApi.register(router, state);
        RechargeApi.register(router, state);
        JiciApi.register(router, state);
        GuadanApi.register(router, state);
        PointsApi.register(router, state);
        RefundApi.register(router, state);
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) with an empty state. */
    public static Main start(int port) {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        State state = new State(Paths.get(System.getProperty("server.data", "stubs/server/data")));
        Router router = new Router(state);
        registerAreas(router, state);
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool();
            server.setExecutor(pool);
            server.createContext("/", router);
            server.start();
            return new Main(server, pool, state);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The server's whole state (tests may look at it; lock it with synchronized (state) while doing so). */
    public State state() {
        return state;
    }

    /** For tests: the SMS code last "sent" to this phone and not yet used, or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            return state.smsCodes.get(phone);
        }
    }

    /** For tests: the code that the captcha image under this Ctoken shows (made now if not drawn yet). */
    public String captchaCode(String ctoken) {
        synchronized (state) {
            return state.captchaFor(ctoken);
        }
    }

    /** For tests: the code of the captcha image served last, or null. */
    public String lastCaptchaCode() {
        synchronized (state) {
            return state.lastCaptcha;
        }
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("server.port", "8080"));
        Main main = start(port);
        System.out.println("Server ready at " + main.baseUrl() + " (data: "
                + main.state.dataDir.toAbsolutePath().normalize() + ")");
    }
}
