/*
 * Fixed values shared by the view: the base name of the localized bundle, playback action-command
 * strings, media file extensions and playlist panel sizes in pixels.
 */
package dalbeza.utils;

/**
 * Этот интерфейс инкапсулирует константные параметры приложения.
 * 
 */
public interface Constants {

    String RESOURCES_LOCALE = "audiovideo";

    interface Playback {
        String PLAY = "PLAY";
        String PAUSE = "PAUSE";
    }

    interface FileFilters {
        String[] FILE_FILTER = new String[] { "mpeg", "mpg", "ogg", "ogv",
                "mp3", "vob", "cda" };
        String FILE_FILTER_NAME = "AudioVideo files";
    }

    interface Dimensions {
        int PLAYLIST_WIDTH = 350;
        int PLAYLIST_HEIGHT = 320;
        int TOOLBAR_HEIGHT = 30;
    }
}
