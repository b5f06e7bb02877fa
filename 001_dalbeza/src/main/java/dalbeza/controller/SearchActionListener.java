/*
 * Runs a remote audio search for the text field's trimmed text. It asks for credentials through a
 * login dialog, logs a web client in, and queries the search endpoint. It then replaces both the
 * list model rows and the player's playlist with the results. A failed login or search returns
 * early and leaves the current rows and playlist untouched. Each row is an HTML label with the
 * author in bold, and author and title are escaped first.
 */
package dalbeza.controller;

import dalbeza.model.PlayList;
import dalbeza.model.Playable;
import dalbeza.model.URIPlayList;
import dalbeza.view.LoginDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JTextField;

import webclient.MusicCollection;
import webclient.MusicItem;
import webclient.WebClient;
import webclient.httpengine.UnauthorizedAccessException;
import webclient.httpengine.UnsuccessfullPostException;

/**
 * ActionListener for JTextField. It take user input and search in VK.com for
 * audio tracks according user input
 *
 */
public class SearchActionListener implements ActionListener {

    /**
     * Both endpoints can be overridden with system properties; otherwise the literals are used.
     */
    private static final String LOGIN_URL = System.getProperty("webclient.login.url",
            "https://login.vk.com/?act=login");
    private static final String SEARCH_URL = System.getProperty("webclient.search.url",
            "https://vkontakte.ru/gsearch.php?section=audio&c[q]");
    /**
     * This is only the starting capacity of each row's builder, and longer rows just grow it.
     */
    private static final int BUFFER_SIZE = 256;
    private DefaultListModel model;
    private Playable player;

    public SearchActionListener(Playable player, DefaultListModel model) {
        this.model = model;
        this.player = player;
    }

    public void actionPerformed(ActionEvent event) {

        JTextField source = (JTextField) event.getSource();
        String query = source.getText();
        //cleear whitespace
        query = query.trim();

        //new login dialog
        LoginDialog loginDialog = new LoginDialog();
        String login = loginDialog.getLogin();
        String password = loginDialog.getPassword();
        WebClient webClient = new WebClient(LOGIN_URL, login, password);
        try {
            //login
            webClient.login();
        } catch (UnauthorizedAccessException ue) {
            ue.printStackTrace();
            return;
        }

        //search with our query
        MusicCollection collection = null;
        try {
            // If find throws, collection stays null and the check below ends the method.
            collection = webClient.find(SEARCH_URL, query);
        } catch (UnsuccessfullPostException unsuccessfullPostException) {
            unsuccessfullPostException.printStackTrace();
        }
        //nothing to show if the search failed
        if (null == collection) {
            return;
        }

        //create URIPlaylist from founded tracks
        PlayList playList = new URIPlayList();
        playList.add(collection.getURICollection());

        //show 
        model.clear();
        for (MusicItem item : collection.getCollection()) {
            StringBuilder builder = new StringBuilder(BUFFER_SIZE);
            builder.append("<html><b>");
            builder.append(escapeHtml(item.getAuthor()));
            builder.append("</b>");
            builder.append(" - ");
            builder.append(escapeHtml(item.getTitle()));
            builder.append("</html>");
            // The builder itself is the element. The list displays it through its string form,
            // which Swing renders as HTML because it starts with the html tag.
            model.addElement(builder);
        }
        // The new playlist is given to the player only after the rows are rebuilt, and it replaces
        // the previous playlist instead of being appended to it.
        player.setPlayList(playList);
    }

    /**
     * Replaces the five characters that HTML treats specially with their entities, so an author
     * such as A<b>B shows literally instead of changing the label's markup. Null becomes the empty
     * string.
     */
    private static String escapeHtml(String text) {
        if (null == text) {
            return "";
        }
        StringBuilder escaped = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<':
                    escaped.append("&lt;");
                    break;
                case '>':
                    escaped.append("&gt;");
                    break;
                case '&':
                    escaped.append("&amp;");
                    break;
                case '"':
                    escaped.append("&quot;");
                    break;
                case '\'':
                    escaped.append("&#39;");
                    break;
                default:
                    escaped.append(c);
            }
        }
        return escaped.toString();
    }
}
