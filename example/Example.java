import com.selnorio.swing.AtDropDown;
import com.selnorio.swing.AtPrintDialog;
import com.selnorio.swing.AtSplitPane;
import com.selnorio.swing.AtTextField;
import com.selnorio.swing.StatusBarControl;

import java.awt.FlowLayout;
import java.awt.print.PageFormat;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

/**
 * The README's example: a text field with its editing popup, a drop-down and a status bar in a
 * split pane, and a button that opens the print dialog and prints the chosen page format and
 * pages to standard output. Run it after the build with: java -cp target/classes example/Example.java
 */
public class Example {

    private static final int PAGE_COUNT = 5;

    public static void main(String[] args) {
        SwingUtilities.invokeLater(Example::show);
    }

    private static void show() {
        JFrame frame = new JFrame("Example");
        StatusBarControl status = new StatusBarControl();
        AtTextField text = new AtTextField("Right-click for the editing menu", 24);
        AtDropDown month = new AtDropDown(new Object[] {"Jan", "Feb", "Mar"});
        month.setSelectedItem("Jan");
        month.addSelectionListener(e -> status.setMessage("Picked " + month.getSelectedItem()));

        JButton print = new JButton("Print...");
        print.addActionListener(e -> {
            AtPrintDialog dialog = new AtPrintDialog(frame, "Print", true);
            dialog.setRange(PAGE_COUNT);
            dialog.setVisible(true);
            if (!dialog.isOkPressed()) {
                status.setMessage("Printing cancelled");
                return;
            }
            PageFormat pf = dialog.getSelectedPageFormat();
            System.out.println("Paper: " + pf.getWidth() + " x " + pf.getHeight() + " points");
            System.out.println("Imageable area: " + pf.getImageableX() + ", " + pf.getImageableY() + ", "
                    + pf.getImageableWidth() + " x " + pf.getImageableHeight() + " points");
            System.out.println("Pages: " + Arrays.toString(dialog.getRange(PAGE_COUNT, 1)));
        });

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(text);
        top.add(month);
        top.add(print);
        frame.getContentPane().add(new AtSplitPane(JSplitPane.VERTICAL_SPLIT, true, top, status.statusPane));
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        frame.setVisible(true);
    }
}
