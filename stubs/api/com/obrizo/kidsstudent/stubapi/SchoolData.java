/*
 * Stand-in for the school's API server (not reachable here): the school's data and what each
 * endpoint does with it. Everything is held in memory, loaded from the class path resource
 * /seed.json (stubs/api/seed.json); logins, password changes, sign-ups, messages and payment
 * confirmations change it until the next reset. Attendance days and some expiry dates in the seed
 * are given relative to today.
 */
package com.obrizo.kidsstudent.stubapi;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Answers each endpoint from in-memory seed data. call maps the endpoint name to a handler,
 * reading request members through str, so a missing or non-plain member arrives as "", and unknown
 * names give null. Handlers find records by linear search over the seed lists and build Gson
 * replies, and several of them change those lists or the admissions list. call and photo are
 * synchronized on the instance, so requests touch this shared state one at a time. The constructor
 * fills in a payment's expiry date from expireInDays when it has none, and its month and year from
 * that date.
 */
final class SchoolData {

    /** What the school sends as image when a student has no photo: the bare upload folder. */
    static final String NO_PHOTO = "http://school.example/smsadmin/uploads/std_photo/";
    static final String SIGNUP_PASSWORD = "123456";

    private static final Gson SEED_GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();

    private final String base;   // e.g. http://127.0.0.1:18471
    private final Seed seed;
    private final List<AdmissionPayment> admissions = new ArrayList<>();

    private SchoolData(String base, Seed seed) {
        this.base = base;
        this.seed = seed;
        LocalDate today = LocalDate.now();
        for (Payment p : seed.payments) {
            if (p.expireDate == null && p.expireInDays != null) {
                p.expireDate = today.plusDays(p.expireInDays).toString();
            }
            if (p.month == null || p.year == null) {
                LocalDate d = LocalDate.parse(p.expireDate);
                p.month = String.valueOf(d.getMonthValue());
                p.year = String.valueOf(d.getYear());
            }
        }
    }

