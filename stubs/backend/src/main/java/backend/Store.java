// Stand-in for the app's real REST backend, which can't be had here: cards and accounts, sessions,
// sign-up codes, fuel sales, receipts, tablets and the SMS/push outboxes, all in memory.
package backend;

import static backend.BackendServer.obj;
import static backend.Stations.text;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import com.google.gson.*;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.Pattern;

final class Store {
    static final long CODE_TTL_MS = 10 * 60_000L, REFRESH_TTL_MS = 30L * 24 * 3600_000L;
    /** The app's own rule for new passwords (PasswordValidator). */
    static final Pattern PASSWORD = Pattern.compile("(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[@$!%*#?&])[A-Za-z\\d@$!%*#?&]{8,16}");
    static final Map<String, Double> PRICES = Map.of("Diesel", 1.689, "Dyed Diesel", 1.459, "Gasoline", 1.579);
    static final SecureRandom RND = new SecureRandom();
    static final ApiError NO_ACCOUNT = err(404, "BACAPI_404_001", "No account", "This card has no account yet. Please sign up first."),
            EXPIRED = err(401, "BACAPI_401_002", "Session expired", "Your session has expired. Please log in again."),
            NO_SALE = err(404, "PAYAPI_404_002", "Sale not found", "This sale was not found or has ended."),
            BAD_PIN = err(403, "PAYAPI_WPOS_403_023", "Incorrect PIN", "The PIN is incorrect."),
            HAS_ACCOUNT = err(409, "BACAPI_SIGNUP_409_001", "Account exists", "This card already has an account. Please log in."),
            RESTART = err(401, "BACAPI_SIGNUP_401_001", "Please start again", "This step has expired. Please start again.");

    static final class Card { String cardNumber, pin, password, driverName, phone, pumpPrompt; }
    static final class Session { String card, device, pnToken, auth, refresh, ended; long authExp, refreshExp; }
    /** A code or one-time token: what it is for (key, card), until when, and failed tries. */
    static final class Code { String code, key, card, pnToken; boolean signup; long exp; int tries; }
    static final class Sale { String id, card, prompt, state = "NEW_SALE", pnToken, device; Stations.Station station; int pump; }
    static final class Tablet { String driverNo, serialNo, vehicleNo, pnToken; final Set<String> cards = new LinkedHashSet<>(); }

