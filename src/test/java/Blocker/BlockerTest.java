/*
 * Runs the Blocker plug-in end to end: each test gets a fresh folder and server, feeds command
 * lines through run, and compares the printed output and the config file on disk. A line "name>
 * /cmd" comes from a player, "perm name node" grants a permission, and any other line runs at the
 * console. The expected texts are fixed exactly, so any change to wording in config.yml or the
 * commands must be made here too.
 */
package Blocker;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the plug-in on the stand-in server, loaded from the test class path as the server loads a jar. */
class BlockerTest {

    /**
     * The config's prefix with each & code turned into §, which every console reply of the plug-in
     * begins with.
     */
    static final String P = "[CONSOLE] §8[§cBlocker§8]§9 >>> ";
    static final String USAGE = "[CONSOLE] Usage: /Blocker [Help|List|Reload|Add <command>|Del <command>]\n";
    static final String REFUSED = "[Steve] You do not have permission to do that.\n";

    /**
     * A new folder for each test, so a config written by one test never reaches another.
     */
    @TempDir
    Path dir;
    Path config;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    Server server;

    @BeforeEach
    void start() throws Exception {
        config = dir.resolve("plugins/BlockerCommands/config.yml");
        server = new Server(dir.toFile(), new PrintStream(out, true, UTF_8));
        // Reads plugin.yml and the main class from the test class path; onEnable then writes
        // config.yml into the folder.
        server.load(getClass().getClassLoader());
    }

    String run(String... lines) throws Exception {
        // Only what these lines print is returned, not what start or earlier calls printed.
        out.reset();
        for (String line : lines) {
            server.run(line);
        }
        return out.toString(UTF_8);
    }

    @Test
    void startWritesTheDefaultConfigKeepsAnExistingOneAndTakesTheCommand() throws Exception {
        // The path is relative, so the test must run with the project root as working directory.
        assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(config));
        Files.writeString(config, "Prefix: kept\n");
        // A second start over the same folder must leave the edited file as it is.
        start();
        assertEquals("Prefix: kept\n", Files.readString(config));
        // The key is lower case because the server stores command names lower-cased.
        assertInstanceOf(BlockerCommand.class, server.commands.get("blocker").executor);
    }

    @Test
    void info() throws Exception {
        assertEquals(P + "§b--------------- Info ---------------\n" + P + "§bVersion§7: §63.0.0\n"
                + P + "§bCreated by§7: §6PluginMaker\n" + P + "§b§7Type /Blocker Help for the commands\n",
                run("blocker"));
    }

    @Test
    void help() throws Exception {
        String[] lines = run("blocker help").split("\n");
        assertEquals(5, lines.length);
        assertEquals(P + "§a/Blocker Del§7 - Unblocks a command§4 This feature will be enabled in version 4.0",
                lines[4]);
    }

    @Test
    void listInAnyCase() throws Exception {
        assertEquals(P + "§a[plugins, version]\n", run("blocker List"));
    }

    @Test
    void addStoresLowerCaseOnDiskOnceAndAnswersUsages() throws Exception {
        // The reply echoes "Op" as typed, but the file stores "op", so the following "OP" counts
        // as a duplicate.
        assertEquals(P + "§aOp is now blocked\n", run("blocker add Op"));
        assertEquals(P + "§cOP is already blocked\n", run("blocker add OP"));
        assertEquals(P + "§cUsage: /Blocker Add <command>\n", run("blocker add"));
        // With two arguments the executor returns false, so the server sends the plugin.yml usage
        // without the prefix.
        assertEquals(USAGE, run("blocker add a b"));
        assertTrue(Files.readString(config).endsWith("- plugins\n- version\n- op\n"));
        assertEquals(P + "§aa$1 is now blocked\n", run("blocker add a$1"));
    }

    @Test
    void delNeverChangesTheConfig() throws Exception {
        String before = Files.readString(config);
        // No argument, one argument, then two; only the last falls back to the plugin.yml usage.
        assertEquals(P + "§cUsage: /Blocker Del <command>\n" + P + "§cThis feature will be enabled in version 4.0\n"
                + USAGE, run("blocker del", "blocker del op", "blocker del a b"));
        assertEquals(before, Files.readString(config));
    }

    @Test
    void reloadReadsAHandEdit() throws Exception {
        // Appending "- op" extends the list only because the list is the last key in the file.
        Files.writeString(config, Files.readString(config).replace("&8[&cBlocker&8]", "New") + "- op\n");
        assertEquals("[CONSOLE] New§9 >>> §a§aThe config was reloaded.\n[CONSOLE] New§9 >>> §a[plugins, version, op]\n",
                run("blocker RELOAD", "blocker list"));
    }

    @Test
    void refusalsWithoutPermissionAndUnknownSubcommands() throws Exception {
        String list = run("blocker list");
        // The file is edited without a reload, and the last list check shows the plug-in still
        // reads its cached config.
        Files.writeString(config, Files.readString(config) + "- op\n");
        // A player without permission is refused for every subcommand and for the bare command,
        // with §4 before the text.
        assertEquals(REFUSED.replace("You", "§4You").repeat(6), run("Steve> /blocker", "Steve> /blocker help",
                "Steve> /blocker list", "Steve> /blocker add x", "Steve> /blocker del x", "Steve> /blocker reload"));
        assertEquals(USAGE, run("blocker nonsense"));
        assertEquals(list, run("blocker list"));
    }

    @Test
    void blockedCommandIsStoppedAtOnceUnlessThePlayerMayUseIt() throws Exception {
        run("blocker add op", "blocker add a$1");
        // The listener cancels the line, so the player gets the plain refusal, the console gets a
        // log line, and the command never runs.
        assertEquals(REFUSED + "[CONSOLE] §cSteve tried to use the blocked command /a$1\n", run("Steve> /a$1"));
        assertEquals(REFUSED + "[CONSOLE] §cSteve tried to use the blocked command /op\n", run("Steve> /OP Steve"));
        // With Blocker.CommandsAccess the line goes through, and since the server knows no op
        // command it answers Unknown command.
        assertEquals("[Steve] Unknown command\n", run("perm Steve Blocker.CommandsAccess", "Steve> /op Steve"));
    }

    @Test
    void helpForABlockedEntryIsStopped() throws Exception {
        run("blocker add op");
        assertEquals(REFUSED + "[CONSOLE] §cSteve tried to use the blocked command /help op\n", run("Steve> /help op"));
    }
}
