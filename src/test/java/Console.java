import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Test helper: starts the ESpace stand-in in its own JVM on a free port, and runs the console as a child
 * process that answers its prompts one line at a time (the console makes a new reader for every line).
 */
class Console {
    /**
     * The build must pass rmi.flags: without it getProperty gives null and the class fails to
     * load. Flags are split on runs of whitespace.
     */
    static final List<String> FLAGS = Arrays.asList(System.getProperty("rmi.flags").trim().split("\\s+"));
    static final String CP = System.getProperty("java.class.path");
    /** More JVM options for the servers and consoles started after they are added, e.g. -Dgateway.dir=... */
    static final List<String> OPTIONS = new ArrayList<>();

    /** A running ESpace stand-in. */
    static class Space implements AutoCloseable {
        final Process process;
        final int port;

        Space(String... seedFile) throws Exception {
            this(0, new String[0], seedFile);
        }

        /** A space on the given port (0: a free one) whose server runs with the JVM options (e.g. -Dgateway.dir=...). */
        Space(int port, String[] options, String... seedFile) throws Exception {
            if (port == 0) {
                // Binding port 0 lets the system choose a free port; the socket is closed at once
                // so the server can bind that number itself.
                try (ServerSocket s = new ServerSocket(0)) {
                    port = s.getLocalPort();
                }
            }
            this.port = port;
            List<String> cmd = java("com.ibm.ecf.espace.server.ForwarderImpl", String.valueOf(port));
            // Inserted right after the java executable so the options reach the JVM and do not end
            // up as arguments of the main class.
            cmd.addAll(1, Arrays.asList(options));
            cmd.addAll(Arrays.asList(seedFile));
            process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            StringBuilder out = new StringBuilder();
            InputStream in = process.getInputStream();
            // Reads until the ready line appears; end of stream means the server exited, and its
            // output goes into the exception.
            for (int c; !out.toString().contains("ESpace ready") && (c = in.read()) != -1; ) out.append((char) c);
            if (!out.toString().contains("ESpace ready")) throw new IllegalStateException("ESpace did not start: " + out);
        }

        String url() {
            return "espace:remote://localhost:" + port + "/ESpaceSrv";
        }

        /** Starts the console with the given arguments. */
        Console console(String... args) throws Exception {
            List<String> cmd = new ArrayList<>(FLAGS);
            cmd.add(0, new File(System.getProperty("java.home"), "bin/java").getPath());
            cmd.addAll(OPTIONS);
            cmd.add("-Decf.test.url=" + url());
            cmd.add("-cp");
            cmd.add(CP);
            cmd.add("SAUIASCII");
            cmd.addAll(Arrays.asList(args));
            return new Console(new ProcessBuilder(cmd).redirectErrorStream(true).start());
        }

        public void close() {
            process.destroyForcibly();
        }
    }

    /** A seed file made from the shipped seed with each pair of texts replaced. */
    static String seed(String... replacements) throws Exception {
        String text = new String(Console.class.getResourceAsStream("/com/ibm/ecf/espace/server/seed.txt").readAllBytes(), StandardCharsets.UTF_8);
        // Texts come in pairs of search and replacement, applied in order, each replacing every
        // occurrence; a search text not found fails at once.
        for (int i = 0; i < replacements.length; i += 2) {
            if (!text.contains(replacements[i])) throw new IllegalArgumentException("not in the seed: " + replacements[i]);
            text = text.replace(replacements[i], replacements[i + 1]);
        }
        File f = File.createTempFile("seed", ".txt");
        f.deleteOnExit();
        java.nio.file.Files.writeString(f.toPath(), text);
        return f.getPath();
    }

    /** Whether nothing listens on the port of this machine. */
    static boolean free(int port) {
        // Binding succeeds only if the port is unused; closing the socket at once leaves the port
        // free for the caller.
        try (ServerSocket s = new ServerSocket(port)) {
            return true;
        } catch (java.io.IOException inUse) {
            return false;
        }
    }

    static List<String> java(String main, String... args) {
        List<String> cmd = new ArrayList<>();
        cmd.add(new File(System.getProperty("java.home"), "bin/java").getPath());
        cmd.addAll(FLAGS);
        cmd.addAll(OPTIONS);
        cmd.add("-cp");
        cmd.add(CP);
        cmd.add(main);
        cmd.addAll(Arrays.asList(args));
        return cmd;
    }

    final Process process;
    /**
     * StringBuffer because the reader thread appends while the test thread searches.
     */
    private final StringBuffer out = new StringBuffer();
    /**
     * Offset just past the last text waited for; searches start here so that an old prompt is not
     * matched twice.
     */
    private int mark;

    Console(Process process) {
        this.process = process;
        Thread reader = new Thread(() -> {
            try (InputStream in = process.getInputStream()) {
                byte[] buf = new byte[4096];
                // ISO-8859-1 maps each byte to one char, so a byte sequence split across two reads
                // is never garbled.
                for (int n; (n = in.read(buf)) != -1; ) out.append(new String(buf, 0, n, StandardCharsets.ISO_8859_1));
            } catch (Exception e) {
                // the process ended
            }
        });
        // Daemon, so a console that hangs does not keep the test JVM alive.
        reader.setDaemon(true);
        reader.start();
    }

    /** Waits until the text appears after the last mark, and returns everything printed since the mark. */
    String waitFor(String text) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (out.indexOf(text, mark) < 0) {
            // Gives up after 20 s or once the process has ended; the last 200 ms wait lets the
            // reader thread append any final output before failing.
            if (System.currentTimeMillis() > end || !process.isAlive() && out.indexOf(text, mark) < 0) {
                Thread.sleep(200);
                if (out.indexOf(text, mark) >= 0) break;
                throw new AssertionError("'" + text + "' not shown; output since last step:\n" + out.substring(mark));
            }
            Thread.sleep(50);
        }
        String seen = out.substring(mark);
        // The mark moves only past the first match, while seen holds everything printed up to now.
        mark = out.indexOf(text, mark) + text.length();
        return seen;
    }

    /** Waits for the prompt text, then types the line. */
    Console answer(String prompt, String line) throws Exception {
        // An empty prompt matches at the mark at once and leaves the mark where it is.
        waitFor(prompt);
        // The console makes a new reader for every line; the pause gives it time to start reading
        // before the line is typed.
        Thread.sleep(150);
        OutputStream in = process.getOutputStream();
        in.write((line + "\n").getBytes(StandardCharsets.ISO_8859_1));
        in.flush();
        return this;
    }

    /** Everything the console printed so far. */
    String output() {
        return out.toString();
    }

    /** Waits for the console to end and returns its exit code. */
    int exit() throws Exception {
        if (!process.waitFor(20, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            throw new AssertionError("console did not end; output:\n" + out);
        }
        return process.exitValue();
    }
}
