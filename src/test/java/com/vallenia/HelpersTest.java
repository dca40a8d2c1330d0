/*
 * Tests the file scanner, the OkHttp helpers, the channel and variant checks and the RSA helpers
 * under Robolectric. The scan tests create files of chosen lengths in a temporary folder. They
 * then run SearchFilesRunnable on the test thread and read back the JSON list it saves in SPUtils
 * under a per-type key. The HTTP tests start the shared ApiStandIn and install an app-style client
 * through useAppClient. Each send call then fires one helper and pumps the main looper until the
 * server records the request. The RSA test checks the helpers against a freshly generated key pair
 * and restores App.publicKey in a finally block.
 */
package com.vallenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.vallenia.manager.AdUtils;
import com.vallenia.manager.SearchFilesRunnable;
import com.vallenia.request.MyInterceptor;
import com.vallenia.stub.ApiStandIn;
import com.vallenia.utils.MyOkhttp;
import com.vallenia.utils.MyUtils;
import com.vallenia.utils.RSACrypto;
import com.vallenia.utils.RSAUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;

import javax.crypto.Cipher;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/** Jobs 19 (file scan), 20 (MyOkhttp), 23 (AdUtils), 24 (RSA), and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * 100 * 1024 * 1024 = 104857600 bytes, the largest size the scan is expected to keep.
     */
    private static final long MB_100 = 100L * 1024 * 1024;
    /**
     * Shared no-op callback for the helpers, since the tests inspect the recorded request rather
     * than the reply.
     */
    private static final Callback IGNORE = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
        }

        @Override
        public void onResponse(Call call, Response response) {
            // Closing the response releases its body and connection, which the client would
            // otherwise hold on to.
            response.close();
        }
    };

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ApiStandIn api;

    /**
     * Makes a file of exactly the given length by setting its size, without writing any content,
     * so even a 100 MB file costs nothing to fill.
     */
    private static File file(File dir, String name, long length) throws IOException {
        File f = new File(dir, name);
        // Names such as "sub/name.XLSX" need their parent folders created before the file can be
        // opened.
        f.getParentFile().mkdirs();
        try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
            raf.setLength(length);
        }
        return f;
    }

    /**
     * Reads the list a scan stored as a JSON string in the default SPUtils preferences and parses
     * it into a Gson array.
     */
    private static JsonArray saved(String key) {
        return new Gson().fromJson(SPUtils.getInstance().getString(key), JsonArray.class);
    }

    /**
     * The filter string App.allRule is expected to take the pdf and the upper-case XLSX in a
     * subfolder and leave the jpg out. This shows the scan recursing and matching extensions
     * regardless of case.
     */
    @Test
    public void fileScanSavesMatchingFilesUnderTheTypesKey() throws Exception {
        File dir = tmp.newFolder("download");
        File pdf = file(dir, "合同.pdf", 2048);
        File xlsx = file(dir, "sub/报表.XLSX", 10);
        file(dir, "photo.jpg", 10);
        // run() is called directly, so the scan finishes and saves its list before the assertions
        // read it.
        new SearchFilesRunnable(dir.getPath(), "weixin", App.allRule.toString()).run();

        JsonArray list = saved("weixinList");
        assertEquals(2, list.size());
        TreeSet<String> names = new TreeSet<>();
        for (int i = 0; i < list.size(); i++) {
            JsonObject f = list.get(i).getAsJsonObject();
            names.add(f.get("name").getAsString());
            assertEquals("微信", f.get("origin").getAsString());
            File found = new File(f.get("path").getAsString());
            // Each saved entry must carry the real file's length and lastModified, so these are
            // read back from the path the entry gives.
            assertEquals(found.length(), f.get("size").getAsLong());
            assertEquals(found.lastModified(), f.get("time").getAsLong());
        }
        assertEquals(new TreeSet<>(Arrays.asList(pdf.getName(), xlsx.getName())), names);
    }

    @Test
    public void fileScanKeepsUpTo100MbAndMapsEachTypeToKeyAndOrigin() throws Exception {
        File dir = tmp.newFolder("scan");
        file(dir, "edge.pdf", MB_100);
        file(dir, "big.pdf", MB_100 + 1);
        // Each row gives the scan type, the preferences key its list is saved under and the origin
        // label each entry carries. "dingding" is expected to fall into the shared "otherList".
        String[][] types = {{"weixin2", "weixin2List", "微信"}, {"weixin3", "weixin3List", "微信"},
                {"qq", "qqList", "QQ"}, {"qq2", "qq2List", "QQ"}, {"app", "appList", "本App"},
                {"dingding", "otherList", "其他"}};
        for (String[] t : types) {
            new SearchFilesRunnable(dir.getPath(), t[0], ".pdf").run();
            JsonArray list = saved(t[1]);
            assertEquals(t[0], 1, list.size());
            assertEquals("edge.pdf", list.get(0).getAsJsonObject().get("name").getAsString());
            assertEquals(t[0], t[2], list.get(0).getAsJsonObject().get("origin").getAsString());
        }
        // A later scan that finds nothing replaces the earlier list.
        new SearchFilesRunnable(tmp.newFolder("empty").getPath(), "qq", ".pdf").run();
        assertEquals(0, saved("qqList").size());
    }

    /** The stand-in first, then the App's client as StartPageActivity's InItData builds it. */
    private void useAppClient() throws Exception {
        // TestSupport.api() starts the server once per JVM, so calling it here before the client
        // is built keeps the earlier order of setup.
        api = TestSupport.api();
        App.getApp().setClient(new OkHttpClient.Builder().addInterceptor(new MyInterceptor()).build());
    }

    /**
     * Notes how many requests the server has already recorded and waits until one more arrives. It
     * then returns that new one: with 5 recorded before, it waits for a sixth and returns index 5.
     */
    private RecordedRequest send(Runnable call) throws Exception {
        int seen = api.requests().size();
        call.run();
        TestSupport.waitFor(() -> api.requests().size() > seen);
        return api.requests().get(seen);
    }

    private static String body(RecordedRequest r) {
        // The body is cloned so reading it as UTF-8 leaves the recorded buffer intact for any
        // later read.
        return r.getBody().clone().readUtf8();
    }

    @Test
    public void okhttpHelpersSendTheirRequestsThroughTheAppsClient() throws Exception {
        useAppClient();
        App.getApp().setToken("tok-1");
        // A LinkedHashMap keeps insertion order, so the expected query text can list page before
        // size.
        Map<String, Object> query = new LinkedHashMap<>();
        query.put("page", 1);
        query.put("size", 20);
        RecordedRequest get = send(() -> MyOkhttp.getOkHttp("list", query, IGNORE));
        assertEquals("GET", get.getMethod());
        assertEquals("/api/list&page=1&size=20", get.getPath());
        assertEquals("tok-1", get.getHeader("Authorization"));

        Map<String, Object> form = new LinkedHashMap<>();
        form.put("name", "张三");
        form.put("age", 30);
        RecordedRequest post = send(() -> MyOkhttp.postOkhttp("save", form, IGNORE));
        assertEquals("POST /api/save", post.getMethod() + " " + post.getPath());
        assertTrue(post.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        // Form values are percent-encoded as UTF-8: each of the two Chinese characters becomes
        // three escaped bytes.
        assertEquals("name=%E5%BC%A0%E4%B8%89&age=30", body(post));

        File photo = tmp.newFile("photo.jpg");
        Files.write(photo.toPath(), "JPEG-1".getBytes(StandardCharsets.UTF_8));
        File scan = tmp.newFile("scan.png");
        Files.write(scan.toPath(), "PNG-2".getBytes(StandardCharsets.UTF_8));
        Map<String, String> fields = Collections.singletonMap("userId", "7");
        RecordedRequest one = send(() -> MyOkhttp.postFileOkhttp("upload", fields, "file", photo.getPath(), IGNORE));
        assertEquals("POST /api/upload", one.getMethod() + " " + one.getPath());
        assertTrue(one.getHeader("Content-Type").startsWith("multipart/mixed; boundary="));
        String b = body(one);
        // In multipart, a field's value follows a blank line (CRLF CRLF) and ends with CRLF, so
        // this checks the value "7" sits in its own part.
        assertTrue(b, b.contains("name=\"userId\"") && b.contains("\r\n\r\n7\r\n"));
        // The single-file helper is expected to send the full path as the filename.
        assertTrue(b, b.contains("name=\"file\"; filename=\"" + photo.getPath() + "\"\r\nContent-Type: image/png"));
        assertTrue(b, b.contains("JPEG-1"));

        RecordedRequest two = send(() -> MyOkhttp.postFileOkhttp2("uploads", fields, "files",
                Arrays.asList(photo.getPath(), scan.getPath()), IGNORE));
        assertEquals("POST /api/uploads", two.getMethod() + " " + two.getPath());
        b = body(two);
        assertTrue(b, b.contains("name=\"userId\""));
        // The multi-file helper is expected to send only the file's name, and all the files share
        // one part name.
        assertTrue(b, b.contains("name=\"files\"; filename=\"photo.jpg\"") && b.contains("JPEG-1"));
        assertTrue(b, b.contains("name=\"files\"; filename=\"scan.png\"") && b.contains("PNG-2"));
    }

    @Test
    public void okhttpRequestFormsWithoutParams() throws Exception {
        useAppClient();
        assertEquals("/api/list", send(() -> MyOkhttp.getOkHttp("list", null, IGNORE)).getPath());

        RecordedRequest empty = send(() -> MyOkhttp.postOkhttp("ping", null, IGNORE));
        assertEquals("POST", empty.getMethod());
        assertEquals("", body(empty));
        Map<String, Object> withNull = new LinkedHashMap<>();
        withNull.put("remark", null);
        assertEquals("remark=null", body(send(() -> MyOkhttp.postOkhttp("save", withNull, IGNORE))));

        File photo = tmp.newFile("only.jpg");
        String b = body(send(() -> MyOkhttp.postFileOkhttp("upload", null, "file", photo.getPath(), IGNORE)));
        assertTrue(b, b.contains("name=\"file\"; filename=\"" + photo.getPath() + "\""));
        assertFalse(b, b.contains("name=\"userId\""));

        Map<String, String> fields = Collections.singletonMap("userId", "7");
        b = body(send(() -> MyOkhttp.postFileOkhttp2("uploads", fields, "files", null, IGNORE)));
        assertTrue(b, b.contains("name=\"userId\"") && !b.contains("filename="));
    }

    @Test
    public void variantChecksAnswerFromManifestChannelAndTitle() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The channel comes from the test build's manifest, so under Robolectric every variant
        // check is expected to answer false.
        assertEquals("wandoujia", MyUtils.getQuDao());
        assertFalse(AdUtils.isMaJia());
        assertFalse(AdUtils.isNoVideo());
        assertFalse(AdUtils.isPDFMaJia(app) || AdUtils.isCADMaJia(app) || AdUtils.isZZPDFMaJia(app)
                || AdUtils.isImageGeShiMaJia(app) || AdUtils.isPhoneImageGeShiMaJia(app));
        assertFalse(AdUtils.checkTestData());
        // isVideoOpen is a static flag, so it is put back in finally to keep later tests from
        // seeing video turned off.
        App.isVideoOpen = false;
        try {
            assertTrue(AdUtils.isNoVideo());
        } finally {
            App.isVideoOpen = true;
        }
    }

    @Test
    public void channelChecksFollowTheAppChannel() {
        // channel -> H(uawei) X(iaomi) V(ivo) O(ppo) 3(60/抖音) M(aJia) N(oVideo)
        String[][] cases = {{"华为应用市场", "H"}, {"小米", "X"}, {"vivo", "V"}, {"VIVO", ""}, {"oppo", "O"},
                {"360", "3"}, {"抖音", "3"}, {"vivo_other", "VMN"}, {"", ""}};
        // Each case sets the channel and joins one letter per check that answers true. Per the
        // table, "VIVO" matches nothing, so the match depends on case. "vivo_other" turns on the
        // vivo, variant and no-video checks together.
        for (String[] c : cases) {
            App.getApp().setAppChannel(c[0]);
            String flags = (AdUtils.isHuaWeiChannel() ? "H" : "") + (AdUtils.isXiaoMiChannel() ? "X" : "")
                    + (AdUtils.isViVoChannel() ? "V" : "") + (AdUtils.isOppoChannel() ? "O" : "")
                    + (AdUtils.is360() ? "3" : "") + (AdUtils.isMaJia() ? "M" : "") + (AdUtils.isNoVideo() ? "N" : "");
            assertEquals(c[0], c[1], flags);
        }
    }

    @Test
    public void rsaEncryptsForTheKeyAndDecryptsBack() throws Exception {
        // The first commit's key as App gives it (the API stand-in replaces App.publicKey).
        String appKey = "MIGfMS0ZQLfDCIw7TCNDHHFCA2IZNSNEwITAcZO4d/B29C1EfB+9Dt5mv7pe+jrLo30ajF9iL69YIxWjtNX95joLB1rNl75EP0e9"
                + "Meffeoz+5ArxyJnVMih+l/odiu7nkxuKeAyjcnJYIHl7tME9+N1zWHzr39vKUBIzPtX6so8nyX3a8JFyssCTRZwmJBFphXY8UYcjGbs2WNhYoQIDAQAB";
        // Kept so the finally block can put the ApiStandIn's key back for other tests.
        String standInKey = App.publicKey;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        // A new 2048-bit pair gives a private key to decrypt with, which the app's own key does
        // not offer.
        KeyPair pair = generator.generateKeyPair();
        String testKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT);
        String text = "{\"account\":\"13800000000\",\"password\":\"Abc12345\"}";

        // The app's 1024-bit key seals into one 128-byte block.
        assertEquals(128, Base64.decode(RSACrypto.encryptWithPublicKey(text, appKey), Base64.DEFAULT).length);
        // The 47-byte JSON text fits in one PKCS#1 block for either key size: up to 117 bytes for
        // 1024-bit keys and 245 for 2048-bit ones.
        String sealed = RSACrypto.encryptWithPublicKey(text, testKey);
        assertEquals(text, new String(RSACrypto.decrypt(Base64.decode(sealed, Base64.DEFAULT), pair.getPrivate())));
        // An unparsable key is expected to make encryptWithPublicKey return null rather than
        // throw.
        assertNull(RSACrypto.encryptWithPublicKey(text, "not a key"));

        // RSAUtils reads App.publicKey when it is first used (here, nowhere earlier in this class).
        App.publicKey = testKey;
        try {
            byte[] block = Base64.decode(RSAUtils.encrypt(text), Base64.DEFAULT);
            // A 2048-bit key gives ciphertext of 2048 / 8 = 256 bytes.
            assertEquals(256, block.length);
            assertEquals(text, new String(RSACrypto.decrypt(block, pair.getPrivate()), StandardCharsets.UTF_8));
            // Encrypting with the private key yields what a holder of that key would send.
            // RSAUtils.decrypt is expected to recover the text using only the public key.
            Cipher signer = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            signer.init(Cipher.ENCRYPT_MODE, pair.getPrivate());
            String fromServer = Base64.encodeToString(signer.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
            assertEquals(text, RSAUtils.decrypt(fromServer));
        } finally {
            App.publicKey = standInKey;
        }
    }
}
