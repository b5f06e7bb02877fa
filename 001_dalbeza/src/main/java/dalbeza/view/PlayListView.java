/*
 * A vertical panel that shows one player's playlist and connects its controls to that player. From
 * top to bottom it holds a title label, a playback toolbar (volume, play, stop, full screen), a
 * scrollable list, a playlist toolbar (add, remove, clear, remove duplicates) and a search field.
 * The list's DefaultListModel is the shared state: the add, remove, clear, remove-duplicates and
 * search listeners all get it, and the remove listener also gets the JList. A PlayerListener
 * registered on the player holds the JList, so player events can reach the view. The full-screen
 * button gets its listener later, through setScreenListener.
 */
package dalbeza.view;

import dalbeza.controller.AddFilesButtonListener;
import dalbeza.controller.ClearPlayListButtonListener;
import dalbeza.controller.PlayButtonListener;
import dalbeza.controller.PlayerListener;
import dalbeza.controller.PlaylistMouseListener;
import dalbeza.controller.RemoveButtonListener;
import dalbeza.controller.RemoveDuplicatesButtonListener;
import dalbeza.controller.SearchActionListener;
import dalbeza.controller.StopButtonActionListener;
import dalbeza.controller.VolumeListener;
import dalbeza.model.AbstractPlayer;
import dalbeza.model.Playable;
import dalbeza.utils.Constants;
import dalbeza.utils.Resource;
import dalbeza.utils.ResourceKeys;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

/**
 * Компонент, который служит для отображения плейлиста. Имеет возможность 
 * воспроизводить выбранные файлы на экране передавая управление плейлисту.
 * 
 */
public class PlayListView extends JPanel implements Constants {

    /**
     * Shared singleton for icons, fonts and colors. Tooltips come from the separate localized
     * bundle instead.
     */
    private Resource resource = Resource.getInstance();
    private JList view;
    private DefaultListModel model;
    private Playable player;
    private JButton fullScreenButton;
    
    public PlayListView(String name, AbstractPlayer mplayer) {
        this.player = mplayer;

        // The panel uses the header background color, the same color the playlist toolbar uses.
        this.setBackground(resource.getColor(ResourceKeys.Header.BACKGROUND));
        Dimension size = new Dimension(Dimensions.PLAYLIST_WIDTH, Dimensions.PLAYLIST_HEIGHT);
        this.setPreferredSize(size);
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        JLabel playlistLabel = new JLabel();
        playlistLabel.setFont(resource.getFont(ResourceKeys.Header.FONT));
        playlistLabel.setText(name);
        playlistLabel.setVerticalAlignment(JLabel.CENTER);
        playlistLabel.setHorizontalTextPosition(JLabel.CENTER);

        view = new JList();
        view.setFont(resource.getFont(ResourceKeys.Playlist.FONT));
        view.setBackground(resource.getColor(ResourceKeys.Playlist.BACKGROUND));

        // Starts empty. The list shows whatever the add, remove, clear, duplicate and search
        // listeners put into this model.
        model = new DefaultListModel();
        view.setModel(model);

        MouseListener mouseListener = new PlaylistMouseListener(
                player, view);
        view.addMouseListener(mouseListener);

        JScrollPane listScroller = new JScrollPane(view);

        PlayerListener playerListener = new PlayerListener();
        playerListener.setPlayer(player);
        playerListener.setView(view);
        // Registered on the player so that its events reach a listener that holds both the player
        // and this list.
        player.addMediaListener(playerListener);

        // Both toolbars are built only after view and model exist, because their listeners are
        // given those fields. createPlaybackToolbar also sets fullScreenButton, which
        // setScreenListener needs.
        JPanel playbackToolbar = createPlaybackToolbar();
        JPanel playlistToolbar = createPlaylistToolbar();
        JTextField searchField = createSearchField();

        // Добавить компоненты на панель
        this.add(playlistLabel);
        // Components are added top to bottom in the vertical BoxLayout, so this is also the order
        // on screen.
        this.add(playbackToolbar);
        this.add(listScroller);
        this.add(playlistToolbar);
        this.add(searchField);
    }

    /**
     * Добавить слушатель кнопки переключения на полноэкранный режим
     * @param screenListener слушатель
     */
    public void setScreenListener(ActionListener screenListener) {
        // fullScreenButton is created by createPlaybackToolbar during construction, so it is set
        // here. Repeated calls add more listeners to the button.
        fullScreenButton.addActionListener(screenListener);
    }

