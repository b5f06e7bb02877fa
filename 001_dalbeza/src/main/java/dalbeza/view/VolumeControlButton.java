/*
 * A toggle button with the volume icon that builds a separate panel: a vertical slider from 0 to
 * 10, starting at 5, between localized maximum and minimum labels. Slider changes go straight to
 * the given VolumeListener. Pressing the button is handled by a VolumeButtonListener that gets
 * both this button and the panel.
 */
package dalbeza.view;

import dalbeza.controller.VolumeButtonListener;
import dalbeza.controller.VolumeListener;
import dalbeza.utils.Constants;
import dalbeza.utils.Resource;
import dalbeza.utils.ResourceKeys;

import java.awt.Color;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class VolumeControlButton extends JToggleButton {

    /**
     * Конструктор для контрольной кнопки громкости. Кнопка имеет типовую
     * иконку (динамик) и по нажатию отображает всплывающий компонент 
     * выбора значения громкости.
     */
    public VolumeControlButton(VolumeListener volumeListener) {
        super();
        Resource resource = Resource.getInstance();
        ImageIcon icon = resource.getIcon(ResourceKeys.Icons.VOLUME);
        this.setIcon(icon);

        ResourceBundle resources = ResourceBundle.getBundle(
                Constants.RESOURCES_LOCALE, Locale.getDefault());

        JPanel volumePanel = new JPanel();
        Border border = BorderFactory.createRaisedBevelBorder();
        volumePanel.setBorder(border);
        volumePanel.setLayout(new BoxLayout(volumePanel, BoxLayout.Y_AXIS));

        // Создадим слайдер для выбора значения громкости
        JSlider volumeSlider = new JSlider(SwingConstants.VERTICAL, 0, 10, 5);
        // With a minor tick every 1 and a major tick every 2, the painted labels read 0, 2, 4, 6,
        // 8, 10.
        volumeSlider.setPaintTicks(true);
        volumeSlider.setMinorTickSpacing(1);
        volumeSlider.setMajorTickSpacing(2);
        volumeSlider.setPaintLabels(true);
        volumeSlider.setForeground(Color.BLACK);
        // Registered on the slider itself, so the listener receives every value change while the
        // knob is dragged, not only when it is released.
        volumeSlider.addChangeListener(volumeListener);

        JLabel minimumLabel = new JLabel();
        String text = resources.getString(ResourceKeys.VolumeControl.MINIMUM);
        minimumLabel.setText(text);
        JLabel maximumLabel = new JLabel();
        text = resources.getString(ResourceKeys.VolumeControl.MAXIMUM);
        maximumLabel.setText(text);

        // The maximum label goes on top because a vertical slider shows its highest value at the
        // top.
        volumePanel.add(maximumLabel);
        volumePanel.add(volumeSlider);
        volumePanel.add(minimumLabel);

        // The panel is never added to this button. It is only handed to the listener here,
        // together with the button.
        VolumeButtonListener volumeButtonListener = new VolumeButtonListener(this, volumePanel);
        this.addActionListener(volumeButtonListener);
    }

}
