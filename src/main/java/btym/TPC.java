/*
 * A Bukkit plugin that handles the /tpc command by teleporting a player inside their current
 * world. onCommand passes the command to tpc, which checks the tpc.tpc permission and then either
 * teleports to three absolute numbers or hands off to teleportRelative for per-axis offsets. Any
 * exception thrown during the relative path becomes a red usage message for the sender.
 */
package btym;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class TPC extends JavaPlugin {
    Logger log = Logger.getLogger("TPC");

    /**
     * Returns true only when the first three arguments all parse as numbers, and ignores any extra
     * arguments. With fewer than three arguments the indexing throws, and both catch blocks turn
     * that into false.
     */
    public boolean validCoords(String[] args) {
        try {
            double x = Double.parseDouble(args[0]);
            double y = Double.parseDouble(args[1]);
            double z = Double.parseDouble(args[2]);
            return true;
        } catch (Exception e) {
            try {
                int x = Integer.parseInt(args[0]);
                int y = Integer.parseInt(args[1]);
                int z = Integer.parseInt(args[2]);
                return true;
            } catch (Exception ee) {
                return false;
            }
        }
    }

    public boolean validRelativeCoords(String[] args) {
        if (args[0].endsWith("-") || args[1].endsWith("-") || args[2].endsWith("-") || args[0].endsWith("+") || args[1].endsWith("+") || args[2].endsWith("+")) {
            try {
                double x = Double.parseDouble(args[0].replace("-", "").replace("+", ""));
                double y = Double.parseDouble(args[1].replace("-", "").replace("+", ""));
                double z = Double.parseDouble(args[2].replace("-", "").replace("+", ""));
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public void onEnable() {
        log.info("TPC loaded - by ExampleDev");
    }

    @Override
    public void onDisable() {

    }

    /**
     * Each axis is handled on its own. A trailing "-" subtracts the number from the player's
     * current coordinate, a trailing "+" adds it, and no suffix takes the value as absolute. For
     * example, at x=100, "5-" gives 95, "5+" gives 105 and "5" gives 5. Parse failures propagate
     * to the caller.
     */
    public void teleportRelative(CommandSender sender, Command command, String commandLabel, String[] args) {
        Player player = (Player) sender;


        Location current = player.getLocation();
        Double x = 0.0, y = 0.0, z = 0.0;
        if (args[0].endsWith("-")) {
            x = current.getX() - Double.parseDouble(args[0].replace("-", ""));
        } else if (args[0].endsWith("+")) {
            x = current.getX() + Double.parseDouble(args[0].replace("+", ""));
        } else {
            x = Double.parseDouble(args[0]);
        }
        if (args[1].endsWith("-")) {
            y = current.getY() - Double.parseDouble(args[1].replace("-", ""));
        } else if (args[1].endsWith("+")) {
            y = current.getY() + Double.parseDouble(args[1].replace("+", ""));
        } else {
            y = Double.parseDouble(args[1]);
        }
        if (args[2].endsWith("-")) {
            z = current.getZ() - Double.parseDouble(args[2].replace("-", ""));
        } else if (args[2].endsWith("+")) {
            z = current.getZ() + Double.parseDouble(args[2].replace("+", ""));
        } else {
            z = Double.parseDouble(args[2]);
        }
        // This constructor sets yaw and pitch to 0, so the player's facing direction is not kept.
        Location loc = new Location(player.getWorld(), x, y, z);
        player.teleport(loc);

    }

    public void tpc(CommandSender sender, Command command, String commandLabel, String[] args) {
        if (sender.hasPermission("tpc.tpc")) {
            // Absolute coordinates are tried first, and the relative syntax is parsed only when
            // that fails. With fewer than three arguments or a non-player sender, teleportRelative
            // throws, so the sender gets the usage message.
            if (validCoords(args) && sender instanceof Player) {
                Player player = (Player) sender;
                World world = player.getWorld();
                // These parses cannot fail, because validCoords has already accepted the same
                // three strings.
                Double x = Double.parseDouble(args[0]);
                Double y = Double.parseDouble(args[1]);
                Double z = Double.parseDouble(args[2]);
                Location loc = new Location(world, x, y, z);
                player.teleport(loc);
            } else {
                try {
                    teleportRelative(sender, command, commandLabel, args);
                } catch (Exception ee) {
                    sender.sendMessage(ChatColor.RED + "Invalid input! Usage: /tpc <x> <y> <z>");
                }
            }
        } else {
            sender.sendMessage(ChatColor.DARK_RED + "You do not have permission to use that command.");
        }
    }

    /**
     * Returns true in every case, so Bukkit never prints the command's usage text. Only a command
     * named tpc, in any letter case, is handled.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
        if (command.getName().equalsIgnoreCase("tpc")) {
            tpc(sender, command, commandLabel, args);
        }
        return true;
    }
}
