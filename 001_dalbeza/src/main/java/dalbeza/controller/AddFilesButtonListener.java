package dalbeza.controller;

import dalbeza.model.FilePlayList;
import dalbeza.model.PlayList;
import dalbeza.model.Playable;
import dalbeza.utils.Constants;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URI;

import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * ActionListener for button which adds files to playlist
 *
 */
public class AddFilesButtonListener implements ActionListener {
    
    private Playable player;
    private DefaultListModel model;

    public AddFilesButtonListener(Playable player, DefaultListModel model) {
        this.model = model;
        this.player = player;
    }

    /**
     * Open JFileChooser and show it. Allow user to select files which he wants 
     * to play. Add this files to playlist and to listmodel. It will paint it inside
     * application
     */
    public void actionPerformed(ActionEvent event) {

        Component source = (Component) event.getSource();
        Component parent = source.getParent();
        JFileChooser fileChooser = new JFileChooser();
        FileNameExtensionFilter filter = new FileNameExtensionFilter(
                Constants.FileFilters.FILE_FILTER_NAME, Constants.FileFilters.FILE_FILTER);
        fileChooser.setFileFilter(filter);
        fileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        fileChooser.setMultiSelectionEnabled(true);

        //show it
        int returnVal = fileChooser.showOpenDialog(parent);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            //add files to playlist
            FilePlayList filePlayList = null;
            PlayList playList = player.getPlaylist();
            // if current playlist is file playlist then reuse it
            if (true == playList instanceof FilePlayList) {
                filePlayList = (FilePlayList) playList;
            } else {
                //create new playlist and set it to player
                filePlayList = new FilePlayList();
                player.setPlayList(filePlayList);
            }
            File[] files = fileChooser.getSelectedFiles();
            filePlayList.add(files);
            //show added files
            model.clear();
            for (URI item : filePlayList.toCollection()) {
                File file = new File(item);
                model.addElement(file.getName());
            }
        }

    }
}
