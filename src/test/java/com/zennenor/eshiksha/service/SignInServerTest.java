/*
 * Calls the sign-in endpoints through the app's own Retrofit interface against the stub server,
 * with no screens involved. signIn mirrors the app's two steps: an OTP request with the encrypted
 * password, then a token request that carries the OTP the server recorded. The tests check a token
 * that reads the user, a wrong password that gets no OTP, no token and one counted failure, token
 * refusal before sign-in and after logout, and certificate pinning on production clients.
 */
package com.zennenor.eshiksha.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zennenor.eshiksha.model.ModelAuthenticateOTP;
import com.zennenor.eshiksha.model.ModelLoginResponse;
import com.zennenor.eshiksha.model.ModelUserDetails;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.utils.DataSecurity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.cert.Certificate;
import java.util.Collections;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.OkHttpClient;
import retrofit2.Response;

/** Sign-in through the app's own Retrofit client (ServiceClass + APIInterface) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInServerTest {
    private StubServer server;
    /**
     * Built from the identity client in setUp, after the stub server has started.
     */
    private APIInterface api;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        api = ServiceClass.identityBaseUrlRetrofitClient().create(APIInterface.class);
    }

    /** As LoginActivity and OTPVerification send them: the OTP request, then the token with that OTP. */
    private Response<ModelLoginResponse> signIn(String userId, String password, boolean otpSent) throws Exception {
        // The same password is encrypted and trimmed for both calls. The OTP call's body must
        // equal otpSent. When no OTP was sent, a fixed code is used so the token call still goes
        // out and its refusal can be checked.
        ModelAuthenticateOTP otpRequest = new ModelAuthenticateOTP();
        otpRequest.setUsername(userId);
        otpRequest.setOrgCode("sbil");
        otpRequest.setPassword(DataSecurity.EncryptServerBody(password).trim());
        assertEquals(otpSent, api.getAuthenticationOTP(otpRequest).execute().body());
        // server.lastCode gives the code the stub server generated for this user on the OTP
        // request.
        String otp = otpSent ? server.lastCode(userId) : "000000";
        return api.getLoginToken(userId, DataSecurity.EncryptServerBody(password).trim(), "mobile", "password",
                "imei", 0, 0, "fcm", otp).execute();
    }

    @Test
    public void rightPasswordAndOtpGiveATokenThatReadsTheUser() throws Exception {
        Response<ModelLoginResponse> login = signIn("cif1001", "Learn@123", true);
        assertEquals(200, login.code());
        // The Authorization value is the token type, a space and the access token.
        String bearer = login.body().getToken_type() + " " + login.body().getAccess_token();

        ModelUserDetails user = api.getUserConfiguration(bearer).execute().body();
        assertEquals(101, user.getId());
        // The role comes back encrypted and is decrypted with the app's own helper.
        assertEquals("EU", DataSecurity.DecryptServerResponce(user.getUserRole()));
    }

    @Test
    public void wrongPasswordGetsNoOtpAndNoToken() throws Exception {
        // The password differs only in the case of its first letter, so the check is
        // case-sensitive.
        Response<ModelLoginResponse> login = signIn("cif1001", "learn@123", false);
        assertEquals(400, login.code());
        assertTrue(login.errorBody().string().contains("invalid_grant"));
        // One failed attempt is counted, and nothing is queued in the server's outbox, so no OTP
        // was sent.
        assertEquals(1, StubServer.num(server.user("cif1001"), "failedAttempts"));
        assertTrue(server.outbox.isEmpty());
    }

    @Test
    public void callsWithoutAValidTokenAreRefused() throws Exception {
        assertEquals(401, api.getUserConfiguration("Bearer none").execute().code());
        String bearer = TestServer.bearer("cif1001", "Learn@123");
        assertEquals(200, api.getUserConfiguration(bearer).execute().code());
        assertEquals(200, api.logOut(bearer).execute().code());
        // The same token that worked before logOut now gets 401, so logging out revokes it on the
        // server.
        assertEquals(401, api.getUserConfiguration(bearer).execute().code());
    }

    @Test
    public void productionClientsPinTheServerKey() throws Exception {
        // Changes ServiceClass's static address setting and rebuilds its URLs. This state outlives
        // the test, hence the finally block.
        ServiceClass.SERVER_ADDRESS = "AZURE";
        ServiceClass.getPublicUrl();
        try {
            OkHttpClient client = (OkHttpClient) ServiceClass.feedbackBaseUrlRetrofitClient().callFactory();
            // any certificate but the pinned one: the first root the platform trusts
            Certificate other = new TLSSocketFactory().systemDefaultTrustManager().getAcceptedIssuers()[0];
            // CertificatePinner.check passes for a host with no pins. The exception therefore
            // shows both that a pin exists for this host and that the given chain does not match
            // it.
            assertThrows(SSLPeerUnverifiedException.class,
                    () -> client.certificatePinner().check("portal.client.example", Collections.singletonList(other)));
        } finally {
            // Runs TestServer.start again, as setUp does, after the static address change.
            TestServer.start();
        }
    }
}