    private JPanel createPlaylistToolbar() {
        // Tooltips are read from the localized bundle for the default locale, while icons come
        // from the non-localized Resource.
        ResourceBundle resources = ResourceBundle.getBundle(
                RESOURCES_LOCALE, Locale.getDefault());

        JButton addButton = new JButton();
        ImageIcon icon = resource.getIcon(ResourceKeys.Icons.ADD);
        addButton.setIcon(icon);
        ActionListener addButtonListener = new AddFilesButtonListener(player, model);
        addButton.addActionListener(addButtonListener);
        String tooltip = resources.getString(ResourceKeys.Playlist.ADD);
        addButton.setToolTipText(tooltip);

        JButton removeButton = new JButton();
        icon = resource.getIcon(ResourceKeys.Icons.REMOVE);
        removeButton.setIcon(icon);
        // The remove and the remove-duplicates listeners get the player, so they act on
        // its playlist as it is when the button is pressed.
        ActionListener removeButtonListener = new RemoveButtonListener(
                view, model, player);
        removeButton.addActionListener(removeButtonListener);
        tooltip = resources.getString(ResourceKeys.Playlist.REMOVE);
        removeButton.setToolTipText(tooltip);

        JButton clearButton = new JButton();
        icon = resource.getIcon(ResourceKeys.Icons.CLEAR);
        clearButton.setIcon(icon);
        ActionListener clearPlayListListener = new ClearPlayListButtonListener(
                model, player);
        clearButton.addActionListener(clearPlayListListener);
        tooltip = resources.getString(ResourceKeys.Playlist.CLEAR);
        clearButton.setToolTipText(tooltip);

        JButton removeDublicatesButton = new JButton();
        icon = resource.getIcon(ResourceKeys.Icons.REMOVE_DUBLICATES);
        removeDublicatesButton.setIcon(icon);
        ActionListener removeDublicatesButtonListener =
                new RemoveDuplicatesButtonListener(model, player);
        removeDublicatesButton.addActionListener(removeDublicatesButtonListener);
        tooltip = resources.getString(ResourceKeys.Playlist.REMOVE_DUBLICATES);
        removeDublicatesButton.setToolTipText(tooltip);

        JPanel toolbar = new JPanel();
        toolbar.add(addButton);
        toolbar.add(removeButton);
        toolbar.add(clearButton);
        toolbar.add(removeDublicatesButton);
        Color background = resource.getColor(ResourceKeys.Header.BACKGROUND);
        toolbar.setBackground(background);

        // The maximum size caps the toolbar at 350x30, so the vertical BoxLayout does not stretch
        // it and gives the extra height to other components.
        Dimension size = new Dimension(Dimensions.PLAYLIST_WIDTH, Dimensions.TOOLBAR_HEIGHT);
        toolbar.setMaximumSize(size);

        return toolbar;
    }

    private JTextField createSearchField() {
        // The field starts with preset text. Its action listener fires when Enter is pressed in
        // the field.
        JTextField searchField = new JTextField("The Sound of Perseverance");
        searchField.setColumns(16);
        searchField.setFont(resource.getFont(ResourceKeys.Playlist.FONT));
        ActionListener searchActionListener =
                new SearchActionListener(player, model);
        searchField.addActionListener(searchActionListener);

        // The same 350x30 cap as the toolbars keeps the field one row high in the BoxLayout.
        Dimension size = new Dimension(Dimensions.PLAYLIST_WIDTH, Dimensions.TOOLBAR_HEIGHT);
        searchField.setMaximumSize(size);

        return searchField;
    }

    private JPanel createPlaybackToolbar() {
        ResourceBundle resources = ResourceBundle.getBundle(
                RESOURCES_LOCALE, Locale.getDefault());
        
        // Volume button
        VolumeListener volumeListener = new VolumeListener(player);
        // The button builds its own slider pop-up. The VolumeListener passed in links slider
        // changes to this player.
        JToggleButton volumeButton = new VolumeControlButton(volumeListener);
        String tooltip = resources.getString(ResourceKeys.Playback.VOLUME);
        volumeButton.setToolTipText(tooltip);

        // Play button
        JButton playButton = new JButton();
        ImageIcon icon = resource.getIcon(ResourceKeys.Icons.PLAY);
        playButton.setIcon(icon);
        // The action command is the PLAY constant, and each action event from this button carries
        // it.
        playButton.setActionCommand(Playback.PLAY);
        tooltip = resources.getString(ResourceKeys.Playback.PLAY);
        playButton.setToolTipText(tooltip);
        ActionListener playButtonListener = new PlayButtonListener(player, view);
        playButton.addActionListener(playButtonListener);

        // Stop button
        JButton stopButton = new JButton();
        icon = resource.getIcon(ResourceKeys.Icons.STOP);
        stopButton.setIcon(icon);
        tooltip = resources.getString(ResourceKeys.Playback.STOP);
        stopButton.setToolTipText(tooltip);
        // The stop listener gets the play button as well as the player.
        ActionListener stopButtonListener =
                new StopButtonActionListener(player, playButton);
        stopButton.addActionListener(stopButtonListener);

        // Full-screen button
        fullScreenButton = new JButton();
        // fullScreenButton is kept in a field rather than a local because setScreenListener adds
        // its listener after construction.
        icon = resource.getIcon(ResourceKeys.Icons.FULLSCREEN);
        fullScreenButton.setIcon(icon);
        tooltip = resources.getString(ResourceKeys.Playback.FULLSCREEN);
        fullScreenButton.setToolTipText(tooltip);

        JPanel toolbar = new JPanel();
        toolbar.add(volumeButton);
        toolbar.add(playButton);
        toolbar.add(stopButton);
        toolbar.add(fullScreenButton);

        Dimension size = new Dimension(Dimensions.PLAYLIST_WIDTH, Dimensions.TOOLBAR_HEIGHT);
        toolbar.setMaximumSize(size);

        return toolbar;
    }
}
