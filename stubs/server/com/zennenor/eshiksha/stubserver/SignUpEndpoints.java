package com.zennenor.eshiksha.stubserver;

/*
 * Stand-in for the learning platform's server (see StubServer): the SSO sign-up of view/ActivityUjjivanSignUp.
 * The app shows the identity provider's page for a fresh UUID and asks saml/GetUserName with that UUID
 * (JSON field "Id") until the sign-up on the page has named a user: 204 until then, 200 with the user name
 * after, 400 for a request without a UUID. Sign-ups finished on the page are kept in "ssoSignUps"
 * ({uuid, username}); tests add to it as the page would.
 */

import static com.zennenor.eshiksha.stubserver.StubServer.*;

import com.google.gson.JsonObject;

final class SignUpEndpoints {
    private SignUpEndpoints() {}

    static void register(StubServer s) {
        s.open("POST", "api/v1/saml/GetUserName", r -> {
            String uuid = r.p("Id");
            if (uuid == null || uuid.isBlank()) return s.reply(400, json("message", "No sign-up id"));
            JsonObject done = s.find("ssoSignUps", "uuid", uuid);
            return done == null ? s.reply(204, null) : json("username", str(done, "username"));
        });
    }
}
