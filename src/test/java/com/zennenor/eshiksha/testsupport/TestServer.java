/*
 * Points the app under test at a local HTTP server and lets Robolectric tests wait for the app's
 * network work. start resets the server, rewrites ServiceClass's static address settings, and then
 * clears the Retrofit fields that clients() finds, so the app builds new clients for the new
 * address. settle and until pump the main looper while those clients' OkHttp dispatchers drain.
 * bearer and signIn bypass the app's screens: login posts the encrypted password to get an OTP,
 * reads that code back from the server, and trades it at connect/token through the JDK HttpClient
 * in send. The server field is static and shared by every test in the JVM, so start must run
 * before any other method uses it.
 */
package com.zennenor.eshiksha.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelLoginResponse;
import com.zennenor.eshiksha.model.ModelUserDetails;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.SessionStore;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Tests' access to the server stand-in (stubs/server, com.zennenor.eshiksha.stubserver.StubServer).
 *
 * <pre>
 *   private StubServer server;
 *   &#64;Before public void setUp() throws Exception { server = TestServer.start(); }
 * </pre>
 *
 * start() starts the server once per JVM (per Robolectric sandbox) on a loopback port, puts its state back
 * to stubs/server/data.json (no sessions, empty outbox and log), and points the app at it:
 * ServiceClass.SERVER_ADDRESS becomes "LOCAL" (getPublicUrl then keeps BASE_URL; no certificate pinning),
 * BASE_URL and the other base-URL settings name the server, and the Retrofit clients that ServiceClass has
 * cached are dropped, so the next ones are built for it. As on Android, Retrofit then hands the app's callbacks
 * to the main looper: after a click that calls the server, TestServer.settle() runs the looper until the calls
 * are answered and their callbacks done. Then:
 * - server.lastCode("cif1001"): the last OTP the server sent that user (its outbox, as the user reads it);
 * - server.user("cif1001"), server.list("..."), server.log: its state and the calls it answered, for assertions;
 * - TestServer.bearer("cif1001", "Learn@123"): signs in over HTTP as the app does (OTP, then connect/token)
 *   and gives the Authorization header value ("Bearer ...") for calls that need one;
 * - TestServer.signIn("cif1001", "Learn@123"): the same, and the app holds the session (SessionStore) as after
 *   its own sign-in, so screens past sign-in can be started directly.
 * Users, passwords and the organisation code ("sbil") are in stubs/server/data.json.
 */
public final class TestServer {
    /**
     * Stays null until the first start. start is synchronized, so two callers cannot both create
     * an instance.
     */
    private static StubServer server;

    private TestServer() {}

    public static synchronized StubServer start() throws Exception {
        // Retrofit hands callbacks to the main thread only on a VM that names itself Dalvik, as Android's does;
        // this has to be said before Retrofit first loads (per sandbox), or callbacks run on OkHttp's threads.
        System.setProperty("java.vm.name", "Dalvik");
        // The server is created and started only once; later calls reuse the same instance and the
        // same url().
        if (server == null) server = new StubServer().start();
        // The reset runs on every call, not just the first, so each test's setUp begins from the
        // data file no matter what earlier tests in this JVM changed.
        server.reset();
        String url = server.url();
        ServiceClass.SERVER_ADDRESS = "LOCAL";
        // BASE_URL and COURSE_BASE_URL get url() as it is, with no trailing slash. The image base
        // and the blob-less content base get "/" appended. CONTENT_BASE_URL is url() followed by
        // ServiceClass's own CONTENT_TRIM_BASE_URL.
        ServiceClass.BASE_URL = url;
        ServiceClass.COURSE_BASE_URL = url;
        ServiceClass.IMAGE_BASE_URL = url + "/";
        ServiceClass.CONTENT_BASE_URL = url + ServiceClass.CONTENT_TRIM_BASE_URL;
        ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB = url + "/";
        // the other hosts the code names are settings too: no run reaches them
        com.zennenor.eshiksha.view.ActivityHelp.FAQ_URL = url + "/assets/faq/faq.html";
        com.zennenor.eshiksha.profab.ProfabValues.PROFAB_URL = url + "/";
        com.zennenor.eshiksha.view.ActivityOnlineDocsOpener.DOC_VIEWER_URL = url + "/gview?embedded=true&url=";
        // Each field is static, so null is passed as the instance. This runs after the address
        // writes, so any client built afterwards reads the new addresses.
        for (Field f : clients()) f.set(null, null);
        return server;
    }

