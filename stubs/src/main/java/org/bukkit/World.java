// Stand-in for the Bukkit API's World: TPC calls nothing on it.
package org.bukkit;

public class World {
}
