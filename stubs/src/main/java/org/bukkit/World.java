// Stand-in for Bukkit's World; players print to its console.
package org.bukkit;

import java.io.PrintStream;

public record World(String getName, PrintStream out) {}
