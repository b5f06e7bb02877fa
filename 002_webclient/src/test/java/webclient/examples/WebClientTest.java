package webclient.examples;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import site.SiteServer;

/**
 * The example program, run as its own process.
 *
 */
public class WebClientTest {

  /**
   * Start the example with the arguments.
   * @param arguments system properties, then the program's arguments
   * @return the process, its output and errors merged
   * @throws Exception if it cannot start
   */
  private Process start(final String... arguments) throws Exception {
    List<String> command = new ArrayList<String>(Arrays.asList(
        System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path")));
    for (String argument : arguments) {
      if (argument.startsWith("-D")) {
        command.add(argument);
      }
    }
    command.add(WebClient.class.getName());
    for (String argument : arguments) {
      if (!argument.startsWith("-D")) {
        command.add(argument);
      }
    }
    return new ProcessBuilder(command).redirectErrorStream(true).start();
  }

  /**
   * The first track that the search finds is played; a search that finds nothing ends the program.
   * @throws Exception if the example cannot be run
   */
  @Test(timeout = 30000)
  public void playsTheFirstFoundTrackOrEndsWhenNothingIsFound() throws Exception {
    HttpServer site = SiteServer.start(0, "user", "secret");
    String address = "http://localhost:" + site.getAddress().getPort();
    String login = "-Dwebclient.login.url=" + address + "/?act=login";
    String search = "-Dwebclient.search.url=" + address + "/gsearch.php?section=audio&c[q]";
    Process process = start(login, search, "user", "secret");
    // the program's own query goes to another parameter, this one finds no track
    Process nothing = start(login, search + "=nothing&x", "user", "secret");
    try {
      BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream()));
      String line = output.readLine();
      while (!"Audio player: play http://cs4711.vkontakte.ru/u100001/audio/a1b2c3d4e5.mp3".equals(line)) {
        line = output.readLine();
      }
      assertEquals(255, nothing.waitFor());
    } finally {
      process.destroy();
      nothing.destroy();
      site.stop(0);
    }
  }

  /**
   * A wrong number of arguments prints the usage.
   * @throws Exception if the example cannot be run
   */
  @Test(timeout = 30000)
  public void printsItsUsageGivenOneArgument() throws Exception {
    Process process = start("user");
    BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream()));
    assertEquals("Usage: java -jar webclient.jar login password", output.readLine());
    assertEquals(255, process.waitFor());
  }

}