    final Stations stations;
    private final JsonObject config;
    private final JsonArray faqs;
    private final long pumpDelayMs, tokenTtlSec;
    private final Map<String, Card> cards = new LinkedHashMap<>();
    private final Map<String, Session> byAuth = new HashMap<>(), byRefresh = new HashMap<>(), current = new HashMap<>(), byDevice = new HashMap<>();
    private final Map<String, Code> loginCodes = new HashMap<>(), smsCodes = new HashMap<>(), pinTokens = new HashMap<>(),
            smsTokens = new HashMap<>(), tabletCodes = new HashMap<>();
    private final Map<String, Sale> sales = new HashMap<>();
    private final Map<String, List<JsonObject>> receipts = new HashMap<>();
    private final Map<String, Tablet> tablets = new HashMap<>();
    private final Map<String, List<String>> smsOutbox = new HashMap<>();
    private final Map<String, List<Map<String, String>>> pushOutbox = new HashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "pump-timer");
        t.setDaemon(true);
        return t;
    });
    private long nextSale = 7_100_000 + RND.nextInt(100_000), nextTx = 400_000 + RND.nextInt(100_000);

    Store(JsonObject data, long pumpDelayMs, long tokenTtlSec) {
        this.pumpDelayMs = pumpDelayMs;
        this.tokenTtlSec = tokenTtlSec;
        stations = new Stations(data.getAsJsonArray("stations"));
        config = data.getAsJsonObject("config");
        faqs = data.getAsJsonArray("faqs");
        for (JsonElement e : data.getAsJsonArray("cards")) {
            Card c = BackendServer.GSON.fromJson(e, Card.class);
            c.phone = blankToNull(phone(c.phone));
            c.pumpPrompt = Objects.requireNonNullElse(blankToNull(c.pumpPrompt), "NONE");
            cards.put(c.cardNumber, c);
        }
        // Receipts, newest first, keep "daysAgo" and "entityId" in the data file: date and place are filled in here.
        for (JsonElement e : data.getAsJsonArray("receipts")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("transactionDate", LocalDate.now().minusDays(r.remove("daysAgo").getAsLong()).toString());
            r.addProperty("stationLocation", stations.get(r.remove("entityId").getAsString()).label());
            receipts.computeIfAbsent(text(r, "cardNumber"), k -> new ArrayList<>()).add(r);
        }
    }

    void close() { timer.shutdownNow(); }

    static ApiError err(int status, String code, String message, String details) { return new ApiError(status, code, message, details); }

    static String blankToNull(String s) { return s == null || s.isBlank() ? null : s.trim(); }

    /** Digits only, without a leading North-American 1. */
    static String phone(String s) {
        String d = s == null ? "" : s.replaceAll("\\D", "");
        return d.length() == 11 && d.startsWith("1") ? d.substring(1) : d;
    }

    static String token() {
        byte[] b = new byte[24];
        RND.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static String code6() { return String.format("%06d", RND.nextInt(1_000_000)); }

    static long now() { return System.currentTimeMillis(); }

    private static Code newCode(String key, String card) {
        Code c = new Code();
        c.code = code6(); c.key = key; c.card = card; c.exp = now() + CODE_TTL_MS;
        return c;
    }

    private void sms(String phone, String code) {
        smsOutbox.computeIfAbsent(phone(phone), k -> new ArrayList<>()).add("Your verification code is: " + code);
    }

    private void push(String key, String... kv) {
        if (key == null) return;
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        pushOutbox.computeIfAbsent(key, k -> new ArrayList<>()).add(m);
    }

    private static String pushKey(String pnToken, String device) { return pnToken != null && !pnToken.isBlank() ? pnToken : device; }

    private Card card(String number) {
        Card c = cards.get(number);
        if (c == null) throw err(401, "COM_401_001", "Invalid card", "The card number or PIN is incorrect.");
        return c;
    }

    /** Checks a one-time code: unknown/expired, wrong (5 tries), else consumes it. */
    private static Code check(Map<String, Code> codes, String key, String given) {
        Code c = codes.get(key);
        if (c == null || c.exp < now()) {
            codes.remove(key);
            throw err(401, "BACAPI_CCS_401_001", "Code expired", "The verification code has expired. Please request a new one.");
        }
        if (!c.code.equals(given.trim())) {
            if (++c.tries >= 5) codes.remove(key);
            throw err(401, "BACAPI_CCS_401_001", "Invalid code", "The verification code is incorrect.");
        }
        codes.remove(key);
        return c;
    }

    private static Code token(Map<String, Code> tokens, String token) {
        Code c = token == null ? null : tokens.get(token);
        if (c == null || c.exp < now()) throw RESTART;
        return c;
    }

    private static void checkPassword(String pw) {
        if (!PASSWORD.matcher(pw).matches())
            throw err(400, "BACAPI_400_002", "Weak password", "Use 8-16 characters with upper and lower case letters, a digit and one of @$!%*#?&.");
    }

    // sessions

    /** Opens a session for card on device; a session of another device is ended and gets a SIGNOUT push. */
    private Session open(Card c, String device, String pnToken) {
        Session old = current.get(c.cardNumber);
        if (old != null && old.ended == null) {
            if (!old.device.equals(device)) {
                old.ended = "INVALIDATED";
                push(pushKey(old.pnToken, old.device), "type", "SIGNOUT",
                        "message", "Your card was used to log in on another device.",
                        "gcm.notification.title", "Signed out",
                        "gcm.notification.body", "Your card was used to log in on another device.");
            } else old.ended = "REPLACED";
        }
        Session s = new Session();
        s.card = c.cardNumber; s.device = device; s.pnToken = blankToNull(pnToken); s.refreshExp = now() + REFRESH_TTL_MS;
        current.put(c.cardNumber, s);
        byDevice.put(c.cardNumber + "|" + device, s);
        return renew(s);
    }

    private Session renew(Session s) {
        if (s.auth != null) { byAuth.remove(s.auth); byRefresh.remove(s.refresh); }
        s.auth = token(); s.refresh = token(); s.authExp = now() + tokenTtlSec * 1000;
        byAuth.put(s.auth, s); byRefresh.put(s.refresh, s);
        return s;
    }

    /** LoginResponse / LoginMultifactorVerificationResponse / SignupResponse. */
    private JsonObject tokens(Session s) {
        Card c = cards.get(s.card);
        return obj("mobilePhoneNumber", c.phone, "cardNumber", c.cardNumber, "authToken", s.auth, "refreshToken", s.refresh,
                "displayName", c.driverName, "authTokenExpiresIn", String.valueOf(tokenTtlSec), "tokenType", "Bearer");
    }

    /** The session of "Authorization: Bearer <authToken>", or 401. */
    private Session authed(Req r) {
        String h = r.auth == null ? "" : r.auth.trim();
        Session s = h.regionMatches(true, 0, "Bearer ", 0, 7) ? byAuth.get(h.substring(7).trim()) : null;
        if (s == null || (s.ended != null && !"INVALIDATED".equals(s.ended)))
            throw err(401, "BACAPI_401_001", "Not logged in", "Your session is not valid. Please log in again.");
        if (s.ended != null)
            throw err(401, "BACAPI_401_003", "Logged out", "Your card was used to log in on another device.");
        if (s.authExp < now()) throw EXPIRED;
        return s;
    }

    private static void own(Session s, String card) {
        if (!s.card.equals(card)) throw err(403, "PAYAPI_403_001", "Wrong card", "This card is not the one logged in on this device.");
    }

    synchronized JsonObject login(Req r) {
        String cn = r.need("cardNumber"), pw = r.need("password"), dev = r.need("deviceId"), pn = r.s("pnToken");
        Card c = cards.get(cn);
        if (c != null && c.password == null)
            throw err(401, "COM_401_002", NO_ACCOUNT.getMessage(), NO_ACCOUNT.details);
        if (c == null || !c.password.equals(pw))
            throw err(401, "COM_401_001", "Invalid login", "The card number or password is incorrect.");
        Code k = newCode(cn, cn);
        k.pnToken = pn;
        loginCodes.put(cn + "|" + dev, k);
        sms(c.phone, k.code);
        return obj("cardNumber", cn, "deviceId", dev, "pnToken", pn);
    }

    synchronized JsonObject verifyLogin(Req r) {
        String cn = r.need("cardNumber"), dev = r.need("deviceId");
        Code k = check(loginCodes, cn + "|" + dev, r.need("verificationCode"));
        return tokens(open(cards.get(cn), dev, k.pnToken));
    }

    synchronized JsonObject refresh(Req r) {
        String cn = r.need("cardNumber");
        Session s = byRefresh.get(r.need("refreshToken"));
        if (s == null || s.ended != null || s.refreshExp < now() || !s.card.equals(cn)) throw EXPIRED;
        if (r.opt("pnToken") != null) s.pnToken = r.opt("pnToken");
        return tokens(renew(s));
    }

    synchronized JsonObject authCheck(Req r) {
        String cn = r.need("cardNumber"), dev = r.need("deviceId");
        Session s = byDevice.get(cn + "|" + dev);
        String status = s == null || s.ended != null ? "INVALIDATED" : s.authExp < now() ? "EXPIRED" : "VALID";
        return obj("cardNumber", cn, "deviceId", dev, "authTokenStatus", status);
    }

    synchronized JsonObject logout(Req r) {
        Session me = authed(r);
        String cn = r.need("cardNumber"), dev = r.need("deviceId");
        own(me, cn);
        Session s = byDevice.get(cn + "|" + dev);
        if (s != null && s.ended == null) s.ended = "LOGGED_OUT";
        if (me.ended == null && me.device.equals(dev)) me.ended = "LOGGED_OUT";
        return obj("cardNumber", cn, "deviceId", dev);
    }

    // sign-up, passwords, card replacement

    synchronized JsonObject validatePin(Req r) {
        String cn = r.need("cardNumber"), pin = r.need("pin");
        boolean signup = r.bool("signup", true);
        Card c = card(cn);
        if (!c.pin.equals(pin)) throw BAD_PIN;
        if (signup && c.password != null) throw HAS_ACCOUNT;
        if (!signup && c.password == null) throw NO_ACCOUNT;
        Code t = newCode(cn, cn);
        t.signup = signup;
        String tok = token();
        pinTokens.put(tok, t);
        return obj("cardNumber", cn, "cardPinValidationToken", tok);
    }

    synchronized JsonObject sendSms(Req r) {
        String given = r.need("mobilePhoneNumber"), phone = phone(given), pinTok = r.opt("cardPinValidationToken");
        if (phone.length() != 10) throw err(400, "BACAPI_400_001", "Invalid phone number", "Please enter a 10-digit phone number.");
        String card = null;
        if (pinTok != null) {
            Code t = token(pinTokens, pinTok);
            String cn = r.opt("cardNumber");
            if (cn != null && !cn.equals(t.card)) throw err(401, "BACAPI_SIGNUP_401_001", "Please start again", "The card does not match.");
            if (!t.signup && !phone.equals(cards.get(t.card).phone))
                throw err(401, "COM_401_003", "Phone number mismatch", "This is not the phone number on file for the card.");
            card = t.card;
        }
        Code k = newCode(phone, card);
        smsCodes.put(phone, k);
        sms(phone, k.code);
        return obj("mobilePhoneNumber", given);
    }

    synchronized JsonObject verifySms(Req r) {
        String given = r.need("mobilePhoneNumber"), phone = phone(given);
        Code k = check(smsCodes, phone, r.need("verificationCode"));
        String tok = token();
        k.exp = now() + CODE_TTL_MS;
        smsTokens.put(tok, k);
        return obj("mobilePhoneNumber", given, "verificationCodeToken", tok);
    }

    synchronized JsonObject signup(Req r) {
        String cn = r.need("cardNumber"), pw = r.need("password"), name = r.need("displayName"), phone = phone(r.need("mobilePhoneNumber"));
        Code p = token(pinTokens, r.s("cardPinValidationToken")), v = token(smsTokens, r.s("verificationCodeToken"));
        if (!p.signup || !cn.equals(p.card) || !phone.equals(v.key))
            throw err(401, "BACAPI_SIGNUP_401_001", "Please start again", "The card or phone number does not match the earlier steps.");
        Card c = card(cn);
        if (c.password != null) throw HAS_ACCOUNT;
        checkPassword(pw);
        c.password = pw; c.driverName = name; c.phone = phone;
        pinTokens.remove(r.s("cardPinValidationToken"));
        smsTokens.remove(r.s("verificationCodeToken"));
        return tokens(open(c, r.need("deviceId"), r.s("pnToken")));
    }

    synchronized JsonObject resetPassword(Req r) {
        String cn = r.need("cardNumber"), pw = r.need("password"), tok = r.need("verificationCodeToken");
        Code v = token(smsTokens, tok);
        Card c = card(cn);
        if (c.password == null) throw NO_ACCOUNT;
        if (!v.key.equals(c.phone))
            throw err(401, "BACAPI_SIGNUP_401_001", "Please start again", "The verified phone number is not the one on file for the card.");
        checkPassword(pw);
        c.password = pw;
        smsTokens.remove(tok);
        return obj("mobilePhoneNumber", c.phone, "cardNumber", cn, "authToken", null, "displayName", c.driverName);
    }

    synchronized JsonObject changePassword(Req r) {
        Session s = authed(r);
        String cn = r.need("cardNumber"), pw = r.need("password"), npw = r.need("newPassword");
        if (!s.card.equals(cn)) throw err(403, "COM_401_004", "Not allowed", "This card is not the one logged in.");
        Card c = cards.get(cn);
        if (!pw.equals(c.password)) throw err(401, "COM_401_001", "Incorrect password", "The current password is incorrect.");
        checkPassword(npw);
        c.password = npw;
        return new JsonObject();
    }

    /** Moves the logged-in account (password, name, phone, receipts, sessions) to a new card; pin is the new card's PIN. */
    synchronized JsonObject replaceCard(Req r) {
        Session s = authed(r);
        String nw = r.need("newCardNumber"), pin = r.need("pin"), old = s.card;
        if (!nw.matches("\\d{14,15}")) throw err(400, "BACAPI_400_001", "Invalid card number", "A card number has 14 or 15 digits.");
        Card n = cards.get(nw), o = cards.get(old);
        if (n == null) throw err(404, "COM_404_001", "Unknown card", "The new card number was not found.");
        if (nw.equals(old) || n.password != null) throw HAS_ACCOUNT;
        if (!n.pin.equals(pin)) throw BAD_PIN;
        n.password = o.password; n.driverName = o.driverName; n.phone = o.phone;
        o.password = null;
        List<JsonObject> moved = receipts.remove(old);
        if (moved != null) receipts.put(nw, moved);
        Set<Session> all = new HashSet<>(byAuth.values());
        all.addAll(byDevice.values());
        all.forEach(x -> x.card = x.card.equals(old) ? nw : x.card);
        Map<String, Session> re = new HashMap<>();
        byDevice.values().forEach(x -> re.put(x.card + "|" + x.device, x));
        byDevice.clear();
        byDevice.putAll(re);
        Session cur = current.remove(old);
        if (cur != null) current.put(nw, cur);
        return obj("newCardNumber", nw);
    }

    // tablets

    /** A tablet is known by driverNo, serialNo and vehicleNo together. */
    private Tablet tablet(Req r, boolean create) {
        String d = Objects.toString(r.s("driverNo"), ""), s = Objects.toString(r.s("serialNo"), ""), v = Objects.toString(r.s("vehicleNo"), "");
        if (!create) return tablets.get(d + "|" + s + "|" + v);
        Tablet t = tablets.computeIfAbsent(d + "|" + s + "|" + v, k -> new Tablet());
        t.driverNo = d; t.serialNo = s; t.vehicleNo = v;
        return t;
    }

    private Tablet registered(Req r, String cn) {
        Tablet t = tablet(r, false);
        if (t == null || !t.cards.contains(cn))
            throw err(404, "COM_404_001", "Card not registered", "This card is not registered on this tablet.");
        return t;
    }

    private JsonObject vendor(Tablet t, String cn) {
        return obj("driverNo", t.driverNo, "serialNo", t.serialNo, "vehicleNo", t.vehicleNo, "cardNumber", cn);
    }

    private void tabletCode(Tablet t, String cn) {
        Code k = newCode(cn, cn);
        tabletCodes.put(t.driverNo + "|" + t.serialNo + "|" + t.vehicleNo + "|" + cn, k);
        push(pushKey(t.pnToken, "tablet-" + t.serialNo), "type", "TABLET_SIGNUP", "cardNumber", cn, "verificationCode", k.code,
                "driverNo", t.driverNo, "serialNo", t.serialNo, "vehicleNo", t.vehicleNo,
                "gcm.notification.title", "Card verified", "gcm.notification.body", "Signing you in on this tablet.");
    }

    synchronized JsonObject registerTablet(Req r) {
        String cn = r.need("cardNumber"), pin = r.opt("pin");
        Card c = card(cn);
        if (pin != null && !pin.equals(c.pin)) throw BAD_PIN;
        Tablet t = tablet(r, true);
        if (r.opt("pnToken") != null) t.pnToken = r.opt("pnToken");
        t.cards.add(cn);
        tabletCode(t, cn);
        return vendor(t, cn);
    }

    synchronized JsonObject loginTablet(Req r) {
        String cn = r.need("cardNumber");
        Tablet t = registered(r, cn);
        if (r.opt("pnToken") != null) t.pnToken = r.opt("pnToken");
        tabletCode(t, cn);
        return vendor(t, cn);
    }

    synchronized JsonObject authenticateTablet(Req r) {
        String cn = r.need("cardNumber");
        Tablet t = registered(r, cn);
        check(tabletCodes, t.driverNo + "|" + t.serialNo + "|" + t.vehicleNo + "|" + cn, r.need("verificationCode"));
        Session s = open(cards.get(cn), "tablet-" + t.serialNo, t.pnToken);
        return obj("driverNo", t.driverNo, "serialNo", t.serialNo, "vehicleNo", t.vehicleNo, "cardNumber", cn,
                "authToken", s.auth, "authTokenExpiresIn", String.valueOf(tokenTtlSec), "tokenType", "Bearer", "refreshToken", s.refresh);
    }

    synchronized JsonObject removeTabletCard(Req r) {
        String cn = r.need("cardNumber"), pw = r.opt("password");
        Tablet t = registered(r, cn);
        Card c = cards.get(cn);
        if (pw != null && c != null && c.password != null && !c.password.equals(pw))
            throw err(401, "COM_401_001", "Incorrect password", "The password is incorrect.");
        t.cards.remove(cn);
        return vendor(t, cn);
    }

    synchronized JsonObject tabletCards(Req r) {
        Tablet t = tablet(r, false);
        JsonObject o = obj("driverNo", r.s("driverNo"), "serialNo", r.s("serialNo"), "vehicleNo", r.s("vehicleNo"));
        o.add("registeredCards", BackendServer.el(t == null ? List.of() : t.cards));
        return o;
    }

    // fuel sales

    synchronized JsonObject enterPin(Req r) {
        Session s = authed(r);
        String cn = r.need("cardNumber"), eid = r.need("entityId"), pin = r.need("pin");
        own(s, cn);
        Stations.Station st = stations.get(eid);
        if (st == null) throw err(404, "PAYAPI_404_001", "Unknown station", "This station does not take mobile payments.");
        Card c = cards.get(cn);
        if (!c.pin.equals(pin)) throw BAD_PIN;
        sales.values().removeIf(x -> x.card.equals(cn) && (x.state.equals("NEW_SALE") || x.state.equals("PUMP_PROMPT")));
        Sale x = new Sale();
        x.id = String.valueOf(nextSale++); x.card = cn; x.prompt = c.pumpPrompt; x.station = st; x.pnToken = s.pnToken; x.device = s.device;
        sales.put(x.id, x);
        return obj("saleId", x.id, "entityId", st.id, "cardNumber", cn, "pumpPrompt", x.prompt);
    }

    private Sale sale(Session s, String id) {
        Sale x = sales.get(id);
        if (x == null || !x.card.equals(s.card)) throw NO_SALE;
        return x;
    }

    synchronized JsonObject prompts(Req r) {
        Session s = authed(r);
        own(s, r.need("cardNumber"));
        Sale x = sale(s, r.need("saleId"));
        if (!x.state.equals("NEW_SALE")) throw err(403, "PAYAPI_403_002", "Sale not waiting", "This sale is not waiting for prompts.");
        if (x.prompt.contains("ODOMETER")) {
            long odo;
            try { odo = Long.parseLong(Objects.toString(r.s("odometer"), "").trim()); } catch (NumberFormatException e) { odo = -1; }
            if (odo < 1 || odo > 9_999_999)
                throw err(403, "PAYAPI_WPOS_403_001", "Invalid odometer", "Please enter the odometer reading in whole kilometres.");
        }
        if (x.prompt.contains("MISCELLANEOUS") && !Objects.toString(r.s("miscellaneous"), "").trim().matches("[A-Za-z0-9]{1,20}"))
            throw err(403, "PAYAPI_WPOS_403_002", "Invalid entry", "Please enter up to 20 letters and digits.");
        x.state = "PUMP_PROMPT";
        return obj("saleId", x.id, "cardNumber", x.card);
    }

    synchronized JsonObject pump(Req r) {
        Session s = authed(r);
        own(s, r.need("cardNumber"));
        Sale x = sale(s, r.need("saleId"));
        boolean prompted = x.prompt.contains("ODOMETER") || x.prompt.contains("MISCELLANEOUS");
        if (!(x.state.equals("PUMP_PROMPT") || x.state.equals("NEW_SALE") && !prompted))
            throw err(403, "PAYAPI_403_002", "Sale not ready", x.state.equals("NEW_SALE") ? "Please answer the prompts first." : "This sale already has a pump.");
        int pump;
        try { pump = (int) Double.parseDouble(r.need("pumpNumber")); } catch (NumberFormatException e) { pump = 0; }
        if (pump < 1 || pump > 24) throw err(403, "PAYAPI_WPOS_403_003", "Invalid pump", "Pump numbers run from 1 to 24.");
        final int p = pump;
        if (sales.values().stream().anyMatch(o -> o.station == x.station && o.pump == p && o.state.equals("AUTHORIZATION")))
            throw err(403, "PAYAPI_WPOS_403_004", "Pump busy", "Pump " + p + " is in use. Please choose another pump.");
        x.pump = p;
        if (r.opt("pnToken") != null) x.pnToken = r.opt("pnToken");
        x.state = "AUTHORIZATION";
        if (pumpDelayMs > 0) timer.schedule(() -> {
            try { finish(x.id); } catch (ApiError ignored) { /* failed or finished meanwhile */ }
        }, pumpDelayMs, TimeUnit.MILLISECONDS);
        return obj("saleId", x.id, "cardNumber", x.card);
    }

    synchronized JsonObject lastFlow(Req r) {
        Session s = authed(r);
        String cn = r.need("cardNumber");
        Sale x = sale(s, r.need("saleId"));
        if (!x.card.equals(cn)) throw NO_SALE;
        return obj("saleId", x.id, "cardNumber", x.card, "lastFlow", x.state);
    }

    /** The pump stops: COMPLETED, a receipt for the card and a CALLBACK/FINISHED push. */
    synchronized JsonObject finish(String id) {
        Sale x = sales.get(id);
        if (x == null) throw NO_SALE;
        if (!x.state.equals("AUTHORIZATION")) throw err(409, "COM_400_001", "Pump not authorized", "Sale " + id + " is " + x.state + ".");
        String product = x.station.services.contains("diesel") ? "Diesel" : x.station.services.contains("gasoline") ? "Gasoline" : "Dyed Diesel";
        double litres = Math.round((80 + RND.nextDouble() * 370) * 100) / 100.0;
        double total = Math.round(litres * PRICES.get(product) * 100) / 100.0;
        LocalDateTime t = LocalDateTime.now();
        String date = t.toLocalDate().toString(), time = t.format(DateTimeFormatter.ofPattern("HH:mm:ss"));
        String tx = String.valueOf(nextTx++), qty = String.format(Locale.ROOT, "%.2f", litres), amount = String.format(Locale.ROOT, "%.2f", total);
        JsonObject receipt = obj("cardNumber", x.card, "transactionNumber", tx, "pumpNumber", String.valueOf(x.pump), "product", product,
                "quantityInLiters", qty, "totalAmount", total, "transactionDate", date, "transactionTime", time,
                "stationLocation", x.station.label());
        receipts.computeIfAbsent(x.card, k -> new ArrayList<>()).add(0, receipt);
        x.state = "COMPLETED";
        push(pushKey(x.pnToken, x.device), "type", "CALLBACK", "status", "FINISHED", "pumpNumber", String.valueOf(x.pump),
                "cardNumber", x.card, "quantityInLiters", qty, "totalAmount", amount, "product", product,
                "stationLocation", x.station.label(), "saleId", x.id, "transactionNumber", tx, "transactionDate", date,
                "gcm.notification.title", "Fuelling complete",
                "gcm.notification.body", qty + " L of " + product + " at pump " + x.pump + ", total $" + amount);
        return receipt;
    }

    /** The sale fails: state ERROR and a CALLBACK/FAILED push; message is "Title:Body". */
    synchronized JsonObject fail(String id, String message) {
        Sale x = sales.get(id);
        if (x == null) throw NO_SALE;
        if (x.state.equals("COMPLETED") || x.state.equals("ERROR")) throw err(409, "COM_400_001", "Sale ended", "Sale " + id + " is " + x.state + ".");
        String msg = blankToNull(message) != null ? message.trim() : "Pump error:The pump could not be started. Please try again.";
        String[] tb = msg.split(":", 2);
        x.state = "ERROR";
        push(pushKey(x.pnToken, x.device), "type", "CALLBACK", "status", "FAILED", "errorMessage", msg, "saleId", x.id,
                "cardNumber", x.card, "pumpNumber", String.valueOf(x.pump),
                "gcm.notification.title", tb[0], "gcm.notification.body", tb.length > 1 ? tb[1] : "");
        return obj("saleId", x.id, "cardNumber", x.card, "lastFlow", x.state);
    }

    /** Oldest first: the history screen reverses the list to show the newest receipt of a month on top. */
    synchronized JsonArray receipts(Req r) {
        Session s = authed(r);
        own(s, r.need("cardNumber"));
        JsonArray a = new JsonArray();
        List<JsonObject> l = receipts.getOrDefault(s.card, List.of());
        for (int i = l.size() - 1; i >= 0; i--) a.add(l.get(i));
        return a;
    }

    // config, FAQ, outboxes

    synchronized JsonObject config() { return config.deepCopy(); }

    synchronized JsonArray faqs() { return faqs.deepCopy(); }

    /** SMS texts sent to a phone number, oldest first; they stay. */
    synchronized JsonArray smsOutbox(String phone) {
        return BackendServer.GSON.toJsonTree(smsOutbox.getOrDefault(phone(phone), List.of())).getAsJsonArray();
    }

    /** Push messages queued for a device token (pnToken, or deviceId when none was given); reading removes them. */
    synchronized JsonArray pushOutbox(String token) {
        return BackendServer.GSON.toJsonTree(Objects.requireNonNullElse(pushOutbox.remove(token), List.of())).getAsJsonArray();
    }
}
