package net.syteren.marshmallowman;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Starts the game as the README does, types commands into its console and returns what it printed. */
final class Game {
    static String play(String... commands) {
        return run(String.join("\n", commands));
    }

    static String run(String input, String... args) {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("surefire.test.class.path"), "net.fabricmc.loader.impl.launch.Launcher"));
        command.addAll(List.of(args));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            try (OutputStream in = process.getOutputStream()) {
                in.write(input.getBytes(StandardCharsets.UTF_8));
            }
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(0, process.waitFor(), output);
            return output;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** What was printed from the last command that starts so. */
    static String after(String output, String command) {
        return output.substring(output.lastIndexOf("> " + command));
    }

    /** What was printed from the n-th command that starts so up to the next one. */
    static String part(String output, String command, int n) {
        return output.split("> " + command)[n];
    }

    static void assertShows(String output, String... lines) {
        for (String line : lines) {
            assertTrue(output.contains(line), "missing \"" + line + "\" in:\n" + output);
        }
    }

    static long count(String output, String line) {
        return output.lines().filter(l -> l.contains(line)).count();
    }
}
