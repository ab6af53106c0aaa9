// Stand-in for Bukkit's JavaPlugin; the stand-in server sets its server and data folder.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    public Server server;
    public File dataFolder;

    public void onEnable() {}
    public Server getServer() { return server; }
    public File getDataFolder() { return dataFolder; }
    public Command getCommand(String name) { return server.getPluginCommand(name); }
}
