package webclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import site.SiteServer;
import webclient.httpengine.UnauthorizedAccessException;
import webclient.httpengine.UnsuccessfullPostException;

/**
 * WebClient against the site's stand-in on this machine.
 *
 */
public class WebClientTest {

  /**
   * Login and search read every found track of the result page.
   * @throws Exception if the site cannot be used
   */
  @Test
  public void findReadsTheFoundTracksAfterLogin() throws Exception {
    HttpServer site = SiteServer.start(0, "user", "secret");
    String address = "http://localhost:" + site.getAddress().getPort();
    try {
      WebClient client = new WebClient(address + "/?act=login", "user", "secret");
      client.login();
      MusicCollection found = client.find(address + "/gsearch.php?section=audio&c[q]", "DEATH");

      List<String> tracks = new ArrayList<String>();
      for (MusicItem item : found.getCollection()) {
        tracks.add(item.getAuthor() + " - " + item.getTitle());
      }
      assertEquals(Arrays.asList("Death - Scavenger of Human Sorrow (The Sound of Perseverance)",
          "Death - Spirit Crusher (The Sound of Perseverance)", "Death - Voice of the Soul"), tracks);
      assertEquals(Arrays.asList(new URI("http://cs5120.vkontakte.ru/u100002/audio/c3d4e5f6a7.mp3"),
          new URI("http://cs5120.vkontakte.ru/u100002/audio/d4e5f6a7b8.mp3"),
          new URI("http://cs5120.vkontakte.ru/u100002/audio/e5f6a7b8c9.mp3")),
          found.getURICollection());

      // the text is sent whole, an ampersand included
      found = client.find(address + "/gsearch.php?section=audio&c[q]", "& The Bad Seeds");
      assertEquals("Nick Cave & The Bad Seeds", found.getCollection().iterator().next().getAuthor());
      assertEquals(1, found.getCollection().size());
    } finally {
      site.stop(0);
    }
  }

  /**
   * A result page that is cut short is reported to the caller.
   * @throws Exception if the wrong exception is thrown
   */
  @Test
  public void findReportsAPageThatIsCutShort() throws Exception {
    HttpServer site = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    site.createContext("/", new HttpHandler() {
      public void handle(final HttpExchange exchange) throws IOException {
        if ("POST".equals(exchange.getRequestMethod())) {
          // the login is taken
          exchange.sendResponseHeaders(200, -1);
        } else {
          // the page promises more than it sends
          exchange.sendResponseHeaders(200, 1000);
          exchange.getResponseBody().write("<html>\n".getBytes("UTF-8"));
        }
        exchange.close();
      }
    });
    site.start();
    String address = "http://localhost:" + site.getAddress().getPort();
    try {
      WebClient client = new WebClient(address + "/?act=login", "user", "secret");
      client.login();
      client.find(address + "/gsearch.php?section=audio&c[q]", "death");
      fail();
    } catch (UnsuccessfullPostException expected) {
    } finally {
      site.stop(0);
    }
  }

  /**
   * A site that cannot be reached refuses the login.
   * @throws Exception if the wrong exception is thrown
   */
  @Test
  public void loginToASiteThatCannotBeReachedIsRefused() throws Exception {
    try {
      new WebClient("http://localhost:1/?act=login", "user", "secret").login();
      fail();
    } catch (UnauthorizedAccessException expected) {
    }
  }

}
