/*
 * StubServer: a local replacement of the app's PHP web service (AppDelegate.WebPath), for tests (in-process)
 * and the README's start command (own process, main). JDK HttpServer + Jackson, state in memory.
 * Config rows come from src/main/assets/Queries.txt (also the config-id paths it serves and the Blowfish
 * IV/key 15/16); catalogue, cardholders and the pre-registered user from stubs/server/catalogue.json
 * (paths relative to the project root = current directory). Every call is a form-encoded POST answered
 * with a JSON object; "Error":"" is success. The public set... methods act as the provider side.
 */
package com.fensaria.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.Normalizer;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Each request path, with its leading slash cut off, picks a handler from the calls map, filled in
 * the constructor from fixed names and from config values; a path with no handler gets 404, and an
 * exception from a handler gets 500 with the exception text. Handlers run while holding the
 * server's own lock, as do the public provider and inspection methods, so both sides see one
 * consistent set of users and expedients. Each stored expedient keeps its list object, its field
 * and date rows, and a server-side block. State-changing calls add the request's parameters to
 * that block's history and refresh mod_date, which the expedient list compares as text against
 * dl_date.
 */
public class StubServer {

    interface Call { ObjectNode answer(Map<String, String> p) throws Exception; }

    /** One stored expedient: e = the ListExpData "Expedient" object; srv = server-side state. */
    static class Exp {
        String email;
        ObjectNode e, srv = M.createObjectNode();
        ArrayNode fields = M.createArrayNode(), dates = M.createArrayNode();
    }

    static final ObjectMapper M = new ObjectMapper();
    static final String WS = "webservices/pres/ws/";
    static final Pattern CONFIG = Pattern.compile(
            "INSERT OR REPLACE INTO config\\s*\\(config_app_id,\\s*value\\)\\s*VALUES\\s*\\((\\d+),\\s*'((?:[^']|'')*)'\\)");

    private final HttpServer http;
    private final Map<Integer, String> config = new TreeMap<>();
    private final Map<String, Call> calls = new HashMap<>();
    private final JsonNode cat;
    private final Map<String, ObjectNode> users = new LinkedHashMap<>();
    private final Map<Integer, Exp> exps = new TreeMap<>();
    private int nextUser = 1, nextExp = 1001, nextRow = 1000000, nextPush = 1;

    private StubServer(int port) throws Exception {
        for (String line : Files.readAllLines(Path.of("src/main/assets/Queries.txt"), UTF_8)) {
            Matcher m = CONFIG.matcher(line);
            if (m.find()) config.put(Integer.parseInt(m.group(1)), m.group(2).replace("''", "'"));
        }
        cat = M.readTree(Path.of("stubs/server/catalogue.json").toFile());
        for (JsonNode u : cat.get("users")) {
            ObjectNode h = (ObjectNode) holder(u.get("card").asText());
            addUser(u.get("email").asText(), encrypt(u.get("password").asText()), h.get("card").asText(),
                    h.get("Nombre").asText(), h.get("Apellido").asText(), h.get("Telefono1").asText(), "");
        }
        calls.put(WS + "getConfigAppAffiliate.php", this::config);
        calls.put(WS + "loginNew.php", this::login);
        calls.put(WS + "validateUserNew.php", this::validateNew);
        calls.put(WS + "registerNewUser.php", this::register);
        calls.put(WS + "getCoordinates.php", this::coordinates);
        calls.put(WS + "generatePush.php", this::push);
        calls.put(WS + "updateExpedient.php", this::update);
        calls.put(config.get(6), this::confirm);
        calls.put(config.get(7), this::create);
        calls.put(config.get(8), this::events);
        calls.put(config.get(9), this::survey);
        calls.put(config.get(10), this::cancel);
        calls.put(config.get(11), this::finish);
        calls.put(config.get(13), this::validate);
        calls.put(config.get(19), this::position);
        calls.put(config.get(20), this::expedients);
        calls.put(config.get(95), this::stage);
        calls.put(config.get(96), this::decline);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", ex -> {
            byte[] out;
            int code = 200;
            try {
                Call c = calls.get(ex.getRequestURI().getPath().substring(1));
                String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
                if (c == null) {
                    code = 404;
                    out = "Not found".getBytes(UTF_8);
                } else synchronized (this) {
                    out = M.writeValueAsBytes(c.answer(form(body)));
                }
            } catch (Exception e) {
                code = 500;
                out = String.valueOf(e).getBytes(UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", code == 200 ? "application/json; charset=utf-8" : "text/plain");
            ex.sendResponseHeaders(code, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        });
        http.start();
    }

    /** Starts the server on the loopback address; port 0 picks a free port. */
    public static StubServer start(int port) throws Exception { return new StubServer(port); }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("StubServer listening on " + s.baseUrl());
    }

