package webclient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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
   * The base URL of the site.
   */
  private String url;

  /**
   * The login name.
   */
  private String login;

  /**
   * The password.
   */
  private String password;

  /**
   * HTTP client.
   */
  private HTTPClient httpClient;

  /**
   * The default constructor.
   * @param url The base URL of the site
   * @param login The login name
   * @param password The password
   */
  public WebClient(final String url, final String login, final String password) {
    this.url = url;
    this.login = login;
    this.password = password;
  }

  /**
   * The login function.
   * @throws UnauthorizedAccessException In case that login is not successful
   */
  public void login() throws UnauthorizedAccessException {
    httpClient = new HTTPClient();
    try {
      httpClient.login(url, login, password);
    } catch (UnsupportedEncodingException  exception) {
      throw new UnauthorizedAccessException(exception);
    } catch (UnsuccessfullPostException  exception) {
      throw new UnauthorizedAccessException(exception);
    }
  }

  /**
   * Find some tracks on the Internet.
   * @param url the search URL, joined to the pattern, encoded as UTF-8, with "="
   * @param pattern the string text to find in the tracks database
   * @return collection of found items
   * @throws UnsuccessfullPostException in case of messed query
   */
  public MusicCollection find(final String url, final String pattern) throws UnsuccessfullPostException {
    MusicCollection foundItems = new MusicCollection();

    InputStream response = httpClient.get(url + "=" + URLEncoder.encode(pattern, StandardCharsets.UTF_8));

    InputStreamReader reader = new InputStreamReader(response);
    BufferedReader buffer = new BufferedReader(reader);

    String result = null;
    String text = null;

    while (null != (text = getLine(buffer))) {
      if (true == text.contains("audioRow")) {
        MusicItem foundItem = new MusicItem();
        while (null != (text = getLine(buffer))) {
          if (text.contains("return operate")) {
            StringTokenizer tokenizer = new StringTokenizer(text, ",");
            int i = 0;

            String server = "";
            String user = "";
            String file = "";

            while (true == tokenizer.hasMoreTokens()) {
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
            result = "http://cs" + server + ".vkontakte.ru/u" + user + "/audio/" + file + ".mp3";
            try {
              foundItem.setUri(new URI(result));
            } catch (URISyntaxException exception) {
              throw new UnsuccessfullPostException(exception);
            }

            continue;
          }

          if (true != text.contains("performer")) {
            continue;
          }

          int start = text.indexOf(">") + 1;
          int end = text.indexOf("<", start);

          String author = text.substring(start, end);

          start = text.indexOf("title");
          start = text.indexOf(">", start) + 1;
          end = text.indexOf("<", start);

          String title = text.substring(start, end);

          foundItem.setAuthor(author);
          foundItem.setTitle(title);

          break;
        }

        foundItems.add(foundItem);
      }
    }

    try {
      reader.close();
    } catch (IOException exception) {
      throw new UnsuccessfullPostException(exception);
    }

    return foundItems;
  }

  /**
   * Get string from a buffer. Hides try-catch block.
   * @param buffer data buffer
   * @return the line read
   * @throws UnsuccessfullPostException if reading fails
   */
  private String getLine(final BufferedReader buffer) throws UnsuccessfullPostException {
    String text = null;
    try {
      text = buffer.readLine();
    } catch (IOException exception) {
      throw new UnsuccessfullPostException(exception);
    }
    return text;
  }

}
