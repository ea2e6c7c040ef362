package com.zennenor.eshiksha.stubserver;

/*
 * Stand-in for the learning platform's server (see StubServer): the knowledge cafe, the screens of the app's
 * ActivitySocial hub. Data in data.json under "social" (one key, its lists inside):
 * - news (NewsUpdates, search in headline / text / source);
 * - albums and media (MediaLibrary: albums, the search over albums (AlbumsV2: album name or the title and
 *   keywords of its media), an album's media and its search);
 * - articleCategories and articles (InterestingArticles: categories, a category's articles, search; 204 when
 *   nothing matches);
 * - quizzes with their questions and options (isCorrectAnswer) (QuizzesManagement): the list; GetByQuizId gives
 *   the questions, 204 when the quiz has none and 406 when the user has already taken it; QuizResult scores the
 *   answers (the marks of the questions answered with a correct option) and keeps them in quizResults;
 *   GetQuizQuestionOptionDetails gives the review rows (every option, whether it is correct, whether the user
 *   chose it);
 * - surveys, flat ("questions" with options) or branching ("nested": true, lcmsId; each option names its
 *   nextQuestionId, 0 = last question; the first question is marked root) (SurveyManagement): the list;
 *   GetBySurveyId answers 406 when the user has already taken the survey; the questions; the answers
 *   (PostMultiple, SubmitNestedSurvey) kept in surveyResults (a second time: 406); SurveyStatusQuestionWiseGraph
 *   gives a question's options with how many users chose each (all results);
 * - polls and pollVotes (PollsManagement): the list with completionStatus "Completed" once the user has voted;
 *   PollsResult records the vote (the one option sent; a second vote: 406); GetTotal gives the votes per option;
 * - publicationFolders and publications (Publications: folders, a folder's publications ("null" = all), search);
 * - libraryCategories and libraryBooks (CentralBookLibrary: books, categories, search by name or author, books of
 *   a category);
 * - policyDocuments (PolicyDocument).
 * The files these name (paths /Social/<kind>/<name>, under the app's content bases) are made from their names:
 * a one-page PDF whose text is the file name, a small one-colour bitmap (.bmp/.png/.jpg; its colour from the
 * name) and a few placeholder bytes for audio and video.
 */

