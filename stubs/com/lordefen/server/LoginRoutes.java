// Part of the stand-in for the app's server: sign-in (rest/user/login, UserService.userLogin and tokenLogin).
// A third-party sign-in makes or finds the account of (identityType, identifier) and hands out a new token; an
// auto login (TokenInterceptor) signs in again with the user id and the token the app holds. The accounts stay
// in memory. Phone login: rest/user/login/sendSms makes a four-digit code for (mobileCode, number), keeps it and
// writes it to the server's log in place of the SMS; a MOBILE_PHONE login with that code makes or finds the
// phone's account, any other code is refused (WRONG_SMS_CODE). An ID login (ID_LOGIN) signs in with the account's id and the MD5 of its password, which a test gives (setPassword).
// Logout (rest/user/logout) ends the session of the token it is sent with; rest/user/uploadLog keeps the log urls an upload reports on the account. A token a test has expired
// (expireToken) is answered ERROR_TOKEN on the paths that need a signed-in user, and is renewed by an auto
// login; an unknown one is answered LOGIN_REQUIRED. The accounts stay in memory. The first-login profile
// (rest/user/afterLogin/infoEdit) is stored on the token's account, which then counts as known (gender set);
// rest/common/phoneCode lists the areas.
// Account security: rest/user/accountLogin answers how the token's account signs in and whether it has an ID-login
// password; rest/user/idLogin/setVerify proves the account (a phone account with the code sendSms sent to its
// number, a third-party one with a new sign-in of its type), after which rest/user/idLogin/set takes the password
// (twice) once, so the ID login then takes its MD5. An account applies for its cancellation (rest/user/accountCancel,
// which also ends its session), or a test does (applyCancellation), or a test bans it (ban): its logins are then refused with ERROR_USER_CANCEL_APPLY and the pending
// cancellation (loginAccountSetDto), or ERROR_BAN_TIPS and the ban (banResult); rest/user/login/cancelAccountLogout
// withdraws the cancellation of the user id it is sent.
package com.lordefen.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class LoginRoutes {
    /** Sign in again: the app clears its token and opens the login screen (LoginErrorChecker). */
    public static final int LOGIN_REQUIRED = 1000001;
    /** A phone login whose code is not the one the server sent to that number. */
    public static final int WRONG_SMS_CODE = 1000010;
    /** The token has expired: the app signs in again with it and retries (ErrorCode.ERROR_TOKEN). */
    public static final int ERROR_TOKEN = 1000002;
    /** The stand-in's answer to an ID login with a wrong id or password. */
    public static final int WRONG_PASSWORD = 1000011;
    /** The stand-in's answer to a password set before the account was proved (setVerify). */
    public static final int NOT_VERIFIED = 1000012;
    /** The account is banned; the answer's data carries banResult (ErrorCode.ERROR_BAN_TIPS). */
    public static final int BANNED = 1000005;
    /** The account waits for its cancellation; the data carries loginAccountSetDto (ErrorCode.ERROR_USER_CANCEL_APPLY). */
    public static final int CANCEL_APPLIED = 1000006;

    private static final Map<StandInServer, LoginRoutes> INSTALLED = new ConcurrentHashMap<>();

    /** One account of the server. gender 0 and an empty nickname until the new user sets up the profile. */
    public static final class Account {
        public final String userId;
        public final long accountId;
        public final String identityType;
        public final String identifier;
        public volatile String token = "";
        public volatile String nickname = "";
        public volatile int gender;
        public volatile String avatarUrl = "";
        public volatile int logins;
        /** MD5 (hex) of the password an ID login takes; empty: no ID login. */
        public volatile String passwordMd5 = "";
        public volatile boolean tokenExpired;
        /** may pin posts and move them between topics (isBlogAdmin) */
        public volatile boolean blogAdmin;
        /** may ban other users' broadcast props and accounts (canBanUser) */
        public volatile boolean canBanUser;
        public volatile int logouts;
        public volatile String birthday = "";
        public volatile String areaId = "";
        /** Changed its gender on the profile page, which an account may do once. */
        public volatile boolean genderChanged;
        public volatile String inviteCode = "";
        /** Proved by setVerify: the next password set is taken. */
        public volatile boolean verified;
        /** When the cancellation it applied for completes; empty: none pending. */
        public volatile String cancelTime = "";
        /** Why it is banned and until when (empty: no end given); banReason empty: not banned. */
        public volatile String banReason = "";
        public volatile String banUntil = "";
        /** The log files' urls each log upload reported (rest/user/uploadLog). */
        public final List<String> uploadedLogs = new java.util.concurrent.CopyOnWriteArrayList<>();

        Account(String userId, long accountId, String identityType, String identifier) {
            this.userId = userId;
            this.accountId = accountId;
            this.identityType = identityType;
            this.identifier = identifier;
        }
    }

    private final AtomicLong nextAccountId = new AtomicLong(10_000_001L);
    /** identityType + ":" + identifier -> account */
    private final Map<String, Account> byIdentity = new ConcurrentHashMap<>();
    private final Map<String, Account> byUserId = new ConcurrentHashMap<>();

    /** mobileCode + " " + number -> the SMS code last sent to it */
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final java.security.SecureRandom random = new java.security.SecureRandom();

    private LoginRoutes() {
    }

    static void install(StandInServer server) {
        LoginRoutes routes = new LoginRoutes();
        INSTALLED.put(server, routes);
        server.route("POST", "rest/user/login", routes::login);
        server.route("POST", "rest/user/login/sendSms", routes::sendSms);
        server.route("POST", "rest/user/logout", routes::logout);
        server.route("PUT", "rest/user/afterLogin/infoEdit", routes::editUser);
        server.route("GET", "rest/common/phoneCode", routes::phoneCodes);
        server.route("GET", "rest/user/accountLogin", routes::accountLogin);
        server.route("POST", "rest/user/idLogin/setVerify", routes::setVerify);
        server.route("POST", "rest/user/idLogin/set", routes::setPwd);
        server.route("POST", "rest/user/login/cancelAccountLogout", routes::cancelAccountLogout);
        server.route("POST", "rest/user/accountCancel", routes::accountCancel);
        server.route("POST", "rest/user/uploadLog", call -> {
            routes.signedIn(call).uploadedLogs.add(call.json().get("urls").getAsString());
            return true;
        });
    }

    /** The sign-in state of a server. */
    public static LoginRoutes of(StandInServer server) {
        return INSTALLED.get(server);
    }

    /** The account signed in with this method and identifier, or null. */
    public Account account(String identityType, String identifier) {
        return byIdentity.get(identityType + ":" + identifier);
    }

    /** The account of this user id, or null. */
    public Account user(String userId) {
        return byUserId.get(userId);
    }

    /** Every account. */
    public java.util.Collection<Account> accounts() {
        return byUserId.values();
    }

    /** The SMS code the server last sent to this number (mobileCode without "+"), or null: what the user reads. */
    public String smsCode(String mobileCode, String number) {
        return smsCodes.get(mobileCode + " " + number);
    }

    private Object sendSms(StandInServer.Call call) {
        com.google.gson.JsonObject body = call.json();
        String number = string(body, "identifier");
        String mobileCode = string(body, "mobileCode");
        if (number.isEmpty() || mobileCode.isEmpty()) {
            throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "identifier and mobileCode are required");
        }
        // Four digits, as account security's code dialog has four boxes.
        String code = String.format("%04d", random.nextInt(10_000));
        smsCodes.put(mobileCode + " " + number, code);
        System.out.println("StandInServer SMS to +" + mobileCode + " " + number + ": " + code);
        return null;
    }

    /** An account signed in with a third-party method and identifier, as that sign-in makes it. */
    public Account newAccount(String identityType, String identifier) {
        return byIdentity.computeIfAbsent(identityType + ":" + identifier, key -> {
            long accountId = nextAccountId.getAndIncrement();
            Account made = new Account(String.valueOf(accountId), accountId, identityType, identifier);
            byUserId.put(made.userId, made);
            return made;
        });
    }

    /** Gives an account a password for the ID login (the app sets one on its account-security screen). */
    public void setPassword(Account account, String password) {
        account.passwordMd5 = md5(password);
    }

    /** The account applies for its cancellation, which completes in 7 days: its logins are refused until withdrawn. */
    public void applyCancellation(Account account) {
        account.cancelTime = java.time.LocalDateTime.now().plusDays(7).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    /** Bans the account for this reason, until this time (empty: no end given): its logins are refused. */
    public void ban(Account account, String reason, String until) {
        account.banReason = reason;
        account.banUntil = until;
    }

    /** Expires the account's token: authenticated paths answer ERROR_TOKEN until an auto login renews it. */
    public void expireToken(Account account) {
        account.tokenExpired = true;
    }

    /**
     * The account whose token the request carries (header "token"). Refused with ERROR_TOKEN when that token has
     * expired, with LOGIN_REQUIRED when no account holds it.
     */
    public Account signedIn(StandInServer.Call call) {
        String token = call.header("token");
        if (token != null && !token.isEmpty()) {
            for (Account account : byUserId.values()) {
                if (token.equals(account.token)) {
                    if (account.tokenExpired) {
                        throw new StandInServer.Refused(ERROR_TOKEN, "token expired");
                    }
                    return account;
                }
            }
        }
        throw new StandInServer.Refused(LOGIN_REQUIRED, "please sign in again");
    }

    /** The signed-in account applies for its cancellation (seven days on) and its session ends. */
    private Object accountCancel(StandInServer.Call call) {
        Account account = signedIn(call);
        applyCancellation(account);
        account.token = "";
        return true;
    }

    private Object logout(StandInServer.Call call) {
        Account account = signedIn(call);
        account.token = "";
        account.logouts++;
        return true;
    }

    private Object login(StandInServer.Call call) {
        com.google.gson.JsonObject body = call.json();
        String type = string(body, "identityType");
        String identifier = string(body, "identifier");
        String credential = string(body, "credential");
        if (identifier.isEmpty() || credential.isEmpty()) {
            throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "identifier and credential are required");
        }
        Account account;
        switch (type) {
            case "GOOGLE":
            case "FACEBOOK":
            case "LINE":
                account = newAccount(type, identifier);
                refuseClosed(account);
                account.token = newToken();
                account.tokenExpired = false;
                break;
            case "ID_LOGIN":
                account = byUserId.get(identifier);
                if (account == null || account.passwordMd5.isEmpty() || !account.passwordMd5.equalsIgnoreCase(credential)) {
                    throw new StandInServer.Refused(WRONG_PASSWORD, "Wrong ID or password");
                }
                refuseClosed(account);
                account.token = newToken();
                account.tokenExpired = false;
                break;
            case "MOBILE_PHONE": {
                String mobileCode = string(body, "mobileCode");
                if (!credential.equals(smsCodes.get(mobileCode + " " + identifier))) {
                    throw new StandInServer.Refused(WRONG_SMS_CODE, "The verification code is wrong");
                }
                smsCodes.remove(mobileCode + " " + identifier);
                String phone = mobileCode + " " + identifier;
                account = byIdentity.computeIfAbsent(type + ":" + phone, key -> {
                    long accountId = nextAccountId.getAndIncrement();
                    Account made = new Account(String.valueOf(accountId), accountId, type, phone);
                    byUserId.put(made.userId, made);
                    return made;
                });
                refuseClosed(account);
                account.token = UUID.randomUUID().toString().replace("-", "");
                break;
            }
            case "AUTO_LOGIN":
                account = byUserId.get(identifier);
                if (account == null || !account.token.equals(credential)) {
                    throw new StandInServer.Refused(LOGIN_REQUIRED, "please sign in again");
                }
                refuseClosed(account);
                if (account.tokenExpired) {
                    account.token = newToken();
                    account.tokenExpired = false;
                }
                break;
            default:
                throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "unsupported identityType: " + type);
        }
        account.logins++;
        return answer(account);
    }

    /** A banned account, or one waiting for its cancellation, does not sign in: refused with what the app shows. */
    private static void refuseClosed(Account account) {
        if (!account.banReason.isEmpty()) {
            Map<String, Object> ban = new LinkedHashMap<>();
            ban.put("banReasonTypeDesc", account.banReason);
            ban.put("relieveTime", account.banUntil);
            throw new StandInServer.Refused(BANNED, "This account is banned", Map.of("banResult", ban));
        }
        if (!account.cancelTime.isEmpty()) {
            Map<String, Object> pending = new LinkedHashMap<>();
            pending.put("identityType", account.identityType);
            pending.put("accountCancelTime", account.cancelTime);
            pending.put("userId", account.userId);
            pending.put("nickname", account.nickname);
            throw new StandInServer.Refused(CANCEL_APPLIED, "This account is being cancelled", Map.of("loginAccountSetDto", pending));
        }
    }

    /** Withdraws the cancellation the account of the given user id applied for; the user is not signed in. */
    private Object cancelAccountLogout(StandInServer.Call call) {
        Account account = byUserId.get(string(call.json(), "userId"));
        if (account == null || account.cancelTime.isEmpty()) {
            throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "no cancellation to withdraw");
        }
        account.cancelTime = "";
        return true;
    }

    /** How the token's account signs in (AccountLoginInfo): a phone account as its number and country code. */
    private Object accountLogin(StandInServer.Call call) {
        Account account = signedIn(call);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("identityType", account.identityType);
        boolean phone = account.identityType.equals("MOBILE_PHONE");
        data.put("identifier", phone ? account.identifier.substring(account.identifier.indexOf(' ') + 1) : account.identifier);
        data.put("mobileCode", phone ? account.identifier.substring(0, account.identifier.indexOf(' ')) : "");
        data.put("accountId", account.accountId);
        data.put("isSetIdLogin", account.passwordMd5.isEmpty() ? 0 : 1);
        data.put("isAreaLimit", 0);
        return data;
    }

    /**
     * Proves the token's account before a password is set: a phone account with the code last sent to its
     * number (used up), a third-party one with a new sign-in of its own type (its token, which the stand-in's
     * sign-ins do not let it check).
     */
    private Object setVerify(StandInServer.Call call) {
        Account account = signedIn(call);
        com.google.gson.JsonObject body = call.json();
        String credential = string(body, "credential");
        if (account.identityType.equals("MOBILE_PHONE")) {
            if (credential.isEmpty() || !credential.equals(smsCodes.get(account.identifier))) {
                throw new StandInServer.Refused(WRONG_SMS_CODE, "The verification code is wrong");
            }
            smsCodes.remove(account.identifier);
        } else if (credential.isEmpty() || !account.identityType.equals(string(body, "identityType"))) {
            throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "sign in with " + account.identityType + " to verify");
        }
        account.verified = true;
        return true;
    }

    /** The ID-login password of the token's account, once it has been proved; both entries must agree. */
    private Object setPwd(StandInServer.Call call) {
        Account account = signedIn(call);
        com.google.gson.JsonObject body = call.json();
        String password = string(body, "password");
        if (!account.verified) {
            throw new StandInServer.Refused(NOT_VERIFIED, "verify the account first");
        }
        if (password.isEmpty() || !password.equals(string(body, "confirmPassword"))) {
            throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "the passwords do not match");
        }
        account.verified = false;
        setPassword(account, password);
        return true;
    }

    /**
     * The profile a new user fills in after the first sign-in (UserService.editUser): stored on the account of
     * the request's token, which then has a gender and counts as known at its next sign-in. Answers RegisterEdit:
     * no invitation room, no random join.
     */
    private Object editUser(StandInServer.Call call) {
        String token = call.header("token");
        Account account = token == null || token.isEmpty() ? null
                : byUserId.values().stream().filter(a -> token.equals(a.token)).findFirst().orElse(null);
        if (account == null) {
            throw new StandInServer.Refused(LOGIN_REQUIRED, "please sign in again");
        }
        com.google.gson.JsonObject body = call.json();
        String nickname = string(body, "nickname");
        if (nickname.trim().isEmpty()) {
            throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "nickname is required");
        }
        account.nickname = nickname;
        if (body.has("gender") && !body.get("gender").isJsonNull()) {
            account.gender = body.get("gender").getAsInt();
        }
        if (!string(body, "avatarUrl").isEmpty()) {
            account.avatarUrl = string(body, "avatarUrl");
        }
        account.birthday = string(body, "birthday");
        account.areaId = string(body, "areaId");
        account.inviteCode = string(body, "inviteCode");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isCanAutoJoinChannel", 0);
        return data;
    }

    /** The areas a user may pick (OtherService.getPhoneCode, SelectAreaActivity): a fixed short list. */
    private Object phoneCodes(StandInServer.Call call) {
        return areas();
    }

    /** The English name of the area with this code; the code itself when none has it. */
    static String areaName(String code) {
        for (Map<String, Object> area : areas()) {
            if (code.equals(area.get("code"))) {
                return (String) area.get("enName");
            }
        }
        return code;
    }

    private static java.util.List<Map<String, Object>> areas() {
        java.util.List<Map<String, Object>> list = new java.util.ArrayList<>();
        list.add(area("Japan", "日本", "81", "JP", 1));
        list.add(area("Taiwan", "台湾", "886", "TW", 2));
        list.add(area("United States", "美国", "1", "US", 3));
        return list;
    }

    private static Map<String, Object> area(String enName, String cnName, String dialingCode, String code, int id) {
        Map<String, Object> area = new LinkedHashMap<>();
        area.put("enName", enName);
        area.put("cnName", cnName);
        area.put("dialingCode", dialingCode);
        area.put("code", code);
        area.put("id", id);
        return area;
    }

    /** The LoginResponse of an account. */
    private static Map<String, Object> answer(Account account) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", account.userId);
        user.put("accountId", account.accountId);
        user.put("displayId", account.userId);
        user.put("nickname", account.nickname);
        user.put("avatarUrl", account.avatarUrl);
        user.put("gender", account.gender);
        user.put("birthday", account.birthday);
        user.put("isBlogAdmin", account.blogAdmin ? 1 : 0);
        // 1: the account may still choose its area (none chosen yet); 0: its area is fixed.
        user.put("areaStatus", account.areaId.isEmpty() ? 1 : 0);
        // 1: the account may still change its gender (once); 0: it did.
        user.put("genderStatus", account.genderChanged ? 0 : 1);
        Map<String, Object> agora = new LinkedHashMap<>();
        agora.put("globalChannelId", "global");
        agora.put("privateChannelToken", "rtm-" + account.token);
        Map<String, Object> im = new LinkedHashMap<>();
        im.put("userSig", "im-" + account.token);
        im.put("invisibleFlag", 0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", account.token);
        data.put("loginUserDto", user);
        data.put("userAgoraDto", agora);
        data.put("userImDto", im);
        data.put("isLorsaFenRecom", 0);
        data.put("canBanUser", account.canBanUser);
        return data;
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String md5(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String string(com.google.gson.JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }
}
