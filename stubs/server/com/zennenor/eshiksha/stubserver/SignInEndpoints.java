package com.zennenor.eshiksha.stubserver;

/*
 * Stand-in for the learning platform's server (see StubServer): sign-in and what follows it. connect/token (form,
 * SBIL-captcha and JSON-payload variants), the sign-in OTP, the other calls of view/OTPVerification, terms,
 * password change, the forgot-password chain (captcha, reset OTP, new password), organisation and user
 * configuration, configurable parameters, logout and the app version. Data in data.json: "organisation",
 * "signIn" (settings), "users", "termsAndConditions", "configurableParameters", "androidVersions"; the codes
 * it sends are kept in "codes" and "captchas".
 */

import static com.zennenor.eshiksha.stubserver.StubServer.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDateTime;
import java.util.Base64;

import javax.imageio.ImageIO;

final class SignInEndpoints {
    private SignInEndpoints() {}

    static void register(StubServer s) {
        s.open("POST", "connect/token", r -> token(s, r));
        s.open("POST", "api/v1/user/GetAuthenticationOTP", r -> {
            JsonObject u = inOrg(s, r.p("orgCode")) ? s.user(r.p("username")) : null;
            boolean ok = u != null && !isTrue(u, "locked") && passwordOk(s, u, r.p("password"));
            if (ok) sendCode(s, u, "sign-in");
            return ok;
        });
        s.open("GET", "api/v1/AccountConfiguration/IsOnPremise/{ORGCode}", r -> inOrg(s, r.p("ORGCode"))
                ? json("onPremise", isTrue(s.organisation(), "onPremise")) : s.reply(404, null));
        s.on("POST", "api/v1/user/CheckUserToken", r -> s.sessionsOf(r.user));
        s.on("GET", "api/v1/User/TermsConditionsAccepted", r -> json("termsConditionsAccepted",
                isTrue(r.user, "termsConditionsAccepted"), "isPasswordModified", isTrue(r.user, "isPasswordModified")));
        s.on("POST", "api/v1/User/TermsConditionsAccepted", r -> {
            r.user.addProperty("termsConditionsAccepted", true);
            return json("termsConditionsAccepted", true);
        });
        s.on("GET", "api/v1/Version/GetTermsAndConditions", r -> s.obj("termsAndConditions"));
        s.on("POST", "api/v1/User/ChangeUserPassword", r -> changePassword(s, r));
        s.on("GET", "api/v1/user/GetUserConfiguration", r -> s.userView(r.user));
        s.on("GET", "api/v1/user/GetOrganizationDetails", r -> s.organisation());
        s.on("POST", "api/v1/user/userlogout", r -> {
            s.signOut(r.token);
            return null;
        });
        s.on("GET", "api/v1/ConfigurableParameters", r -> s.list("configurableParameters"));
        s.on("GET", "api/v1/ConfigurableParameters/GetValue/{code}", r -> {
            JsonObject p = s.find("configurableParameters", "code", r.p("code"));
            return p != null ? p : s.reply(404, null);
        });
        s.open("POST", "connect/CaptchaV2", r -> captcha(s));
        s.open("POST", "api/v1/user/ForgotPassword", r -> {
            JsonObject u = inOrg(s, s.plain(r.p("orgCode"))) ? s.user(s.plain(r.p("userId"))) : null;
            if (u != null) sendCode(s, u, "password reset");
            return json("result", u != null, "id", u == null ? 0 : num(u, "id"));
        });
        s.open("POST", "api/v1/user/ForgotPasswordotp", r -> {
            JsonObject u = inOrg(s, s.plain(r.p("organizationCode"))) ? s.user(s.plain(r.p("userID"))) : null;
            return u != null && useCode(s, u, "password reset", s.plain(r.p("otp"))) ? (Object) true : s.reply(400, false);
        });
        s.open("POST", "api/v1/user/NewPassword", r -> newPassword(s, r));
        s.on("GET", "api/v1/user/GetStatusCodeResult", r -> json("statuCode", str(r.user, "passwordStatus"),
                "statuCodeMessage", str(r.user, "passwordStatusMessage")));
        s.open("GET", "api/v1/Version/GetAndroidVersion/true", r -> latestVersion(s, null));
        s.open("GET", "api/v1/Version/GetAndroidVersionV2/true/{OrgCode}", r -> latestVersion(s, r.p("OrgCode")));
    }

    /** connect/token: the password, then the captcha (when one is sent) or else the sign-in OTP (when the organisation asks for one). */
    private static Object token(StubServer s, StubServer.Req r) {
        JsonObject u = s.user(s.plain(r.p("username"))), settings = s.obj("signIn");
        if (u == null) return denied(s, "invalid_grant", "The user name or password is incorrect.");
        if (isTrue(u, "locked")) return denied(s, "locked", "The account is locked; reset the password to unlock it.");
        if (!passwordOk(s, u, r.p("password"))) {
            u.addProperty("failedAttempts", num(u, "failedAttempts") + 1);
            int max = num(settings, "maxFailedAttempts");
            if (max > 0 && num(u, "failedAttempts") >= max) u.addProperty("locked", true);
            return denied(s, "invalid_grant", "The user name or password is incorrect.");
        }
        String captcha = r.p("Captcha");
        if (captcha != null && !captcha.isBlank()) {
            JsonObject c = first(s.list("captchas"), o -> !isTrue(o, "used") && captcha.trim().equalsIgnoreCase(str(o, "text")));
            if (c == null) return denied(s, "invalid_captcha", "The captcha is incorrect.");
            c.addProperty("used", true);
        } else if (isTrue(settings, "otp") && !useCode(s, u, "sign-in", r.p("otp"))) {
            return denied(s, "invalid_otp", "The OTP is incorrect or has expired.");
        }
        u.addProperty("failedAttempts", 0);
        u.addProperty("lastLoggedInTime", LocalDateTime.now().withNano(0).toString());
        return json("access_token", s.signIn(u), "token_type", "Bearer", "expires_in", String.valueOf(s.tokenSeconds()), "statusCode", 200);
    }

