package com.zennenor.eshiksha.stubserver;

/*
 * Stand-in for the learning platform's server (see StubServer): the ProFAB product catalogue (profab/FragmentProfab
 * and the screens it opens). Data in data.json: "profabCategories" (productCategoryId, productCategoryName),
 * "profabProducts" (productId, productCategoryId, productName, productDescription, thumbnail, and its lists
 * features / benefits / advantages / images); what the app posts as product accesses is kept in "profabAccesses".
 * Store / process audits (view/ActivityProcessEval): "auditHeaders" (id, title, objective, createdBy), "auditStores"
 * (id, name), supervisors searched among "users" by user id or name. Its questions: "auditQuestions" (id, questionText,
 * marks, section, category, optionType, aPIOptions with processQuestionOptionID / optionText / isAnswer / devidedMarks);
 * each posted result is kept in "auditResults" with the marks the server computes from the chosen options, its audit
 * kind (process, critical, night, ops: the route it came by) and its answers as posted (with their "files"); the
 * LastSubmitted... posts give the user's last result of that kind. Lenexis store search (Configuration/group/{store}):
 * "auditStores" whose name holds the text, as name + supervisorId (the store's id). Files uploaded for answers
 * (PostFileUpload, multipart "fileForUpload") are kept in "auditFiles" (name given back, fileName, userId, base64 data).
 */

