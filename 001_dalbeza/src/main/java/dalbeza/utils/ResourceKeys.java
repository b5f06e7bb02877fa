package dalbeza.utils;

/**
 * В этом инфтерфейсе перечисляются ключи к ресурсам. В соответствии с принцип
 * ами ООП класс - это некоторый тип данных, который абстрагирует базовую реали
 * зацию. Таким образом, реализация - это структура данных, которые методы клас
 * са пытаются максимально инкапсулировать. Если мы возьмём этот принцип за осно
 * ву, то увидим, что интерфейс - это семейство всех методов, которые уполномоч
 * ены манипулировать данной структурой. Итак, чтобы скрыть реализацию приходится
 * пользоваться различными паттернами, которые позволяют создавать объекты по ин
 * терфейсу. Один из них - это Factory. Преимущество этого паттерна можно продем
 * онстрировать на простом примере. Вот как выглядит один из "классических" пока
 * зательных примеров использования паттерна Factory:
 * 
 * <code>
 * <pre>
 * public interface CarParts {
 *   void doSomething();
 * }
 * public class PVCFender implements CarParts {
 *   public void doSomething();
 * }
 * public class CarFactory {
 *   public CarParts getCarParts(String arg) {
 *       //мы можем здесь применить, например, abstract factory
 *       return new PVCFender(); // или new SteelFender();
 *   }
 * }
 * </pre>
 * </code>
 * 
 * Представьте, что наш интерфейс CarPart был бы классом, какой бы ужасный на
 * пример нам пришлось бы собрать бы, чтобы ответить на простой вопрос: "В вашей
 * машине пластиковые крылья или металлические?".
 * 
 * Аналогично, мы поступаем с ресурсами:
 * <ul>
 * <li>Мы неответственны, за тип ресурса, который нам вовращает интерфейс Resource
 * <li>Мы однозначно понимаем, то, что нам вернётся ресурс, определя его как icon
 * <li>Мы не понимаем, как создать для нашей программы русифицированной версии, а
 * нам это проще сделать с использованием библиотеки
 * <li>Мы создаём ресурсы, т.е. определяем ключи, в декларативном виде
 * </ul>
 * 
 */
public interface ResourceKeys {

    /**
     * Keys are looked up with ResourceBundle.getString, which throws MissingResourceException when
     * a key is absent.
     */
    interface Configuration {
        String LOOK_AND_FEEL = "lookandfeel";
    }

    /**
     * Tooltip texts for the playback toolbar. They are read from the localized RESOURCES_LOCALE
     * bundle, not through Resource.
     */
    interface Playback {
        String VOLUME = "playback.volume";
        String PLAY = "playback.play";
        String PAUSE = "playback.pause";
        String STOP = "playback.stop";
        String FULLSCREEN = "playback.fullscreen";
    }

    /**
     * Read through Resource from its own bundle. FONT is name,style,size and the colors are r,g,b.
     * BACKGROUND paints the playlist panel and its toolbar.
     */
    interface Header {
        String FONT = "player.header.font";
        String FOREGROUND = "player.header.foreground";
        String BACKGROUND = "player.header.background";
    }

    /**
     * ADD, REMOVE, CLEAR and REMOVE_DUBLICATES are localized tooltips. FONT and BACKGROUND go
     * through Resource. The spelling "dublicates" must match the property files exactly.
     */
    interface Playlist {
        String ADD = "playlist.add";
        String REMOVE = "playlist.remove";
        String CLEAR = "playlist.clear";
        String REMOVE_DUBLICATES = "playlist.removedublicates";
        String FONT = "player.playlist.font";
        String FOREGROUND = "player.playlist.foreground";
        String BACKGROUND = "player.playlist.background";
    }

    /**
     * Window and playlist titles, read from the localized bundle.
     */
    interface Titles {
        String APPLICATION_TITLE = "title";
        String AUDIO_PLAYLIST_TITLE = "audio";
        String VIDEO_PLAYLIST_TITLE = "video";
    }

    /**
     * Texts shown above and below the volume slider, read from the localized bundle.
     */
    interface VolumeControl {
        String MINIMUM = "volumecontrol.minimum";
        String MAXIMUM = "volumecontrol.maximum";
    }

    /**
     * Values are classpath paths for Resource.getIcon. LOGO is also turned into a URI and passed
     * to the video player.
     */
    interface Icons {
        String LOGO = "icons.logo";
        String ADD = "icons.add";
        String REMOVE_DUBLICATES = "icons.removedublicates";
        String REMOVE = "icons.remove";
        String CLEAR = "icons.clear";
        String VOLUME = "icons.volume";
        String PLAY = "icons.play";
        String PAUSE = "icons.pause";
        String STOP = "icons.stop";
        String FULLSCREEN = "icons.fullscreen";
    }
}
