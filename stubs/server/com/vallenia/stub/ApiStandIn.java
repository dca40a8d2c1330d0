// Stand-in for the app's API server, for tests and local runs only (not built into the app):
// the old login API (gapi.sample.example/api/v1/auth/..., form fields, {errcode, errmsg, data}),
// the new one (sp.sample.example/user/userCenter/..., JSON, {status, msg, data}) and the host of
// MyOkhttp's helpers (gapi.example/api/..., answered with an echo of the request).
// It is an HTTPS tunnelling proxy on 127.0.0.1: start() points this JVM at it through
// https.proxyHost/https.proxyPort and a trust store holding its certificate, so the app's URLs
// and client stay as they are. start() also makes its own 1024-bit RSA key pair and sets
// App.publicKey to the public half, so it can open appLogin's sealed account and password.
// State is kept in memory. A code is "sent" by printing it; lastCode(phone) returns it. Every
// request except the tunnels' CONNECT is kept in requests(). failNext(call) makes the next request
// to a call answer 500, as a server fault.
package com.vallenia.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.vallenia.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public class ApiStandIn {
    private static final String STORE_PASSWORD = "stand-in";

    static class Account {
        String password;   // old API: as typed; new API: the MD5 the app sends
        String company;    // new API only; null = no enterprise yet (login answers 501)
    }

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final List<RecordedRequest> requests = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();       // phone + "/" + type -> code
    private final Map<String, String> lastCodes = new HashMap<>();   // phone -> last code made
    private final Map<String, Account> oldAccounts = new HashMap<>(); // by mobile
    private final Map<String, Account> newAccounts = new HashMap<>(); // by tel
    private final Map<String, Account> oldTokens = new HashMap<>();   // access_token -> account
    private final Map<String, Account> newTokens = new HashMap<>();   // token -> account
    private final Map<String, String> unionids = new HashMap<>();     // DingTalk code -> mobile
    private final Set<String> companies = new HashSet<>();
    private final Set<String> failing = new HashSet<>();             // calls whose next request fails
    private KeyPair rsa; // its public half is App.publicKey; appLogin's data is sealed with it

    /** Starts the server and points this JVM's HTTPS at it; call before the app builds a client. */
    public void start() throws Exception {
        HeldCertificate cert = new HeldCertificate.Builder()
                .commonName("ApiStandIn")
                .addSubjectAlternativeName("gapi.sample.example")
                .addSubjectAlternativeName("sp.sample.example")
                .addSubjectAlternativeName("gapi.example")
                .addSubjectAlternativeName("localhost")
                .build();
        HandshakeCertificates certs = new HandshakeCertificates.Builder().heldCertificate(cert).build();
        server.useHttps(certs.sslSocketFactory(), true);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return "CONNECT".equals(request.getMethod()) ? peek() : answer(request);
            }

            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);

        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("api-stand-in", cert.certificate());
        File file = File.createTempFile("api-stand-in", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, STORE_PASSWORD.toCharArray());
        }
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        rsa = generator.generateKeyPair();
        App.publicKey = Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded());
    }

    public void shutdown() throws Exception {
        server.shutdown();
    }

    /** The last code made for this phone (any type), or null. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** The next request to this call (the last part of its path) answers 500. */
    public synchronized void failNext(String call) {
        failing.add(call);
    }

    /** Requests received so far, oldest first; read a body with getBody().clone().readUtf8(). */
    public synchronized List<RecordedRequest> requests() {
        return new ArrayList<>(requests);
    }

    private synchronized MockResponse answer(RecordedRequest request) {
        requests.add(request);
        String host = request.getHeader("Host") != null ? request.getHeader("Host") : request.getHeader(":authority");
        String path = request.getPath().split("\\?")[0];
        String body = request.getBody().clone().readUtf8();
        if (failing.remove(path.substring(path.lastIndexOf('/') + 1))) {
            return new MockResponse().setResponseCode(500);
        }
        JsonObject reply;
        if (host != null && host.startsWith("gapi.example")) {
            reply = new JsonObject();
            reply.addProperty("method", request.getMethod());
            reply.addProperty("path", request.getPath());
            reply.addProperty("contentType", request.getHeader("Content-Type"));
            reply.addProperty("body", body);
        } else if (path.startsWith("/api/v1/auth/")) {
            reply = oldApi(path.substring("/api/v1/auth/".length()), form(body), request.getHeader("Authorization"));
        } else if (path.startsWith("/user/userCenter/")) {
            JsonObject json = body.isEmpty() ? new JsonObject() : gson.fromJson(body, JsonObject.class);
            reply = newApi(path.substring("/user/userCenter/".length()), json, request.getHeader("Authorization"));
        } else {
            reply = null;
        }
        if (reply == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8").setBody(reply.toString());
    }

    /** Old API: errcode 0 = success; 400 bad input or code, 401 unknown token, 404 unknown account. */
    private JsonObject oldApi(String call, JsonObject f, String token) {
        String mobile = s(f, "mobile");
        Account account = oldAccounts.get(mobile);
        switch (call) {
            case "smscode": // type "1": register, login and binding; "2": forgotten password
                if (mobile == null || !mobile.matches("1\\d{10}")) return old(400, "手机号格式错误", null);
                makeCode(mobile, s(f, "type"));
                return old(0, "验证码已发送", null);
            case "smslogin":
                if (!takeCode(mobile, "1", s(f, "sms_code"))) return old(400, "验证码错误", null);
                boolean isNew = account == null;
                if (isNew) oldAccounts.put(mobile, account = new Account());
                return old(0, "登录成功", oldSession(account, isNew));
            case "login":
                if (account == null || account.password == null || !account.password.equals(s(f, "password"))) {
                    return old(400, "账号或密码错误", null);
                }
                return old(0, "登录成功", oldSession(account, false));
            case "find-pwd":
                if (!takeCode(mobile, "2", s(f, "sms_code"))) return old(400, "验证码错误", null);
                if (account == null) return old(404, "账号不存在", null);
                return setOldPassword(account, f);
            case "reset-pwd":
                account = token == null ? null : oldTokens.get(token);
                if (account == null) return old(401, "请先登录", null);
                return setOldPassword(account, f);
            case "thirdlogin": {
                String bound = unionids.get(s(f, "unionid"));
                if (bound == null) {
                    JsonObject data = new JsonObject();
                    data.addProperty("unbinding", s(f, "unionid"));
                    return old(0, "未绑定手机号", data);
                }
                return old(0, "登录成功", oldSession(oldAccounts.get(bound), false));
            }
            case "thirdbinding": {
                if (!takeCode(mobile, "1", s(f, "sms_code"))) return old(400, "验证码错误", null);
                boolean created = account == null;
                if (created) oldAccounts.put(mobile, account = new Account());
                unionids.put(s(f, "unionid"), mobile);
                return old(0, "绑定成功", oldSession(account, created));
            }
            default:
                return null;
        }
    }

    private JsonObject setOldPassword(Account account, JsonObject f) {
        String password = s(f, "password");
        if (password == null || password.isEmpty()) return old(400, "请输入密码", null);
        if (!password.equals(s(f, "password_confirmation"))) return old(400, "两次输入的密码不一致", null);
        account.password = password;
        return old(0, "密码设置成功", null);
    }

    private JsonObject oldSession(Account account, boolean isNew) {
        String token = hex();
        oldTokens.put(token, account);
        JsonObject data = new JsonObject();
        data.addProperty("access_token", token);
        data.addProperty("auth_code", hex());
        data.addProperty("isnew", isNew);
        return data;
    }

    private JsonObject old(int errcode, String errmsg, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", errcode);
        o.addProperty("errmsg", errmsg);
        if (data != null) o.add("data", data);
        return o;
    }

    /**
     * New API: status 100 = success; 501 no enterprise yet; 502 company name taken (register);
     * 400 bad input or code, 401 unknown token, 404 unknown account or company.
     */
    private JsonObject newApi(String call, JsonObject j, String token) {
        String tel = s(j, "tel");
        Account account = newAccounts.get(tel);
        switch (call) {
            case "sendVerCode": // type "2": code login; "4": forgotten password
                if (tel == null || !tel.matches("1\\d{10}")) return status(400, "手机号格式错误", null);
                makeCode(tel, s(j, "type"));
                return status(100, "验证码已发送", null);
            case "appVerCodeLogin":
                if (!takeCode(tel, "2", s(j, "verCode"))) return status(400, "验证码错误", null);
                if (account == null) newAccounts.put(tel, account = new Account());
                return newSession(account);
            case "appLogin": {
                // data: Base64 of the RSA-sealed {"account", "password" (MD5), "timestamp"}.
                JsonObject sealed = s(j, "appId") == null || s(j, "productKey") == null ? null : open(s(j, "data"));
                if (sealed == null) return status(400, "参数错误", null);
                account = newAccounts.get(s(sealed, "account"));
                if (account == null || account.password == null || !account.password.equals(s(sealed, "password"))) {
                    return status(400, "账号或密码错误", null);
                }
                return newSession(account);
            }
            case "register": {
                // tel must have logged in with a code (or be known) before; the company name is unique.
                String company = s(j, "companyName");
                if (account == null) return status(404, "请先验证手机号", null);
                if (s(j, "name") == null || company == null || company.isEmpty() || s(j, "industry") == null) {
                    return status(400, "请填写完整的企业信息", null);
                }
                if (companies.contains(company)) return status(502, "企业已存在", null);
                companies.add(company);
                account.company = company;
                return newSession(account);
            }
            case "registerJoinTeam": {
                // Joins at once (no admin approval is modelled); the next login succeeds.
                String company = s(j, "companyName");
                if (account == null) return status(404, "请先验证手机号", null);
                if (!companies.contains(company)) return status(404, "企业不存在", null);
                account.company = company;
                return status(100, "已加入" + company + "，请重新登录", null);
            }
            case "updatePassword":
                account = token == null ? null : newTokens.get(token);
                if (account == null) return status(401, "登录已失效，请重新登录", null);
                return setNewPassword(account, s(j, "newPwd"));
            case "forgotPassword":
                if (!takeCode(tel, "4", s(j, "verCode"))) return status(400, "验证码错误", null);
                if (account == null) return status(404, "账号不存在", null);
                return setNewPassword(account, s(j, "newPwd"));
            default:
                return null;
        }
    }

    private JsonObject setNewPassword(Account account, String md5) {
        if (md5 == null || !md5.matches("[0-9a-fA-F]{32}")) return status(400, "密码格式错误", null);
        account.password = md5;
        return status(100, "密码设置成功", null);
    }

    private JsonObject newSession(Account account) {
        if (account.company == null) return status(501, "您还没有关联企业", null);
        String token = hex();
        newTokens.put(token, account);
        JsonObject data = new JsonObject();
        data.addProperty("redirectUrl", "https://sp.sample.example/portal?token=" + token);
        data.addProperty("token", token);
        data.addProperty("isHavePwd", account.password != null);
        return status(100, "登录成功", data);
    }

    private JsonObject status(int status, String msg, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    /** The JSON sealed in data with App.publicKey, or null when it can't be opened. */
    private JsonObject open(String data) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(data));
            return gson.fromJson(new String(plain, StandardCharsets.UTF_8), JsonObject.class);
        } catch (Exception e) {
            return null;
        }
    }

    private void makeCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "/" + type, code);
        lastCodes.put(phone, code);
        System.out.println("ApiStandIn: code for " + phone + " (type " + type + "): " + code);
    }

    /** True when code is the one made for (phone, type); a matched code is used up. */
    private boolean takeCode(String phone, String type, String code) {
        return code != null && codes.remove(phone + "/" + type, code);
    }

    private String hex() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static JsonObject form(String body) {
        JsonObject o = new JsonObject();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                o.addProperty(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new AssertionError(e);
            }
        }
        return o;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