import static com.zennenor.eshiksha.stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class SocialEndpoints {
    private SocialEndpoints() {}

    static void register(StubServer s) {
        // news
        s.on("GET", "api/v1/NewsUpdates", r -> list(s, "news"));
        s.on("GET", "api/v1/NewsUpdates/Search/{query}",
                r -> where(list(s, "news"), n -> matches(n, r.p("query"), "headline", "detailDescription", "source")));

        // media library
        s.on("GET", "api/v1/MediaLibrary/Album", r -> list(s, "albums"));
        s.on("POST", "api/v1/MediaLibrary/AlbumsV2", r -> {
            String search = r.p("search");
            JsonArray found = where(list(s, "albums"), a -> matches(a, search, "albumName")
                    || first(media(s, num(a, "id")), m -> matches(m, search, "objectTitle", "keywords")) != null);
            return json("records", found, "totalRecords", found.size());
        });
        s.on("GET", "api/v1/MediaLibrary/Album/{id}", r -> media(s, r.pInt("id")));
        s.on("GET", "api/v1/MediaLibrary/Album/{id}/{search}",
                r -> where(media(s, r.pInt("id")), m -> matches(m, r.p("search"), "objectTitle", "keywords")));

        // interesting articles
        s.on("GET", "api/v1/InterestingArticles/ArticleCategoryGetAll", r -> list(s, "articleCategories"));
        s.on("GET", "api/v1/InterestingArticles/ArticleCategoryById/{id}", r -> articles(s, r.pInt("id"), null));
        s.on("GET", "api/v1/InterestingArticles/ArticleSearch/{id}/{searchArticle}", r -> {
            JsonArray found = articles(s, r.pInt("id"), r.p("searchArticle"));
            return found.size() == 0 ? s.reply(204, null) : found;
        });

        // quiz corner
        s.on("GET", "api/v1/QuizzesManagement/GetAllQuizzesManagementForEndUser", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : list(s, "quizzes")) {
                JsonObject q = e.getAsJsonObject().deepCopy();
                q.remove("questions");
                out.add(q);
            }
            return out;
        });
        s.on("GET", "api/v1/QuizzesManagement/GetByQuizId/{id}", r -> {
            JsonObject quiz = byId(s, "quizzes", r.pInt("id"));
            if (quiz == null) return s.reply(404, json("message", "No such quiz"));
            if (quizResult(s, r.user, num(quiz, "id")) != null) return s.reply(406, json("message", "Quiz already taken"));
            if (quiz.getAsJsonArray("questions").size() == 0) return s.reply(204, null);
            return quizQuestions(quiz);
        });
        s.on("POST", "api/v1/QuizzesManagement/QuizResult", r -> submitQuiz(s, r));
        s.on("GET", "api/v1/QuizzesManagement/GetQuizQuestionOptionDetails/{id}", r -> quizReview(s, r.user, r.pInt("id")));

        // surveys
        s.on("GET", "api/v1/SurveyManagement/GetAllSurveyManagementForEndUser", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : list(s, "surveys")) out.add(surveyHeader(e.getAsJsonObject()));
            return out;
        });
        s.on("GET", "api/v1/SurveyManagement/GetBySurveyId/{id}", r -> {
            JsonObject survey = byId(s, "surveys", r.pInt("id"));
            if (survey == null) return s.reply(404, json("message", "No such survey"));
            if (surveyResult(s, r.user, num(survey, "id")) != null) return s.reply(406, json("message", "Survey already taken"));
            JsonArray out = new JsonArray();
            out.add(surveyHeader(survey));
            return out;
        });
        s.on("GET", "api/v1/SurveyManagement/IsSurveyNested/{surveyID}", r -> {
            JsonObject survey = byId(s, "surveys", r.pInt("surveyID"));
            return survey == null ? s.reply(404, false) : isTrue(survey, "nested");
        });
        s.on("GET", "api/v1/SurveyManagement/GetMultipleBySurveyId/{SurveyID}", r -> surveyQuestions(s, r.pInt("SurveyID")));
        s.on("GET", "api/v1/SurveyManagement/GetSurveyQuestionTypeAhead/{SurveyID}", r -> surveyQuestions(s, r.pInt("SurveyID")));
        s.on("POST", "api/v1/SurveyManagement/SurveyResult/PostMultiple", r -> submitSurvey(s, r));
        s.on("POST", "API/v1/SurveyReport/SurveyStatusQuestionWiseGraph", r -> surveyGraph(s, r.pInt("surveyId"), r.pInt("questionId")));
        s.on("GET", "api/v1/SurveyManagement/GetRootQuestion/{surveyID}", r -> {
            JsonArray out = new JsonArray();
            JsonObject survey = first(list(s, "surveys"), o -> num(o, "lcmsId") == r.pInt("surveyID") && isTrue(o, "nested"));
            if (survey != null) {
                for (JsonElement q : survey.getAsJsonArray("questions")) {
                    if (isTrue(q.getAsJsonObject(), "root")) out.add(nestedQuestion(q.getAsJsonObject()));
                }
            }
            return out;
        });
        s.on("GET", "api/v1/SurveyManagement/GetQuestionByQuestionId/{queId}", r -> {
            JsonObject q = nestedQuestion(s, r.pInt("queId"));
            return q == null ? s.reply(404, null) : nestedQuestion(q);
        });
        s.on("GET", "api/v1/SurveyManagement/GetOptionsByLcmsQuestion/{surveyID}/{queId}", r -> {
            JsonObject q = nestedQuestion(s, r.pInt("queId"));
            JsonArray out = new JsonArray();
            if (q != null) {
                for (JsonElement o : q.getAsJsonArray("options")) {
                    JsonObject opt = o.getAsJsonObject();
                    out.add(json("id", num(opt, "id"), "optionText", str(opt, "optionText"), "nextQuestionId", num(opt, "nextQuestionId")));
                }
            }
            return out;
        });
        s.on("POST", "api/v1/SurveyManagement/SubmitNestedSurvey", r -> submitNestedSurvey(s, r));

        // opinion polls
        s.on("GET", "api/v1/PollsManagement/GetAllPollsManagementForEndUser", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : list(s, "polls")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("completionStatus", vote(s, r.user, num(p, "id")) != null ? "Completed" : "Pending");
                out.add(p);
            }
            return out;
        });
        s.on("POST", "api/v1/PollsManagement/PollsResult", r -> submitPoll(s, r));
        s.on("GET", "api/v1/PollsManagement/GetTotal/{PollID}", r -> pollTotal(s, r.pInt("PollID")));

        // publications
        s.on("GET", "api/v1/Publications/GetPublicationFolders", r -> list(s, "publicationFolders"));
        s.on("GET", "api/v1/Publications/GetAllPublicationsByFolders/{id}", r -> publications(s, r.p("id"), null));
        s.on("GET", "api/v1/Publications/GetAllPublicationsByFolders/{id}/{search}", r -> publications(s, r.p("id"), r.p("search")));

        // central library
        s.on("GET", "api/v1/CentralBookLibrary", r -> list(s, "libraryBooks"));
        s.on("GET", "api/v1/CentralBookLibrary/GetAllCategory", r -> list(s, "libraryCategories"));
        s.on("GET", "api/v1/CentralBookLibrary/SearchBookByCategory/{searchBook}",
                r -> where(list(s, "libraryBooks"), b -> matches(b, r.p("searchBook"), "bookName", "author")));
        s.on("GET", "api/v1/CentralBookLibrary/GetBookByCategory/{category}",
                r -> where(list(s, "libraryBooks"), b -> String.valueOf(r.p("category")).equalsIgnoreCase(str(b, "category"))));

        // policy documents
        s.on("GET", "api/v1/PolicyDocument", r -> list(s, "policyDocuments"));

        // the files the screens open (no token: downloads and image loads send none)
        for (String base : new String[] {"", "org-content/", "org-content/uatempworedcontent/"}) {
            s.open("GET", base + "Social/{kind}/{name}", r -> file(r.p("name")));
        }
    }

    /** A list inside the "social" key (made empty when missing, so posted results can be kept). */
    static JsonArray list(StubServer s, String key) {
        synchronized (s) {
            JsonObject social = s.obj("social");
            if (!social.has(key)) social.add(key, new JsonArray());
            return social.getAsJsonArray(key);
        }
    }

    private static JsonObject byId(StubServer s, String key, int id) {
        return first(list(s, key), o -> num(o, "id") == id);
    }

    private static boolean mine(JsonObject record, JsonObject user) {
        return str(user, "userId").equalsIgnoreCase(str(record, "userId"));
    }

    // ----- media and articles -----

    /** An album's media, each with its album's name. */
    private static JsonArray media(StubServer s, int albumId) {
        JsonObject album = byId(s, "albums", albumId);
        JsonArray out = new JsonArray();
        for (JsonElement e : where(list(s, "media"), m -> num(m, "albumId") == albumId)) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("album", album == null ? "" : str(album, "albumName"));
            m.addProperty("showToAll", true);
            out.add(m);
        }
        return out;
    }

    /** A category's articles (with the category's name), those matching the search when one is given. */
    private static JsonArray articles(StubServer s, int categoryId, String search) {
        JsonObject category = byId(s, "articleCategories", categoryId);
        JsonArray out = new JsonArray();
        for (JsonElement e : where(list(s, "articles"), a -> num(a, "categoryId") == categoryId)) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            if (!matches(a, search, "article", "articleDescription")) continue;
            a.addProperty("category", category == null ? "" : str(category, "category"));
            a.addProperty("showToAll", true);
            out.add(a);
        }
        return out;
    }

    // ----- quizzes -----

    private static JsonObject quizResult(StubServer s, JsonObject user, int quizId) {
        JsonObject last = null;
        for (JsonElement e : list(s, "quizResults")) {
            JsonObject q = e.getAsJsonObject();
            if (mine(q, user) && num(q, "quizId") == quizId) last = q;
        }
        return last;
    }

    /** The questions as the app reads them (options under aPIQuizOptionMaster). */
    private static JsonArray quizQuestions(JsonObject quiz) {
        JsonArray out = new JsonArray();
        for (JsonElement e : quiz.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            JsonArray options = new JsonArray();
            for (JsonElement o : q.getAsJsonArray("options")) {
                JsonObject opt = o.getAsJsonObject();
                options.add(json("id", num(opt, "id"), "answerText", str(opt, "answerText"), "quizQuestionId", num(q, "id"),
                        "isCorrectAnswer", false, "answerPicturePath", null));
            }
            out.add(json("id", num(q, "id"), "quizId", num(quiz, "id"), "question", str(q, "question"), "mark", num(q, "mark"),
                    "isActive", true, "answersArePictures", false, "randomizeSequence", false, "aPIQuizOptionMaster", options));
        }
        return out;
    }

    /**
     * Scores the answers: a question counts its mark when the option sent for it is a correct one. Kept in
     * quizResults with the options chosen; the reply is the result with its status ("Score 2/3").
     */
    private static Object submitQuiz(StubServer s, StubServer.Req r) {
        JsonObject body = r.obj();
        JsonObject quiz = byId(s, "quizzes", num(body, "quizId"));
        if (quiz == null) return s.reply(404, json("message", "No such quiz"));
        if (quizResult(s, r.user, num(quiz, "id")) != null) return s.reply(406, json("message", "Quiz already taken"));
        JsonArray details = body.has("aPIQuizResultDetail") && body.get("aPIQuizResultDetail").isJsonArray()
                ? body.getAsJsonArray("aPIQuizResultDetail") : new JsonArray();
        int score = 0, total = 0;
        JsonArray chosen = new JsonArray();
        for (JsonElement e : quiz.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            total += num(q, "mark");
            JsonObject answer = first(details, d -> num(d, "quizQuestionId") == num(q, "id"));
            if (answer == null || str(answer, "quizOptionId") == null) continue;
            chosen.add(json("quizQuestionId", num(q, "id"), "quizOptionId", num(answer, "quizOptionId")));
            JsonObject option = first(q.getAsJsonArray("options"), o -> num(o, "id") == num(answer, "quizOptionId"));
            if (option != null && isTrue(option, "isCorrectAnswer")) score += num(q, "mark");
        }
        int id = s.nextId();
        list(s, "quizResults").add(json("id", id, "userId", str(r.user, "userId"), "quizId", num(quiz, "id"),
                "score", score, "total", total, "answers", chosen));
        return json("id", id, "quizId", num(quiz, "id"), "userId", num(r.user, "id"), "quizResultStatus", "Score " + score + "/" + total,
                "aPIQuizResultDetail", chosen);
    }

    /** One row per option of each question: the question, the option, whether it is correct and whether the user chose it. */
    private static Object quizReview(StubServer s, JsonObject user, int quizId) {
        JsonObject quiz = byId(s, "quizzes", quizId);
        JsonObject result = quizResult(s, user, quizId);
        JsonArray out = new JsonArray();
        if (quiz == null || result == null) return out;
        for (JsonElement e : quiz.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            JsonObject answer = first(result.getAsJsonArray("answers"), a -> num(a, "quizQuestionId") == num(q, "id"));
            for (JsonElement o : q.getAsJsonArray("options")) {
                JsonObject opt = o.getAsJsonObject();
                boolean picked = answer != null && num(answer, "quizOptionId") == num(opt, "id");
                out.add(json("quizID", quizId, "quizQuestionID", num(q, "id"), "quizQuestionText", str(q, "question"),
                        "quizOptionID", num(opt, "id"), "quizOptionText", str(opt, "answerText"),
                        "isCorrectAnswer", isTrue(opt, "isCorrectAnswer"), "selectedAnswer", picked ? "Yes" : "No"));
            }
        }
        return out;
    }

    // ----- surveys -----

    private static JsonObject surveyHeader(JsonObject survey) {
        JsonObject h = survey.deepCopy();
        h.remove("questions");
        h.remove("nested");
        h.addProperty("isDeleted", false);
        return h;
    }

    private static JsonObject surveyResult(StubServer s, JsonObject user, int surveyId) {
        return first(list(s, "surveyResults"), o -> mine(o, user) && num(o, "surveyId") == surveyId);
    }

    /** The questions as the flat survey screen reads them; each carries the survey's time (minutes). */
    private static Object surveyQuestions(StubServer s, int surveyId) {
        JsonObject survey = byId(s, "surveys", surveyId);
        if (survey == null) return s.reply(404, null);
        JsonArray out = new JsonArray();
        for (JsonElement e : survey.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            JsonArray options = new JsonArray();
            for (JsonElement o : q.getAsJsonArray("options")) {
                JsonObject opt = o.getAsJsonObject();
                options.add(json("id", num(opt, "id"), "optionText", str(opt, "optionText"), "questionId", num(q, "id")));
            }
            String type = str(q, "optionType");
            out.add(json("id", num(q, "id"), "surveyId", surveyId, "question", str(q, "question"),
                    "optionType", type == null ? "SingleSelection" : type, "section", str(q, "section") == null ? "Objective" : str(q, "section"),
                    "isMultipleChoice", "MultipleSelection".equalsIgnoreCase(type), "status", true, "allowSkipAswering", false,
                    "averageRespondTime", num(survey, "averageRespondTime"), "contentPath", str(q, "contentPath") == null ? "" : str(q, "contentPath"),
                    "aPISurveyOption", options));
        }
        return out;
    }

    /**
     * Keeps a flat survey's answers (survey id as "surveyResultId", the app's name for it, or "surveyId"); each
     * answer names its question, its options and its text.
     */
    private static Object submitSurvey(StubServer s, StubServer.Req r) {
        JsonObject body = r.obj();
        int surveyId = num(body, "surveyResultId") != 0 ? num(body, "surveyResultId") : num(body, "surveyId");
        JsonObject survey = byId(s, "surveys", surveyId);
        if (survey == null) return s.reply(404, json("message", "No such survey"));
        if (surveyResult(s, r.user, surveyId) != null) return s.reply(406, json("message", "Survey already taken"));
        JsonArray answers = new JsonArray();
        JsonArray sent = body.has("answerDeatils") && body.get("answerDeatils").isJsonArray() ? body.getAsJsonArray("answerDeatils") : new JsonArray();
        for (JsonElement e : sent) {
            JsonObject a = e.getAsJsonObject();
            JsonArray optionIds = new JsonArray();
            JsonElement ids = get(a, "surveyOptionId");
            if (ids != null && ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) if (!id.isJsonNull()) optionIds.add(id.getAsInt());
            answers.add(json("questionId", num(a, "surveyQuestionId"), "optionIds", optionIds,
                    "text", str(a, "subjectiveAnswer") == null ? "" : str(a, "subjectiveAnswer")));
        }
        int id = s.nextId();
        list(s, "surveyResults").add(json("id", id, "userId", str(r.user, "userId"), "surveyId", surveyId, "answers", answers));
        return json("id", id, "surveyId", surveyId, "userId", num(r.user, "id"), "surveyResultStatus", "Submitted", "isDeleted", false);
    }

    /** A question's options and, for each, how many of all results chose it (counts as text, as the app reads them). */
    private static Object surveyGraph(StubServer s, int surveyId, int questionId) {
        JsonObject survey = byId(s, "surveys", surveyId);
        JsonObject question = survey == null ? null : first(survey.getAsJsonArray("questions"), q -> num(q, "id") == questionId);
        if (question == null) return s.reply(404, null);
        JsonArray options = new JsonArray(), counts = new JsonArray();
        for (JsonElement o : question.getAsJsonArray("options")) {
            int optionId = num(o.getAsJsonObject(), "id");
            int count = 0;
            for (JsonElement e : where(list(s, "surveyResults"), res -> num(res, "surveyId") == surveyId)) {
                for (JsonElement a : e.getAsJsonObject().getAsJsonArray("answers")) {
                    JsonObject answer = a.getAsJsonObject();
                    if (num(answer, "questionId") != questionId) continue;
                    for (JsonElement id : answer.getAsJsonArray("optionIds")) if (id.getAsInt() == optionId) count++;
                }
            }
            options.add(str(o.getAsJsonObject(), "optionText"));
            counts.add(String.valueOf(count));
        }
        return json("option", options, "count", counts);
    }

    private static JsonObject nestedQuestion(StubServer s, int questionId) {
        for (JsonElement e : where(list(s, "surveys"), o -> isTrue(o, "nested"))) {
            JsonObject q = first(e.getAsJsonObject().getAsJsonArray("questions"), o -> num(o, "id") == questionId);
            if (q != null) return q;
        }
        return null;
    }

    private static JsonObject nestedQuestion(JsonObject q) {
        return json("questionId", num(q, "id"), "question", str(q, "question"));
    }

    /** Keeps a branching survey's answers: one option per question on the path the user took. */
    private static Object submitNestedSurvey(StubServer s, StubServer.Req r) {
        JsonObject body = r.obj();
        JsonObject survey = byId(s, "surveys", num(body, "surveyId"));
        if (survey == null || !isTrue(survey, "nested")) return s.reply(404, json("message", "No such survey"));
        if (surveyResult(s, r.user, num(survey, "id")) != null) return s.reply(406, json("message", "Survey already taken"));
        JsonArray answers = new JsonArray();
        JsonElement sent = get(body, "apiNestedSurveyResultDetail");
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                JsonArray optionIds = new JsonArray();
                optionIds.add(num(a, "surveyOptionId"));
                answers.add(json("questionId", num(a, "surveyQuestionId"), "optionIds", optionIds, "text", ""));
            }
        }
        int id = s.nextId();
        list(s, "surveyResults").add(json("id", id, "userId", str(r.user, "userId"), "surveyId", num(survey, "id"), "answers", answers));
        return true;
    }

    // ----- polls -----

    private static JsonObject vote(StubServer s, JsonObject user, int pollId) {
        return first(list(s, "pollVotes"), v -> mine(v, user) && num(v, "pollId") == pollId);
    }

    /** Records the user's vote: the option whose text is sent (the app sends the chosen one, the others null). */
    private static Object submitPoll(StubServer s, StubServer.Req r) {
        JsonObject body = r.obj();
        int pollId = num(body, "pollsId") != 0 ? num(body, "pollsId") : num(body, "id");
        JsonObject poll = byId(s, "polls", pollId);
        if (poll == null) return s.reply(404, json("message", "No such poll"));
        if (vote(s, r.user, pollId) != null) return s.reply(406, json("message", "Already voted"));
        int option = 0;
        for (int i = 1; i <= 5; i++) {
            String text = str(body, "option" + i);
            if (text != null && !text.isEmpty() && text.equals(str(poll, "option" + i))) option = i;
        }
        if (option == 0) return s.reply(400, json("message", "No option chosen"));
        list(s, "pollVotes").add(json("pollId", pollId, "userId", str(r.user, "userId"), "option", option));
        JsonObject out = json("id", s.nextId(), "pollsId", pollId, "userId", num(r.user, "id"), "isDeleted", false);
        for (int i = 1; i <= 5; i++) out.addProperty("option" + i, i == option ? str(poll, "option" + i) : null);
        return out;
    }

    /** The votes per option, one entry per option the poll has (each entry carries all counts and texts). */
    private static Object pollTotal(StubServer s, int pollId) {
        JsonObject poll = byId(s, "polls", pollId);
        if (poll == null) return s.reply(404, null);
        JsonObject total = new JsonObject();
        int options = 0;
        for (int i = 1; i <= 5; i++) {
            final int option = i;
            total.addProperty("count" + i, where(list(s, "pollVotes"), v -> num(v, "pollId") == pollId && num(v, "option") == option).size());
            total.addProperty("optionText" + i, str(poll, "option" + i));
            if (str(poll, "option" + i) != null && !str(poll, "option" + i).isEmpty()) options++;
        }
        JsonArray out = new JsonArray();
        for (int i = 0; i < options; i++) out.add(total);
        return out;
    }

    // ----- publications -----

    /** A folder's publications ("null" or 0: every folder's), with the folder's title; those matching the search. */
    private static JsonArray publications(StubServer s, String folder, String search) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(s, "publications")) {
            JsonObject p = e.getAsJsonObject();
            boolean all = folder == null || folder.equals("null") || folder.equals("0");
            if (!all && !folder.equals(str(p, "folderId"))) continue;
            if (!matches(p, search, "publication", "volumeNumber")) continue;
            JsonObject f = byId(s, "publicationFolders", num(p, "folderId"));
            JsonObject copy = p.deepCopy();
            copy.addProperty("folderTitle", f == null ? "" : str(f, "folderTitle"));
            out.add(copy);
        }
        return out;
    }

    // ----- files -----

    /** A generated file for its name: PDF, bitmap, or placeholder media bytes. */
    static Object file(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".pdf")) return new StubServer.Reply(200, pdf(name), "application/pdf");
        if (lower.endsWith(".bmp") || lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return new StubServer.Reply(200, bitmap(name), "image/bmp");
        }
        if (lower.endsWith(".mp3")) return new StubServer.Reply(200, "stand-in audio " + name, "audio/mpeg");
        if (lower.endsWith(".mp4")) return new StubServer.Reply(200, "stand-in video " + name, "video/mp4");
        return new StubServer.Reply(404, "", "text/plain");
    }

    /** A one-page PDF 1.4 whose only text is the name (ASCII only, so it passes the server's text replies unchanged). */
    static String pdf(String name) {
        String text = name.replaceAll("[^A-Za-z0-9 ._-]", " ");
        String stream = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString();
    }

    /**
     * A 4x4 24-bit BMP in one colour taken from the name. Every byte is below 0x80 (colour parts 0..127, sizes under 128), so the
     * bytes pass the server's text replies unchanged.
     */
    static String bitmap(String name) {
        int h = name.hashCode();
        byte blue = (byte) (h & 0x7f), green = (byte) ((h >> 8) & 0x7f), red = (byte) ((h >> 16) & 0x7f);
        int size = 4, row = size * 3, pixels = row * size, fileSize = 54 + pixels;
        byte[] b = new byte[fileSize];
        b[0] = 'B'; b[1] = 'M';
        le(b, 2, fileSize); le(b, 10, 54); le(b, 14, 40); le(b, 18, size); le(b, 22, size);
        b[26] = 1; b[28] = 24; le(b, 34, pixels);
        for (int i = 54; i < fileSize; i += 3) { b[i] = blue; b[i + 1] = green; b[i + 2] = red; }
        return new String(b, StandardCharsets.ISO_8859_1);
    }

    private static void le(byte[] b, int at, int value) {
        for (int i = 0; i < 4; i++) b[at + i] = (byte) (value >> (8 * i));
    }
}