    /** The password the app sends: AppDelegate.encrypt (Blowfish/CBC/PKCS5, IV config 15, key config 16, Base64). */
    public String encrypt(String plain) throws Exception {
        Cipher c = Cipher.getInstance("Blowfish/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(config.get(16).getBytes(UTF_8), "Blowfish"),
                new IvParameterSpec(config.get(15).getBytes(UTF_8)));
        return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(UTF_8)));
    }

    // ---- provider side / inspection (tests call these in-process) ----

    public synchronized void assignProvider(int expId, String provider, String technicalName, String phone, String serviceDate) {
        Exp x = must(expId);
        x.e.put("provider", provider).put("provider_name", provider).put("technical_name", technicalName)
                .put("phone", phone).put("service_date", serviceDate);
        x.srv.put("technician_id", 500 + expId);
        touch(x);
    }

    /** The place a provLocProg provider proposes (sent in the expedient list). */
    public synchronized void setAddress(int expId, String address, String lat, String lon) {
        Exp x = must(expId);
        x.e.put("address", address).put("latitude", lat).put("longitude", lon);
        touch(x);
    }

    public synchronized void setPosition(int expId, String lat, String lon, String degrees) {
        Exp x = must(expId);
        x.srv.put("lat_prov", lat).put("lon_prov", lon).put("degrees", degrees);
        touch(x);
    }

    public synchronized void setTracking(int expId, String trackingTime) {
        Exp x = must(expId);
        x.e.put("apolo_tracking_time", trackingTime);
        touch(x);
    }

    public synchronized void setConfirmTechnician(int expId, String confirm) {
        Exp x = must(expId);
        x.e.put("confirm_technician", confirm);
        touch(x);
    }

    /** The plans a card holds now (e.g. a plan withdrawn after the user logged in). */
    public synchronized void setPlans(String card, int... planIds) {
        ArrayNode a = ((ObjectNode) holder(card)).putArray("plans");
        for (int id : planIds) a.add(id);
    }

    public synchronized void setProviderFinalized(int expId, boolean finalized) {
        Exp x = must(expId);
        x.srv.put("provider_finalized", finalized ? "Y" : "N");
        touch(x);
    }

    /** A copy of a stored expedient: its list fields plus "server", "ExpFields", "ExpDate"; null if unknown. */
    public synchronized ObjectNode expedient(int expId) {
        Exp x = exps.get(expId);
        if (x == null) return null;
        ObjectNode r = x.e.deepCopy();
        r.put("email", x.email).set("server", x.srv.deepCopy());
        r.set("ExpFields", x.fields.deepCopy());
        r.set("ExpDate", x.dates.deepCopy());
        return r;
    }

    /** A copy of a stored user (email, password as stored, card, profile); null if unknown. */
    public synchronized ObjectNode user(String email) {
        ObjectNode u = users.get(email);
        return u == null ? null : u.deepCopy();
    }

    // ---- calls ----

    private ObjectNode config(Map<String, String> p) {
        ObjectNode r = ok();
        ArrayNode a = r.putArray("Response");
        config.forEach((k, v) -> a.addObject().put("config_app_id", k).put("value", v));
        return r;
    }

    private ObjectNode login(Map<String, String> p) {
        ObjectNode u = users.get(s(p, "email"));
        if (u == null || !u.get("password").asText().equals(s(p, "password")))
            return error("Usuario o contraseña incorrectos");
        if (p.containsKey("pushId")) u.put("pushId", p.get("pushId"));
        JsonNode h = holder(u.get("card").asText());
        ObjectNode r = ok().put("userLocal", h.get("policy").asText());
        r.set("NsmeUser", profile(h, u));
        r.set("Services", catalogue(h.get("plans")));
        return r;
    }

    private ObjectNode validateNew(Map<String, String> p) {
        String card = s(p, "userDni").trim();
        JsonNode h = holder(card);
        if (h == null) return error("La tarjeta no está registrada en el programa");
        if (!norm(s(p, "name")).equals(norm(h.get("Nombre").asText()))
                || !norm(s(p, "lname")).equals(norm(h.get("Apellido").asText())))
            return error("Los datos no coinciden con los de la tarjeta");
        if (h.get("plans").isEmpty()) return error("No hay planes");
        ObjectNode u = users.get(s(p, "email"));
        if (s(p, "type").equals(config.get(77))) {
            if (u != null || userByCard(card) != null) return error("Este usuario ya está registrado");
        } else if (u == null || !u.get("card").asText().equals(card)) return error("Usuario no registrado");
        return validated(h, u);
    }

    private ObjectNode validate(Map<String, String> p) {
        ObjectNode u = users.get(s(p, "email"));
        if (u == null || !u.get("card").asText().equals(s(p, "userDni").trim()))
            return error("Los datos no coinciden con nuestros registros");
        return validated(holder(u.get("card").asText()), u);
    }

    private ObjectNode register(Map<String, String> p) throws Exception {
        String type = s(p, "type"), email = s(p, "email");
        ObjectNode u = users.get(email);
        if (type.equals(config.get(77))) {
            JsonNode h = holder(s(p, "userNum"));
            if (h == null) return error("La tarjeta no está registrada en el programa");
            if (u != null || userByCard(s(p, "userNum")) != null) return error("Este usuario ya está registrado");
            u = addUser(email, s(p, "password"), s(p, "userNum"), s(p, "userName"), s(p, "userLastName"),
                    s(p, "userPhone"), s(p, "birthday"));
            u.put("pushId", s(p, "pushId"));
        } else if (type.equals(config.get(4)) || type.equals("ChangePassword")) {
            if (u == null) return error("Usuario no registrado");
            u.put("password", s(p, "password"));
        } else return error("Tipo de registro no válido");
        JsonNode h = holder(u.get("card").asText());
        ObjectNode r = ok();
        r.set("Services", catalogue(h.get("plans")));
        r.putObject("NsmeUser").set("LstServicios", services(h.get("plans")));
        return r;
    }

    private ObjectNode expedients(Map<String, String> p) {
        ObjectNode r = ok();
        ArrayNode a = r.putArray("ListExpData");
        for (Exp x : exps.values())
            if (x.email.equals(s(p, "email")) && x.e.get("mod_date").asText().compareTo(s(p, "dl_date")) >= 0) {
                ObjectNode w = a.addObject();
                w.set("Expedient", x.e);
                w.set("ExpFields", x.fields);
                w.set("ExpDate", x.dates);
            }
        return r;
    }

    private ObjectNode events(Map<String, String> p) {
        ObjectNode u = users.get(s(p, "email"));
        JsonNode svc = null;
        for (JsonNode x : cat.get("serviceArr"))
            if (x.get("nameService").asText().equals(s(p, "service"))) svc = x;
        if (u == null || svc == null || !planNamed(s(p, "plan"), svc.get("plan_id").asInt())
                || !hasPlan(u, svc.get("plan_id").asInt()))
            return error("Error en los datos");
        int id = svc.get("serviceId").asInt();
        long used = exps.values().stream()
                .filter(x -> x.email.equals(u.get("email").asText()) && x.e.get("service_apolo_id").asInt() == id).count();
        return ok().put("Response", "Eventos: " + used + " usados de: " + cat.get("maxEvents").get(String.valueOf(id)).asInt());
    }

    private ObjectNode create(Map<String, String> p) throws Exception {
        ObjectNode u = users.get(s(p, "email"));
        if (u == null) return error("Usuario no encontrado");
        JsonNode svc = service(Integer.parseInt(s(p, "serviceAssis")));
        if (svc == null || !hasPlan(u, svc.get("plan_id").asInt())) return error("Servicio no disponible");
        Exp x = new Exp();
        int id = nextExp++;
        String type = s(p, "typeService");
        boolean prov = type.equals("provLocProg");
        JsonNode dates = M.readTree(s(p, "programDates").isEmpty() ? "[]" : s(p, "programDates"));
        x.email = u.get("email").asText();
        x.e = M.createObjectNode().put("apolo_expedient_id", id).put("status", "Abierta")
                .put("type_assistence", Integer.parseInt(s(p, "typeAssis"))).put("service_apolo_id", svc.get("serviceId").asInt())
                .put("provider", "").put("provider_name", "").put("technical_name", "")
                .put("address", prov ? "" : s(p, "addressMaps")).put("latitude", prov ? "" : s(p, "latitude"))
                .put("longitude", prov ? "" : s(p, "longitud"))
                .put("service_date", type.equals("call") && dates.size() > 0 ? dates.get(0).asText() : "")
                .put("user_id", u.get("id").asInt()).put("reg_date", now()).put("mod_date", now()).put("phone", "")
                .put("type_services", type).put("apolo_tracking_time", "").put("confirm_technician", "")
                .put("programmed", s(p, "programmed"));
        M.readTree(s(p, "attachedFile").isEmpty() ? "{}" : s(p, "attachedFile")).fields().forEachRemaining(f ->
                x.fields.addObject().put("expedient_field_id", nextRow++).put("apolo_expedient_id", id)
                        .put("data_field_id", Integer.parseInt(f.getKey())).put("value", f.getValue().asText()));
        for (JsonNode d : dates)
            x.dates.addObject().put("dates_program_id", nextRow++).put("apolo_expedient_id", id).put("date_value", d.asText());
        x.srv.put("technician_id", 0).put("provider_finalized", "N").putNull("lat_prov").putNull("lon_prov")
                .putNull("degrees").put("status_process", "")
                .put("photos", (s(p, "photo1").isEmpty() ? 0 : 1) + (s(p, "photo2").isEmpty() ? 0 : 1));
        ObjectNode req = x.srv.putObject("request");
        p.forEach((k, v) -> { if (!k.startsWith("photo")) req.put(k, v); });
        x.srv.putArray("history");
        exps.put(id, x);
        return ok().put("Response", "EXP." + id);
    }

    private ObjectNode confirm(Map<String, String> p) {
        Exp x = exp(p, "noExp");
        if (x == null) return error("Expediente no encontrado");
        x.e.put("confirm_technician", s(p, "confirm"));
        return log(x, p, "");
    }

    private ObjectNode cancel(Map<String, String> p) {
        Exp x = exp(p, "expId");
        if (x == null) return error("Expediente no encontrado");
        x.e.put("status", s(p, "status"));
        return log(x, p, "Tu asistencia " + x.e.get("apolo_expedient_id").asInt() + " ha sido cancelada.");
    }

    private ObjectNode stage(Map<String, String> p) throws Exception {
        Exp x = exp(p, "noAssistance");
        if (x == null) return error("Expediente no encontrado");
        String proc = null, comment = "";
        for (JsonNode o : M.readTree(s(p, "jsnObjStat").isEmpty() ? "[]" : s(p, "jsnObjStat")))
            for (Iterator<Map.Entry<String, JsonNode>> it = o.fields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> f = it.next();
                int sub = f.getValue().get(0).asInt();
                comment = f.getValue().get(1).asText();
                String v = f.getKey().equals("1") ? (sub == 5 ? "0" : "00") : f.getKey().equals("2") ? (sub == 12 ? "1" : "2") : null;
                if (v == null) return error("Etapa no válida");
                if (proc == null || v.compareTo(proc) > 0) proc = v;
            }
        if (s(p, "strRec").equals("Cancel")) proc = "00";
        if (proc == null) return error("Etapa no válida");
        x.srv.put("status_process", proc);
        if (proc.equals("00")) x.e.put("service_date", "");
        return log(x, p, comment);
    }

    private ObjectNode decline(Map<String, String> p) {
        Exp x = exp(p, "noAssistance");
        if (x == null) return error("Expediente no encontrado");
        x.srv.put("status_process", "00");
        x.e.put("service_date", "");
        return log(x, p, "Servicio " + x.e.get("apolo_expedient_id").asInt() + " rechazado.");
    }

    private ObjectNode update(Map<String, String> p) {
        Exp x = exp(p, "noAssistance");
        if (x == null) return error("Expediente no encontrado");
        x.e.put("status", "Concluida");
        return log(x, p, "");
    }

    private ObjectNode finish(Map<String, String> p) {
        Exp x = exp(p, "noExp");
        if (x == null) return error("Expediente no encontrado");
        x.e.put("status", s(p, "state"));
        return log(x, p, "Servicio " + x.e.get("apolo_expedient_id").asInt() + " finalizado.");
    }

    private ObjectNode survey(Map<String, String> p) {
        Exp x = exp(p, "expId");
        if (x == null) return error("Expediente no encontrado");
        x.e.put("status", s(p, "status"));
        ObjectNode a = x.srv.putObject("survey");
        for (int i = 1; i <= 6; i++) a.put("r" + i, s(p, "r" + i));
        return log(x, p, "Gracias por contestar la encuesta.");
    }

    private ObjectNode push(Map<String, String> p) {
        Exp x = exp(p, "NoExp");
        if (x == null) return error("Expediente no encontrado");
        ObjectNode r = ok();
        ObjectNode push = r.putObject("Response").put("pushId", nextPush++).put("title", "Encuesta de satisfacción")
                .put("command", "survey");
        x.srv.withArray("pushes").add(push);
        return r;
    }

    private ObjectNode coordinates(Map<String, String> p) {
        Exp x = exp(p, "noExp");
        if (x == null) return error("Expediente no encontrado");
        ObjectNode r = ok(), c = r.putObject("Response");
        String track = x.e.get("apolo_tracking_time").asText();
        c.set("lat_prov", x.srv.get("lat_prov"));
        c.set("lon_prov", x.srv.get("lon_prov"));
        if (track.isEmpty()) c.putNull("apolo_tracking_time");
        else c.put("apolo_tracking_time", track);
        r.putObject("ExpDatConf").put("technician_id", x.srv.get("technician_id").asInt())
                .put("technical_name", x.e.get("technical_name").asText()).put("provider", x.e.get("provider").asText())
                .put("service_date", x.e.get("service_date").asText())
                .put("confirm_technician", x.e.get("confirm_technician").asText())
                .put("provider_finalized", x.srv.get("provider_finalized").asText());
        return r;
    }

    private ObjectNode position(Map<String, String> p) {
        Exp x = exp(p, "noExp");
        if (x == null) return error("Expediente no encontrado");
        ObjectNode r = ok();
        ObjectNode c = r.putObject("Response");
        for (String k : new String[]{"lat_prov", "lon_prov", "degrees"}) c.set(k, x.srv.get(k));
        return r;
    }

    // ---- helpers ----

    private ObjectNode addUser(String email, String password, String card, String name, String lname, String phone, String birthday) {
        ObjectNode u = M.createObjectNode().put("id", nextUser++).put("email", email).put("password", password)
                .put("card", card).put("Nombre", name).put("Apellido", lname).put("Telefono1", phone).put("birthday", birthday);
        users.put(email, u);
        return u;
    }

    private ObjectNode validated(JsonNode h, ObjectNode u) {
        ObjectNode r = profile(h, u);
        r.put("Numero", "Tarjeta: " + h.get("card").asText());
        ArrayNode a = r.putArray("LstPlanes");
        for (JsonNode x : cat.get("plans"))
            if (hasPlan(h, x.get("plan_id").asInt())) a.addObject().put("IdPlan", x.get("plan_id").asText()).put("NombrePlan", x.get("name_plan").asText());
        ObjectNode ok = ok();
        ok.set("Response", r);
        return ok;
    }

    /** NsmeUser / Response user block: cardholder data, the registered user's name and phone, services. */
    private ObjectNode profile(JsonNode h, ObjectNode u) {
        ObjectNode r = M.createObjectNode();
        for (String k : new String[]{"Nombre", "Apellido", "TipoDocumento", "Sexo", "Telefono1", "Pais", "Provincia", "Zona", "Estado"})
            r.put(k, u != null && u.has(k) && !u.get(k).asText().isEmpty() ? u.get(k).asText() : h.get(k).asText());
        r.put("Email", u != null ? u.get("email").asText() : "Notiene@gmail.com");
        r.set("LstServicios", services(h.get("plans")));
        return r;
    }

    private ArrayNode services(JsonNode plans) {
        ArrayNode a = M.createArrayNode();
        for (JsonNode x : catalogue(plans).get("serviceArr"))
            a.addObject().put("IdServicio", x.get("serviceId").asText()).put("NombreServicio", x.get("nameService").asText());
        return a;
    }

    /** The Services block for the given plan ids: only the rows those plans reach. */
    private ObjectNode catalogue(JsonNode plans) {
        Set<Integer> pl = new HashSet<>(), sv = new HashSet<>(), as = new HashSet<>(), gr = new TreeSet<>(), fl = new HashSet<>();
        for (JsonNode x : plans) pl.add(x.asInt());
        ObjectNode c = M.createObjectNode();
        pick(c.putArray("plans"), "plans", "plan_id", pl, null, null);
        pick(c.putArray("serviceArr"), "serviceArr", "plan_id", pl, "serviceId", sv);
        for (JsonNode x : c.get("serviceArr")) as.add(x.get("assistance_id").asInt());
        pick(c.putArray("assistanceArr"), "assistanceArr", "assistanceId", as, "groupId", gr);
        ArrayNode g = c.putArray("groupArr");
        gr.forEach(id -> g.addObject().put("groupId", id));
        ArrayNode sd = c.putArray("serviceDataArr");
        for (JsonNode a : cat.get("serviceDataArr"))
            if (!a.isEmpty() && sv.contains(a.get(0).get("serviceId").asInt())) {
                sd.add(a);
                for (JsonNode f : a) fl.add(f.get("dataFieldsId").asInt());
            }
        pick(c.putArray("dataFields"), "dataFields", "data_field_id", fl, null, null);
        pick(c.putArray("dataOption"), "dataOption", "data_field_id", fl, null, null);
        return c;
    }

    private void pick(ArrayNode out, String arr, String key, Set<Integer> in, String collect, Set<Integer> into) {
        for (JsonNode x : cat.get(arr))
            if (in.contains(x.get(key).asInt())) {
                out.add(x);
                if (into != null) into.add(x.get(collect).asInt());
            }
    }

    private JsonNode holder(String card) {
        for (JsonNode h : cat.get("cardholders")) if (h.get("card").asText().equals(card)) return h;
        return null;
    }

    private ObjectNode userByCard(String card) {
        for (ObjectNode u : users.values()) if (u.get("card").asText().equals(card)) return u;
        return null;
    }

    private boolean hasPlan(JsonNode userOrHolder, int planId) {
        JsonNode h = userOrHolder.has("plans") ? userOrHolder : holder(userOrHolder.get("card").asText());
        for (JsonNode x : h.get("plans")) if (x.asInt() == planId) return true;
        return false;
    }

    private boolean planNamed(String name, int planId) {
        for (JsonNode x : cat.get("plans"))
            if (x.get("plan_id").asInt() == planId) return x.get("name_plan").asText().equals(name);
        return false;
    }

    private JsonNode service(int id) {
        for (JsonNode x : cat.get("serviceArr")) if (x.get("serviceId").asInt() == id) return x;
        return null;
    }

    private Exp exp(Map<String, String> p, String key) {
        try { return exps.get(Integer.parseInt(s(p, key).trim())); } catch (NumberFormatException e) { return null; }
    }

    private Exp must(int expId) {
        Exp x = exps.get(expId);
        if (x == null) throw new IllegalArgumentException("no expedient " + expId);
        return x;
    }

    /** Records a state-changing call on the expedient and answers ok with the given Response text. */
    private ObjectNode log(Exp x, Map<String, String> p, String response) {
        ObjectNode h = x.srv.withArray("history").addObject();
        p.forEach(h::put);
        touch(x);
        return ok().put("Response", response);
    }

    private void touch(Exp x) { x.e.put("mod_date", now()); }

    private static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    private static ObjectNode ok() { return M.createObjectNode().put("Error", ""); }

    private static ObjectNode error(String text) { return M.createObjectNode().put("Error", text); }

    private static String s(Map<String, String> p, String k) { return p.getOrDefault(k, ""); }

    private static String norm(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").trim().toUpperCase(Locale.ROOT);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> m = new HashMap<>();
        for (String kv : body.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return m;
    }
}
