// Bukkit API stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class JavaPlugin
{
	/**
	 * Unlike Bukkit, the server is a public field that callers assign themselves.
	 */
	public Server server;

	public Server getServer()
	{
		return server;
	}
	public void onEnable()
	{
	}
	public void onDisable()
	{
	}
	public boolean onCommand( CommandSender sender, Command command, String label, String[] args )
	{
		return false;
	}
}
