package webclient.examples;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;

import webclient.httpengine.HTTPClient;
import webclient.httpengine.UnauthorizedAccessException;
import webclient.httpengine.UnsuccessfullPostException;

/**
 * A web client crowler for a vk.com site.
 *
 */
public class WebClient {

  /**
   * The required number of input arguments.
   */
  private static final int NUMBER_OF_ARGUMENTS = 2;

  /**
   * The application main entry.
   * @param arguments commandline arguments
   */
  public static void main(final String[] arguments)  {

    if (arguments.length != NUMBER_OF_ARGUMENTS) {
      System.out.println("Usage: java -jar webclient.jar login password");
      System.exit(-1);
    }

    String login = arguments[0];
    String password = arguments[1];

    HTTPClient httpClient = new HTTPClient();

    // Ok, let's perform a login operation...
    try {
      httpClient.login(System.getProperty("webclient.login.url",
                                          "https://login.vk.com/?act=login"),
                       login, password);
    } catch (UnauthorizedAccessException exception) {
      // Ups, cannot login, get out...
      System.exit(-1);
    } catch (UnsupportedEncodingException  exception) {
      // Ups, something went wrong...
      System.exit(-1);
    } catch (UnsuccessfullPostException  exception) {
      // Ups, something went wrong...
      System.exit(-1);
    }

    InputStream response = null;

    // Ok, let's do some search of the content...
    try {
      response = httpClient.get(System.getProperty("webclient.search.url",
                                                   "https://vkontakte.ru/gsearch.php?"
                                                   + "section=audio&c[q]")
                                + "="
                                + "Cradle%20of%20Filth");
    } catch (UnsuccessfullPostException  exception) {
      // No content, sad. Let's make haste to exit
      System.exit(-1);
    }

    InputStreamReader reader = new InputStreamReader(response);
    BufferedReader buffer = new BufferedReader(reader);

    String result = null;
    String text = null;

    while (null != (text = getLine(buffer))) {
      if (!text.contains("return operate")) {
        continue;
      }

      StringTokenizer tokenizer = new StringTokenizer(text, ",");
      int i = 0;

      String server = "";
      String user = "";
      String file = "";

      while (tokenizer.hasMoreTokens()) {
        String token = tokenizer.nextToken();
        if (1 == i) {
          server = token.substring(token.indexOf("(") + 1);
        }

        if (2 == i) {
          user = token;
        }

        if (3 == i) {
          file = token.substring(1, token.length() - 1);
        }

        i++;
      }
      result = "http://cs" + server + ".vkontakte.ru/u" + user
            + "/audio/" + file + ".mp3";
      break;
    }

    try {
      reader.close();
    } catch (IOException exception) {
      // Ups, something went wrong...
      System.exit(-1);
    }

    if (null == result) {
      // Nothing found, nothing to play...
      System.exit(-1);
    }

    AudioPlayer player = new AudioPlayer();

    player.setURL(result);
    player.play();

    while (true) {}
  }

  /**
   * Get string from a buffer. Hides try-catch block.
   * @param buffer data buffer
   * @return the line read; the application exits if reading fails
   */
  private static String getLine(final BufferedReader buffer) {
    String text = null;
    try {
      text = buffer.readLine();
    } catch (IOException exception) {
      // Ups, something went wrong...
      System.exit(-1);
    }
    return text;
  }

}
