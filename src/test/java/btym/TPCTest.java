/*
 * Runs the tpc command of TPC for stub players who start at 100 70 200 and checks where each
 * player ends up and which messages they receive. Each test builds a fresh TPC and player through
 * tpc(), so only the world is shared, and assertAt checks it too. The last tests check that
 * plugin.yml loads TPC and declares tpc, and check how validRelativeCoords treats each kind of
 * input.
 */
package btym;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import stub.Server;

public class TPCTest {
    World world = new World();

    /**
     * The line is split on single spaces, so args are exactly the typed words, and the player
     * holds only the listed permissions, or none if none are given.
     */
    Player tpc(String line, String... permissions) {
        Player player = new Player(new Location(world, 100, 70, 200), permissions);
        new TPC().onCommand(player, new Command("tpc"), "tpc", line.split(" "));
        return player;
    }

    void assertAt(Player player, double x, double y, double z) {
        Location at = player.getLocation();
        // All three coordinates are compared as one list, so a failure shows every axis at once.
        assertEquals(List.of(x, y, z), List.of(at.getX(), at.getY(), at.getZ()));
        assertEquals(world, at.getWorld());
    }

    @Test
    public void absoluteCoordsTeleport() {
        Player player = tpc("10 64 -20", "tpc.tpc");
        assertAt(player, 10, 64, -20);
        assertEquals(List.of(), player.messages);
    }

    @Test
    public void signedAxesAreRelative() {
        // From 100 70 200, "5+" adds 5 to x to give 105, plain 64 stays absolute, and "5-" takes 5
        // from z to give 195.
        assertAt(tpc("5+ 64 5-", "tpc.tpc"), 105, 64, 195);
    }

    @Test
    public void badInputGetsUsage() {
        // Words that are not numbers and too few arguments must both leave the player where it
        // started and send exactly one red usage line.
        for (String line : new String[] {"a b c", "1 2"}) {
            Player player = tpc(line, "tpc.tpc");
            assertAt(player, 100, 70, 200);
            assertEquals(List.of(ChatColor.RED + "Invalid input! Usage: /tpc <x> <y> <z>"), player.messages);
        }
        List<String> messages = new ArrayList<>();
        CommandSender console = new CommandSender() {
            public boolean hasPermission(String name) {
                return true;
            }

            public void sendMessage(String message) {
                messages.add(message);
            }
        };
        // A sender that is not a Player gets the usage line even with every permission and valid
        // numbers.
        new TPC().onCommand(console, new Command("tpc"), "tpc", new String[] {"1", "2", "3"});
        assertEquals(List.of(ChatColor.RED + "Invalid input! Usage: /tpc <x> <y> <z>"), messages);
    }

    @Test
    public void withoutPermissionIsDenied() {
        Player player = tpc("1 2 3");
        assertAt(player, 100, 70, 200);
        assertEquals(List.of(ChatColor.DARK_RED + "You do not have permission to use that command."), player.messages);
    }

    @Test
    public void pluginYmlLoadsTPC() throws Exception {
        Map<String, Object> description = Server.description();
        assertInstanceOf(TPC.class, Server.load(description));
        assertTrue(((Map<?, ?>) description.get("commands")).containsKey("tpc"));
    }

    @Test
    public void relativeCoordsNeedASignAndNumbers() {
        TPC tpc = new TPC();
        // Signed and plain numbers may be mixed, any word that is not a number makes the result
        // false, and three plain numbers are not relative.
        assertTrue(tpc.validRelativeCoords(new String[] {"5+", "64", "5-"}));
        assertFalse(tpc.validRelativeCoords(new String[] {"5+", "a", "1"}));
        assertFalse(tpc.validRelativeCoords(new String[] {"1", "2", "3"}));
    }
}
