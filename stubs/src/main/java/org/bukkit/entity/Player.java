// Stand-in for the Bukkit API's Player and for the server's player behind it: it holds its
// permissions, moves when teleported and keeps the messages it is sent.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    public final List<String> messages = new ArrayList<>();
    private final List<String> permissions;
    private Location location;

    public Player(Location location, String... permissions) {
        this.location = location;
        this.permissions = List.of(permissions);
    }

    /**
     * Only exact names listed count, unlike Bukkit, which also grants op and default permissions.
     */
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }
}
