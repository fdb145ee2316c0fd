/*
 * Covers the AtComponentUtil helpers: saving text through a file chooser with an overwrite prompt,
 * searching a component tree, finding the enclosing window or frame, centring, copying a
 * PageFormat, expanding a JTree, and drawing the default icon. The save test drives the real
 * chooser and confirmation box through later, choose and answer. The other tests call the helpers
 * directly on components that are never shown.
 */
package com.selnorio.utils;

import static com.selnorio.SwingTestSupport.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Container;
import java.awt.Point;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CompletableFuture;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AtComponentUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static String read(File f) throws Exception {
        // Decodes with the platform charset, which is enough for the ASCII data written here.
        return new String(Files.readAllBytes(f.toPath()));
    }

    private static void save(String data, File chosen, String answer) {
        // saveAs runs through later so choose can answer the chooser it opens.
        CompletableFuture<Object> saved = later(() -> AtComponentUtil.saveAs(data, null));
        choose(chosen);
        if (answer != null)
            assertTrue(answer(UIManager.getString(answer)).contains("Do you want to overwrite it?"));
        get(saved);
    }

    @Test
    public void saveAsWritesACsvFileAndAsksBeforeOverwriting() throws Exception {
        File csv = new File(tmp.getRoot(), "report.csv");
        // The name report is saved as report.csv.
        save("a,b\n1,2\n", new File(tmp.getRoot(), "report"), null);
        assertEquals("a,b\n1,2\n", read(csv));
        // Answering No leaves the old content in place; answering Yes then replaces it.
        save("new", csv, "OptionPane.noButtonText");
        assertEquals("a,b\n1,2\n", read(csv));
        save("new", csv, "OptionPane.yesButtonText");
        assertEquals("new", read(csv));
    }

    @Test
    public void findsComponentsByClassAndName() {
        JPanel root = new JPanel();
        JPanel inner = new JPanel();
        JButton ok = new JButton("Ok");
        JButton cancel = new JButton("Cancel");
        ok.setName("ok");
        root.add(inner);
        inner.add(ok);
        root.add(cancel);
        // The search goes depth first in add order, so ok, inside inner, is found before cancel.
        assertSame(ok, AtComponentUtil.findComponent(root, JButton.class));
        Vector found = new Vector();
        AtComponentUtil.findAllComponents(root, JButton.class, found);
        // A second search into the same vector adds nothing, so each match appears only once.
        AtComponentUtil.findAllComponents(root, JButton.class, found);
        assertEquals(List.of(ok, cancel), found);
        assertSame(ok, AtComponentUtil.findComponentByBame(root, "ok"));
        // The nearest JPanel above ok is inner, not root.
        assertSame(inner, AtComponentUtil.getParentForComponent(ok, JPanel.class));
        assertNull(AtComponentUtil.findComponent(root, JTree.class));
    }

    @Test
    public void looksUpTheWindowAndFrameAndCentres() {
        JFrame frame = onEdt(() -> new JFrame());
        JButton button = new JButton();
        frame.getContentPane().add(button);
        assertSame(frame, AtComponentUtil.getWindowForComponent(button));
        assertSame(frame, AtComponentUtil.getWindowForComponent(frame));
        assertSame(frame, AtComponentUtil.getFrameForComponent(button));
        // A frame is not its own frame here, though it is its own window.
        assertNull(AtComponentUtil.getFrameForComponent(frame));

        Container where = new JPanel();
        where.setBounds(0, 0, 400, 300);
        button.setSize(100, 50);
        AtComponentUtil.centerOnContainer(where, button);
        // Centring a 100 by 50 button in 400 by 300 gives ((400 - 100) / 2, (300 - 50) / 2) =
        // (150, 125).
        assertEquals(new Point(150, 125), button.getLocation());
        button.setSize(500, 400);
        AtComponentUtil.centerOnContainer(where, button);
        // A 500 by 400 button would start at (-50, -50); it is placed at (10, 10) instead.
        assertEquals(new Point(10, 10), button.getLocation());
        onEdt(() -> frame.dispose());
    }

    @Test
    public void clonesAPageFormatThatChangesApart() {
        PageFormat pf = new PageFormat();
        Paper paper = new Paper();
        paper.setSize(595, 842);
        paper.setImageableArea(10, 20, 500, 700);
        pf.setPaper(paper);
        pf.setOrientation(PageFormat.LANDSCAPE);
        PageFormat copy = AtComponentUtil.getClonedPageFormat(pf);
        assertEquals(PageFormat.LANDSCAPE, copy.getOrientation());
        assertArrayEquals(pf.getMatrix(), copy.getMatrix(), 0);
        assertEquals(pf.getImageableWidth(), copy.getImageableWidth(), 0);
        // Changing the copy's orientation leaves the original landscape, so the copy is separate.
        copy.setOrientation(PageFormat.PORTRAIT);
        assertEquals(PageFormat.LANDSCAPE, pf.getOrientation());
        assertNull(AtComponentUtil.getClonedPageFormat(null));
    }

    @Test
    public void expandsTheTreeAndDrawsTheDefaultIcon() {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("root");
        DefaultMutableTreeNode child = new DefaultMutableTreeNode("child");
        root.add(child);
        child.add(new DefaultMutableTreeNode("leaf"));
        JTree tree = new JTree(root);
        tree.collapseRow(0);
        // Expanding from the root with true reaches child, even though the tree was collapsed at
        // row 0.
        AtComponentUtil.expand(tree, root, true);
        assertTrue(tree.isExpanded(new TreePath(child.getPath())));
        Vector expanded = new Vector();
        AtComponentUtil.getExpandedNodes(tree, root, expanded);
        // Root and child are reported as expanded, but the leaf is not.
        assertEquals(List.of(root, child), expanded);

        JPanel panel = new JPanel();
        panel.setBackground(Color.WHITE);
        java.awt.image.BufferedImage icon = (java.awt.image.BufferedImage) AtComponentUtil.getDefaultImageIcon(panel).getImage();
        assertEquals(10, icon.getWidth());
        // The icon is 10 pixels wide, its centre is dark teal, and pixel (5, 1) takes the panel's
        // white background.
        assertEquals(new Color(0, 51, 51).getRGB(), icon.getRGB(5, 5));
        assertEquals(Color.WHITE.getRGB(), icon.getRGB(5, 1));
    }
}
