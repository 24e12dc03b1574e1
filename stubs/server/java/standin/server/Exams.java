/*
 * Stand-in server, exam endpoints: my exams by tab (api/exam/my), an exam's questions
 * (api/exam/examInfo/get) and handing in answers (api/exam/submitanswer), which the server scores.
 * Exams are seeded in standin/exams.json, one per courseware that has an exam: examType 0 a course
 * exam, 1 a scheduled one with a time window; examSourceId/examSourceType name the courseware (its id
 * and mediaType 0). Each question keeps its points ("score") and correct option ids ("answer") on the
 * server only; passScore is the pass mark and retryTimes the retakes allowed after the first attempt
 * (-1 unlimited). A user's attempts are records {userId, examId, attempts, score, passStatus, examTime}
 * of the list "examResults", holding the best score and whether any attempt passed.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class Exams {

    private final State state;

    Exams(StandInServer server) {
        this.state = server.state;
        state.load("exams.json");
        server.authed("api/exam/my", this::myExams);
        server.authed("api/exam/examInfo/get", this::examInfo);
        server.authed("api/exam/submitanswer", this::submit);
    }

    /** One page of the caller's exams of the tab examType (0 course exams, 1 scheduled exams). */
    private Object myExams(StandInServer.Call call) {
        int examType = call.num("examType", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.list("exams")) {
            JsonObject exam = e.getAsJsonObject();
            if (Content.num(exam, "examType") == examType) {
                list.add(listItem(exam, call.userId()));
            }
        }
        return Content.page(list, call);
    }

    private JsonObject listItem(JsonObject exam, String userId) {
        JsonObject result = result(userId, Content.str(exam, "examId"));
        JsonObject item = new JsonObject();
        for (String key : new String[]{"examId", "examName", "examSourceId", "examSourceType", "examStartTime", "examEndTime"}) {
            item.add(key, exam.get(key));
        }
        item.addProperty("examSourceName", Content.str(state.find("contents", "id", Content.str(exam, "examSourceId")), "name"));
        item.addProperty("examStatus", status(exam, result != null));
        item.addProperty("examIsOver", result != null);
        item.addProperty("examTime", result == null ? 0 : Content.num(result, "examTime"));
        item.addProperty("passStatus", result == null ? 0 : Content.num(result, "passStatus"));
        item.addProperty("score", result == null ? "" : Content.str(result, "score"));
        item.addProperty("canExamRetryTimes", attemptsLeft(exam, result));
        return item;
    }

    /** The exam with its questions, without their points and answers, if the caller may take it now. */
    private Object examInfo(StandInServer.Call call) throws StandInServer.ApiError {
        JsonObject exam = takeable(call);
        JsonObject info = new JsonObject();
        info.add("id", exam.get("examId"));
        for (String key : new String[]{"examName", "examRemark", "examDuration"}) {
            info.add(key, exam.get(key));
        }
        info.addProperty("canExamRetryTimes", attemptsLeft(exam, result(call.userId(), Content.str(exam, "examId"))));
        JsonArray questions = new JsonArray();
        for (JsonElement q : exam.getAsJsonArray("questionList")) {
            JsonObject question = q.getAsJsonObject().deepCopy();
            question.remove("score");
            question.remove("answer");
            questions.add(question);
        }
        info.add("questionList", questions);
        return info;
    }

    /**
     * Scores the answers: a question earns its points when the option ids in its answerContent
     * ("A:id", "A:id1,B:id2", "1:id") are exactly its correct ones. Records the attempt.
     */
    private Object submit(StandInServer.Call call) throws StandInServer.ApiError {
        JsonObject exam = takeable(call);
        JsonArray answers = call.body.has("answers") && call.body.get("answers").isJsonArray()
                ? call.body.getAsJsonArray("answers") : new JsonArray();
        long score = 0;
        for (JsonElement q : exam.getAsJsonArray("questionList")) {
            JsonObject question = q.getAsJsonObject();
            Set<String> correct = new HashSet<>();
            for (JsonElement id : question.getAsJsonArray("answer")) {
                correct.add(id.getAsString());
            }
            for (JsonElement a : answers) {
                JsonObject answer = a.getAsJsonObject();
                if (Content.str(question, "id").equals(Content.str(answer, "questionId"))
                        && correct.equals(chosenOptions(Content.str(answer, "answerContent")))) {
                    score += Content.num(question, "score");
                }
            }
        }
        boolean passed = score >= Content.num(exam, "passScore");
        long now = System.currentTimeMillis();
        String userId = call.userId();
        String examId = Content.str(exam, "examId");
        JsonObject result = result(userId, examId);
        if (result == null) {
            result = new JsonObject();
            result.addProperty("userId", userId);
            result.addProperty("examId", examId);
            result.addProperty("attempts", 0);
            result.addProperty("score", "0");
            result.addProperty("passStatus", 0);
            state.list("examResults").add(result);
        }
        result.addProperty("attempts", Content.num(result, "attempts") + 1);
        result.addProperty("examTime", now);
        if (score >= Content.num(result, "score")) {
            result.addProperty("score", String.valueOf(score));
        }
        if (passed) {
            result.addProperty("passStatus", 1);
        }
        JsonObject data = new JsonObject();
        data.addProperty("examResult", passed ? 1 : 0);
        data.addProperty("examScore", String.valueOf(score));
        data.addProperty("examTime", now);
        data.addProperty("canExamRetryTimes", attemptsLeft(exam, result));
        return data;
    }

    /** The option ids of an answerContent: the part after ':' of each ','-separated choice. */
    private static Set<String> chosenOptions(String answerContent) {
        Set<String> ids = new HashSet<>();
        for (String part : answerContent.split(",")) {
            if (!part.isEmpty()) {
                ids.add(part.substring(part.indexOf(':') + 1));
            }
        }
        return ids;
    }

    /** The exam the call names by examId, examSourceId and examSourceType, if it is open and the caller has attempts left. */
    private JsonObject takeable(StandInServer.Call call) throws StandInServer.ApiError {
        JsonObject exam = state.find("exams", "examId", call.str("examId"));
        if (exam == null || !Content.str(exam, "examSourceId").equals(call.str("examSourceId"))
                || Content.num(exam, "examSourceType") != call.num("examSourceType", -1)) {
            throw new StandInServer.ApiError("考试不存在");
        }
        JsonObject result = result(call.userId(), call.str("examId"));
        int status = status(exam, result != null);
        if (status == 0) {
            throw new StandInServer.ApiError("考试未开始");
        }
        if (status != 1) {
            throw new StandInServer.ApiError("考试已结束");
        }
        if (attemptsLeft(exam, result) == 0) {
            throw new StandInServer.ApiError("考试次数已用完");
        }
        return exam;
    }

    /** 0 not started, 1 running, 2 ended, 3 ended without being taken; a time of 0 is no limit. */
    private static int status(JsonObject exam, boolean taken) {
        long now = System.currentTimeMillis();
        long start = Content.num(exam, "examStartTime");
        long end = Content.num(exam, "examEndTime");
        if (start > 0 && now < start) {
            return 0;
        }
        if (end > 0 && now > end) {
            return taken ? 2 : 3;
        }
        return 1;
    }

    /** Attempts the user still has (-1 unlimited): retryTimes + 1 less those taken. */
    private static long attemptsLeft(JsonObject exam, JsonObject result) {
        long retries = Content.num(exam, "retryTimes");
        return retries < 0 ? -1 : Math.max(0, retries + 1 - (result == null ? 0 : Content.num(result, "attempts")));
    }

    private JsonObject result(String userId, String examId) {
        for (JsonElement e : state.list("examResults")) {
            JsonObject r = e.getAsJsonObject();
            if (userId.equals(Content.str(r, "userId")) && examId.equals(Content.str(r, "examId"))) {
                return r;
            }
        }
        return null;
    }
}
