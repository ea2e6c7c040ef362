package com.zennenor.eshiksha.stubserver;

/*
 * Stand-in for the learning platform's server (see StubServer): what a learner does inside a course.
 * - Assessments (pre, post, content): configuration id, header (attempts left, last result), questions without
 *   their right answers, scoring of the posted answers (objective: the chosen options must be exactly the right
 *   ones; subjective: within the question's length limit, marks when every keyword appears; negative marking),
 *   the result settings and whether answers may be reviewed (per course), the review of the last attempt.
 * - Adaptive assessment: header and questions picked by difficulty from the learner's last adaptive result
 *   (none yet: medium first; passed: hard first; failed: easy first), scored the same way.
 * - Feedback (course, OJT, development plan): configuration, questions, submit once, submitted-state.
 * - Assignments: the task, submitted-state, the learner's submission, multipart upload (once; again only after a
 *   rejection); the uploaded files are served back.
 * - Discussion forum of a course: its posts (404 while it has none), new topics and replies (multipart post; an
 *   attached file is kept in "uploads").
 * - Certificates of completed courses and development plans (400 while the course's assessment is not cleared).
 * - Ratings: a course's reviews with star counts and the average (posting and "exists" are the courses part's).
 * - AI questions of a course, answered from what the server knows of it.
 * The course-level task states the course page reads go onto the learner's record in "enrollments":
 * preAssessmentStatus, assessmentStatus (with assessmentResult/assessmentPercentage), feedbackStatus, ojtStatus,
 * assignmentStatus.
 * Data in data.json: "assessmentSettings", "assessments", "assessmentAttempts", "adaptiveAssessments",
 * "adaptiveAttempts", "feedbacks", "feedbackSubmissions", "assignments", "assignmentSubmissions", "uploads",
 * "discussionPosts", "certificate"; it reads "courses", "enrollments", "developmentPlans", "courseRatings", "users".
 */

