// Part of the stand-in for the app's server: sign-in (rest/user/login, UserService.userLogin and tokenLogin).
// A third-party sign-in makes or finds the account of (identityType, identifier) and hands out a new token; an
// auto login (TokenInterceptor) signs in again with the user id and the token the app holds. The accounts stay
// in memory. Phone login: rest/user/login/sendSms makes a six-digit code for (mobileCode, number), keeps it and
// writes it to the server's log in place of the SMS; a MOBILE_PHONE login with that code makes or finds the
// phone's account, any other code is refused (WRONG_SMS_CODE). An ID login (ID_LOGIN) signs in with the account's id and the MD5 of its password, which a test gives (setPassword).
// Logout (rest/user/logout) ends the session of the token it is sent with. A token a test has expired
// (expireToken) is answered ERROR_TOKEN on the paths that need a signed-in user, and is renewed by an auto
// login; an unknown one is answered LOGIN_REQUIRED. The accounts stay in memory. The first-login profile
// (rest/user/afterLogin/infoEdit) is stored on the token's account, which then counts as known (gender set);
// rest/common/phoneCode lists the areas.
package com.lordefen.server;

import java.util.LinkedHashMap;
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
        public volatile int logouts;
        public volatile String birthday = "";
        public volatile String areaId = "";
        public volatile String inviteCode = "";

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
    }

    /** The sign-in state of a server. */
    public static LoginRoutes of(StandInServer server) {
        return INSTALLED.get(server);
    }

    /** The account signed in with this method and identifier, or null. */
    public Account account(String identityType, String identifier) {
        return byIdentity.get(identityType + ":" + identifier);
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
        String code = String.format("%06d", random.nextInt(1_000_000));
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
                account.token = newToken();
                account.tokenExpired = false;
                break;
            case "ID_LOGIN":
                account = byUserId.get(identifier);
                if (account == null || account.passwordMd5.isEmpty() || !account.passwordMd5.equalsIgnoreCase(credential)) {
                    throw new StandInServer.Refused(WRONG_PASSWORD, "Wrong ID or password");
                }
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
                account.token = UUID.randomUUID().toString().replace("-", "");
                break;
            }
            case "AUTO_LOGIN":
                account = byUserId.get(identifier);
                if (account == null || !account.token.equals(credential)) {
                    throw new StandInServer.Refused(LOGIN_REQUIRED, "please sign in again");
                }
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
