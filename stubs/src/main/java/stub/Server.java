// Stand-in for a Minecraft server: loads the plugin that plugin.yml names and hands it the
// commands that one player, standing at 0 64 0, types on standard input.
package stub;

import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public static Map<String, Object> description() {
        return new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
    }

    public static JavaPlugin load(Map<String, Object> description) throws Exception {
        // Unlike Bukkit, it creates the plugin by plain reflection, without a plugin class loader.
        return (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
    }

    /** Arguments are the permissions the player holds. */
    public static void main(String[] args) throws Exception {
        Map<String, Object> description = description();
        Map<?, ?> commands = (Map<?, ?>) description.get("commands");
        JavaPlugin plugin = load(description);
        plugin.onEnable();
        Player player = new Player(new Location(new World(), 0, 64, 0), args);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().trim().replaceFirst("^/", "").split("\\s+");
            if (commands.containsKey(words[0])) {
                // The result of onCommand is ignored here, whereas Bukkit, when it gets false,
                // sends the sender the usage text from plugin.yml.
                plugin.onCommand(player, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
            } else {
                player.sendMessage("Unknown command. Type \"/help\" for help.");
            }
            player.messages.forEach(System.out::println);
            player.messages.clear();
            Location at = player.getLocation();
            System.out.println("at " + at.getX() + " " + at.getY() + " " + at.getZ());
        }
        plugin.onDisable();
    }
}
