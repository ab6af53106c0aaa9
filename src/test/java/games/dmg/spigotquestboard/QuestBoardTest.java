package games.dmg.spigotquestboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Plays console lines against the plug-in in the stand-in server, as README's start command does. */
class QuestBoardTest {
    private static final String BOARD = "as Alex\nop\nlook 1 64 2\n/questadmin createboard\n";

    @TempDir
    Path root;

    private String play(String lines, String... expected) throws Exception {
        var output = new ByteArrayOutputStream();
        var server = new Server(root.toFile(), new PrintStream(output, true));
        lines.lines().forEach(server::run);
        for (var text : expected) assertTrue(output.toString().contains(text), text + " not in:\n" + output);
        return output.toString();
    }

    private Path data(String file) {
        return root.resolve("plugins/SpigotQuestBoard/" + file);
    }

    @Test
    void adminCreatesBoardsAndTogglesPlayerCommands() throws Exception {
        play("as Alex\n/questadmin createboard\nop\n/questadmin\ntab /questadmin c\ntab /questadmin commands d\n/questadmin createboard\n"
                        + "look 1 64 2\n/questadmin createboard\n/questadmin createboard\n/questadmin commands maybe\n/questadmin commands enable",
                "You do not have permission", "Usage: /questadmin createboard |", "[createboard, commands]", "[disable]",
                "Target a physical block", "Quest board created.", "already a quest board.", "Usage: /questadmin commands", "commands enabled.");
        var output = play("as Alex\nlook 1 64 3\nuse\nlook 1 64 2\nuse", "== Quest Board ==");
        assertEquals(1, output.split("Quest Board").length - 1);
        assertEquals("true", Files.readString(data("player-commands.json")));
    }

    @Test
    void boardThatCannotBeSavedIsNotCreated() throws Exception {
        Files.createDirectories(root.resolve("plugins"));
        Files.createFile(data(""));
        assertTrue(!play(BOARD + "use", "could not be saved").contains("Quest Board"));
    }

    @Test
    void questIsPostedWithItsHeldStackAndListed() throws Exception {
        play(BOARD + "use\nclick 1 requested_material=dirt\nhold DIAMOND 3\nuse\nclick 1 requested_material=nope\nuse\nclick 1 requested_material=dirt requested_quantity=0\n"
                        + "use\nclick 1 requested_quantity=abc\nuse\nclick 1 requested_material=dirt requested_quantity=5\ninv",
                "Hold the reward in your main hand.", "'nope' is not a block.", "must be a positive whole number.",
                "created. Your exact held stack is now escrowed.", "[Alex] main hand: 0 AIR");
        play("as Bo\nlook 1 64 2\nuse", "[Bo] 5 DIRT for 3 DIAMOND — quest", "[Bo] [1] Create quest");
    }

    @Test
    void questThatCannotBeSavedLeavesTheRewardInHand() throws Exception {
        Files.createDirectories(data("quests.json.tmp"));
        play(BOARD + "hold DIAMOND 3\nuse\nclick 1 requested_material=dirt\ninv\nuse", "held reward was restored.", "main hand: 3 DIAMOND", "No active quests.");
    }
}