import static com.zennenor.eshiksha.stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class AssessEndpoints {
    private AssessEndpoints() {}

    /**
     * Format of the timestamps written on attempts, submissions and posts; certificate() later
     * keeps only the first ten characters, the yyyy-MM-dd part.
     */
    private static final DateTimeFormatter SERVER_DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * Wires this part's routes into s. The rating and AI routes each need only one call, so they
     * are bound here directly rather than in a register helper.
     */
    static void register(StubServer s) {
        registerAssessments(s);
        registerAdaptive(s);
        registerFeedback(s);
        registerAssignments(s);
        registerDiscussion(s);
        registerCertificates(s);
        s.on("GET", "api/v1/CourseRating/GetReviewByCourseId/{courseId}", r -> ratings(s, r.pInt("courseId")));
        s.on("GET", "api/v1/c/OpenAI/Questions/{courseId}", r -> aiQuestions(s, r.user, r.pInt("courseId")));
    }

    // ----- assessments -----

    private static void registerAssessments(StubServer s) {
        // Four result-visibility switches for a course. When the course has no assessmentSettings
        // row, settings gives an empty object and flag reads each switch as on.
        s.on("GET", "api/v1/courses/GetConfigAssessmentResult/{courseId}", r -> {
            JsonObject c = settings(s, r.pInt("courseId"));
            return json("isShowPreAssResult", flag(c, "showPreAssResult"), "isShowCourseAssResult", flag(c, "showCourseAssResult"),
                    "isShowModuleAssResult", flag(c, "showModuleAssResult"), "isShowContentAssResult", flag(c, "showContentAssResult"));
        });
        // The review route below reads the same review flag and answers 403 when it is off.
        s.on("GET", "api/v1/courses/GetAssessmentOptionReview/{courseId}", r ->
                json("isAssessmentReview", flag(settings(s, r.pInt("courseId")), "review")));
        // The id goes back as bare text, 0 when no assessment matches the course, the module and
        // the pre/content kind.
        s.on("GET", "api/v1/Courses/GetAssessmentConfigurationID/{courseId}/{moduleId}/{isPre}/{isContent}", r -> {
            JsonObject a = assessment(s, r);
            return String.valueOf(a == null ? 0 : num(a, "id"));
        });
        s.on("GET", "api/v1/AssessmentQuestion/GetAssessmentHeaderDetails/{courseId}/{moduleId}/{isPre}/{isContent}/{isAdaptive}", r -> {
            // The adaptive assessment has its own header call.
            JsonObject a = Boolean.parseBoolean(r.p("isAdaptive")) ? null : assessment(s, r);
            // 204 with no body when nothing matches. Otherwise the header counts only this user's
            // earlier attempts at this assessment.
            return a == null ? s.reply(204, null) : header(s, a, attempts(s, "assessmentAttempts", r.user, "assessmentId", num(a, "id")));
        });
        // Only answers whether an attempt may start and records nothing. The attempt is counted
        // when the answers are posted.
        s.on("POST", "api/v1/AssessmentQuestion/StartAssessment", r -> {
            JsonObject a = s.find("assessments", "id", r.pInt("assessmentSheetConfigID"));
            return a != null && attemptsLeft(a, attempts(s, "assessmentAttempts", r.user, "assessmentId", num(a, "id"))) > 0 ? "success" : "failed";
        });
        s.on("GET", "api/v1/AssessmentQuestion/GetQuestions/{courseId}/{moduleId}/{configId}/{isPre}/{isContent}/{isAdaptive}", r -> {
            JsonObject a = assessmentOf(s, r, "configId");
            // Questions are withheld with 204 once the attempts are used up or after a pass,
            // because attemptsLeft gives 0 in both cases.
            if (a == null || attemptsLeft(a, attempts(s, "assessmentAttempts", r.user, "assessmentId", num(a, "id"))) <= 0) return s.reply(204, null);
            JsonArray out = new JsonArray();
            // Each question goes out through questionView, which drops the answer data and stamps
            // the assessment's course and module on it.
            for (JsonElement e : a.getAsJsonArray("questions")) out.add(questionView(e.getAsJsonObject(), num(a, "courseId"), num(a, "moduleId")));
            return out;
        });
        s.on("POST", "api/v1/AssessmentQuestion/PostAssessmentQuestion", r -> {
            JsonObject body = r.obj();
            // The assessment is taken from the id in the posted body, not from the path; an
            // unknown id gives 400 InvalidData.
            JsonObject a = s.find("assessments", "id", num(body, "AssessmentSheetConfigID"));
            if (a == null) return s.reply(400, json("message", "InvalidData"));
            JsonArray done = attempts(s, "assessmentAttempts", r.user, "assessmentId", num(a, "id"));
            // Checked again here because StartAssessment stores nothing, so a passed or exhausted
            // assessment still refuses new answers at this point.
            if (attemptsLeft(a, done) <= 0) return s.reply(400, json("message", "No attempts left"));
            // Every question's length limit is checked before any scoring, so one overlong answer
            // rejects the whole post and no attempt is stored. A limit of 0 means no limit.
            // Example: limit 200 and a 250-character SelectedAnswer gives 400 naming that question
            // id.
            for (JsonElement e : a.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                String typed = str(answerTo(body, num(q, "id")), "SelectedAnswer");
                if (num(q, "subjectiveAnswerLimit") > 0 && typed != null && typed.length() > num(q, "subjectiveAnswerLimit")) {
                    return s.reply(400, json("message", "The answer to question " + num(q, "id") + " is longer than " + num(q, "subjectiveAnswerLimit") + " characters."));
                }
            }
            // The attempt is appended before the enrolment update, so the attempts fetched again
            // for recordOnEnrolment include it, and the count left is the count after this
            // attempt.
            JsonObject attempt = score(r.user, a, body, a.getAsJsonArray("questions"), num(a, "passingPercentage"));
            attempt.addProperty("assessmentId", num(a, "id"));
            s.list("assessmentAttempts").add(attempt);
            // Only course-level assessments (moduleId 0) touch the enrolment. Module-level ones
            // just add an attempt.
            if (num(a, "moduleId") == 0) recordOnEnrolment(s, r.user, a, attempt, attemptsLeft(a, attempts(s, "assessmentAttempts", r.user, "assessmentId", num(a, "id"))));
            return result(attempt);
        });
        s.on("GET", "api/v1/AssessmentQuestion/GetAssessmentReview/{courseId}/{moduleId}/{configId}/{isPre}/{isContent}/{isAdaptive}", r -> {
            // The review is refused with 403 before any lookup when the course's review flag is
            // off.
            if (!flag(settings(s, r.pInt("courseId")), "review")) return s.reply(403, json("message", "Review is not allowed"));
            JsonArray done;
            // An adaptive review uses the user's adaptive attempts for the course. Otherwise it
            // uses the assessment found by configId, falling back to course, module and kind. The
            // review rows of the newest stored attempt are returned, or 204 when there is none.
            if (Boolean.parseBoolean(r.p("isAdaptive"))) {
                done = attempts(s, "adaptiveAttempts", r.user, "courseId", r.pInt("courseId"));
            } else {
                JsonObject a = assessmentOf(s, r, "configId");
                done = a == null ? new JsonArray() : attempts(s, "assessmentAttempts", r.user, "assessmentId", num(a, "id"));
            }
            return done.size() == 0 ? s.reply(204, null) : done.get(done.size() - 1).getAsJsonObject().getAsJsonArray("review");
        });
    }

    private static JsonObject settings(StubServer s, int courseId) {
        // An empty object stands in for a course without settings, so every flag read from it
        // falls back to on.
        JsonObject c = s.find("assessmentSettings", "courseId", courseId);
        return c != null ? c : new JsonObject();
    }

    /** A setting that is on unless the data turns it off. */
    private static boolean flag(JsonObject o, String key) {
        // A present key turns the setting off only when isTrue reads it as false. Example: a row
        // with "review": false disables review, while a row lacking "review" leaves it on.
        return str(o, key) == null || isTrue(o, key);
    }

    /** The assessment of the course/module/kind the path names. */
    private static JsonObject assessment(StubServer s, StubServer.Req r) {
        // All conditions must hold, and the first match in list order wins. The path's isPre and
        // isContent go through Boolean.parseBoolean, so any text other than "true" (in any case)
        // means false.
        return first(s.list("assessments"), a -> num(a, "courseId") == r.pInt("courseId") && num(a, "moduleId") == r.pInt("moduleId")
                && isTrue(a, "isPreAssessment") == Boolean.parseBoolean(r.p("isPre"))
                && isTrue(a, "isContentAssessment") == Boolean.parseBoolean(r.p("isContent")));
    }

    /** By its configuration id, or (when the app sends 0) by course/module/kind. */
    private static JsonObject assessmentOf(StubServer s, StubServer.Req r, String idParam) {
        // When the id finds nothing, for example when the app sends 0 before it knows the id, the
        // course, module and kind in the path choose the assessment.
        JsonObject a = s.find("assessments", "id", r.pInt(idParam));
        return a != null ? a : assessment(s, r);
    }

    private static JsonArray attempts(StubServer s, String list, JsonObject user, String key, int value) {
        // Keeps this user's records whose key field equals value, comparing userIds
        // case-insensitively. List order is kept, so the last element is the newest attempt.
        return where(s.list(list), o -> str(user, "userId").equalsIgnoreCase(str(o, "userId")) && num(o, key) == value);
    }

    /** Attempts left; none after a pass. */
    private static int attemptsLeft(JsonObject a, JsonArray done) {
        // A pass anywhere in the history ends the assessment even with attempts to spare. Example:
        // 3 allowed and one fail leaves 2; 3 allowed, a fail then a pass leaves 0; more attempts
        // than allowed clamps to 0.
        for (JsonElement e : done) if ("Passed".equals(str(e.getAsJsonObject(), "assessmentResult"))) return 0;
        return Math.max(0, num(a, "totalNumberOfAttempts") - done.size());
    }

    private static JsonObject header(StubServer s, JsonObject a, JsonArray done) {
        JsonObject course = s.find("courses", "courseId", num(a, "courseId"));
        // totalMarks sums the question marks. passingMarks rounds up: 7 total at 50% gives
        // ceil(3.5) = 4. noOfAttempts carries the attempts left, not those taken, and
        // isReviewedBySME is always false here.
        int total = totalMarks(a.getAsJsonArray("questions"));
        JsonObject h = json("configurationId", num(a, "id"), "courseTitle", str(course, "title"), "moduleTitle", null,
                "noofQuestion", a.getAsJsonArray("questions").size(), "durationInMins", num(a, "durationInMins"),
                "passingPercentage", num(a, "passingPercentage"), "passingMarks", (int) Math.ceil(total * num(a, "passingPercentage") / 100.0),
                "totalNumberOfAttempts", num(a, "totalNumberOfAttempts"), "noOfAttempts", attemptsLeft(a, done),
                "isNegativeMarking", isTrue(a, "isNegativeMarking"), "negativeMarkingPercentage", num(a, "negativeMarkingPercentage"),
                "isEvaluationBySME", isTrue(a, "isEvaluationBySME"), "isReviewedBySME", false, "totalMarks", total);
        return withLastResult(h, done);
    }

    /** The last attempt's result, marks and percentage on a header (none before the first attempt). */
    private static JsonObject withLastResult(JsonObject h, JsonArray done) {
        // Before the first attempt the header has no status, obtainedMarks or percentage keys at
        // all, rather than null values.
        if (done.size() > 0) {
            JsonObject last = done.get(done.size() - 1).getAsJsonObject();
            h.addProperty("status", str(last, "assessmentResult"));
            h.add("obtainedMarks", last.get("marksObtained"));
            h.add("percentage", last.get("percentage"));
        }
        return h;
    }

    /** A question as the app gets it: no right answers, keywords or explanations. */
    private static JsonObject questionView(JsonObject q, int courseId, int moduleId) {
        // Works on a deep copy so the stored question keeps its answers. The name options is
        // reused as the option count, and the stripped options go under aPIassessmentOptions.
        JsonObject v = q.deepCopy();
        for (String k : new String[] {"options", "keywords", "explanation"}) v.remove(k);
        JsonArray options = new JsonArray();
        if (q.has("options")) {
            for (JsonElement e : q.getAsJsonArray("options")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                // Each option is copied as well and loses only its correct flag, keeping its id
                // and text for the app to send back.
                o.remove("correct");
                options.add(o);
            }
        }
        v.add("aPIassessmentOptions", options);
        v.addProperty("options", options.size());
        v.addProperty("courseId", courseId);
        v.addProperty("moduleId", moduleId);
        // A question without contentType is labelled Objective, even when it has no options.
        if (!v.has("contentType")) v.addProperty("contentType", "Objective");
        return v;
    }

    private static int totalMarks(JsonArray questions) {
        // Sum of every question's marks. It is the denominator for the percentage in score and for
        // passingMarks in the header.
        int total = 0;
        for (JsonElement e : questions) total += num(e.getAsJsonObject(), "marks");
        return total;
    }

    /** The posted answer to a question (the app's aPIPostQuestionDetails entry), or null. */
    private static JsonObject answerTo(JsonObject body, int questionId) {
        JsonElement list = get(body, "aPIPostQuestionDetails");
        // Finds the body's aPIPostQuestionDetails entry with this referenceQuestionID. It gives
        // null when the list is missing or not an array, and then score treats every question as
        // unanswered.
        return list == null || !list.isJsonArray() ? null : first(list.getAsJsonArray(), o -> num(o, "referenceQuestionID") == questionId);
    }

    /** Scores the posted answers against the questions; the attempt, with its review rows. */
    private static JsonObject score(JsonObject user, JsonObject a, JsonObject body, JsonArray questions, int passingPercentage) {
        // Kept as a double because negative marking subtracts fractions of marks. The total can
        // fall below zero when wrong answers outweigh right ones.
        double obtained = 0;
        JsonArray review = new JsonArray();
        for (JsonElement e : questions) {
            JsonObject q = e.getAsJsonObject();
            JsonObject answer = answerTo(body, num(q, "id"));
            int marks = num(q, "marks");
            boolean correct;
            // Whether a question is objective depends on whether the stored question has options,
            // not on its contentType.
            if (q.has("options")) {
                Set<Integer> chosen = new HashSet<>(), right = new HashSet<>();
                JsonElement ids = answer == null ? null : get(answer, "optionAnswerId");
                if (ids != null && ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) chosen.add(id.getAsInt());
                for (JsonElement o : q.getAsJsonArray("options")) if (isTrue(o.getAsJsonObject(), "correct")) right.add(num(o.getAsJsonObject(), "assessmentOptionID"));
                // All-or-nothing: the chosen set must equal the right set. Example: right {11, 12}
                // with chosen {11} is wrong. An empty pick is also wrong but loses nothing,
                // because only a non-empty wrong pick is penalised.
                correct = chosen.equals(right);
                if (correct) obtained += marks;
                else if (!chosen.isEmpty() && isTrue(a, "isNegativeMarking")) obtained -= marks * num(a, "negativeMarkingPercentage") / 100.0;
                // One review row per option, saying whether the option is right and whether this
                // learner chose it.
                for (JsonElement o : q.getAsJsonArray("options")) {
                    JsonObject opt = o.getAsJsonObject();
                    review.add(reviewRow(q, num(opt, "assessmentOptionID"), str(opt, "optionText"), isTrue(opt, "correct"),
                            chosen.contains(num(opt, "assessmentOptionID"))));
                }
            } else {
                // Subjective questions score full marks for a non-blank answer that contains every
                // keyword as a substring, ignoring case; without keywords, any non-blank answer
                // scores. Example: keywords [loop, index] and the answer "Index of the Loop"
                // scores.
                String typed = answer == null ? null : str(answer, "SelectedAnswer");
                correct = typed != null && !typed.isBlank();
                JsonElement keywords = q.get("keywords");
                if (correct && keywords != null) {
                    for (JsonElement k : keywords.getAsJsonArray()) correct &= typed.toLowerCase().contains(k.getAsString().toLowerCase());
                }
                if (correct) obtained += marks;
                // One row per subjective question, with option id 0 and always marked as selected.
                // A missing answer shows as an empty text.
                review.add(reviewRow(q, 0, typed == null ? "" : typed, correct, true));
            }
        }
        int total = totalMarks(questions);
        // Rounded to two decimals: 7 of 9 gives round(7777.78) / 100 = 77.78. A total of 0 gives
        // 0%, which passes only a 0% threshold.
        double percentage = total == 0 ? 0 : Math.round(obtained * 10000.0 / total) / 100.0;
        // The pass test compares the rounded percentage inclusively, so 60.0 against 60 passes.
        // The attempt keeps its review rows for the review route.
        return json("userId", str(user, "userId"), "courseId", num(a, "courseId"), "marksObtained", obtained, "totalMarks", total,
                "percentage", percentage, "assessmentResult", percentage >= passingPercentage ? "Passed" : "Failed",
                "date", LocalDateTime.now().format(SERVER_DATE_TIME), "review", review);
    }

    private static JsonObject reviewRow(JsonObject q, int optionId, String optionText, boolean correct, boolean selected) {
        // questionType repeats optionType. The explanation goes only on rows marked correct, so a
        // wrong option's row carries null.
        return json("id", optionId, "questionId", num(q, "id"), "questionText", str(q, "questionText"),
                "contentType", q.has("options") ? "Objective" : "Subjective", "contentPath", str(q, "contentPath"),
                "optionType", str(q, "optionType"), "questionType", str(q, "optionType"), "optionId", optionId, "optionText", optionText,
                "isCorrectAnswer", correct, "selectedAnswer", selected ? "Yes" : "No", "optionTextReview", correct ? str(q, "explanation") : null);
    }

    private static JsonObject result(JsonObject attempt) {
        // The post reply is always Completed and carries marks and the result but not the review
        // rows, which come only from the review route.
        return json("postAssessmentStatus", "Completed", "marksObtained", attempt.get("marksObtained"),
                "totalMarks", attempt.get("totalMarks"), "assessmentResult", str(attempt, "assessmentResult"));
    }

    /**
     * A course assessment's state goes onto the learner's enrolment, where the course page reads it: a pre-assessment
     * is completed once taken, the post-assessment once passed (with its result for the learning history and the
     * certificate); a pass then completes the course as module progress does (CoursePageEndpoints.courseStatus).
     */
    private static void recordOnEnrolment(StubServer s, JsonObject user, JsonObject a, JsonObject attempt, int attemptsLeft) {
        // Without an enrolment the attempt stays stored but the course page sees no change.
        JsonObject e = enrolment(s, user, num(a, "courseId"));
        if (e == null) return;
        boolean passed = "Passed".equals(str(attempt, "assessmentResult"));
        if (isTrue(a, "isPreAssessment")) {
            // A pre-assessment counts as completed after any attempt, pass or fail, and nothing
            // else on the enrolment changes.
            e.addProperty("preAssessmentStatus", "completed");
            return;
        }
        // The status is failed only once no attempts remain; a fail with attempts left stays
        // inprogress.
        e.addProperty("assessmentStatus", passed ? "completed" : attemptsLeft > 0 ? "inprogress" : "failed");
        e.addProperty("assessmentResult", passed ? "Pass" : "Fail");
        // Stored as text without a trailing .0: 80.0 becomes "80", while 77.78 stays "77.78". The
        // certificate later shows this text.
        e.addProperty("assessmentPercentage", String.valueOf(attempt.get("percentage").getAsDouble()).replaceAll("\\.0$", ""));
        // Only a pass moves the course on, through the same status routine that module progress
        // uses.
        if (passed) CoursePageEndpoints.courseStatus(s, user, num(a, "courseId"));
    }

    private static JsonObject enrolment(StubServer s, JsonObject user, int courseId) {
        // The user's enrolment in the course or null, matched on courseId and case-insensitive
        // userId.
        return first(s.list("enrollments"), o -> num(o, "courseId") == courseId && str(user, "userId").equalsIgnoreCase(str(o, "userId")));
    }

    // ----- adaptive assessment -----

    private static void registerAdaptive(StubServer s) {
        s.on("GET", "api/v1/AssessmentQuestion/GetAdaptiveAssessmentHeader/{courseId}", r -> {
            JsonObject a = s.find("adaptiveAssessments", "courseId", r.pInt("courseId"));
            if (a == null) return s.reply(204, null);
            JsonArray done = attempts(s, "adaptiveAttempts", r.user, "courseId", r.pInt("courseId"));
            JsonObject course = s.find("courses", "courseId", r.pInt("courseId"));
            // configurationId is 0 and totalMarks is given as noofQuestion, which counts each
            // question as one mark in the header. Attempts are matched by courseId.
            JsonObject h = json("configurationId", 0, "courseTitle", str(course, "title"), "moduleTitle", null,
                    "noofQuestion", num(a, "noofQuestion"), "durationInMins", num(a, "durationInMins"),
                    "passingPercentage", num(a, "passingPercentage"), "totalMarks", num(a, "noofQuestion"),
                    "totalNumberOfAttempts", num(a, "totalNumberOfAttempts"), "noOfAttempts", attemptsLeft(a, done));
            return withLastResult(h, done);
        });
        s.on("GET", "api/v1/AssessmentQuestion/GetAdaptiveQuestions/{courseId}", r -> {
            JsonObject a = s.find("adaptiveAssessments", "courseId", r.pInt("courseId"));
            if (a == null) return s.reply(204, null);
            JsonArray out = new JsonArray();
            // The questions are picked by the user's last adaptive result and go out stripped like
            // regular ones, with module 0.
            for (JsonObject q : adaptivePick(s, r.user, a)) out.add(questionView(q, num(a, "courseId"), 0));
            return out;
        });
        s.on("POST", "api/v1/AssessmentQuestion/PostAdaptiveAssessment", r -> {
            JsonObject body = r.obj();
            JsonElement list = get(body, "aPIPostQuestionDetails");
            // The body names no assessment, so the course comes from the first posted answer's
            // courseId. An empty answer list gives course 0, which finds nothing unless an
            // adaptive assessment is stored under course 0.
            JsonObject firstAnswer = list == null || list.getAsJsonArray().size() == 0 ? null : list.getAsJsonArray().get(0).getAsJsonObject();
            int courseId = firstAnswer == null ? 0 : num(firstAnswer, "courseId");
            JsonObject a = s.find("adaptiveAssessments", "courseId", courseId);
            if (a == null) return s.reply(400, json("message", "InvalidData"));
            JsonArray done = attempts(s, "adaptiveAttempts", r.user, "courseId", courseId);
            if (attemptsLeft(a, done) <= 0) return s.reply(400, json("message", "No attempts left"));
            // Scored on the questions the learner was given (those the answers name).
            JsonArray asked = where(a.getAsJsonArray("questions"), q -> answerTo(body, num(q, "id")) != null);
            // The total is the marks of the asked questions only, so questions the learner never
            // saw do not lower the percentage.
            JsonObject attempt = score(r.user, a, body, asked, num(a, "passingPercentage"));
            // Adaptive attempts carry no assessmentId, are keyed by courseId, and never update the
            // enrolment.
            s.list("adaptiveAttempts").add(attempt);
            return result(attempt);
        });
    }

    /** noofQuestion questions, the level chosen by the last adaptive result first, then the nearest levels. */
    private static List<JsonObject> adaptivePick(StubServer s, JsonObject user, JsonObject a) {
        // Example: noofQuestion 5, a last result of Failed, 3 easy and 4 medium questions: the 3
        // easy are picked, then the first 2 medium in data order. A smaller pool gives fewer than
        // noofQuestion. The choice depends only on the last result, so earlier questions may come
        // again.
        JsonArray done = attempts(s, "adaptiveAttempts", user, "courseId", num(a, "courseId"));
        String last = done.size() == 0 ? null : str(done.get(done.size() - 1).getAsJsonObject(), "assessmentResult");
        String[] order = last == null ? new String[] {"Medium", "Easy", "Hard"}
                : last.equals("Passed") ? new String[] {"Hard", "Medium", "Easy"} : new String[] {"Easy", "Medium", "Hard"};
        List<JsonObject> picked = new ArrayList<>();
        for (String level : order) {
            for (JsonElement e : a.getAsJsonArray("questions")) {
                // The size check runs for every question, so the loops scan the whole pool but
                // stop adding at the limit; difficulty levels compare ignoring case.
                if (picked.size() < num(a, "noofQuestion") && level.equalsIgnoreCase(str(e.getAsJsonObject(), "difficultyLevel"))) picked.add(e.getAsJsonObject());
            }
        }
        return picked;
    }

    // ----- feedback -----

    private static void registerFeedback(StubServer s) {
        s.on("GET", "api/v1/Courses/GetFeedbackConfigurationID/{feedbackId}", r -> {
            JsonObject f = s.find("feedbacks", "id", r.pInt("feedbackId"));
            // Answers with the configuration id as plain text, or 0 for an unknown feedback id.
            return String.valueOf(f == null ? 0 : num(f, "configurationId"));
        });
        s.on("GET", "api/v1/CourseFeedback/GetFeedbackByConfigurationId/{configId}", r -> {
            // Questions are copied and numbered from 1 in data order. A question without options
            // gets an empty list, so noOfOption is 0.
            JsonObject f = s.find("feedbacks", "configurationId", r.pInt("configId"));
            if (f == null) return s.reply(204, null);
            JsonArray out = new JsonArray();
            int n = 0;
            for (JsonElement e : f.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject().deepCopy();
                q.addProperty("questionNumber", ++n);
                q.addProperty("isActive", true);
                if (!q.has("options")) q.add("options", new JsonArray());
                q.addProperty("noOfOption", q.getAsJsonArray("options").size());
                out.add(q);
            }
            return out;
        });
        // Both routes answer a bare boolean. Course feedback is looked up with plan 0, plan
        // feedback with course 0, module 0 and isOJT false.
        s.on("GET", "api/v1/CourseFeedback/IsFeedbackSubmited/{courseId}/{moduleId}/{isOJT}", r -> feedbackGiven(s, r.user,
                r.pInt("courseId"), r.pInt("moduleId"), 0, Boolean.parseBoolean(r.p("isOJT"))) != null);
        s.on("GET", "api/v1/CourseFeedback/IsIdpFeedbackSubmited/{planId}", r -> feedbackGiven(s, r.user, 0, 0, r.pInt("planId"), false) != null);
        s.on("POST", "api/v1/CourseFeedback/SubmitFeedback", r -> {
            JsonArray answers = r.array();
            // An empty array gives 400. Otherwise the first answer alone names the target (plan,
            // course, module, OJT), and the whole array is stored as one submission.
            if (answers.size() == 0) return s.reply(400, json("message", "InvalidData"));
            JsonObject one = answers.get(0).getAsJsonObject();
            int planId = num(one, "DPId"), courseId = num(one, "courseId"), moduleId = num(one, "moduleId");
            boolean ojt = isTrue(one, "isojt");
            // A second submission for the same target gives 409, so each target takes feedback
            // once.
            if (feedbackGiven(s, r.user, courseId, moduleId, planId, ojt) != null) return s.reply(409, json("message", "Feedback already submitted"));
            s.list("feedbackSubmissions").add(json("userId", str(r.user, "userId"), "courseId", courseId, "moduleId", moduleId,
                    "DPId", planId, "isOJT", ojt, "date", LocalDateTime.now().format(SERVER_DATE_TIME), "answers", answers));
            // Only course-level feedback (no plan, module 0) changes the enrolment, setting
            // ojtStatus or feedbackStatus by the OJT flag.
            JsonObject e = planId == 0 && moduleId == 0 ? enrolment(s, r.user, courseId) : null;
            if (e != null) e.addProperty(ojt ? "ojtStatus" : "feedbackStatus", "completed");
            return null;
        });
    }

    private static JsonObject feedbackGiven(StubServer s, JsonObject user, int courseId, int moduleId, int planId, boolean ojt) {
        // All five fields must match, so course, module, OJT and plan feedback are kept as
        // separate records.
        return first(s.list("feedbackSubmissions"), o -> str(user, "userId").equalsIgnoreCase(str(o, "userId"))
                && num(o, "courseId") == courseId && num(o, "moduleId") == moduleId && num(o, "DPId") == planId && isTrue(o, "isOJT") == ojt);
    }

    // ----- assignments -----

    private static void registerAssignments(StubServer s) {
        s.on("GET", "api/v1/Courses/GetCoursesAssignment/{assignmentId}", r -> {
            JsonObject a = s.find("assignments", "id", r.pInt("assignmentId"));
            // Only the name and description are sent, or 204 for an unknown id.
            return a == null ? s.reply(204, null) : json("name", str(a, "name"), "description", str(a, "description"));
        });
        // The assignment id comes from the JSON body here, not from the path. The answer is a bare
        // boolean.
        s.on("POST", "api/v1/Courses/CheckAssignmentSubmitted", r -> submission(s, r.user, num(r.obj(), "assignmentId")) != null);
        s.on("POST", "api/v1/Courses/GetAssignmentDetailsById", r -> {
            JsonObject sub = submission(s, r.user, num(r.obj(), "assignmentId"));
            return sub == null ? s.reply(204, null) : sub;
        });
        s.on("POST", "api/v1/Courses/AddAssignmentDetails", r -> {
            Map<String, Part> parts = multipart(r.bytes);
            int assignmentId = intPart(parts, "assignmentId");
            JsonObject a = s.find("assignments", "id", assignmentId);
            if (a == null) return s.reply(400, json("message", "InvalidData"));
            JsonObject earlier = submission(s, r.user, assignmentId);
            // A new upload gets 409 while an earlier submission exists, unless that submission's
            // status is Rejected (any case). A rejected submission is replaced further down.
            if (earlier != null && !"Rejected".equalsIgnoreCase(str(earlier, "status"))) return s.reply(409, json("message", "Already submitted"));
            String text = parts.containsKey("textAnswer") ? parts.get("textAnswer").text() : null;
            Part file = parts.get("fileForUpload");
            // Double quotes are removed before the blank test, so a JSON-quoted empty string
            // counts as nothing submitted when no file comes with it.
            if ((text == null || text.replace("\"", "").isBlank()) && file == null) return s.reply(400, json("message", "Nothing submitted"));
            String path = null;
            if (file != null) {
                // The stored path is built from the assignment id and the file name the client
                // sent.
                path = "/org-content/assignments/" + assignmentId + "/" + file.fileName;
                // The file is kept as text from Part.text() with its content type, and the open
                // route below serves it back from this entry.
                s.list("uploads").add(json("path", path, "type", file.type, "content", file.text()));
            }
            String now = LocalDateTime.now().format(SERVER_DATE_TIME);
            // userId holds the numeric id and userKey the string user id that submission() matches
            // on. A submission starts Pending with no remark.
            JsonObject sub = json("id", s.nextId(), "assignmentId", assignmentId, "courseId", intPart(parts, "CourseId"),
                    "userId", num(r.user, "id"), "userKey", str(r.user, "userId"), "textAnswer", text == null ? "" : text,
                    "filePath", path, "fileType", file == null ? null : file.type, "status", "Pending", "remark", null,
                    "createdBy", num(r.user, "id"), "createdDate", now, "modifiedBy", num(r.user, "id"), "modifiedDate", now);
            // Removing the rejected submission first keeps at most one submission per user and
            // assignment.
            if (earlier != null) s.list("assignmentSubmissions").remove(earlier);
            s.list("assignmentSubmissions").add(sub);
            JsonObject e = enrolment(s, r.user, num(a, "courseId"));
            // Each accepted upload sets the enrolment's assignmentStatus to pending, including a
            // resubmission after rejection.
            if (e != null) e.addProperty("assignmentStatus", "pending");
            return sub;
        });
        // Registered with s.open rather than s.on. It answers with the stored content and its
        // type, or 404 for a path never uploaded.
        s.open("GET", "org-content/assignments/{assignmentId}/{name}", r -> {
            JsonObject u = s.find("uploads", "path", "/org-content/assignments/" + r.p("assignmentId") + "/" + r.p("name"));
            return u == null ? s.reply(404, null) : new StubServer.Reply(200, str(u, "content"), str(u, "type"));
        });
    }

    private static JsonObject submission(StubServer s, JsonObject user, int assignmentId) {
        // Matched on userKey, the string user id, ignoring case.
        return first(s.list("assignmentSubmissions"), o -> num(o, "assignmentId") == assignmentId && str(user, "userId").equalsIgnoreCase(str(o, "userKey")));
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, Part> multipart(byte[] body) {
        // Keyed by part name; a later part with the same name replaces the earlier value.
        Map<String, Part> parts = new LinkedHashMap<>();
        for (Part p : StubServer.multipart(body)) parts.put(p.name, p);
        return parts;
    }

    private static int intPart(Map<String, Part> parts, String name) {
        Part p = parts.get(name);
        // Quotes and surrounding spaces are stripped before parsing, so a part holding "42" in
        // quotes gives 42. An absent part gives 0, and a non-number throws NumberFormatException.
        return p == null ? 0 : Integer.parseInt(p.text().replace("\"", "").trim());
    }

    /** A text part as the app's JSON converter wrote it (a quoted string), read back as plain text; null if absent. */
    private static String jsonPart(Map<String, Part> parts, String name) {
        Part p = parts.get(name);
        // Parses the part as JSON and takes its string, so a part holding "hello" in quotes gives
        // hello.
        return p == null ? null : JsonParser.parseString(p.text()).getAsString();
    }

    // ----- discussion forum -----

    private static void registerDiscussion(StubServer s) {
        s.on("GET", "api/v1/DiscussionForum/GetAllDiscussionCommentsByParentId/{courseId}/{page}/{size}/{all}", r -> {
            // Only the course's posts are kept, with 404 when there are none. page() then slices
            // them by the path's page and size, and each copy gets the author's userName under
            // useName, or an empty name for an unknown author.
            JsonArray posts = where(s.list("discussionPosts"), o -> num(o, "courseId") == r.pInt("courseId"));
            if (posts.size() == 0) return s.reply(404, json("message", "NotFound"));
            JsonArray out = new JsonArray();
            for (JsonElement e : page(posts, r.pInt("page"), r.pInt("size"))) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                JsonObject author = s.find("users", "id", num(p, "userId"));
                p.addProperty("useName", author == null ? "" : str(author, "userName"));
                out.add(p);
            }
            return out;
        });
        s.on("POST", "api/v1/DiscussionForum", r -> {
            Map<String, Part> parts = multipart(r.bytes);
            // Id is the parent post, PostId the thread (0 for a new topic), and CourseId the
            // course. A missing part reads as 0.
            int parentId = intPart(parts, "Id"), threadId = intPart(parts, "PostId"), courseId = intPart(parts, "CourseId");
            String text = jsonPart(parts, "SubjectText");
            if (text == null || text.isBlank()) return s.reply(400, json("message", "InvalidData"));
            JsonArray posts = s.list("discussionPosts");
            // A reply must name a thread that exists in the same course, else 400.
            if (threadId != 0 && first(posts, o -> num(o, "id") == threadId && num(o, "courseId") == courseId) == null) {
                return s.reply(400, json("message", "No such thread"));
            }
            String filePath = jsonPart(parts, "filePath"), fileType = jsonPart(parts, "fileType");
            // The stored post holds the text "NULL" in filePath and fileType when no path was
            // sent, not JSON null.
            boolean attached = filePath != null && !filePath.isBlank();
            int id = s.nextId();
            // A new topic is its own thread (postThreadId equals its id, level 0); a reply takes
            // the thread id and level 1. sortOrder is one past the count of all posts, not only
            // this course's.
            JsonObject post = json("id", id, "postThreadId", threadId == 0 ? id : threadId, "courseId", courseId,
                    "postParentId", parentId, "postLevel", threadId == 0 ? 0 : 1, "sortOrder", posts.size() + 1, "userId", num(r.user, "id"),
                    "subjectText", text, "date", LocalDateTime.now().format(SERVER_DATE_TIME),
                    "filePath", attached ? filePath : "NULL", "fileType", attached && fileType != null ? fileType : "NULL");
            posts.add(post);
            Part file = parts.get("fileForUpload");
            // The uploaded file is stored under the filePath the client sent.
            if (file != null) s.list("uploads").add(json("path", filePath, "type", file.type, "content", file.text()));
            // Echoes the new ids and text back in the app's capitalised field names.
            return json("Id", id, "PostId", num(post, "postThreadId"), "CourseId", courseId, "SubjectText", text);
        });
    }

    // ----- certificates -----

    private static void registerCertificates(StubServer s) {
        s.on("GET", "api/v1/CertificateTemplates/GetCertificateTemplateResult/{courseId}", r -> {
            int courseId = r.pInt("courseId");
            JsonObject e = enrolment(s, r.user, courseId);
            JsonObject course = s.find("courses", "courseId", courseId);
            // The course must exist and the user's enrolment must have status completed. After
            // that only an explicit Fail blocks the certificate, so a completed course without an
            // assessment result still gets one.
            if (course == null || e == null || !"completed".equalsIgnoreCase(str(e, "status"))) {
                return s.reply(400, json("message", "The course is not completed"));
            }
            if ("Fail".equalsIgnoreCase(str(e, "assessmentResult"))) return s.reply(400, json("message", "You have not cleared the assessment"));
            // The percentage is the enrolment's text as recordOnEnrolment wrote it, and the date
            // is its courseCompleteDate.
            JsonObject c = certificate(s, r.user, str(e, "courseCompleteDate"), str(e, "assessmentPercentage"));
            c.addProperty("courseId", courseId);
            c.addProperty("courseTitle", str(course, "title"));
            return c;
        });
        s.on("GET", "api/v1/CertificateTemplates/GetDevPlanResult/{planId}", r -> {
            JsonObject plan = s.find("developmentPlans", "id", r.pInt("planId"));
            if (plan == null) return s.reply(400, json("message", "No such plan"));
            String lastDate = null;
            // Every course of the plan must be completed. The certificate date is the latest
            // courseCompleteDate, compared as strings, which orders correctly for the yyyy-MM-dd
            // HH:mm:ss form. Empty courseIds leave the date null, so today is used.
            for (JsonElement id : plan.getAsJsonArray("courseIds")) {
                JsonObject e = enrolment(s, r.user, id.getAsInt());
                if (e == null || !"completed".equalsIgnoreCase(str(e, "status"))) return s.reply(400, json("message", "The plan is not completed"));
                String date = str(e, "courseCompleteDate");
                if (date != null && (lastDate == null || date.compareTo(lastDate) > 0)) lastDate = date;
            }
            JsonObject c = certificate(s, r.user, lastDate, null);
            c.addProperty("devPlanId", num(plan, "id"));
            c.addProperty("developementPlan", str(plan, "developmentName"));
            return c;
        });
    }

    private static JsonObject certificate(StubServer s, JsonObject user, String completed, String percentage) {
        // Takes its fields from the user and the single certificate settings object. The date is
        // the first ten characters of the completion stamp, or today when there is none;
        // employeeCode carries the string user id.
        JsonObject settings = s.obj("certificate");
        String date = completed == null ? LocalDateTime.now().toLocalDate().toString() : completed.substring(0, Math.min(10, completed.length()));
        return json("userId", num(user, "id"), "userName", str(user, "userName"), "completionDate", date,
                "percentage", percentage, "employeeCode", str(user, "userId"), "authorityName", str(settings, "authorityName"),
                "designation", str(settings, "designation"), "certificateImageName", str(settings, "certificateImageName"));
    }

    // ----- ratings -----

    /** The reviews of a course with the star counts and shares and the average (two decimals); 400 NotFound when none. */
    private static Object ratings(StubServer s, int courseId) {
        JsonArray all = where(s.list("courseRatings"), o -> num(o, "courseId") == courseId);
        if (all.size() == 0) return s.reply(400, json("message", "NotFound", "description", "No reviews yet"));
        // Index 0 stays unused, so the count for n stars is kept at index n.
        int[] stars = new int[6];
        int sum = 0;
        JsonArray reviews = new JsonArray();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            // Ratings are clamped to 1..5 before counting, so a stored 0 counts as one star and a
            // 7 as five.
            int rating = Math.max(1, Math.min(5, num(o, "reviewRating")));
            stars[rating]++;
            sum += rating;
            // The author is found by string user id. An unknown author gives an empty name and id
            // 0, and a review without a date shows today.
            JsonObject author = s.user(str(o, "userId"));
            reviews.add(json("id", num(o, "id"), "courseId", courseId, "ratingId", num(o, "id"), "reviewRating", rating,
                    "reviewText", str(o, "reviewText"), "date", str(o, "date") == null ? LocalDateTime.now().toLocalDate().toString() : str(o, "date"),
                    "useName", author == null ? "" : str(author, "userName"), "userId", author == null ? 0 : num(author, "id")));
        }
        JsonObject course = s.find("courses", "courseId", courseId);
        // The average uses Locale.ROOT, so the decimal mark is always a dot. Example: ratings 5, 4
        // and 4 give "4.33".
        JsonObject out = json("id", courseId, "courseId", courseId, "courseTitle", str(course, "title"),
                "average", String.format(java.util.Locale.ROOT, "%.2f", sum / (double) all.size()), "aPICourseReview", reviews);
        String[] names = {null, "one", "two", "three", "four", "five"};
        for (int i = 1; i <= 5; i++) {
            out.addProperty(names[i] + "Star", stars[i]);
            // Shares use integer division and round down, so they can add up to less than 100.
            // Example: 1 of 3 gives 33.
            out.addProperty(names[i] + "StarPercentage", stars[i] * 100 / all.size());
        }
        return out;
    }

    // ----- AI questions -----

    /** Questions a learner asks about a course, answered from the course, its assessments, plans and ratings. */
    private static Object aiQuestions(StubServer s, JsonObject user, int courseId) {
        JsonObject course = s.find("courses", "courseId", courseId);
        // An unknown course gives 204. Otherwise the answers are built from stored data on each
        // call.
        if (course == null) return s.reply(204, null);
        String title = str(course, "title");
        JsonArray out = new JsonArray();
        out.add(json("question", "What is " + title + " about?", "answer", str(course, "description")));
        out.add(json("question", "How long does " + title + " take?", "answer", "About " + num(course, "duration") + " minutes."));
        // The prerequisite is looked up by preRequisiteCourseId. When that finds no course, the
        // answer says there is no prerequisite.
        JsonObject pre = s.find("courses", "courseId", num(course, "preRequisiteCourseId"));
        out.add(json("question", "Do I need to finish another course first?", "answer",
                pre == null ? "No, you can start it straight away." : "Yes: " + str(pre, "title") + "."));
        // Takes the first assessment of the course in list order that is not a pre-assessment;
        // module-level and content assessments qualify too. The attempts counted are this user's.
        JsonObject post = first(s.list("assessments"), a -> num(a, "courseId") == courseId && !isTrue(a, "isPreAssessment"));
        if (post != null) {
            JsonArray done = attempts(s, "assessmentAttempts", user, "assessmentId", num(post, "id"));
            out.add(json("question", "What do I need to pass the assessment?", "answer", num(post, "passingPercentage") + "% of "
                    + totalMarks(post.getAsJsonArray("questions")) + " marks, in " + num(post, "durationInMins") + " minutes. You have "
                    + attemptsLeft(post, done) + " of " + num(post, "totalNumberOfAttempts") + " attempts left."));
        }
        JsonArray rated = where(s.list("courseRatings"), o -> num(o, "courseId") == courseId);
        if (rated.size() > 0) {
            int sum = 0;
            // The stored ratings are used unclamped here. The average shows one decimal: ratings 5
            // and 4 give "2 learners rated it 4.5 out of 5 on average."
            for (JsonElement e : rated) sum += num(e.getAsJsonObject(), "reviewRating");
            out.add(json("question", "What do other learners think of it?", "answer", String.format(java.util.Locale.ROOT,
                    "%d learners rated it %.1f out of 5 on average.", rated.size(), sum / (double) rated.size())));
        }
        return out;
    }
}
