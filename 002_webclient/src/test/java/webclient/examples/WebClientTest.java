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
   * The first track that the search finds is played.
   * @throws Exception if the example cannot be run
   */
  @Test(timeout = 30000)
  public void playsTheFirstFoundTrack() throws Exception {
    HttpServer site = SiteServer.start(0, "user", "secret");
    String address = "http://localhost:" + site.getAddress().getPort();
    Process process = start("-Dwebclient.login.url=" + address + "/?act=login",
        "-Dwebclient.search.url=" + address + "/gsearch.php?section=audio&c[q]", "user", "secret");
    try {
      BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream()));
      String line = output.readLine();
      while (!"Audio player: play http://cs4711.vkontakte.ru/u100001/audio/a1b2c3d4e5.mp3".equals(line)) {
        line = output.readLine();
      }
    } finally {
      process.destroy();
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