    static SchoolData load(String base) {
        InputStream in = SchoolData.class.getResourceAsStream("/seed.json");
        if (in == null) {
            throw new IllegalStateException("seed.json is not on the class path (stubs/api must be a resource root)");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new SchoolData(base, SEED_GSON.fromJson(reader, Seed.class));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    /** The reply of one endpoint, or null when there is no such endpoint. */
    synchronized JsonElement call(String endpoint, JsonObject body) {
        switch (endpoint) {
            case "check_login": return checkLogin(str(body, "username"), str(body, "password"));
            case "get_user_info": return userInfo(str(body, "user_id"));
            case "get_due_payment": return duePayment(str(body, "user_id"));
            case "get_student_attendance": return attendance(str(body, "user_id"));
            case "get_payment_list": return paymentList(str(body, "user_id"));
            case "get_payment_details": return paymentDetails(str(body, "payment_id"));
            case "get_class_routines": return routine(str(body, "class_id"), str(body, "section_id"));
            case "get_general_notice": return notices(seed.generalNotices, null);
            case "get_personal_notice": return notices(seed.personalNotices, str(body, "user_id"));
            case "get_notebook_list": return notes(str(body, "class_id"));
            case "set_change_password": return changePassword(str(body, "user_id"),
                    str(body, "old_password"), str(body, "new_password"));
            case "get_subject_list": return subjectList(false);
            case "get_subject_wise_base": return batches(str(body, "class_id"));
            case "get_subject_batch_wise_teacher": return batchTeachers(str(body, "class_id"), str(body, "section_id"));
            case "send_teacher_message": return sendMessage(body);
            case "get_teacher_message_list": return messageList(str(body, "user_id"));
            case "get_online_class_url_list": return classLinks(str(body, "user_id"));
            case "send_signup": return signup(body);
            case "get_subject_admission_fee": return subjectList(true);
            case "admission_submit": return admissionSubmit(body);
            case "admission_payment_confirmation": return admissionConfirm(str(body, "paymentId"),
                    str(body, "tranId"), str(body, "cardType"));
            case "studetn_payment_collection_confirmation": return tuitionConfirm(str(body, "paymentId"),
                    str(body, "tranId"));
            default: return null;
        }
    }

    /** The PNG of the student whose photo file this is, or null. */
    synchronized byte[] photo(String file) {
        for (Student s : seed.students) {
            if (s.photo != null && !s.photo.isEmpty() && s.photo.equals(file)) {
                return SolidPng.encode(64, 64, s.photoColour);
            }
        }
        return null;
    }

    // ---- students ----

    private JsonElement checkLogin(String username, String password) {
        Student s = student(username);
        JsonObject o = new JsonObject();
        if (s != null && s.password != null && s.password.equals(password)) {
            o.addProperty("Userid", s.studentNo);
            o.addProperty("status", "success");
        } else {
            o.addProperty("Userid", "");
            o.addProperty("status", "failed");
        }
        return o;
    }

    private JsonElement userInfo(String userId) {
        Student s = student(userId);
        if (s == null) {
            return failed("Unknown student");
        }
        JsonObject o = new JsonObject();
        o.addProperty("name", s.name);
        o.addProperty("version", nz(s.version));
        o.addProperty("class", title(seed.classes, s.classId));
        o.addProperty("section", title(seed.sections, s.sectionId));
        o.addProperty("class_roll", nz(s.classRoll));
        o.addProperty("gender", nz(s.gender));
        o.addProperty("mobile", nz(s.mobile));
        o.addProperty("dob", nz(s.dob));
        o.addProperty("father_name", nz(s.fatherName));
        o.addProperty("mother_name", nz(s.motherName));
        o.addProperty("last_name", nz(s.lastName));
        o.addProperty("class_id", nz(s.classId));
        o.addProperty("section_id", nz(s.sectionId));
        o.addProperty("image", s.photo == null || s.photo.isEmpty()
                ? NO_PHOTO : base + "/uploads/std_photo/" + s.photo);
        return o;
    }

    private JsonElement changePassword(String userId, String oldPassword, String newPassword) {
        Student s = student(userId);
        if (s == null) {
            return failed("Unknown student");
        }
        if (s.password == null || !s.password.equals(oldPassword)) {
            return failed("Old password does not match");
        }
        if (newPassword.isEmpty()) {
            return failed("New password is empty");
        }
        s.password = newPassword;
        return success();
    }

    private JsonElement signup(JsonObject body) {
        String name = str(body, "st_name").trim();
        if (name.isEmpty()) {
            JsonObject o = failed("Student name is required");
            o.addProperty("student_no", "");
            return o;
        }
        int next = 1001;
        for (Student s : seed.students) {
            try {
                next = Math.max(next, Integer.parseInt(s.studentNo) + 1);
            } catch (NumberFormatException e) {
                // not a numbered student
            }
        }
        Student s = new Student();
        s.studentNo = String.valueOf(next);
        s.password = SIGNUP_PASSWORD;
        s.name = name;
        String[] parts = name.split("\\s+");
        s.lastName = parts[parts.length - 1];
        s.fatherName = str(body, "st_father_name");
        s.motherName = str(body, "st_mother_name");
        s.address = str(body, "address");
        s.mobile = str(body, "mobile");
        s.email = str(body, "email");
        s.subjectChoose = str(body, "subjectChoose");
        s.gender = "";
        s.version = seed.signup.version;
        s.classId = seed.signup.classId;
        s.sectionId = seed.signup.sectionId;
        s.classRoll = "";
        s.dob = "";
        seed.students.add(s);
        JsonObject o = new JsonObject();
        o.addProperty("student_no", s.studentNo);
        return o;
    }

    private JsonElement attendance(String userId) {
        Student s = student(userId);
        int present = s == null ? 0 : s.presentDaysAgo.size();
        int absent = s == null ? 0 : s.absentDaysAgo.size();
        boolean today = s != null && s.presentDaysAgo.contains(0);
        JsonObject o = new JsonObject();
        o.addProperty("today_attendance", today ? "1" : "0");
        o.addProperty("working_days", String.valueOf(present + absent));
        o.addProperty("total_attendance", String.valueOf(present));
        return o;
    }

    // ---- monthly payments ----

    private JsonElement duePayment(String userId) {
        int due = 0;
        for (Payment p : seed.payments) {
            if (p.studentNo.equals(userId) && !p.isPaid()) {
                due++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("total_due_payment", String.valueOf(due));
        return o;
    }

    private JsonElement paymentList(String userId) {
        JsonArray a = new JsonArray();
        for (Payment p : seed.payments) {
            if (!p.studentNo.equals(userId)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("payment_id", p.paymentId);
            o.addProperty("amount", money(p.total()));
            o.addProperty("month", p.month);
            o.addProperty("year", p.year);
            o.addProperty("pay_type", nz(p.payType));
            o.addProperty("pay_status", p.isPaid() ? "paid" : "unpaid");
            o.addProperty("expire_date", p.expireDate);
            if (p.isPaid() && p.bankTransectionId != null) {
                o.addProperty("bank_transection_id", p.bankTransectionId);
            } else {
                o.add("bank_transection_id", JsonNull.INSTANCE);
            }
            a.add(o);
        }
        return a;
    }

    private JsonElement paymentDetails(String paymentId) {
        JsonArray a = new JsonArray();
        Payment p = payment(paymentId);
        if (p != null) {
            for (Head h : p.heads) {
                JsonObject o = new JsonObject();
                o.addProperty("head_title", h.headTitle);
                o.addProperty("amount", money(decimal(h.amount)));
                a.add(o);
            }
        }
        return a;
    }

    private JsonElement tuitionConfirm(String paymentId, String tranId) {
        Payment p = payment(paymentId);
        if (p == null) {
            return failed("Unknown payment");
        }
        p.status = "paid";
        p.bankTransectionId = tranId;
        return success();
    }

    // ---- routine, notices, notes ----

    private JsonElement routine(String classId, String sectionId) {
        JsonArray days = new JsonArray();
        for (IdTitle d : seed.days) {
            days.add(idTitle(d.id, d.title));
        }
        JsonArray times = new JsonArray();
        for (IdTitle t : seed.timeSlots) {
            times.add(idTitle(t.id, t.title));
        }
        JsonArray entries = new JsonArray();
        for (RoutineEntry r : seed.routine) {
            if (r.classId.equals(classId) && r.sectionId.equals(sectionId)) {
                JsonObject o = new JsonObject();
                o.addProperty("class_day_id", r.dayId);
                o.addProperty("class_time_id", r.timeId);
                o.addProperty("subject", r.subject);
                Teacher t = teacher(r.teacherId);
                if (t == null) {
                    o.add("teacher_name", JsonNull.INSTANCE);
                } else {
                    o.addProperty("teacher_name", t.name);
                }
                entries.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("day_list", days);
        o.add("time_list", times);
        o.add("routine_list", entries);
        return o;
    }

    private JsonElement notices(List<Notice> notices, String userId) {
        JsonArray a = new JsonArray();
        for (Notice n : notices) {
            if (userId == null || userId.equals(n.studentNo)) {
                JsonObject o = new JsonObject();
                o.addProperty("title", n.title);
                o.addProperty("description", n.description);
                a.add(o);
            }
        }
        return a;
    }

    private JsonElement notes(String classId) {
        JsonArray a = new JsonArray();
        for (Note n : seed.notes) {
            if (n.classId.equals(classId)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", n.id);
                o.addProperty("note_name", n.noteName);
                o.addProperty("subject", n.subject);
                o.addProperty("description", n.description);
                o.addProperty("link", n.file);
                a.add(o);
            }
        }
        return a;
    }

    // ---- subjects, batches, teachers, messages, class links ----

    private JsonElement subjectList(boolean withFee) {
        JsonArray a = new JsonArray();
        for (Subject s : seed.subjects) {
            JsonObject o = idTitle(s.id, s.title);
            if (withFee) {
                o.addProperty("ammount", s.admissionFee);
            }
            a.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("subjectList", a);
        return o;
    }

    private JsonElement batches(String subjectId) {
        JsonArray a = new JsonArray();
        for (Batch b : seed.batches) {
            if (b.subjectId.equals(subjectId)) {
                a.add(idTitle(b.id, b.title));
            }
        }
        JsonObject o = new JsonObject();
        o.add("batch", a);
        return o;
    }

    private JsonElement batchTeachers(String subjectId, String batchId) {
        JsonArray a = new JsonArray();
        Batch b = batch(batchId);
        if (b != null && b.subjectId.equals(subjectId)) {
            for (String teacherId : b.teacherIds) {
                Teacher t = teacher(teacherId);
                if (t != null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", t.id);
                    o.addProperty("name", t.name);
                    a.add(o);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("teacherlist", a);
        return o;
    }

    private JsonElement sendMessage(JsonObject body) {
        Student s = student(str(body, "user_id"));
        Subject subject = subject(str(body, "subject_id"));
        Batch b = batch(str(body, "batch_id"));
        Teacher t = teacher(str(body, "teacher_id"));
        String text = str(body, "message");
        if (s == null) {
            return failed("Unknown student");
        }
        if (subject == null || b == null || t == null || !b.subjectId.equals(subject.id)
                || !b.teacherIds.contains(t.id)) {
            return failed("Unknown subject, batch or teacher");
        }
        if (text.trim().isEmpty()) {
            return failed("Message is empty");
        }
        Message m = new Message();
        m.studentNo = s.studentNo;
        m.subjectId = subject.id;
        m.batchId = b.id;
        m.teacherId = t.id;
        m.stMessage = text;
        m.tMessage = "";
        seed.messages.add(m);
        return success();
    }

    private JsonElement messageList(String userId) {
        JsonArray a = new JsonArray();
        for (Message m : seed.messages) {
            if (!m.studentNo.equals(userId)) {
                continue;
            }
            Teacher t = teacher(m.teacherId);
            JsonObject o = new JsonObject();
            o.addProperty("name", t == null ? "" : t.name);
            o.addProperty("mobile_no", t == null ? "" : t.mobile);
            Subject subject = subject(m.subjectId);
            Batch b = batch(m.batchId);
            o.addProperty("cname", subject == null ? "" : subject.title);
            o.addProperty("secname", b == null ? "" : b.title);
            o.addProperty("st_message", m.stMessage);
            o.addProperty("t_message", nz(m.tMessage));
            a.add(o);
        }
        return a;
    }

    private JsonElement classLinks(String userId) {
        JsonArray a = new JsonArray();
        Student s = student(userId);
        if (s == null) {
            return a;
        }
        for (ClassLink l : seed.classLinks) {
            if (!l.classId.equals(s.classId)) {
                continue;
            }
            Subject subject = subject(l.subjectId);
            Batch b = batch(l.batchId);
            Teacher t = teacher(l.teacherId);
            JsonObject url = new JsonObject();
            url.addProperty("tname", t == null ? "" : t.name);
            url.addProperty("comments", nz(l.comments));
            url.addProperty("url", l.url);
            JsonObject o = new JsonObject();
            o.addProperty("class_name", subject == null ? "" : subject.title);
            o.addProperty("section", b == null ? "" : b.title);
            o.add("url", url);
            a.add(o);
        }
        return a;
    }

    // ---- admission ----

    private JsonElement admissionSubmit(JsonObject body) {
        Student s = student(str(body, "student_id"));
        Set<String> chosen = new LinkedHashSet<>();
        JsonElement info = body.get("admissionInfo");
        if (info != null && info.isJsonArray()) {
            for (JsonElement e : info.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    Subject subject = subject(str(e.getAsJsonObject(), "sub_id"));
                    if (subject != null) {
                        chosen.add(subject.id);
                    }
                }
            }
        }
        if (s == null || chosen.isEmpty()) {
            JsonObject o = failed(s == null ? "Unknown student" : "No subject chosen");
            o.addProperty("amount", 0);
            o.addProperty("payment_id", 0);
            return o;
        }
        // the fee comes from the stored subjects, not from the amounts the client sends
        BigDecimal sum = BigDecimal.ZERO;
        for (String id : chosen) {
            sum = sum.add(decimal(subject(id).admissionFee));
        }
        AdmissionPayment p = new AdmissionPayment();
        p.id = nextPaymentId();
        p.studentNo = s.studentNo;
        p.subjectIds = new ArrayList<>(chosen);
        p.amount = sum.setScale(0, RoundingMode.HALF_UP).intValue();
        admissions.add(p);
        JsonObject o = new JsonObject();
        o.addProperty("amount", p.amount);
        o.addProperty("payment_id", p.id);
        return o;
    }

    private JsonElement admissionConfirm(String paymentId, String tranId, String cardType) {
        for (AdmissionPayment p : admissions) {
            if (String.valueOf(p.id).equals(paymentId)) {
                p.paid = true;
                p.tranId = tranId;
                p.cardType = cardType;
                return success();
            }
        }
        return failed("Unknown payment");
    }

    private int nextPaymentId() {
        int max = 0;
        for (Payment p : seed.payments) {
            try {
                max = Math.max(max, Integer.parseInt(p.paymentId));
            } catch (NumberFormatException e) {
                // not numbered
            }
        }
        for (AdmissionPayment p : admissions) {
            max = Math.max(max, p.id);
        }
        return max + 1;
    }

    // ---- look-ups and helpers ----

    private Student student(String no) {
        return find(seed.students, s -> s.studentNo.equals(no));
    }

    private Payment payment(String id) {
        return find(seed.payments, p -> p.paymentId.equals(id));
    }

    private Teacher teacher(String id) {
        return find(seed.teachers, t -> t.id.equals(id));
    }

    private Subject subject(String id) {
        return find(seed.subjects, s -> s.id.equals(id));
    }

    private Batch batch(String id) {
        return find(seed.batches, b -> b.id.equals(id));
    }

    private static String title(List<IdTitle> list, String id) {
        IdTitle found = find(list, i -> i.id.equals(id));
        return found == null ? "" : found.title;
    }

    private static <T> T find(List<T> list, Predicate<T> match) {
        for (T t : list) {
            if (match.test(t)) {
                return t;
            }
        }
        return null;
    }

    private static JsonObject idTitle(String id, String title) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", title);
        return o;
    }

    private static JsonObject success() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        return o;
    }

    private static JsonObject failed(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "failed");
        o.addProperty("message", message);
        return o;
    }

    /** A body member as text: "" when absent, null or not a plain value. */
    static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static BigDecimal decimal(String amount) {
        try {
            return new BigDecimal(amount.replace(",", "").trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(BigDecimal amount) {
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(amount);
    }

    // ---- seed shape (field names map to snake_case keys in seed.json) ----

    static final class Seed {
        List<IdTitle> days = new ArrayList<>();
        List<IdTitle> timeSlots = new ArrayList<>();
        List<IdTitle> classes = new ArrayList<>();
        List<IdTitle> sections = new ArrayList<>();
        List<Teacher> teachers = new ArrayList<>();
        List<Subject> subjects = new ArrayList<>();
        List<Batch> batches = new ArrayList<>();
        List<RoutineEntry> routine = new ArrayList<>();
        List<Student> students = new ArrayList<>();
        List<Payment> payments = new ArrayList<>();
        List<Notice> generalNotices = new ArrayList<>();
        List<Notice> personalNotices = new ArrayList<>();
        List<Note> notes = new ArrayList<>();
        List<ClassLink> classLinks = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        Signup signup = new Signup();
    }

    static final class IdTitle {
        String id = "";
        String title = "";
    }

    static final class Teacher {
        String id = "";
        String name = "";
        String mobile = "";
    }

    static final class Subject {
        String id = "";
        String title = "";
        String admissionFee = "0";
    }

    static final class Batch {
        String id = "";
        String subjectId = "";
        String title = "";
        List<String> teacherIds = new ArrayList<>();
    }

    static final class RoutineEntry {
        String classId = "";
        String sectionId = "";
        String dayId = "";
        String timeId = "";
        String subject = "";
        String teacherId;
    }

    static final class Student {
        String studentNo = "";
        String password;
        String name = "";
        String lastName;
        String gender;
        String version;
        String classId = "";
        String sectionId = "";
        String classRoll;
        String mobile;
        String dob;
        String fatherName;
        String motherName;
        String address;
        String email;
        String subjectChoose;
        String photo;
        String photoColour;
        List<Integer> presentDaysAgo = new ArrayList<>();
        List<Integer> absentDaysAgo = new ArrayList<>();
    }

    static final class Payment {
        String paymentId = "";
        String studentNo = "";
        String month;
        String year;
        String payType = "Monthly";
        String expireDate;
        Integer expireInDays;
        String status = "unpaid";
        String bankTransectionId;
        List<Head> heads = new ArrayList<>();

        boolean isPaid() {
            return "paid".equalsIgnoreCase(status);
        }

        BigDecimal total() {
            BigDecimal sum = BigDecimal.ZERO;
            for (Head h : heads) {
                sum = sum.add(decimal(h.amount));
            }
            return sum;
        }
    }

    static final class Head {
        String headTitle = "";
        String amount = "0";
    }

    static final class Notice {
        String studentNo;
        String title = "";
        String description = "";
    }

    static final class Note {
        String id = "";
        String classId = "";
        String noteName = "";
        String subject = "";
        String description = "";
        String file = "";
    }

    static final class ClassLink {
        String classId = "";
        String subjectId = "";
        String batchId = "";
        String teacherId;
        String comments;
        String url = "";
    }

    static final class Message {
        String studentNo = "";
        String subjectId = "";
        String batchId = "";
        String teacherId = "";
        String stMessage = "";
        String tMessage;
    }

    static final class Signup {
        String version = "";
        String classId = "";
        String sectionId = "";
    }

    static final class AdmissionPayment {
        int id;
        String studentNo;
        List<String> subjectIds;
        int amount;
        boolean paid;
        String tranId;
        String cardType;
    }
}
