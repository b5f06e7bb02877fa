package webclient.httpengine;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * An adapter class that provides some convenient functions which
 * wraps org.apache.http.client package and exposes HTTP protocol
 * functions.
 *
 *
 */
public class HTTPClient {

  /**
   * HTTP client.
   */
  private DefaultHttpClient httpclient = new DefaultHttpClient();

  /**
   * Perform HTTP GET operation.
   * @param urlPath uniform resource locator
   * @return input stream from server HTML-content
   * @throws UnsuccessfullPostException if content cannot be downloaded from server
   */
  public InputStream get(final String urlPath) throws UnsuccessfullPostException {
    HttpGet httpget = new HttpGet(urlPath);

    HttpResponse response = null;

    // Execute the GET operation...
    try {
      response =  httpclient.execute(httpget);
    } catch (ClientProtocolException exception) {
      throw new UnsuccessfullPostException(exception);
    } catch (IOException exception) {
      throw new UnsuccessfullPostException(exception);
    }

    StatusLine status = response.getStatusLine();
    if (HttpStatus.SC_OK != status.getStatusCode()) {
      try {
        EntityUtils.consume(response.getEntity());
      } catch (IOException exception) {
        throw new UnsuccessfullPostException(exception);
      }
      throw new UnsuccessfullPostException();
    }

    HttpEntity entity = response.getEntity();
    InputStream inputStream = null;

    try {
      inputStream = entity.getContent();
    } catch (IOException exception) {
      throw new UnsuccessfullPostException(exception);
    } catch (IllegalStateException exception) {
      throw new UnsuccessfullPostException(exception);
    }

    return inputStream;
  }

  /**
   * Perform HTTP POST operation: post the parameters as an UTF-8 form.
   * @param urlPath uniform resource locator
   * @param parameters map containing attribute-value pairs
   * @return the status code of the response
   * @throws UnsuccessfullPostException if the post operation fails
   */
  public int post(final String urlPath, final Map<String, String> parameters)
      throws UnsuccessfullPostException {
    HttpPost httpost = new HttpPost(urlPath);

    List<NameValuePair> nvps = new ArrayList<NameValuePair>();
    for (Map.Entry<String, String> parameter : parameters.entrySet()) {
      nvps.add(new BasicNameValuePair(parameter.getKey(), parameter.getValue()));
    }

    HttpResponse response = null;

    try {
      httpost.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
      response = httpclient.execute(httpost);
    } catch (ClientProtocolException exception) {
      throw new UnsuccessfullPostException(exception);
    } catch (IOException exception) {
      throw new UnsuccessfullPostException(exception);
    }

    HttpEntity entity = response.getEntity();
    try {
      EntityUtils.consume(entity);
    } catch (IOException exception) {
      throw new UnsuccessfullPostException(exception);
    }

    StatusLine status = response.getStatusLine();
    return status.getStatusCode();
  }

  /**
   * Login to a server with provided user credentials.
   * @param urlPath uniform resource locator
   * @param username login user name
   * @param password password for a given user name
   * @throws UnauthorizedAccessException indicates that access is denied
   * with provided credentials
   */
  public void login(final String urlPath, final String username, final String password) 
  throws UnauthorizedAccessException, UnsupportedEncodingException, UnsuccessfullPostException {
    Map<String, String> parameters = new LinkedHashMap<String, String>();
    parameters.put("email", username);
    parameters.put("pass", password);

    if (HttpStatus.SC_OK == post(urlPath, parameters)) {
      return;
    }

   throw new UnauthorizedAccessException();
  }

  /**
   * Overrided finalize method to perform HTTP client resources termination.
   * @throws Throwable exception to indicate that something went wrong
   */
  @Override
  protected void finalize() throws Throwable {
    ClientConnectionManager clientManager = httpclient.getConnectionManager();
    clientManager.shutdown();
    super.finalize();
  }

}
