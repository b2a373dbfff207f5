// Stand-in for the Bukkit API's ChatColor: only the colours TPC uses.
package org.bukkit;

public enum ChatColor {
    RED('c'), DARK_RED('4');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
