package backend;

import static org.junit.Assert.assertEquals;

import com.garravan.bayyinah.BuildConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs in Robolectric's sandbox like the app's tests, so that all of them share the one server of the JVM. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
  private static final OkHttpClient http = new OkHttpClient();
  private static Backend backend;

  @BeforeClass
  public static void up() { backend = Backend.start(); }

  private static JsonObject call(String method, String path, String token, String json, int status) throws IOException {
    Request.Builder b = new Request.Builder().url(BuildConfig.BASE_URL + path)
        .method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json")));
    if (token != null) b.header("Authorization", "Bearer " + token);
    try (Response r = http.newCall(b.build()).execute()) {
      assertEquals(status, r.code());
      return new Gson().fromJson(r.body().string(), JsonObject.class);
    }
  }

  private static String register(String email) throws IOException {
    return call("POST", "auth/register", null, "{\"first_name\":\"Sara\",\"last_name\":\"Noor\",\"email\":\"" + email
        + "\",\"password\":\"secret123\",\"password_confirmation\":\"secret123\",\"country\":\"US\",\"birthday\":\"1990-05-01\"}", 200)
        .getAsJsonObject("data").get("token").getAsString();
  }

  @Test
  public void registerLoginAndPlaylists() throws IOException {
    register("sara@example.org");
    assertEquals(1004, call("POST", "auth/login", null, "{\"email\":\"sara@example.org\",\"password\":\"wrong\"}", 422).get("code").getAsInt());
    assertEquals(1003, call("POST", "auth/login", null, "{\"email\":\"nobody@example.org\",\"password\":\"x\"}", 422).get("code").getAsInt());
    String token = call("POST", "auth/login", null, "{\"email\":\"sara@example.org\",\"password\":\"secret123\"}", 200)
        .getAsJsonObject("data").get("token").getAsString();
    call("POST", "playlist", token, "{\"name\":\"Evening\",\"notes\":\"tafsir\"}", 200);
    JsonObject list = call("GET", "playlist?page=1", token, null, 200);
    assertEquals("Evening", list.getAsJsonArray("data").get(0).getAsJsonObject().get("name").getAsString());
  }

  @Test
  public void subscriptionComesOnlyFromTheHook() throws IOException {
    String token = register("omar@example.org");
    assertEquals(1002, call("GET", "video/2", token, null, 403).get("code").getAsInt());
    assertEquals(400, call("POST", "subscription/1/credit-card", token, "{}", 400).get("code").getAsInt());
    backend.subscribe("omar@example.org", 2);
    assertEquals(2, call("GET", "video/2", token, null, 200).getAsJsonObject("data").get("id").getAsInt());
  }
}
