// Stand-in for Bukkit's Command, also the PluginCommand that getCommand returns.
package org.bukkit.command;

public final class Command {
    public CommandExecutor executor;
    public TabCompleter completer;
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
    public void setTabCompleter(TabCompleter completer) { this.completer = completer; }
}