    private static StubServer.Reply denied(StubServer s, String error, String description) {
        return s.reply(400, json("error", error, "error_description", description));
    }

    private static boolean inOrg(StubServer s, String orgCode) {
        return orgCode != null && orgCode.trim().equalsIgnoreCase(str(s.organisation(), "orgCode"));
    }

    /** The password as sent (plain or in the app's encrypted form) against the user's. */
    private static boolean passwordOk(StubServer s, JsonObject u, String sent) {
        return sent != null && (sent.equals(str(u, "password")) || s.plain(sent).equals(str(u, "password")));
    }

    /** A new code for the user, sent to them; it replaces their earlier codes of the same purpose. */
    private static void sendCode(StubServer s, JsonObject u, String purpose) {
        String code = code(6);
        int minutes = num(s.obj("signIn"), "otpMinutes");
        s.list("codes").add(json("userId", str(u, "userId"), "purpose", purpose, "code", code,
                "until", System.currentTimeMillis() + 60000L * minutes, "used", false));
        s.send(str(u, "userId"), "Your " + purpose + " OTP is " + code + ". It is valid for " + minutes + " minutes.");
    }

    /** Whether the code given is the user's last code of that purpose, unused and in time; uses it up. */
    private static boolean useCode(StubServer s, JsonObject u, String purpose, String given) {
        JsonObject last = null;
        for (JsonElement e : s.list("codes")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "userId").equals(str(u, "userId")) && str(c, "purpose").equals(purpose)) last = c;
        }
        if (last == null || isTrue(last, "used") || last.get("until").getAsLong() < System.currentTimeMillis()
                || given == null || !given.trim().equals(str(last, "code"))) return false;
        last.addProperty("used", true);
        return true;
    }

    private static Object changePassword(StubServer s, StubServer.Req r) {
        String current = s.plain(r.p("currentPassword")), next = s.plain(r.p("newPassword"));
        String error = !str(r.user, "password").equals(current) ? "The current password is incorrect."
                : next == null || next.isEmpty() || !next.equals(s.plain(r.p("repeatPassword"))) ? "The new passwords do not match."
                : next.equals(current) ? "The new password must differ from the current one." : null;
        if (error != null) return s.text(400, error);
        setPassword(r.user, next, "Y", "Password changed");
        return json("message", "SUCCESS");
    }

    /** user/NewPassword (reset): the user of the organisation and their date of birth (yyyyMMdd) must match. */
    private static Object newPassword(StubServer s, StubServer.Req r) {
        JsonObject u = inOrg(s, s.plain(r.p("organizationCode"))) ? s.user(s.plain(r.p("userID"))) : null;
        String next = s.plain(r.p("newPassword"));
        boolean ok = u != null && String.valueOf(r.p("dob")).equals(str(u, "dob")) && next != null && !next.isEmpty()
                && next.equals(s.plain(r.p("confirmPassword")));
        if (ok) setPassword(u, next, "Y", "Password reset");
        else if (u != null) u.addProperty("passwordStatus", "invalid");
        return json("statusCode", ok ? "Y" : "invalid", "message", ok ? "Password reset" : "The details are incorrect.");
    }

    private static void setPassword(JsonObject u, String password, String status, String message) {
        u.addProperty("password", password);
        u.addProperty("isPasswordModified", true);
        u.addProperty("locked", false);
        u.addProperty("failedAttempts", 0);
        u.addProperty("passwordStatus", status);
        u.addProperty("passwordStatusMessage", message);
    }

    /** The latest version (highest versionCode) for the organisation; entries without orgCode are for all. */
    private static Object latestVersion(StubServer s, String orgCode) {
        JsonObject best = null;
        for (JsonElement e : s.list("androidVersions")) {
            JsonObject v = e.getAsJsonObject();
            String org = str(v, "orgCode");
            if ((org == null || org.equalsIgnoreCase(orgCode)) && (best == null || num(v, "versionCode") > num(best, "versionCode"))) best = v;
        }
        return best != null ? best : s.reply(404, null);
    }

    /** connect/CaptchaV2: a new captcha, its PNG and text sent in the app's encrypted form; kept for connect/token. */
    private static Object captcha(StubServer s) throws Exception {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 6; i++) text.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(RANDOM.nextInt(32)));
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(160, 50, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 160, 50);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
        g.drawString(text.toString(), 12, 35);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        s.list("captchas").add(json("text", text.toString(), "used", false));
        return s.text(200, s.enc(json("img", Base64.getEncoder().encodeToString(png.toByteArray()), "text", text.toString()).toString()));
    }
}