import static com.zennenor.eshiksha.stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class OrgToolsEndpoints {
    private OrgToolsEndpoints() {}

    static void register(StubServer s) {
        s.on("GET", "api/v1/g/Product", r -> products(s, null));
        s.on("GET", "api/v1/g/Product/GetCategory", r -> s.list("profabCategories"));
        s.on("GET", "api/v1/g/Product/{categoryId}", r -> products(s, r.pInt("categoryId")));
        s.on("GET", "api/v1/g/Product/GetFeatureByProductId/{id}", r -> part(s, r.pInt("id"), "features"));
        s.on("GET", "api/v1/g/Product/GetBenefitByProductId/{id}", r -> part(s, r.pInt("id"), "benefits"));
        s.on("GET", "api/v1/g/Product/GetAdvantageByProductId/{id}", r -> part(s, r.pInt("id"), "advantages"));
        s.on("GET", "api/v1/g/Product/GetImageByProductId/{id}", r -> part(s, r.pInt("id"), "images"));
        s.on("POST", "api/v1/g/Product/ProductAccessibilityEntry", r -> access(s, r, r.obj()));
        s.on("POST", "api/v1/g/Product/ProductAccessibilityEntries", r -> {
            for (JsonElement e : r.array()) access(s, r, e.getAsJsonObject());
            return true;
        });
        s.on("GET", "api/v1/c/ProcessEvaluation/GetProcessManagement", r -> s.list("auditHeaders"));
        s.on("GET", "api/v1/user/Configuration/location", r -> s.list("auditStores"));
        s.on("GET", "api/v1/User/SearchApplicationTypeAhead/{supervisor}", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : where(s.list("users"), o -> matches(o, r.p("supervisor"), "userId", "userName"))) {
                JsonObject u = e.getAsJsonObject();
                out.add(json("userId", str(u, "userId"), "userName", str(u, "userName"), "name", str(u, "userName"), "supervisorId", num(u, "id")));
            }
            return out;
        });
        for (String kind : new String[] {"", "CriticalAudit", "NightAudit", "OpsAudit"}) {
            s.on("GET", "api/v1/c/ProcessEvaluation/GetQuestionFor" + kind + "Evaluation", r -> s.list("auditQuestions"));
        }
        s.on("POST", "api/v1/c/ProcessEvaluation/GetTransactionID", r -> "TXN-" + (s.list("auditResults").size() + 1));
        s.on("GET", "api/v1/user/Configuration/group/{store}", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : where(s.list("auditStores"), o -> matches(o, r.p("store"), "name"))) {
                out.add(json("name", str(e.getAsJsonObject(), "name"), "supervisorId", num(e.getAsJsonObject(), "id")));
            }
            return out;
        });
        String[][] kinds = {{"process", "PostProcessResult", "LastSubmitedProcessResult"},
                {"critical", "PostProcessCriticalAuditResult", "LastSubmittedCriticalAuditResult"},
                {"night", "PostProcessNightAuditResult", "LastSubmittedNightAuditResult"},
                {"ops", "PostProcessOpsAuditResult", "LastSubmittedOpsAuditResult"}};
        for (String[] kind : kinds) {
            s.on("POST", "api/v1/c/ProcessEvaluation/" + kind[1], r -> result(s, r, kind[0]));
            s.on("POST", "api/v1/c/ProcessEvaluation/" + kind[2], r -> {
                JsonObject last = new JsonObject();
                for (JsonElement e : s.list("auditResults")) {
                    JsonObject o = e.getAsJsonObject();
                    if (kind[0].equals(str(o, "audit")) && str(r.user, "userId").equals(str(o, "userId"))) last = o;
                }
                return last;
            });
        }
        s.on("POST", "api/v1/c/ProcessEvaluation/PostFileUpload", r -> upload(s, r));
    }

    /** Keeps each "fileForUpload" part of the multipart body in "auditFiles"; gives back the names they are kept under. */
    private static Object upload(StubServer s, Req r) {
        JsonArray names = new JsonArray();
        for (Part file : multipart(r.bytes)) {
            if (!"fileForUpload".equals(file.name) || file.fileName == null) continue;
            String name = "audit/" + s.nextId() + "-" + file.fileName;
            s.list("auditFiles").add(json("name", name, "fileName", file.fileName, "userId", str(r.user, "userId"),
                    "data", java.util.Base64.getEncoder().encodeToString(file.data)));
            names.add(name);
        }
        return names.size() == 0 ? s.reply(400, json("message", "No files")) : names;
    }

    /** Scores a posted audit: a question's marks when an answer option was chosen, 0 otherwise; the result is kept. */
    private static JsonObject result(StubServer s, Req r, String kind) {
        JsonObject posted = r.obj();
        int obtained = 0, total = 0;
        JsonArray answers = posted.has("aPIPostQuestionDetails") ? posted.getAsJsonArray("aPIPostQuestionDetails") : new JsonArray();
        for (JsonElement q : s.list("auditQuestions")) {
            JsonObject question = q.getAsJsonObject();
            total += num(question, "marks");
            for (JsonElement a : answers) {
                JsonObject answer = a.getAsJsonObject();
                if (num(answer, "referenceQuestionID") != num(question, "id") || !answer.has("optionAnswerId")) continue;
                for (JsonElement chosen : answer.getAsJsonArray("optionAnswerId")) {
                    for (JsonElement o : question.getAsJsonArray("aPIOptions")) {
                        JsonObject option = o.getAsJsonObject();
                        if (num(option, "processQuestionOptionID") == chosen.getAsInt() && isTrue(option, "isAnswer")) obtained += num(question, "marks");
                    }
                }
            }
        }
        JsonObject out = json("postAssessmentStatus", "Completed", "marksObtained", obtained, "totalMarks", total,
                "assessmentResult", obtained * 100 / Math.max(total, 1) + "%");
        s.list("auditResults").add(json("transactionId", str(posted, "transactionId"), "branchId", num(posted, "branchId"),
                "userId", str(r.user, "userId"), "marksObtained", obtained, "totalMarks", total, "audit", kind, "answers", answers));
        return out;
    }

    /** The products (of one category when given), without their detail lists. */
    private static JsonArray products(StubServer s, Integer categoryId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("profabProducts")) {
            JsonObject p = e.getAsJsonObject();
            if (categoryId != null && num(p, "productCategoryId") != categoryId) continue;
            out.add(json("productId", num(p, "productId"), "productName", str(p, "productName"),
                    "productDescription", str(p, "productDescription"), "thumbnail", str(p, "thumbnail")));
        }
        return out;
    }

    private static JsonArray part(StubServer s, int productId, String key) {
        JsonObject p = s.find("profabProducts", "productId", productId);
        JsonArray out = new JsonArray();
        if (p == null || !p.has(key)) return out;
        for (JsonElement e : p.getAsJsonArray(key)) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("productId", productId);
            out.add(row);
        }
        return out;
    }

    private static Object access(StubServer s, Req r, JsonObject entry) {
        s.list("profabAccesses").add(json("userId", str(r.user, "userId"), "productId", num(entry, "productId")));
        return true;
    }
}
