package dalbeza.view;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Класс обеспечивает запрос login-password у пользователя.
 * 
 */
public class LoginDialog extends JDialog {

    private String login;
    private String password;
    private volatile boolean isPrompted = false;
    private JTextField loginField;
    private JPasswordField passwordField;

    /**
     * The dialog is modal and setVisible(true) is the last step, so the constructor returns only
     * after the dialog is hidden.
     */
    public LoginDialog() {
        setTitle("Login");
        setModal(true);

        // Используем бокс-лайаут (вертикальная привязка)
        setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

        // Горизонтально установим компоненты запроса логина и пароля
        Box box = Box.createHorizontalBox();
        box.add(getLabelsComponent());
        box.add(getFieldsComponent());

        // In the vertical layout the label/field row comes first and the button row below it.
        add(box);

        // Кнопка "Ok"
        JButton okButton = new JButton("Ok");
        // The font is fixed here rather than read from resources. The same font is used on every
        // label and button.
        okButton.setFont(new Font("Lucida Console", Font.PLAIN, 14));
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // Only Ok copies the text as typed, including empty strings.
                LoginDialog.this.isPrompted = true;
                login = loginField.getText();
                password = new String(passwordField.getPassword());
                dispose();
            }
        });

        // Кнопка "Cancel"
        JButton cancelButton = new JButton("Cancel");
        cancelButton.setFont(new Font("Lucida Console", Font.PLAIN, 14));
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // No login is given: the login and the password stay null.
                LoginDialog.this.isPrompted = true;
                dispose();
            }
        });

        Box buttonBox = Box.createHorizontalBox();
        buttonBox.add(okButton);
        buttonBox.add(cancelButton);

        add(buttonBox);

        // The close box is taken as Cancel: the login and the password stay null.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent event) {
                LoginDialog.this.isPrompted = true;
            }
        });

        // Установим размеры формы
        setSize(400, 100);

        // Выведем эту форму на экран
        setVisible(true);
    }

    private Box getLabelsComponent() {
        JLabel loginLabel = new JLabel("Login: ");
        loginLabel.setFont(new Font("Lucida Console", Font.PLAIN, 14));
        JLabel passwordLabel = new JLabel("Password: ");
        passwordLabel.setFont(new Font("Lucida Console", Font.PLAIN, 14));

        Box box = Box.createVerticalBox();
        box.add(loginLabel);
        box.add(passwordLabel);

        return box;
    }

    /**
     * Builds both text fields, login above password, so each lines up with its label from
     * getLabelsComponent.
     */
    private Box getFieldsComponent() {
        loginField = new JTextField(20);
        passwordField = new JPasswordField(20);

        Box box = Box.createVerticalBox();
        box.add(loginField);
        box.add(passwordField);

        return box;
    }

    public String getLogin() {
        // Returns only after Ok, Cancel or the close box was pressed, checking every 100 ms.
        // Interrupts are swallowed and waiting continues.
        while (false == isPrompted) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException exception) {
            }
        }

        return login;
    }

    /**
     * Same wait as getLogin before returning the password.
     */
    public String getPassword() {
        while (false == isPrompted) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException exception) {
            }
        }

        return password;
    }

}
