package webclient.httpengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import site.SiteServer;

/**
 * HTTPClient against the site's stand-in on this machine.
 *
 */
public class HTTPClientTest {

  /**
   * The site's stand-in.
   */
  private static HttpServer site;

  /**
   * The login address.
   */
  private static String login;

  /**
   * The search address of the tracks of Death.
   */
  private static String search;

  /**
   * Start the site's stand-in.
   * @throws Exception if it cannot start
   */
  @BeforeClass
  public static void startSite() throws Exception {
    site = SiteServer.start(0, "user", "secret");
    String address = "http://localhost:" + site.getAddress().getPort();
    login = address + "/?act=login";
    search = address + "/gsearch.php?section=audio&c[q]=death";
  }

  /**
   * Stop the site's stand-in.
   */
  @AfterClass
  public static void stopSite() {
    site.stop(0);
  }

  /**
   * A form posted to the login address is answered with the site's status.
   * @throws Exception if the post fails
   */
  @Test
  public void postReturnsTheStatusOfTheResponse() throws Exception {
    Map<String, String> form = new HashMap<String, String>();
    form.put("email", "user");
    form.put("pass", "secret");
    assertEquals(200, new HTTPClient().post(login, form));
    form.put("pass", "wrong");
    assertEquals(401, new HTTPClient().post(login, form));
  }

  /**
   * A page is got after login; a refused login and a refused page are reported, and the
   * refused client logs in and gets the page afterwards.
   * @throws Exception if the page cannot be read
   */
  @Test
  public void getReadsAPageAfterLoginAndEachFailureIsReported() throws Exception {
    HTTPClient client = new HTTPClient();
    client.login(login, "user", "secret");
    InputStream page = client.get(search);
    ByteArrayOutputStream text = new ByteArrayOutputStream();
    page.transferTo(text);
    assertTrue(text.toString("UTF-8").contains("Voice of the Soul"));

    HTTPClient stranger = new HTTPClient();
    try {
      stranger.login(login, "user", "wrong");
      fail();
    } catch (UnauthorizedAccessException expected) {
    }
    try {
      stranger.get(search);
      fail();
    } catch (UnsuccessfullPostException expected) {
    }
    stranger.login(login, "user", "secret");
    text.reset();
    stranger.get(search).transferTo(text);
    assertTrue(text.toString("UTF-8").contains("Voice of the Soul"));
  }

}
