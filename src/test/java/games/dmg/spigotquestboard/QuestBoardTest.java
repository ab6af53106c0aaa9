/*
 * Runs scripted console lines through the server class in org.bukkit and checks its printed output
 * and saved files. Each play starts a fresh server over the same temporary root, so a later play
 * reads what earlier ones saved, as after a restart.
 */
package games.dmg.spigotquestboard;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Plays console lines in the stand-in server, as README's start does. */
class QuestBoardTest {
    private static final String BOARD = "as Alex\nop\nlook 1 64 2\n/questadmin createboard\n";

    @TempDir
    Path root;

    private String play(String lines, String... expected) throws Exception {
        var output = new ByteArrayOutputStream();
        var server = new Server(root.toFile(), new PrintStream(output, true));
        // Lines run in order, and a failing line prints an "! " line instead of throwing, so only
        // the expected texts catch errors.
        lines.lines().forEach(server::run);
        for (var text : expected) assertTrue(output.toString().contains(text), text + " in:\n" + output);
        return output.toString();
    }

    @Test
    void adminCreatesBoardsAndTogglesPlayerCommands() throws Exception {
        // Alex is refused before op, then sees usage and completions, fails with no target,
        // registers 1 64 2 and is told so on the repeat, gets usage for maybe, enables commands,
        // and uses the unregistered block at 1 64 3.
        var output = play("as Alex\n/questadmin createboard\nop\n/questadmin\ntab /questadmin c\ntab /questadmin commands d\n/questadmin createboard\n"
                        + "look 1 64 2\n/questadmin createboard\n/questadmin createboard\n/questadmin commands maybe\n/questadmin commands enable\nlook 1 64 3\nuse",
                "not have permission", "createboard |", "[createboard, commands]", "[disable]",
                "Target a", "board created.", "already a", "Usage: /questadmin commands", "commands enabled.");
        assertFalse(output.contains("Quest Board"));
        assertEquals("true", Files.readString(root.resolve("plugins/SpigotQuestBoard/player-commands.json")));
    }

    @Test
    void questNeedsABlockAQuantityAHeldStackAndASave() throws Exception {
        // The save fails: quests.json links into a missing folder.
        var quests = Files.createDirectories(root.resolve("plugins/SpigotQuestBoard")).resolve("quests.json");
        Files.createSymbolicLink(quests, root.resolve("missing/quests.json"));
        var output = play(BOARD + "use\nclick 1 requested_material=dirt\nhold DIAMOND 3\nuse\nclick 1 requested_material=nope\nuse\nclick 1\n"
                        + "use\nclick 1 requested_material=dirt requested_quantity=0\nuse\nclick 1 requested_quantity=abc\n"
                        + "use\nclick 1 requested_material=dirt\ninv\nuse",
                "Hold the reward", "'nope' is not", "'' is not", "reward was restored.", "main hand: 3 DIAMOND", "No active quests.");
        // split yields one piece more than the matches, so 3 pieces mean the message appeared
        // exactly twice.
        assertEquals(3, output.split("positive whole number").length);
    }

    @Test
    void questsAreCompletedCancelledAndTheirClaimsCollectedAfterARestart() throws Exception {
        // Bo fails to deliver 5 DIRT with none, delivers after getting 2 and holding 3, and is
        // paid 3 DIAMOND; Alex then cancels his stone quest, so Bo's still-open screen finds it
        // ended.
        var output = play(BOARD + "hold DIAMOND 3\nuse\nclick 1 requested_material=dirt requested_quantity=5\nhold EMERALD 2\nuse\nclick 1 requested_material=stone\n"
                        + "as Bo\nlook 1 64 2\nuse\nclick 3\ngive DIRT 2\nhold DIRT 3\nuse\nclick 3\ninv\nuse\nas Alex\nuse\nclick 4\nas Bo\nclick 3",
                "[Bo] 5 DIRT for 3 DIAMOND", "[Bo] You need 5 DIRT", "[Bo] main hand: 0 AIR, rest: {DIAMOND=3}",
                "[Alex] DELIVERED BLOCKS — 5 DIRT", "[Bo] That quest is no longer active.");
        assertFalse(output.contains("[Bo] [4] Cancel"));
        // A second play restarts over the same files: Alex collects both claims into his
        // inventory, and collecting again finds none.
        play("as Alex\nlook 1 64 2\nuse\nclick 2\ninv\nuse\nclick 2", "RETURNED REWARD (CANCELLED) — 2 EMERALD", "Collected 2 claims.", "rest: {DIRT=5, EMERALD=2}", "no pending claims.");
    }
}