    /** Runs the app's main looper until its Retrofit calls are answered and their callbacks have run (at most 10 s). */
    public static void settle() throws Exception {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // 1000 rounds with a 10 ms sleep each give the roughly 10 s bound. Each round first drains
        // the looper, so callbacks posted by finished calls run before the open calls are counted.
        for (int i = 0; i < 1000; i++) {
            main.idle();
            int open = 0;
            for (Field f : clients()) {
                Retrofit client = (Retrofit) f.get(null);
                // A field that is still null (client never built, or just cleared by start) adds
                // nothing. Each client's call factory is taken to be an OkHttpClient.
                Dispatcher calls = client == null ? null : ((OkHttpClient) client.callFactory()).dispatcher();
                // Queued calls count as well as running ones: a queued call has not started yet,
                // but its callback is still to come.
                if (calls != null) open += calls.runningCallsCount() + calls.queuedCallsCount();
            }
            // Both checks are needed. A call can finish after idle() returned and post a callback
            // that makes the looper busy again.
            if (open == 0 && main.isIdle()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("the app's calls to the server did not finish");
    }

    /** Runs the main looper until the condition holds (at most 15 s). */
    public static void until(BooleanSupplier done) {
        // The bound is a wall-clock deadline, not a round count. The condition is tested before
        // each idle, so a condition that already holds returns without touching the looper.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the app");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The checked exception is rethrown as an AssertionError because until declares no
                // checked exceptions.
                throw new AssertionError(e);
            }
        }
    }

    /** Taps the shell's drawer entry (UjjivanDashboardActivity's list_menu_items) whose label starts with the text. */
    public static void tapDrawerEntry(Activity shell, String entry) {
        ListView menu = shell.findViewById(R.id.list_menu_items);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter with no convertView, just to read its
            // label. The first row in list order whose label has the prefix wins.
            View item = menu.getAdapter().getView(i, null, menu);
            if (((TextView) item.findViewById(R.id.menuName)).getText().toString().startsWith(entry)) {
                // The adapter position is passed as both the position and the id.
                menu.performItemClick(item, i, i);
                return;
            }
        }
        throw new AssertionError("no drawer entry " + entry);
    }

    /** ServiceClass's cached Retrofit clients (private static fields). */
    private static List<Field> clients() {
        List<Field> fields = new ArrayList<>();
        // getDeclaredFields sees only ServiceClass's own fields, and the type check takes only
        // fields declared exactly as Retrofit. setAccessible is needed because the fields are
        // private.
        for (Field f : ServiceClass.class.getDeclaredFields()) {
            if (f.getType() == Retrofit.class) {
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    /** Signs the user in as the app does (the OTP from the outbox, then connect/token); "Bearer <token>". */
    public static String bearer(String userId, String password) throws Exception {
        ModelLoginResponse login = login(userId, password);
        // Joins the token type and the access token with a space; for example "Bearer" and "abc"
        // give "Bearer abc".
        return login.getToken_type() + " " + login.getAccess_token();
    }

    /**
     * Signs the user in and puts the session into the app as OTPVerification does (SessionStore's login
     * response, user details, user id and organisation), for tests of the jobs that follow sign-in.
     */
    public static String signIn(String userId, String password) throws Exception {
        SessionStore.modelLoginResponse = login(userId, password);
        String bearer = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        // The body is null, so send makes a GET. It carries the bearer just obtained, which is why
        // the login has to come first.
        SessionStore.modelUserDetails = StubServer.GSON.fromJson(send("api/v1/user/GetUserConfiguration", bearer, null), ModelUserDetails.class);
        SessionStore.USER_ID = userId;
        // Must follow the user-details assignment, because the organisation is read from those
        // details.
        SessionStore.ORG_NAME = SessionStore.modelUserDetails.getCustomerCode();
        return bearer;
    }

    private static ModelLoginResponse login(String userId, String password) throws Exception {
        // trim drops the line break that the encrypted text can carry at its end.
        String secret = DataSecurity.EncryptServerBody(password).trim();
        // The JSON body starts with "{", so send marks it application/json. The response is
        // ignored: the code is read afterwards from the server's outbox. orgCode comes from the
        // server's organisation record.
        send("api/v1/user/GetAuthenticationOTP", null, StubServer.json("username", userId,
                "orgCode", StubServer.str(server.organisation(), "orgCode"), "password", secret).toString());
        // This form body does not start with "{", so it goes as form data. Each value passes
        // through form so that characters such as "+", "/" or "=" in the encrypted password reach
        // the server unchanged.
        return StubServer.GSON.fromJson(send("connect/token", null, "grant_type=password&username=" + form(userId)
                + "&password=" + form(secret) + "&otp=" + form(server.lastCode(userId))), ModelLoginResponse.class);
    }

    /** A GET (no body) or POST (JSON or form body) to the server; the response body. */
    private static String send(String path, String bearer, String body) throws Exception {
        // send adds the "/" itself, so paths are passed without a leading slash.
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url() + "/" + path));
        if (bearer != null) request.header("Authorization", bearer);
        // The content type is chosen by the body's first character. With no body the builder keeps
        // its default GET.
        if (body != null) request.header("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body));
        // A new HttpClient is made for each call. The status code is not checked, so an error
        // reply's body is returned like any other.
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    private static String form(String value) {
        // String.valueOf turns a null value into the text "null" instead of throwing.
        return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
    }
}
