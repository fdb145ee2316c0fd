package com.selnorio;

import com.selnorio.utils.AtComponentUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Runs code on the event thread, finds what it shows and clicks it, for tests under Xvfb.
 */
public final class SwingTestSupport {

    private SwingTestSupport() {
    }

    /** Runs the call on the event thread and waits for its result. */
    public static <T> T onEdt(Callable<T> call) {
        try {
            if (SwingUtilities.isEventDispatchThread())
                return call.call();
            return later(call).get(20, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
        }
    }

    public static void onEdt(Runnable run) {
        onEdt(() -> {
            run.run();
            return null;
        });
    }

    /** Starts the call on the event thread without waiting, for calls that show a modal dialog. */
    public static <T> CompletableFuture<T> later(Callable<T> call) {
        CompletableFuture<T> result = new CompletableFuture<>();
        SwingUtilities.invokeLater(() -> {
            try {
                result.complete(call.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        return result;
    }

    public static CompletableFuture<Object> later(Runnable run) {
        return later(() -> {
            run.run();
            return null;
        });
    }

    public static <T> T get(CompletableFuture<T> future) {
        try {
            return future.get(20, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits for a showing component of exactly this class in any window. */
    public static <T extends Component> T waitFor(Class<T> type) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            T found = onEdt(() -> {
                for (Window w : Window.getWindows()) {
                    for (T c : all(w, type)) {
                        if (c.isShowing())
                            return c;
                    }
                }
                return null;
            });
            if (found != null)
                return found;
            pause(50);
        }
        throw new AssertionError("no showing " + type.getSimpleName());
    }

    /** Every component of exactly this class in the container, the container included. */
    @SuppressWarnings("unchecked")
    public static <T extends Component> List<T> all(Container where, Class<T> type) {
        Vector found = new Vector();
        AtComponentUtil.findAllComponents(where, type, found);
        return new ArrayList<>(found);
    }

    /** Waits for a message or question, returns its text and closes it with the given button. */
    public static String answer(String buttonText) {
        JOptionPane pane = waitFor(JOptionPane.class);
        String message = String.valueOf(pane.getMessage());
        click(pane, buttonText);
        return message;
    }

    /** Waits for a file chooser, then approves the file, or cancels with null. */
    public static JFileChooser choose(File file) {
        JFileChooser chooser = waitFor(JFileChooser.class);
        onEdt(() -> {
            if (file == null) {
                chooser.cancelSelection();
            } else {
                chooser.setSelectedFile(file);
                chooser.approveSelection();
            }
        });
        return chooser;
    }

    /** Clicks the button with this text inside the container. */
    public static void click(Container where, String text) {
        onEdt(() -> find(where, text).doClick());
    }

    /** The button with this text inside the container; call it on the event thread. */
    private static AbstractButton find(Container where, String text) {
        for (Component c : where.getComponents()) {
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
                return (AbstractButton) c;
            AbstractButton inside = c instanceof Container ? find((Container) c, text) : null;
            if (inside != null)
                return inside;
        }
        return null;
    }

    /** Paints the component at this size onto white. */
    public static BufferedImage paint(JComponent c, int width, int height) {
        c.setSize(width, height);
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        c.paint(g);
        g.dispose();
        return img;
    }

    /** Waits until every event queued so far has run. */
    public static void flush() {
        onEdt(() -> null);
    }

    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
