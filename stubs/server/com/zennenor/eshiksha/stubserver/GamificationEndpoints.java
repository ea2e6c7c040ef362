package com.zennenor.eshiksha.stubserver;

/*
 * Stand-in for the learning platform's server (see StubServer): the game packages of view/GamificationActivity.
 * Data in data.json: "gamificationPackages" (id, version, file, packageChanges, isDeleted). The package file
 * named by "file" is a zip made on request, holding the game's index.html for that version.
 */

import static com.zennenor.eshiksha.stubserver.StubServer.*;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class GamificationEndpoints {
    private GamificationEndpoints() {}

    static void register(StubServer s) {
        s.on("GET", "api/v1/GamificationMobilePackage/1/2", r -> s.list("gamificationPackages"));
        s.on("GET", "gamification/{name}", r -> {
            JsonObject p = first(s.list("gamificationPackages"), o -> ("/gamification/" + r.p("name")).equals(str(o, "file")));
            if (p == null) return s.reply(404, null);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("index.html"));
                zip.write(("<html><body><h1>Learning game " + str(p, "version") + "</h1><p>" + str(p, "packageChanges")
                        + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return s.bytes(200, bytes.toByteArray(), "application/zip");
        });
    }
}
